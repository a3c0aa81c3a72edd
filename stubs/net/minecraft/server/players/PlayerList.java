// Stand-in for Minecraft's PlayerList, so the mod builds and runs without the game.
package net.minecraft.server.players;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

/**
 * The players online, given by m_11314_.
 */
public record PlayerList(List<ServerPlayer> m_11314_) {
}
