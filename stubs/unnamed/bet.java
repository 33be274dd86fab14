// Stand-in for Minecraft 1.8.9's AbstractClientPlayer (obfuscated bet): a player with its profile.
package unnamed;

import com.mojang.authlib.GameProfile;

public class bet extends pr {

    private final GameProfile profile;

    public bet(GameProfile profile) {
        super(profile.getId(), profile.getName());
        this.profile = profile;
    }

    public GameProfile cd() {
        return profile;
    }
}
