// Stand-in for Forge's ServerLifecycleHooks, so the mod builds and runs without Forge.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

/**
 * Knows the server that is running, set by the host.
 */
public class ServerLifecycleHooks {

    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}
