// Stand-in for Mojang authlib's YggdrasilAuthenticationService, the sign-in service. It cannot reach
// Mojang, so its session service refuses every hash join: the account check stays in force.
package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.net.Proxy;

public class YggdrasilAuthenticationService {

    /**
     * The proxy and client token are ignored here; authlib keeps them for its web requests.
     */
    public YggdrasilAuthenticationService(Proxy proxy, String clientToken) {
    }

    public MinecraftSessionService createMinecraftSessionService() {
        // Every join throws here, whereas authlib's service sends the join to the session server
        // and throws only when it is refused.
        return (profile, token, serverId) -> {
            throw new AuthenticationException("The sign-in service cannot be reached");
        };
    }
}
