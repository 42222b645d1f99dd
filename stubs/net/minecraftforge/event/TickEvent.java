// Stand-in for Forge's TickEvent (see README): ClientTickEvent is fired each client tick.
package net.minecraftforge.event;

public class TickEvent {
    /**
     * Extends nothing here, unlike Forge, whose TickEvent is an Event.
     */
    public static class ClientTickEvent extends TickEvent {
    }
}
