/*
 * A CraftTweaker runtime action that, when applied, registers a structure id under a stage in the
 * mod's structure-stage map, optionally with a replacement structure id; describe() supplies the
 * log text.
 */
package net.evtetec.generationstages.CrT.Actions;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import net.minecraft.resources.ResourceLocation;
import net.evtetec.generationstages.GenerationStages;

public class ActionAddStructureStages implements IRuntimeAction {

    private String stage;
    private ResourceLocation dungeon;
    private ResourceLocation dungeonReplace;

    /**
     * Leaves the replacement id null, giving a plain structure stage with nothing to substitute.
     */
    public ActionAddStructureStages(String stage, ResourceLocation dungeon){
        this(stage, dungeon, null);
    }

    public ActionAddStructureStages(String stage, ResourceLocation dungeon, ResourceLocation dungeonReplace){
        this.stage = stage;
        this.dungeon = dungeon;
        this.dungeonReplace = dungeonReplace;
    }

    @Override
    public void apply() {
        GenerationStages.getOrCreateStages(stage, dungeon, dungeonReplace);
    }

    @Override
    public String describe() {
        return "Adding " + dungeon + " to stage." + stage;
    }
}
