// Stand-in for Minecraft's WorldGenLevel, so the mod builds and runs without the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;

/**
 * A level being generated: m_5962_ gives its registries; it keeps what was placed where.
 */
public class WorldGenLevel {

    /** What was placed, as "what at (x, y, z)", in order. */
    public final List<String> placed = new ArrayList<>();
    private final RegistryAccess registryAccess = new RegistryAccess();

    public RegistryAccess m_5962_() {
        return registryAccess;
    }

    /**
     * Not a method of the game.
     */
    public void place(Object what, BlockPos pos) {
        placed.add(what + " at " + pos);
    }
}
