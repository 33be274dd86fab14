// Stand-in for Minecraft 1.8.9's EntityLivingBase (obfuscated pr).
package unnamed;

import java.util.UUID;

public class pr extends pk {

    public pr(UUID uuid, String name) {
        super(uuid, name);
    }
}
