/*
 * A CraftTweaker runtime action that, when applied, writes one named boolean into the mod's global
 * parameter map, overwriting any value under that name; the script bindings pass starterChunk,
 * clearAll or deleteAll as the name.
 */
package net.evtetec.generationstages.CrT.Actions;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;

import net.evtetec.generationstages.GenerationStages;

public class AddGlobalFeatureParamInfo implements IRuntimeAction {

    private final String name;
    private final boolean param;

    public AddGlobalFeatureParamInfo(String name, boolean param) {
        this.name = name;
        this.param = param;
    }

    @Override
    public void apply() {
        GenerationStages.getOrCreateGlobalInfoParam(this.name, this.param);
    }

    @Override
    public String describe() {
        return "Adding global features to stage." + this.name;
    }
}
