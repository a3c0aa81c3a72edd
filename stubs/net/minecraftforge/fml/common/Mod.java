// Stand-in for Forge's Mod annotation, so the mod builds without Forge.
package net.minecraftforge.fml.common;

/**
 * Marks a mod's entry class with its mod id.
 */
public @interface Mod {

    String value();
}
