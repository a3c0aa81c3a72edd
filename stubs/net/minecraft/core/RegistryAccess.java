// Stand-in for Minecraft's RegistryAccess, so the mod builds and runs without the game.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

/**
 * The registries of a world, by key; m_175515_ gives the one for a key, made empty on first use.
 */
public class RegistryAccess {

    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<Registry<E>> key) {
        // Unknown keys get an empty registry here; Minecraft's throws.
        return (Registry<E>) registries.computeIfAbsent(key, k -> new Registry<>());
    }
}
