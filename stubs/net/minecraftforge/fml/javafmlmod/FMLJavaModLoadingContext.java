// Stand-in for Forge's FMLJavaModLoadingContext, so the mod builds and runs without Forge.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * The loading context of the mod, with its mod event bus.
 */
public class FMLJavaModLoadingContext {

    private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        // One for all mods, unlike Forge.
        return CONTEXT;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
