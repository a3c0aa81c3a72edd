// Stand-in for Minecraft's StructureStart, so the mod builds without the game; only a mixin target here.
package net.minecraft.world.level.levelgen.structure;

/**
 * The game's StructureStart, which GSStructureStartMixin targets.
 */
public class StructureStart {
}
