// Stand-in for CraftTweaker's Mods, which no reachable registry serves.
package com.blamejared.crafttweaker.api.mod;

import java.util.HashSet;
import java.util.Set;

/**
 * Knows which mods the host has loaded.
 */
public class Mods {

    public static final Mods INSTANCE = new Mods();
    private final Set<String> loaded = new HashSet<>();

    public boolean isModLoaded(String modId) {
        return loaded.contains(modId);
    }

    /** Called by the host for each mod it loads. */
    public void setLoaded(String modId) {
        loaded.add(modId);
    }
}
