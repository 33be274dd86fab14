/*
 * Loads and saves the main settings file: GUI key, indication symbol, rainbow speed, every user's
 * cached cosmetics and an optional offline nametag for the local player. The constructor only
 * parses the file, so processData must be called afterwards to push the stored values into the
 * rainbow handler, the cosmetic fetch and the nametag handler. save rebuilds the same JSON shape
 * from live state and overwrites the whole file each time.
 */
package de.zenvinor.oam.storage;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.zenvinor.oam.ElnoRix;
import de.zenvinor.oam.nametags.EnumNametag;
import de.zenvinor.oam.nametags.Nametag;
import de.zenvinor.oam.utils.CacheCosmetic;
import de.zenvinor.oam.utils.DataStorage;
import de.zenvinor.oam.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MainConfig extends DataStorage {

    /**
     * Defaults that stay in effect until processData reads stored values.
     */
    private int buttonKey = 25;
    private String indicationSymbol = "\u2605";

    public MainConfig() {
        super("OAM-ElnoRix");
    }

    public void processData() {

        // When the file does not hold a JSON object, nothing is applied and the defaults above
        // remain.
        if (!element.isJsonObject()) {
            return;
        }

        JsonObject config = element.getAsJsonObject();

        // Once the file is an object, guikey, indicationsymbol, rainbowspeed and users must all be
        // present; for a missing key, get returns null and the chained call throws.
        buttonKey = config.get("guikey").getAsInt();
        indicationSymbol = config.get("indicationsymbol").getAsString();
        ElnoRix.getInstance().getRainbowHandler().setSpeed(config.get("rainbowspeed").getAsInt());

        JsonArray users = config.get("users").getAsJsonArray();
        Utils.fetchCosmeticData(users, false);

        if (config.has("offlinetag")) {
            JsonObject nametagObj = config.getAsJsonObject("offlinetag");
            Nametag nametag = new Nametag(nametagObj.get("tag").getAsString());

            if (nametagObj.has("secondtag")) {
                nametag.setSecondTag(nametagObj.get("secondtag").getAsString());
            }

            // The mode is stored as an enum ordinal, the same number save writes. Reordering
            // EnumNametag therefore changes what stored files mean, and an index past the last
            // constant throws.
            nametag.setMode(EnumNametag.values()[nametagObj.get("mode").getAsInt()]);
            nametag.setScaleNum(nametagObj.get("scale").getAsInt());

            // The stored tag is applied only while the handler reports not online, the same
            // condition under which save writes it.
            if (!ElnoRix.getInstance().getNametagHandler().isOnline()) {
                ElnoRix.getInstance().getNametagHandler().addTag(ElnoRix.getInstance().getPlayerUUID(), nametag);
            }
        }

    }

    public void save() {
        JsonObject config = new JsonObject();

        config.addProperty("guikey", buttonKey);
        config.addProperty("indicationsymbol", indicationSymbol);
        config.addProperty("rainbowspeed", ElnoRix.getInstance().getRainbowHandler().getSpeed());

        JsonArray array = new JsonArray();

        // Each user becomes {uuid, cosmetics:[{id, data}]}, the shape that processData later hands
        // to Utils.fetchCosmeticData.
        HashMap<UUID, ArrayList<CacheCosmetic>> cosmetics = ElnoRix.getInstance().getCosmeticsManager().getAllCosmetics();
        for (Map.Entry<UUID, ArrayList<CacheCosmetic>> entry : cosmetics.entrySet()) {
            JsonObject user = new JsonObject();

            JsonArray cosmeticsObject = new JsonArray();

            user.addProperty("uuid", entry.getKey().toString());

            for (CacheCosmetic cos : entry.getValue()) {
                JsonObject cosmetic = new JsonObject();

                cosmetic.addProperty("id", cos.getId());
                // getData rebuilds this string from the cosmetic's key/value map on every call.
                cosmetic.addProperty("data", cos.getData());

                cosmeticsObject.add(cosmetic);
            }

            user.add("cosmetics", cosmeticsObject);

            array.add(user);
        }

        config.add("users", array);

        // When the player is online or has no tag, offlinetag is left out, and processData then
        // skips it because of its has check.
        if (ElnoRix.getInstance().getNametagHandler().hasTag(ElnoRix.getInstance().getPlayerUUID()) && !ElnoRix.getInstance().getNametagHandler().isOnline()) {
            Nametag nametag = ElnoRix.getInstance().getNametagHandler().getTag(ElnoRix.getInstance().getPlayerUUID());
            JsonObject nametagObj = new JsonObject();
            nametagObj.addProperty("tag", nametag.getTag());

            if (nametag.hasSecondTag()) {
                nametagObj.addProperty("secondtag", nametag.getSecondTag());
            }

            nametagObj.addProperty("mode", nametag.getMode().ordinal());
            nametagObj.addProperty("scale", nametag.getScaleNum());
            config.add("offlinetag", nametagObj);
        }

        saveConfig(config);
    }

    public int getButtonKey() {
        return buttonKey;
    }

    public void setButtonKey(int buttonKey) {
        this.buttonKey = buttonKey;
    }

    public String getIndicationSymbol() {
        return indicationSymbol;
    }

    public void setIndicationSymbol(String indicationSymbol) {
        this.indicationSymbol = indicationSymbol;
    }
}
