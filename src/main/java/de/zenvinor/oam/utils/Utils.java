/*
 * Small helpers: membership in an int array, loading saved cosmetic users into the cosmetics
 * manager, fetching a URL as text, and MIME Base64 decoding to a UTF-8 string.
 */
package de.zenvinor.oam.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.zenvinor.oam.ElnoRix;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.apache.commons.io.IOUtils;

public class Utils {

    public static boolean isID(int id, int[] ids) {
        for (int i : ids) {
            if (i == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads users in the form MainConfig.save writes them, {uuid, cosmetics: [{id, data}]}, into the
     * cosmetics manager.
     */
    public static void fetchCosmeticData(JsonArray users, boolean save) {
        // A user without uuid or cosmetics, or a cosmetic without id or data, makes Gson's get
        // return null and the chained call throw, leaving the cosmetics added so far in place.
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            UUID uuid = UUID.fromString(user.get("uuid").getAsString());

            for (JsonElement cosmeticElement : user.getAsJsonArray("cosmetics")) {
                JsonObject cosmetic = cosmeticElement.getAsJsonObject();
                ElnoRix.getInstance().getCosmeticsManager().addCosmetic(uuid, new CacheCosmetic(cosmetic.get("id").getAsInt(), cosmetic.get("data").getAsString()), save);
            }
        }
    }

    /**
     * Returns the content behind the URL, or null when it cannot be read.
     */
    public static String getURLContent(String url) {
        try {
            // A malformed URL throws MalformedURLException, which is an IOException, so it also
            // yields null.
            return IOUtils.toString(new URL(url), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decode(String data) {
        // The MIME decoder skips line breaks and any other characters outside the Base64 alphabet.
        return new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
    }
}
