// Stand-in for Minecraft 1.8.9's Minecraft (obfuscated ave): the one game instance with its session,
// world, player, screens and renderers. Nothing is drawn; displayGuiScreen keeps its plain logic.
package unnamed;

public class ave {

    private static ave instance;

    public axu m;
    public bdb f;
    public bew h;
    public avh t = new avh();
    public avn k = new avn();
    public avo q;
    public int d = 854, e = 480;
    private final avm session;
    private final biu renderManager = new biu();
    private final bcy netHandler = new bcy();
    private final bpz soundHandler = new bpz();
    private final bmj textureManager = new bmj();

    public ave(avm session) {
        instance = this;
        this.session = session;
        this.q = new avo(this);
    }

    public static ave A() {
        return instance;
    }

    /** displayGuiScreen: closes the open screen, then sizes and initialises the new one. */
    public void a(axu screen) {
        if (m != null) {
            m.m();
        }
        // A null screen simply stays closed; the game opens the main menu when no world is loaded.
        m = screen;
        System.out.println("[Game] Screen: " + (screen == null ? "none" : screen.getClass().getName()));
        if (screen != null) {
            // Always halves the display, a fixed scale of 2; the game computes its scaled
            // resolution.
            screen.a(this, d / 2, e / 2);
        }
    }

    public static boolean v() {
        return true;
    }

    public avm L() {
        return session;
    }

    public biu af() {
        return renderManager;
    }

    public bcy u() {
        return netHandler;
    }

    public bpz W() {
        return soundHandler;
    }

    public bmj P() {
        return textureManager;
    }
}
