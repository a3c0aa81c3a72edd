// Stand-in for Minecraft's PlacedFeature, so the mod builds without the game; only a mixin target here.
package net.minecraft.world.level.levelgen.placement;

/**
 * The game's PlacedFeature, which GSPlaceFeatureMixin targets.
 */
public class PlacedFeature {
}
