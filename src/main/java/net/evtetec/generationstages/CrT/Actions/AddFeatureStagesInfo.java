/*
 * A CraftTweaker runtime action that, when applied, adds a stage and world-gen feature pair to the
 * mod's global feature-stage list, which skips a pair equal to one already stored.
 */
package net.evtetec.generationstages.CrT.Actions;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.evtetec.generationstages.GenerationStages;

public class AddFeatureStagesInfo implements IRuntimeAction {

    private final String stage;
    private final Feature<?> feature;

    public AddFeatureStagesInfo(String stage, Feature<?> feature) {
        this.stage = stage;
        this.feature = feature;
    }

    @Override
    public void apply() {
        GenerationStages.getOrCreateStageFeatureInfo(stage, feature);
    }

    @Override
    public String describe() {
        return "Adding " + feature + " to stage." + stage;
    }
}
