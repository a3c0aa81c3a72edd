// Stand-in for Forge's ForgeRegistries, so the mod builds and runs without Forge.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.Feature;

/**
 * The game's registries that the mod reads.
 */
public class ForgeRegistries {

    public static final IForgeRegistry<Feature<?>> FEATURES = new IForgeRegistry<>() {
        private final Map<ResourceLocation, Feature<?>> values = new HashMap<>();

        @Override
        public void register(ResourceLocation key, Feature<?> value) {
            // Never locked, unlike Forge's, which then throws.
            values.put(key, value);
        }

        @Override
        public Feature<?> getValue(ResourceLocation key) {
            return values.get(key);
        }
    };
}
