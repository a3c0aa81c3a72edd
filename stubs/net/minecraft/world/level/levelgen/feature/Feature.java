// Stand-in for Minecraft's Feature, so the mod builds and runs without the game.
package net.minecraft.world.level.levelgen.feature;

/**
 * A named kind of world-generation feature.
 */
public class Feature<FC> {

    private final String name;

    public Feature(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
