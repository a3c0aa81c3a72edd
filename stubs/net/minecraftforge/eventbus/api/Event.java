// Stand-in for Forge's Event, so the mod builds and runs without Forge.
package net.minecraftforge.eventbus.api;

/**
 * An event posted on a bus.
 */
public class Event {
}
