// Stand-in for Minecraft's ResourceLocation, so the mod builds and runs without the game.
package net.minecraft.resources;

/**
 * A "namespace:path" id, equal by value; an id without a namespace is in "minecraft".
 */
public record ResourceLocation(String namespace, String path) {

    public ResourceLocation(String id) {
        // No character check here, unlike Minecraft, which throws on invalid ids.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
