// Stand-in for Forge 1.8.9's RenderPlayerEvent: posted before a player is drawn.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

import unnamed.bet;
import unnamed.bln;
import unnamed.pk;

/**
 * Extends Event directly and fills both player fields itself; Forge's version inherits them
 * through PlayerEvent.
 */
public class RenderPlayerEvent extends Event {

    public final bet entityPlayer;
    public final pk entity;
    public final bln renderer;
    public final float partialRenderTick;

    public RenderPlayerEvent(bet player, bln renderer, float partialRenderTick) {
        this.entityPlayer = player;
        this.entity = player;
        this.renderer = renderer;
        this.partialRenderTick = partialRenderTick;
    }

    @Cancelable
    public static class Pre extends RenderPlayerEvent {

        /**
         * Forge's Pre also takes and holds the x, y, z position; this one does not.
         */
        public Pre(bet player, bln renderer, float partialRenderTick) {
            super(player, renderer, partialRenderTick);
        }
    }
}
