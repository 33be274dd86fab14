/*
 * Static helpers for this package: two fully qualified class-name constants for the tab overlays,
 * accessors that read from a tessellator and from the shared instance returned by ave.A(), and
 * float and int clamping; none of them keep state.
 */
package de.zenvinor.oam.v1_8;

import unnamed.ave;
import unnamed.avn;
import unnamed.bfd;
import unnamed.bfx;

public class VersionUtils {

    /** Path Constants **/
    public final static String LABYMOD_PLAYER_TAB_OVERLAY_PATH = "net.labymod.core_implementation.mc18.gui.ModPlayerTabOverlay";
    public final static String OAM_CUSTOM_PLAYER_TAB_OVERLAY_PATH = "de.zenvinor.oam.v1_8.tablist.CustomLabyPlayerTabOverlay";

    /** Returns the buffer of the given tessellator. **/
    public static bfd getBuffer(bfx tessellator) {
        return tessellator.c();
    }
    public static avn getFontRenderer() {
        return ave.A().k;
    }

    public static float clamp_float(float num, float min, float max)
    {
        // min is tested before max, so NaN passes through unchanged, and clamp_float(5, 0, 3)
        // returns 3.
        return num < min ? min : (num > max ? max : num);
    }

    public static int clamp_int(int num, int min, int max)
    {
        // Same ordering as clamp_float; clamp_int(-4, 0, 10) returns 0.
        return num < min ? min : (num > max ? max : num);
    }

}
