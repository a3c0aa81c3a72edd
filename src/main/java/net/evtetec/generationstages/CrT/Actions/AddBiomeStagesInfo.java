/*
 * A CraftTweaker runtime action that, when applied, adds a stage and biome id pair to the mod's
 * global biome-stage list, where an equal pair already stored is not added twice.
 */
package net.evtetec.generationstages.CrT.Actions;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import net.minecraft.resources.ResourceLocation;
import net.evtetec.generationstages.GenerationStages;

public class AddBiomeStagesInfo implements IRuntimeAction {

    private final String stage;
    private final ResourceLocation biome;

    public AddBiomeStagesInfo(String stage, ResourceLocation biome) {
        this.stage = stage;
        this.biome = biome;
    }

    @Override
    public void apply() {
        GenerationStages.getOrCreateStageBiomeInfo(stage, biome);

    }

    @Override
    public String describe() {
        return "Adding " + biome + " to stage." + stage;
    }
}
