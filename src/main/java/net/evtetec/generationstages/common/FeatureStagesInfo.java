/*
 * Mutable holder that pairs a stage name string with a world-generation Feature of any
 * configuration type. Neither value is validated.
 */
package net.evtetec.generationstages.common;

import net.minecraft.world.level.levelgen.feature.Feature;

public class FeatureStagesInfo {

    private String stage;
    private Feature<?> feature;

    public FeatureStagesInfo(String stages, Feature<?> feature){
        this.stage = stages;
        this.feature = feature;
    }

    public Feature<?> getFeature() {
        return feature;
    }

    /**
     * Returns the single stage string, even though the accessor name is plural.
     */
    public String getStages(){
        return stage;
    }

    public void setStages(String stages) {
        this.stage = stages;
    }

    public void setFeature(Feature<?> feature) {
        this.feature = feature;
    }
}
