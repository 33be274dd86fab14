/*
 * Same name-suffixing override as the other overlay, but built on the base overlay class awh
 * instead.
 */
package de.zenvinor.oam.v1_8.tablist;

import de.zenvinor.oam.ElnoRix;

import unnamed.ave;
import unnamed.awh;
import unnamed.bdc;

public class CustomPlayerTabOverlay extends awh {

    public CustomPlayerTabOverlay() {
        // Both constructor arguments come from the shared instance returned by ave.A().
        super(ave.A(), ave.A().q);
    }

    @Override
    public String a(bdc networkPlayerInfoIn) {
        String name = super.a(networkPlayerInfoIn);

        if(ElnoRix.getInstance().getNettyClient().isUsing(networkPlayerInfoIn.a().getId().getMostSignificantBits())) {
            // The name from super is kept; the symbol is only appended.
            name += " " + ElnoRix.getInstance().getConfig().getIndicationSymbol();
        }

        return name;
    }

}
