// Stand-in for Minecraft 1.8.9's Score (obfuscated aum).
package unnamed;

public class aum {

    private int points;

    public int c() {
        return points;
    }

    /**
     * Unlike the game, no scoreboard update follows.
     */
    public void c(int points) {
        this.points = points;
    }
}
