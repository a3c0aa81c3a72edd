// Stand-in for Forge's EventBus, so the mod builds and runs without Forge.
package net.minecraftforge.eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Hands each posted event to the listeners that take its type.
 */
public class EventBus implements IEventBus {

    private final List<Consumer<Event>> listeners = new ArrayList<>();

    /** Annotated handler methods are not read here. */
    @Override
    public void register(Object target) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add((Consumer<Event>) listener);
    }

    @Override
    public void post(Event event) {
        // Tries every listener; Forge picks listeners by event type.
        for (Consumer<Event> listener : listeners) {
            try {
                listener.accept(event);
            } catch (ClassCastException otherType) {
                // a listener of another event type
            }
        }
    }
}
