// Stand-in for Minecraft 1.8.9's DynamicTexture (obfuscated blz): keeps the image's pixels, uploads nothing.
package unnamed;

import java.awt.image.BufferedImage;

public class blz {

    private final int[] pixels;
    private final int width, height;

    public blz(BufferedImage image) {
        width = image.getWidth();
        height = image.getHeight();
        pixels = image.getRGB(0, 0, width, height, null, 0, width);
    }

    public int[] e() {
        return pixels;
    }
}
