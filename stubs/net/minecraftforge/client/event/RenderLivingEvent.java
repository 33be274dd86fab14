// Stand-in for Forge 1.8.9's RenderLivingEvent: posted around a living entity's drawing; Specials.Pre
// comes before its name is drawn above it.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

import unnamed.pr;

public class RenderLivingEvent extends Event {

    public final pr entity;
    public final double x, y, z;

    /**
     * Forge's event also carries the entity's renderer; this one holds only the entity and its
     * position.
     */
    public RenderLivingEvent(pr entity, double x, double y, double z) {
        this.entity = entity;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class Specials extends RenderLivingEvent {

        public Specials(pr entity, double x, double y, double z) {
            super(entity, x, y, z);
        }

        @net.minecraftforge.fml.common.eventhandler.Cancelable
        public static class Pre extends Specials {

            public Pre(pr entity, double x, double y, double z) {
                super(entity, x, y, z);
            }
        }
    }
}
