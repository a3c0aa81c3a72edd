// Stand-in for Minecraft's Registry, so the mod builds and runs without the game.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * Values by id: m_7745_ gives the value of an id, m_7981_ the id of a value, both null when unknown.
 */
public class Registry<T> {

    /** Key of the structure registry. */
    public static final ResourceKey<Registry<Structure>> f_235725_ = new ResourceKey<>(new ResourceLocation("worldgen/structure"));

    private final Map<ResourceLocation, T> values = new HashMap<>();

    public void register(ResourceLocation id, T value) {
        values.put(id, value);
    }

    public T m_7745_(ResourceLocation id) {
        return values.get(id);
    }

    public ResourceLocation m_7981_(T value) {
        return values.entrySet().stream().filter(e -> e.getValue().equals(value)).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
