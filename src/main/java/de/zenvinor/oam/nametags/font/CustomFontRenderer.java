/*
 * Lets a StringCache take the place of an avn: width queries and five-argument draws go to the
 * cache, and a single character is measured as a one-character string.
 */
package de.zenvinor.oam.nametags.font;

import unnamed.avn;

public class CustomFontRenderer extends avn {

    private final StringCache cache;

    public CustomFontRenderer(StringCache cache) {
        this.cache = cache;
    }

    @Override
    public int a(String text) {
        return cache.getStringWidth(text);
    }

    @Override
    public int a(char c) {
        return cache.getStringWidth(String.valueOf(c));
    }

    @Override
    public int a(String text, float x, float y, int color, boolean shadow) {
        return cache.renderString(text, x, y, color, shadow);
    }
}
