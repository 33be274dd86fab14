// Stand-in for Mojang authlib's MinecraftSessionService: the sign-in service's hash join.
package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationException;

/**
 * Only joinServer is declared here; authlib's interface also declares hasJoinedServer,
 * fillProfileProperties and getTextures.
 */
public interface MinecraftSessionService {

    void joinServer(GameProfile profile, String authenticationToken, String serverId) throws AuthenticationException;
}
