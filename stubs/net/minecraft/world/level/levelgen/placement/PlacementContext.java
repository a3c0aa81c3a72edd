// Stand-in for Minecraft's PlacementContext, so the mod builds and runs without the game.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

/**
 * Where a placed feature goes: m_191831_ is the level, m_191833_ the generator.
 */
public record PlacementContext(WorldGenLevel m_191831_, ChunkGenerator m_191833_) {
}
