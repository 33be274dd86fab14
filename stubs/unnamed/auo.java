// Stand-in for Minecraft 1.8.9's Scoreboard (obfuscated auo): objectives in display slots and scores.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class auo {

    private final auk[] slots = new auk[19];
    private final Map<String, aum> scores = new HashMap<>();

    public auk a(int slot) {
        return slots[slot];
    }

    public void a(int slot, auk objective) {
        slots[slot] = objective;
    }

    /** getValueFromObjective: the player's score, made at 0 when there was none. */
    public aum c(String name, auk objective) {
        return scores.computeIfAbsent(name + "\0" + objective.b(), k -> new aum());
    }
}
