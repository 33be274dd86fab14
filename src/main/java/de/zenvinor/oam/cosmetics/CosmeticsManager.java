/*
 * Keeps cosmetics per player id in memory, with at most one entry per cosmetic id for each player
 * and a string map of settings on each entry. The GUI reads and changes them through these
 * methods, and getAllCosmetics() exposes the live map itself to other code. onRender matches each
 * registered Cosmetic by its id against the rendered entity's entries.
 */
package de.zenvinor.oam.cosmetics;

import com.spiderfrog.gadgets.cosmetic.Cosmetic;

import de.zenvinor.oam.ElnoRix;
import de.zenvinor.oam.utils.CacheCosmetic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import unnamed.bet;
import unnamed.bln;
import unnamed.pk;

public class CosmeticsManager {

    /**
     * A list can stay in the map after all its entries are removed. Lookups treat a missing list
     * and an empty one alike.
     */
    private HashMap<UUID, ArrayList<CacheCosmetic>> cosmetics = new HashMap<>();

    public boolean hasCosmetic(UUID uuid, int id) {
        return getCosmetic(uuid, id) != null;
    }

    public CacheCosmetic getCosmetic(UUID uuid, int id) {
        // getOrDefault avoids adding map entries for unknown players. The first match is returned,
        // and addCosmetic keeps ids unique within a list.
        for (CacheCosmetic cosmetic : cosmetics.getOrDefault(uuid, new ArrayList<>())) {
            if (cosmetic.getId() == id) {
                return cosmetic;
            }
        }
        return null;
    }

    /**
     * Adds the cosmetic, replacing one of the same id; saves the config when asked to.
     */
    public void addCosmetic(UUID uuid, CacheCosmetic cosmetic, boolean save) {
        removeCosmetic(uuid, cosmetic.getId());
        // computeIfAbsent creates the player's list on first use, so adding for a new id works
        // without setup.
        cosmetics.computeIfAbsent(uuid, key -> new ArrayList<>()).add(cosmetic);

        if (save) {
            // The config is reached through the mod instance, so saving needs init to have built
            // it.
            ElnoRix.getInstance().getConfig().save();
        }
    }

    public void removeCosmetic(UUID uuid, int id) {
        if (cosmetics.containsKey(uuid)) {
            cosmetics.get(uuid).removeIf(cosmetic -> cosmetic.getId() == id);
        }
    }

    /**
     * Returns the cosmetic's value under the key, "" when it is unset.
     */
    public String getValue(UUID uuid, int id, String key) {
        CacheCosmetic cosmetic = getCosmetic(uuid, id);
        // A missing cosmetic, a missing key and a stored empty value all give the same result.
        return cosmetic == null ? "" : cosmetic.getDataList().getOrDefault(key, "");
    }

    public void setValue(UUID uuid, int id, String key, String value) {
        CacheCosmetic cosmetic = getCosmetic(uuid, id);

        // For a player without that cosmetic the call does nothing. Nothing is saved here either
        // way.
        if (cosmetic != null) {
            cosmetic.getDataList().put(key, value);
        }
    }

    public HashMap<UUID, ArrayList<CacheCosmetic>> getAllCosmetics() {
        return cosmetics;
    }

    /**
     * Hands the player's cosmetics with their data to the host mod, which draws them.
     */
    public void onRender(bet player, pk entity, bln renderer) {
        for (Cosmetic cosmetic : Cosmetic.getCosmetics()) {
            // The lookup id comes from entity.aK(). Registered cosmetics with no entry for that id
            // are skipped.
            CacheCosmetic cached = getCosmetic(entity.aK(), cosmetic.getInfo().id());

            if (cached != null) {
                cosmetic.render(player, renderer, cached.getDataList());
            }
        }
    }
}
