/*
 * Draws and measures text through whatever avn VersionUtils.getFontRenderer returns, fetched again
 * on every call.
 */
package de.zenvinor.oam.utils.rendering;

import de.zenvinor.oam.v1_8.VersionUtils;

import unnamed.avn;

public class DrawUtils {

    public void drawString(String text, int x, int y) {
        // 16777215 is 0xFFFFFF: all three colour channels full and no alpha bits set.
        drawString(text, x, y, 16777215);
    }

    public void drawString(String text, int x, int y, int color) {
        getFontRenderer().a(text, (float) x, (float) y, color);
    }

    public avn getFontRenderer() {
        return VersionUtils.getFontRenderer();
    }

    public int getStringWidth(String text) {
        return getFontRenderer().a(text);
    }
}
