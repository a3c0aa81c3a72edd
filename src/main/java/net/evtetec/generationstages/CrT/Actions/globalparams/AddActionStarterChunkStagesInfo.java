/*
 * A CraftTweaker runtime action that, when applied, records a stage and flag as the mod's single
 * starter-chunk setting, so each apply with a different pair replaces the setting held before.
 */
package net.evtetec.generationstages.CrT.Actions.globalparams;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import net.evtetec.generationstages.GenerationStages;

public class AddActionStarterChunkStagesInfo implements IRuntimeAction {

    private final String stage;
    private final boolean param;

    public AddActionStarterChunkStagesInfo(String stage, boolean param) {
        this.stage = stage;
        this.param = param;
    }



    @Override
    public void apply() {
        GenerationStages.getOreCreateStarterChunk(this.stage, this.param);
    }

    @Override
    public String describe() {
        return null;
    }
}
