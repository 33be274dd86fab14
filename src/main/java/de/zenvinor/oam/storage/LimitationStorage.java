/*
 * Writes a JSON array to the LimitationCache file through DataStorage and reads it back, giving
 * null whenever the stored content is not an array.
 */
package de.zenvinor.oam.storage;

import com.google.gson.JsonArray;

import de.zenvinor.oam.utils.DataStorage;

public class LimitationStorage extends DataStorage {

    public LimitationStorage() {
        super("LimitationCache");
    }

    public void saveLimitation(JsonArray array) {
        saveConfig(array);
    }

    public JsonArray getLimitation() {
        return element.isJsonArray() ? element.getAsJsonArray() : null;
    }
}
