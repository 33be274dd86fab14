/*
 * Holds nametags keyed by player UUID and font renderers keyed by integer id. Subclasses supply
 * font registration and rendering. downloadNametags fetches text, decodes it and parses a JSON
 * array, building a Nametag from each enabled entry and storing it through addTag. It sets online
 * once the local player's UUID appears with a "tag" field. resetNametags empties the map except
 * for the local player's tag and drops cached user logos.
 */
package de.zenvinor.oam.nametags;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.zenvinor.oam.ElnoRix;
import de.zenvinor.oam.nametags.font.CustomFontRenderer;
import de.zenvinor.oam.nametags.font.StringCache;
import de.zenvinor.oam.utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import unnamed.pk;

public abstract class NametagHandler {

    /**
     * Address that downloadNametags fetches.
     */
    public static final String URL = "http://dl.tagserver.example/tag_data.php";
    private double height;
    private boolean enabled = true;
    /**
     * Only downloadNametags sets this, and never back to false.
     */
    private boolean online;

    protected HashMap<UUID, Nametag> tags = new HashMap<>();
    protected HashMap<Integer, CustomFontRenderer> fontRendererMap = new HashMap<>();

    public void setHeight(double height) {
        this.height = height;
    }

    public double getHeight() {
        return this.height;
    }

    public void addTag(UUID uuid, Nametag tag) {
        this.tags.put(uuid, tag);
    }

    public void removeTag(UUID uuid) {
        this.tags.remove(uuid);
    }

    public boolean hasTag(UUID uuid) {
        return this.tags.containsKey(uuid);
    }

    public Nametag getTag(UUID uuid) {
        return this.tags.get(uuid);
    }

    public HashMap<UUID, Nametag> getTags() {
        return tags;
    }

    public void resetNametags() {
        for (Nametag tag : tags.values()) {
            // Only logos whose URL contains "user" are removed from the texture manager's location
            // map.
            if (tag.hasLogo() && tag.getLogoURL().contains("user")) {
                resetLogo(tag.getLogoURL());
            }
        }

        // The local player's tag is taken before clearing and put back afterwards. If there is
        // none, the map ends empty.
        Nametag tag = tags.get(ElnoRix.getInstance().getPlayerUUID());

        tags.clear();

        if (tag != null) {
            tags.put(ElnoRix.getInstance().getPlayerUUID(), tag);
        }
    }

    public void resetLogo(String id) {
        ElnoRix.getInstance().getDynamicTextureManager().getResourceLocations().remove(id);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isOnline() {
        return online;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void addFont(Integer id, StringCache cache);

    public abstract void onRender(pk entity, double x, double y, double z);

    public HashMap<Integer, CustomFontRenderer> getFontRendererMap() {
        return fontRendererMap;
    }

    public void downloadNametags() throws IOException {
        String data = Utils.getURLContent(URL);

        // When there is no content, existing tags and the online flag are left as they were.
        if (data == null) {
            return;
        }

        // The payload is decoded before parsing and must be a top-level array, otherwise Gson's
        // getAsJsonArray throws.
        JsonArray json = ElnoRix.PARSER.parse(Utils.decode(data)).getAsJsonArray();

        for (JsonElement element : json) {
            JsonObject obj = element.getAsJsonObject();
            // A malformed uuid throws here and ends the loop, but tags added from earlier entries
            // stay stored.
            UUID uuid = UUID.fromString(obj.get("uuid").getAsString());

            boolean disabled = false;
            boolean noshadow = false;

            // The "i" string works as a flag set: a '3' disables the entry and a '7' turns off the
            // shadow. For example, "37" does both.
            if (obj.has("i")) {
                String info = obj.get("i").getAsString();
                disabled = info.contains("3");
                noshadow = info.contains("7");
            }

            if (obj.has("tag")) {
                String nametag = obj.get("tag").getAsString();

                // A disabled entry or an empty tag is not stored, but the online check below still
                // runs for it.
                if (!disabled && !nametag.isEmpty()) {
                    Nametag tag = new Nametag(nametag);

                    tag.setShadow(!noshadow);

                    // An empty "stag" is treated the same as a missing one.
                    if (obj.has("stag") && !obj.get("stag").getAsString().isEmpty()) {
                        tag.setSecondTag(obj.get("stag").getAsString());
                    }

                    if (obj.has("sc")) {
                        tag.setScaleNum(obj.get("sc").getAsInt());
                    }

                    if (obj.has("m")) {
                        int mode = obj.get("m").getAsInt();
                        EnumNametag[] modes = EnumNametag.values();

                        // Ordinals 0 to 2 map to SINGLE, DOUBLE and SWITCHING. Any other value,
                        // such as 3 or -1, keeps the tag's existing mode.
                        if (mode >= 0 && mode < modes.length) {
                            tag.setMode(modes[mode]);
                        }
                    }

                    if (obj.has("f")) {
                        tag.setFont(obj.get("f").getAsInt());
                    }

                    if (obj.has("l") && obj.has("lc")) {
                        // Every "1" in the logo string is replaced by the player's UUID text
                        // before formatting with the logo type from "lc". An unknown "lc" (null)
                        // or an empty "l" leaves the tag without a logo.
                        String logo = obj.get("l").getAsString().replace("1", uuid.toString());
                        EnumLogo urlLogo = EnumLogo.getById(obj.get("lc").getAsInt());

                        if (urlLogo != null && !logo.isEmpty()) {
                            tag.setLogoURL(urlLogo.format(logo));
                        }
                    }

                    // HashMap.put replaces any earlier tag for the same UUID, so a later duplicate
                    // entry wins.
                    addTag(uuid, tag);
                }

                // online depends only on the entry having a "tag" field, not on a tag actually
                // being stored.
                if (uuid.equals(ElnoRix.getInstance().getPlayerUUID())) {
                    online = true;
                }
            }
        }
    }
}
