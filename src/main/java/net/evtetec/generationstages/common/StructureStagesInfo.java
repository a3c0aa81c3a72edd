/*
 * Mutable holder that links a stage name to two structure ResourceLocations, one kept as dungeon
 * and one as dungeonReplace. Nothing is checked, so nulls pass through unchanged.
 */
package net.evtetec.generationstages.common;

import net.minecraft.resources.ResourceLocation;

public class StructureStagesInfo {

    private String stage;
    private ResourceLocation dungeon;
    private ResourceLocation dungeonReplace;

    /**
     * Both locations have the same type, so swapping the second and third arguments still compiles
     * but returns them from the wrong getters.
     */
    public StructureStagesInfo(String stage, ResourceLocation dungeon, ResourceLocation dungeonReplace){
        this.dungeon = dungeon;
        this.stage = stage;
        this.dungeonReplace = dungeonReplace;
    }

    public String getStage(){
        return stage;
    }

    public ResourceLocation getDungeon() {
        return dungeon;
    }

    public ResourceLocation getDungeonReplace(){
        return dungeonReplace;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setDungeon(ResourceLocation dungeon) {
        this.dungeon = dungeon;
    }

    public void setDungeonReplace(ResourceLocation dungeonReplace) {
        this.dungeonReplace = dungeonReplace;
    }
}
