/*
 * A CraftTweaker runtime action that, when applied, records a stage and flag as the mod's single
 * delete-all setting, so each apply with a different pair replaces the setting held before.
 */
package net.evtetec.generationstages.CrT.Actions.globalparams;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import net.evtetec.generationstages.GenerationStages;

public class AddActionDeleteAllStagesInfo implements IRuntimeAction {

    private final String stage;
    private final boolean param;

    public AddActionDeleteAllStagesInfo(String stage, boolean param) {
        this.stage = stage;
        this.param = param;
    }

    @Override
    public void apply() {
        GenerationStages.getOreCreateDeleteAll(stage, param);
    }

    @Override
    public String describe() {
        return null;
    }
}
