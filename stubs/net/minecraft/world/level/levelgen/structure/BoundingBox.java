// Stand-in for Minecraft's BoundingBox, so the mod builds and runs without the game.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;

/**
 * A box of blocks, both corners included.
 */
public record BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {

    /** The minimum corner. */
    public BlockPos m_162394_() {
        return new BlockPos(minX, minY, minZ);
    }

    /** The y of the center. */
    public int m_162396_() {
        return (minY + maxY) / 2;
    }

    /** Whether the boxes overlap. */
    public boolean m_71049_(BoundingBox box) {
        return maxX >= box.minX && minX <= box.maxX && maxY >= box.minY && minY <= box.maxY && maxZ >= box.minZ && minZ <= box.maxZ;
    }
}
