/*
 * Extends the parent tab overlay so that a player's display name gets the configured indication
 * symbol, after a space, whenever the client reports that player as using it.
 */
package de.zenvinor.oam.v1_8.tablist;

import de.zenvinor.oam.ElnoRix;

import net.labymod.core_implementation.mc18.gui.ModPlayerTabOverlay;

import unnamed.ave;
import unnamed.bdc;

public class CustomLabyPlayerTabOverlay extends ModPlayerTabOverlay {

    public CustomLabyPlayerTabOverlay() {
        super(ave.A(), ave.A().q);
    }

    @Override
    public String a(bdc networkPlayerInfoIn) {
        String name = super.a(networkPlayerInfoIn);

        // Only the upper 64 bits of the player's UUID are passed to isUsing, so any ids sharing
        // those bits get the same result.
        if(ElnoRix.getInstance().getNettyClient().isUsing(networkPlayerInfoIn.a().getId().getMostSignificantBits())) {
            name += " " + ElnoRix.getInstance().getConfig().getIndicationSymbol();
        }

        return name;
    }

}
