// Stand-in for Minecraft's PiecesContainer, so the mod builds and runs without the game.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.List;

import net.minecraft.world.level.levelgen.structure.StructurePiece;

/**
 * The pieces of a structure start, given by f_192741_.
 */
public record PiecesContainer(List<StructurePiece> f_192741_) {
}
