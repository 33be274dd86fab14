// Stand-in for Forge 1.8.9's TickEvent: the client tick, posted once a game tick.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class TickEvent extends Event {

    /**
     * There is no phase here; Forge's client tick event carries START or END and is posted twice a
     * tick.
     */
    public static class ClientTickEvent extends TickEvent {
    }
}
