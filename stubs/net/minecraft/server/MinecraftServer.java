// Stand-in for Minecraft's MinecraftServer, so the mod builds and runs without the game.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * A running server: m_6846_ is its player list, m_236738_ its structure template manager.
 */
public record MinecraftServer(PlayerList m_6846_, StructureTemplateManager m_236738_) {
}
