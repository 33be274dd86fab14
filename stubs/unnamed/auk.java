// Stand-in for Minecraft 1.8.9's ScoreObjective (obfuscated auk).
package unnamed;

public class auk {

    private final auo scoreboard;
    private final String name, displayName;

    /**
     * The game's constructor takes criteria here, and the display name starts as the name.
     */
    public auk(auo scoreboard, String name, String displayName) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.displayName = displayName;
    }

    public auo a() {
        return scoreboard;
    }

    public String b() {
        return name;
    }

    public String d() {
        return displayName;
    }
}
