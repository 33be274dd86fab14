/*
 * Turns image URLs into textures without blocking the caller: the first request starts a download
 * thread, the finished image waits in loaded, and a later getTexture call registers it on the
 * calling thread and keeps the result in resourceLocations. Callers ask again on each frame until
 * a texture comes back.
 */
package de.zenvinor.oam.utils.rendering;

import de.zenvinor.oam.v1_8.VersionUtils;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import unnamed.ave;
import unnamed.bfd;
import unnamed.bfx;
import unnamed.blz;
import unnamed.bms;
import unnamed.jy;

public class DynamicTextureManager {

    private final HashMap<String, jy> resourceLocations = new HashMap<>();
    private final Map<String, BufferedImage> loaded = new ConcurrentHashMap<>();
    private final Set<String> loading = ConcurrentHashMap.newKeySet();

    public HashMap<String, jy> getResourceLocations() {
        return resourceLocations;
    }

    /**
     * The texture of the image behind the URL, or null while it loads (off the game thread) or
     * when it could not be loaded.
     */
    public jy getTexture(String url) {
        jy location = resourceLocations.get(url);

        if (location == null) {
            // Removed rather than read, so each downloaded image is registered only once and is
            // found in resourceLocations afterwards.
            BufferedImage image = loaded.remove(url);

            if (image != null) {
                location = ave.A().P().a("logo", new blz(image));
                resourceLocations.put(url, location);
            } else if (loading.add(url)) {
                new Thread(() -> {
                    try {
                        BufferedImage read = ImageIO.read(new URL(url));

                        if (read != null) {
                            loaded.put(url, read);
                            loading.remove(url);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }, "Texture download").start();
            }
        }
        return location;
    }

    /**
     * Binds the texture and emits one quad over x..x+width and y..y+height, with texture
     * coordinate (0,0) at (x,y) and (1,1) at the opposite corner.
     */
    public static void drawTexture(jy texture, double x, double y, double width, double height) {
        ave.A().P().a(texture);
        bfx tessellator = bfx.a();
        bfd buffer = VersionUtils.getBuffer(tessellator);
        buffer.a(7, bms.g);
        buffer.b(x, y + height, 0.0D).a(0.0D, 1.0D).d();
        buffer.b(x + width, y + height, 0.0D).a(1.0D, 1.0D).d();
        buffer.b(x + width, y, 0.0D).a(1.0D, 0.0D).d();
        buffer.b(x, y, 0.0D).a(0.0D, 0.0D).d();
        tessellator.b();
    }
}
