/*
 * Builds the formatting prefixes that StringCache.strip removes again before measuring and
 * drawing.
 */
package de.zenvinor.oam.utils.rendering;

public class ColorUtils {

    /**
     * The game's formatting prefix for the given colour or style code, such as "a" for green.
     */
    public static String cl(String code) {
        return "\u00a7" + code;
    }
}
