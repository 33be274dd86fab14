// Stand-in for Minecraft 1.8.9's Session (obfuscated avm): the signed-in player's profile and token.
package unnamed;

import com.mojang.authlib.GameProfile;

public class avm {

    private final GameProfile profile;
    private final String token;

    public avm(GameProfile profile, String token) {
        this.profile = profile;
        this.token = token;
    }

    /** getToken */
    public String d() {
        return token;
    }

    /** getProfile */
    public GameProfile e() {
        // Returns the same object every call; the game builds a new profile each time.
        return profile;
    }
}
