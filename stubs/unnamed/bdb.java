// Stand-in for Minecraft 1.8.9's WorldClient (obfuscated bdb): the world's scoreboard.
package unnamed;

public class bdb {

    private final auo scoreboard = new auo();

    public auo Z() {
        return scoreboard;
    }
}
