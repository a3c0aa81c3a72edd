// Stand-in for Minecraft's ChunkGenerator, so the mod builds and runs without the game.
package net.minecraft.world.level.chunk;

/**
 * The game's chunk generator; the mod only hands it on.
 */
public class ChunkGenerator {
}
