// Stand-in for Minecraft's ConfiguredFeature, so the mod builds and runs without the game.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

/**
 * A feature ready to place: f_65377_ is its feature, m_224953_ places it at a position.
 */
public record ConfiguredFeature<FC, F extends Feature<FC>>(F f_65377_) {

    public boolean m_224953_(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos pos) {
        // Always true; the game's can fail.
        level.place(f_65377_, pos);
        return true;
    }
}
