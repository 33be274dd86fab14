// Stand-in for Minecraft 1.8.9's GuiPlayerTabOverlay (obfuscated awh): writes each tab-list player's
// name through the font renderer.
package unnamed;

public class awh extends avp {

    private final ave mc;

    public awh(ave mc, avo ingameGui) {
        this.mc = mc;
    }

    /** getPlayerName */
    public String a(bdc info) {
        // Plain profile name; the game uses the display name or the team formatting.
        return info.a().getName();
    }

    /** renderPlayerlist */
    public void a(int width, auo scoreboard, auk objective) {
        int y = 10;
        for (bdc info : mc.u().d()) {
            mc.k.a(a(info), (float) (width / 2 - 50), (float) y, -1);
            y += 9;
        }
    }
}
