/*
 * Holds one cosmetic's numeric id and its settings, kept both as a JSON string and as a
 * string-to-string map. For reads the map wins: getData serializes the map again on every call,
 * and setData parses the new string back into the map.
 */
package de.zenvinor.oam.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.zenvinor.oam.ElnoRix;

import java.util.HashMap;
import java.util.Map;

public class CacheCosmetic {

    private int id;
    private String data;
    private HashMap<String, String> dataList = new HashMap<>();

    public CacheCosmetic(int id, String data) {
        this.id = id;
        this.data = data;

        // Null or empty data leaves the map empty, so getData later yields an empty JSON object.
        if (data == null || data.isEmpty()) {
            return;
        }

        // The data must be a flat JSON object, because every value is read with getAsString and a
        // nested object or array throws.
        JsonObject json = ElnoRix.PARSER.parse(data).getAsJsonObject();

        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            dataList.put(entry.getKey(), entry.getValue().getAsString());
        }
    }

    public CacheCosmetic(int id, HashMap<String, String> values) {
        this.id = id;
        // The caller's map is kept by reference, so later changes the caller makes to it show up
        // in getData.
        this.dataList = values;
        updateData();
    }

    public CacheCosmetic(int id, String data, HashMap<String, String> dataList) {
        this.id = id;
        this.data = data;
        // data is stored as given without being checked against dataList; the next getData
        // replaces it with the map's serialization.
        this.dataList = dataList;
    }

    void updateData() {
        JsonObject json = new JsonObject();

        for (Map.Entry<String, String> entry : dataList.entrySet()) {
            json.addProperty(entry.getKey(), entry.getValue());
        }

        data = json.toString();
    }

    public HashMap<String, String> getDataList() {
        return dataList;
    }

    public int getId() {
        return id;
    }

    public String getData() {
        updateData();
        return data;
    }

    public void setData(String data) {
        this.data = data;
        // getData rebuilds data from dataList, so the new values go there too
        dataList.clear();
        // Parsing goes through the first constructor, so null or empty data leaves the map
        // cleared.
        dataList.putAll(new CacheCosmetic(id, data).getDataList());
    }
}
