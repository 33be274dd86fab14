// Stand-in for Minecraft 1.8.9's GuiIngame (obfuscated avo): holds the tab-list overlay in a private
// final field, as the game does.
package unnamed;

public class avo extends avp {

    private final awh w;

    public avo(ave mc) {
        w = new awh(mc, this);
    }

    /** getTabList */
    public awh h() {
        return w;
    }
}
