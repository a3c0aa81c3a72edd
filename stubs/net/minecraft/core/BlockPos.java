// Stand-in for Minecraft's BlockPos, so the mod builds and runs without the game.
package net.minecraft.core;

/**
 * A block position: m_123341_ is x, m_123342_ is y, m_123343_ is z.
 */
public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {

    @Override
    public String toString() {
        return "(" + m_123341_ + ", " + m_123342_ + ", " + m_123343_ + ")";
    }
}
