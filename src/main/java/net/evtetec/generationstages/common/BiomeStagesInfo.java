/*
 * Mutable holder that pairs a stage name string with a biome ResourceLocation. Neither value is
 * checked, so null is stored and returned as given.
 */
package net.evtetec.generationstages.common;

import net.minecraft.resources.ResourceLocation;

public class BiomeStagesInfo {

    private String stage;
    private ResourceLocation biome;

    /**
     * Arguments come in the order stage, then biome.
     */
    public BiomeStagesInfo(String stage, ResourceLocation biome){
        this.biome = biome;
        this.stage = stage;
    }

    public String getStage(){
        return stage;
    }

    public void setBiome(ResourceLocation biome) {
        this.biome = biome;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public ResourceLocation getBiome() {
        return biome;
    }
}
