/*
 * Scales the HSB brightness and keeps hue and saturation: amount 0.5 on brightness 0.8 gives 0.4,
 * and amounts above 1 clamp to black.
 */
package de.zenvinor.oam.utils.rendering;

import java.awt.Color;

public class ModColor {

    /**
     * Darkens the colour by the given share of its brightness: 0 keeps it, 1 makes it black.
     */
    public static Color changeBrightness(Color color, float amount) {
        float[] hsb = Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), null);
        return Color.getHSBColor(hsb[0], hsb[1], Math.max(0F, hsb[2] * (1F - amount)));
    }
}
