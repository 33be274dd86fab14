// Stand-in for Minecraft 1.8.9's ResourceLocation (obfuscated jy).
package unnamed;

public class jy {

    private final String path;

    public jy(String path) {
        // No domain split; the game parses a leading domain and colon.
        this.path = path;
    }

    public String a() {
        return path;
    }
}
