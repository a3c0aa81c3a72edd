// Stand-in for CraftTweaker's IRuntimeAction, which no reachable registry serves.
package com.blamejared.crafttweaker.api.action.base;

/**
 * A change a script asks for: apply makes it, describe tells it (or is null).
 */
public interface IRuntimeAction {

    void apply();

    String describe();
}
