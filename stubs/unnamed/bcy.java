// Stand-in for Minecraft 1.8.9's NetHandlerPlayClient (obfuscated bcy): the tab list's player infos.
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class bcy {

    /**
     * Keeps join order; the game's map is a plain HashMap.
     */
    private final Map<UUID, bdc> playerInfos = new LinkedHashMap<>();

    public Collection<bdc> d() {
        return playerInfos.values();
    }

    /** Adds a player to the tab list, as the server's player-list packet would. */
    public void add(bdc info) {
        playerInfos.put(info.a().getId(), info);
    }
}
