// Stand-in for Minecraft's StructureManager, so the mod builds and runs without the game.
package net.minecraft.world.level;

/**
 * The game's StructureManager; the mod only hands it on.
 */
public class StructureManager {
}
