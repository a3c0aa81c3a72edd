// Stand-in for Minecraft's ServerPlayer, so the mod builds and runs without the game.
package net.minecraft.server.level;

/**
 * A named player at a position.
 */
public class ServerPlayer {

    private final String name;
    private final double x;
    private final double y;
    private final double z;

    public ServerPlayer(String name, double x, double y, double z) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The squared distance from this player to the point. */
    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    @Override
    public String toString() {
        return name;
    }
}
