// Stand-in for Minecraft's ResourceKey, so the mod builds and runs without the game.
package net.minecraft.resources;

/**
 * The key of a registry.
 */
public record ResourceKey<T>(ResourceLocation location) {
}
