// Stand-in for Minecraft 1.8.9's Tessellator (obfuscated bfx): draw() sends nothing anywhere.
package unnamed;

public class bfx {

    private static final bfx instance = new bfx();
    private final bfd buffer = new bfd();

    public static bfx a() {
        return instance;
    }

    public bfd c() {
        return buffer;
    }

    /**
     * Does nothing; the game finishes the buffer and draws it.
     */
    public void b() { }
}
