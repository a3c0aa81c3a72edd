// Stand-in for Minecraft's StructurePiece, so the mod builds and runs without the game.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

/**
 * A named piece of a structure: m_73547_ is its box, m_213694_ places it in the level.
 */
public class StructurePiece {

    private final String name;
    private final BoundingBox box;

    public StructurePiece(String name, BoundingBox box) {
        this.name = name;
        this.box = box;
    }

    public BoundingBox m_73547_() {
        return box;
    }

    public void m_213694_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox chunkBox, ChunkPos chunkPos, BlockPos pos) {
        // Only records the piece; game pieces place blocks.
        level.place(this, pos);
    }

    @Override
    public String toString() {
        return name;
    }
}
