// Stand-in for Minecraft 1.8.9's EntityPlayerSP (obfuscated bew): the own player.
package unnamed;

import com.mojang.authlib.GameProfile;

public class bew extends bet {

    public bew(GameProfile profile) {
        super(profile);
    }
}
