// Stand-in for Minecraft 1.8.9's NetworkPlayerInfo (obfuscated bdc): one tab-list entry.
package unnamed;

import com.mojang.authlib.GameProfile;

public class bdc {

    private final GameProfile profile;

    public bdc(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile a() {
        return profile;
    }
}
