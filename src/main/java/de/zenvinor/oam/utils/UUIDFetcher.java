/*
 * Resolves player names to UUIDs and UUIDs to names through the public ashcon.app Mojang lookup
 * API. One static name-to-UUID map serves as the cache for both directions, and addCacheEntry
 * writes to the same map. The network is used only on a cache miss, and the read blocks the
 * calling thread.
 */
package de.zenvinor.oam.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.IOUtils;

public class UUIDFetcher {

    private static HashMap<String, UUID> cache = new HashMap<>();
    private static JsonParser parser = new JsonParser();

    public static UUID getUUID(String playername) {
        // The cache key is the exact name string, so the same name in different capitalization is
        // looked up again.
        if (cache.containsKey(playername)) {
            return cache.get(playername);
        }

        try {
            URL url = new URL("https://api.ashcon.app/mojang/v2/uuid/" + playername);
            String uuid = IOUtils.toString(url, "UTF-8");
            // The whole response body is parsed as a UUID; only IOException is caught here, so a
            // body in another form makes UUID.fromString throw to the caller.
            UUID uuidObj = UUID.fromString(uuid);
            cache.put(playername, uuidObj);

            return uuidObj;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after a network failure: the caller gets null and nothing is cached.
        return null;
    }

    public static String getName(String uuid) {
        // Returned unchanged when the lookup fails, so callers get an empty name rather than null.
        String name = "";

        // The scan compares against UUID.toString(), which is lowercase with hyphens, so input
        // written in another form misses the cache and goes to the network.
        if (cache.containsValue(UUID.fromString(uuid))) {
            for (Map.Entry<String, UUID> entry : cache.entrySet()) {
                if (entry.getValue().toString().equals(uuid)) {
                    return entry.getKey();
                }
            }
        }

        try {
            URL url = new URL("https://api.ashcon.app/mojang/v2/user/" + uuid);
            String content = IOUtils.toString(url, "UTF-8");
            JsonObject obj = parser.parse(content).getAsJsonObject();
            // The response's username becomes the cache key, so a later getUUID call for that name
            // is answered from the cache.
            name = obj.get("username").getAsString();
            cache.put(name, UUID.fromString(uuid));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return name;
    }

    public static void addCacheEntry(String key, UUID value) {
        cache.put(key, value);
    }
}
