// Stand-in for Minecraft 1.8.9's TextureManager (obfuscated bmj): registers dynamic textures by name.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bmj {

    private final Map<String, blz> textures = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();

    /** getDynamicTextureLocation */
    public jy a(String name, blz texture) {
        int n = counters.merge(name, 1, Integer::sum);
        jy location = new jy("dynamic/" + name + "_" + n);
        textures.put(location.a(), texture);
        return location;
    }

    /** bindTexture */
    public void a(jy location) { }

    public blz b(jy location) {
        return textures.get(location.a());
    }
}
