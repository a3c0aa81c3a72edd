// Stand-in for Forge's IEventBus, so the mod builds and runs without Forge.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/**
 * A bus that hands posted events to its listeners.
 */
public interface IEventBus {

    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    void post(Event event);
}
