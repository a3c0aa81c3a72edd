// Stand-in for GameStages' GameStageHelper, which no reachable registry serves.
package net.darkhax.gamestages;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;

/**
 * Keeps the stages granted to each player.
 */
public class GameStageHelper {

    private static final Map<ServerPlayer, Set<String>> STAGES = new HashMap<>();

    public static boolean hasStage(ServerPlayer player, String stage) {
        return STAGES.getOrDefault(player, Set.of()).contains(stage);
    }

    public static void addStage(ServerPlayer player, String stage) {
        STAGES.computeIfAbsent(player, p -> new HashSet<>()).add(stage);
    }
}
