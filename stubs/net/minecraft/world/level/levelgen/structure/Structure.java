// Stand-in for Minecraft's Structure, so the mod builds and runs without the game.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;

/**
 * A named kind of structure.
 */
public class Structure {

    private final String name;

    public Structure(String name) {
        this.name = name;
    }

    /** The step run after the pieces in a chunk are placed; nothing here. */
    public void m_214110_(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, PiecesContainer pieces) {
    }

    @Override
    public String toString() {
        return name;
    }
}
