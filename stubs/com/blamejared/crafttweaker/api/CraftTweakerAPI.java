// Stand-in for CraftTweaker's CraftTweakerAPI, which no reachable registry serves.
package com.blamejared.crafttweaker.api;

import com.blamejared.crafttweaker.api.action.base.IRuntimeAction;
import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

/**
 * Runs the actions of scripts.
 */
public class CraftTweakerAPI {

    private static final Logger LOGGER = LogUtils.getLogger();

    /** Logs what the action says it does, when it says anything, then applies it. */
    public static void apply(IRuntimeAction action) {
        String description = action.describe();
        if (description != null) {
            LOGGER.info(description);
        }
        action.apply();
    }
}
