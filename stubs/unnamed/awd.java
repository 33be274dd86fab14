// Stand-in for Minecraft 1.8.9's GuiListExtended (obfuscated awd, with GuiSlot's layout): a list of
// entries of one slot height, 220 wide, centred; a click reaches the entry under the mouse.
package unnamed;

public abstract class awd {

    protected final ave a;
    public int b, c, d, e, g;
    public final int h;

    public awd(ave mc, int width, int height, int top, int bottom, int slotHeight) {
        this.a = mc;
        this.b = width;
        this.c = height;
        this.d = top;
        this.e = bottom;
        this.h = slotHeight;
    }

    /** getListEntry */
    public abstract awd.a b(int index);

    /** getSize */
    protected abstract int b();

    /** getListWidth */
    public int c() {
        return 220;
    }

    private int entryX() {
        return g + b / 2 - c() / 2 + 2;
    }

    private int entryY(int index) {
        // Has no scroll offset, unlike the game, which subtracts the scrolled amount.
        return d + 4 + index * h;
    }

    /** drawScreen */
    public void a(int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < b(); i++) {
            // Draws all entries and never marks one selected; the game skips rows out of view and
            // asks which is selected.
            b(i).a(i, entryX(), entryY(i), c(), h - 4, mouseX, mouseY, false);
        }
    }

    /** getSlotIndexFromScreenCoords */
    public int c(int x, int y) {
        int left = g + b / 2 - c() / 2;
        int relY = y - d - 4;
        int index = relY / h;
        return x >= left && x < left + c() && relY >= 0 && index < b() ? index : -1;
    }

    /** mouseClicked */
    public boolean b(int mouseX, int mouseY, int mouseEvent) {
        if (mouseY >= d && mouseY <= e) {
            int index = c(mouseX, mouseY);
            if (index >= 0) {
                return b(index).a(index, mouseX, mouseY, mouseEvent, mouseX - entryX(), mouseY - entryY(index));
            }
        }
        return false;
    }

    /** mouseReleased */
    public boolean c(int mouseX, int mouseY, int mouseEvent) {
        for (int i = 0; i < b(); i++) {
            b(i).b(i, mouseX, mouseY, mouseEvent, mouseX - entryX(), mouseY - entryY(i));
        }
        return false;
    }

    /** IGuiListEntry */
    public interface a {

        /** setSelected */
        void a(int slotIndex, int x, int y);

        /** drawEntry */
        void a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected);

        /** mousePressed */
        boolean a(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY);

        /** mouseReleased */
        void b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY);
    }
}
