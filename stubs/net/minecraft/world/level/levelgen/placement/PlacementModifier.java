// Stand-in for Minecraft's PlacementModifier, so the mod builds and runs without the game.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

/**
 * Expands a position into the positions a feature is placed at.
 */
public interface PlacementModifier {

    Stream<BlockPos> m_213676_(PlacementContext context, RandomSource random, BlockPos pos);
}
