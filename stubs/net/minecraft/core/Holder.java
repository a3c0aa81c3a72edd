// Stand-in for Minecraft's Holder, so the mod builds and runs without the game.
package net.minecraft.core;

/**
 * Holds a value, given back by m_203334_.
 */
public interface Holder<T> {

    T m_203334_();
}
