/*
 * Precomputes 360 fully saturated hues and moves one step through them on each update call,
 * publishing the current RGB value in a static field for getRainbow. The speed and the current
 * color are static, so all instances share them.
 */
package de.zenvinor.oam.utils.rendering;

import java.awt.Color;

public class RainbowHandler {

    private static int rainbow;
    private static int speed = 5;
    private static Color currentColor;

    private final int COLORSIZE = 360;
    private final Color[] COLORS = new Color[COLORSIZE];

    private int tick = 0;

    public RainbowHandler() {
        for (int i = 0; i < COLORSIZE; i++) {
            int argb = Color.HSBtoRGB(i / (float) COLORSIZE, 1f, 1f);
            COLORS[i] = new Color(argb);
        }
    }

    public void update() {
        tick %= COLORSIZE;
        // Speed multiplies the step: with speed 5, tick 72 maps to index 0 again, so one full
        // cycle takes 72 updates.
        currentColor = COLORS[(tick * speed) % COLORSIZE];
        rainbow = currentColor.getRGB();
        // Until update has run once, getRainbow returns 0.
        tick++;
    }

    public static int getRainbow() {
        return rainbow;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        RainbowHandler.speed = speed;
    }
}
