// Stand-in for Forge's IForgeRegistry, so the mod builds and runs without Forge.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

/**
 * Values by id; getValue gives null for an unknown id.
 */
public interface IForgeRegistry<V> {

    void register(ResourceLocation key, V value);

    V getValue(ResourceLocation key);
}
