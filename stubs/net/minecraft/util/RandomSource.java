// Stand-in for Minecraft's RandomSource, so the mod builds and runs without the game.
package net.minecraft.util;

/**
 * The random source of world generation; the mod only hands it on.
 */
public interface RandomSource {
}
