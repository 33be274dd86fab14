/*
 * Draws text in an AWT font by rendering each distinct string once into a white image, registering
 * it as a texture and drawing that texture after passing the requested colour's channels to bfl.c.
 * Formatting codes are stripped before both measuring and drawing, so widths and cached textures
 * always match.
 */
package de.zenvinor.oam.nametags.font;

import de.zenvinor.oam.utils.rendering.DynamicTextureManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.util.HashMap;

import unnamed.ave;
import unnamed.bfl;
import unnamed.blz;
import unnamed.jy;

/**
 * Measures and draws strings of one AWT font at the game's text height; each drawn string is
 * rendered once into a texture.
 */
public class StringCache {

    private static final int HEIGHT = 9;
    /**
     * Antialiased with fractional metrics, so widths come out fractional and getStringWidth rounds
     * them up.
     */
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    private final Font font;
    private final HashMap<String, jy> textures = new HashMap<>();

    public StringCache(Font font) {
        this.font = font.deriveFont((float) HEIGHT);
    }

    public int getStringWidth(String text) {
        return (int) Math.ceil(font.getStringBounds(strip(text), CONTEXT).getWidth());
    }

    public int renderString(String text, float x, float y, int color, boolean shadow) {
        text = strip(text);

        // When the top six alpha bits are all zero the colour is made opaque, so 0xFFFFFF is drawn
        // as 0xFFFFFFFF.
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }

        if (shadow) {
            // Shadow: each channel is quartered, with its low two bits masked off first so no bit
            // spills into the next channel, and alpha is kept; 0xFFFFFFFF becomes 0xFF3F3F3F,
            // drawn one unit down and right.
            draw(text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        }

        draw(text, x, y, color);
        return (int) x + getStringWidth(text);
    }

    private void draw(String text, float x, float y, int color) {
        jy texture = textures.computeIfAbsent(text, this::createTexture);
        bfl.c((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >>> 24) / 255.0F);
        DynamicTextureManager.drawTexture(texture, x, y, getStringWidth(text), HEIGHT);
    }

    private jy createTexture(String text) {
        // Width is at least 1 because BufferedImage rejects a zero width, as an empty string would
        // give; drawing at the ascent puts the text's top at y 0.
        BufferedImage image = new BufferedImage(Math.max(1, getStringWidth(text)), HEIGHT, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setFont(font);
        graphics.setColor(Color.WHITE);
        graphics.drawString(text, 0, graphics.getFontMetrics().getAscent());
        graphics.dispose();
        return ave.A().P().a("font", new blz(image));
    }

    private static String strip(String text) {
        return text.replaceAll("\u00a7.", "");
    }
}
