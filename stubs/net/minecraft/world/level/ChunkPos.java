// Stand-in for Minecraft's ChunkPos, so the mod builds and runs without the game.
package net.minecraft.world.level;

/**
 * The game's ChunkPos; the mod only hands it on.
 */
public class ChunkPos {
}
