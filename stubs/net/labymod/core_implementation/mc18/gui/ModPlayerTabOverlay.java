// Stand-in for LabyMod's tab-list overlay for Minecraft 1.8 (ModPlayerTabOverlay): the game's overlay,
// present when LabyMod is installed.
package net.labymod.core_implementation.mc18.gui;

import unnamed.ave;
import unnamed.avo;
import unnamed.awh;

public class ModPlayerTabOverlay extends awh {

    public ModPlayerTabOverlay(ave mc, avo ingameGui) {
        super(mc, ingameGui);
    }
}
