// Stand-in for Forge's FMLLoadCompleteEvent, so the mod builds and runs without Forge.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the mod bus once every mod has loaded.
 */
public class FMLLoadCompleteEvent extends Event {
}
