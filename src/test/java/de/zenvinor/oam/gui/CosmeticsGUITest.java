/*
 * Drives CosmeticsGUI as a user would: it holds the configured key for one Launcher tick to open
 * the GUI, clicks screen coordinates with a press and a release, and types characters. It then
 * checks CosmeticsManager values and the JSON the mod saves, and @After clears the open screen.
 */
package de.zenvinor.oam.gui;

import static org.junit.Assert.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.zenvinor.oam.ElnoRix;
import de.zenvinor.oam.cosmetics.CosmeticsManager;
import de.zenvinor.oam.gui.components.elements.ColorPickerElement;
import de.zenvinor.oam.nametags.Nametag;
import de.zenvinor.oam.nametags.NametagHandler;
import de.zenvinor.oam.utils.rendering.ModColor;

import java.awt.Color;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.UUID;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import standin.Launcher;
import unnamed.ave;
import unnamed.axu;

public class CosmeticsGUITest {

    // Layout of the 427x240 screen: rows at x 105 (the list's entry x), y 36 + 24 * row
    private static final int X = 105;
    /**
     * DAVE is the UUID the tests expect the GUI to resolve from the name Dave.
     */
    private static final UUID OWN = Launcher.OWN.getId(), DAVE = UUID.fromString("da7e0000-0000-4000-8000-000000000005");

    @BeforeClass
    public static void start() throws Exception {
        Launcher.start(true);
        Launcher.runTo(160);
    }

    private static CosmeticsGUI open() {
        int key = ElnoRix.getInstance().getConfig().getButtonKey();
        // Held down for exactly one tick, then released.
        Keyboard.setKeyDown(key, true);
        Launcher.tick();
        Keyboard.setKeyDown(key, false);
        return (CosmeticsGUI) ave.A().m;
    }

    private static void click(int x, int y, int releaseX) {
        axu screen = ave.A().m;
        screen.handleMouseInput(x, y, 0, true);
        screen.handleMouseInput(releaseX, y, 0, false);
    }

    private static void clickRow(int row, int dx) {
        // Clicks 5 below the row's top; row 1 with dx 175 lands at (280, 65).
        click(X + dx, 41 + 24 * row, X + dx);
    }

    private static void type(String text) {
        for (char c : text.toCharArray()) {
            // Return and backspace are sent with LWJGL key codes 28 and 14; any other character is
            // sent with code 0.
            ave.A().m.handleKeyboardInput(c, c == '\r' ? 28 : c == '\b' ? 14 : 0);
        }
    }

    private static CosmeticsManager manager() {
        return ElnoRix.getInstance().getCosmeticsManager();
    }

    private static String value(int id, String key) {
        return manager().getValue(OWN, id, key);
    }

    private static JsonObject saved() throws IOException {
        // Reads the file the mod saves, relative to the working directory, so tests can check what
        // was written.
        return ElnoRix.PARSER.parse(new String(Files.readAllBytes(Paths.get("OldAnimationsMod/OAM-ElnoRix.json")), "UTF-8")).getAsJsonObject();
    }

    @After
    public void close() {
        ave.A().a(null);
    }

    @Test
    public void keyOpensGuiAndSwitchStoresCosmeticAndSaves() throws Exception {
        CosmeticsGUI gui = open();
        assertEquals(OWN, gui.getCurrentUUID());
        boolean on = manager().hasCosmetic(OWN, 1);
        clickRow(1, 175);
        assertEquals(!on, manager().hasCosmetic(OWN, 1));
        String own = "";
        for (JsonElement user : saved().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("uuid").getAsString().equals(OWN.toString())) {
                own = user.toString();
            }
        }
        // The saved entry for OWN contains cosmetic 1 exactly when the switch turned it on.
        assertEquals(!on, own.contains("{\"id\":1,"));
    }

    @Test
    public void nameSwitchesPlayerAndUnknownNameKeepsIt() throws Exception {
        CosmeticsGUI gui = open();
        clickRow(6, 125);
        // An unknown name leaves the current player unchanged; six backspaces then erase Nobody
        // before Dave is typed.
        type("Nobody\r");
        assertEquals(OWN, gui.getCurrentUUID());
        type("\b\b\b\b\b\bDave\r");
        assertEquals(DAVE, gui.getCurrentUUID());
        boolean on = manager().hasCosmetic(DAVE, 2);
        Launcher.tick();
        clickRow(2, 175);
        assertEquals(!on, manager().hasCosmetic(DAVE, 2));
    }

    @Test
    public void colourCosmeticSettingsAndSwitch() throws Exception {
        // Removed first so the page opens on fresh values.
        manager().removeCosmetic(OWN, 24);
        manager().removeCosmetic(OWN, 12);
        CosmeticsGUI gui = open();
        clickRow(4, 155);
        Launcher.tick();
        clickRow(1, 180);
        Launcher.tick();
        axu selector = ave.A().m;
        assertTrue(selector instanceof ColorPickerElement.AdvancedColorSelectorGui);
        selector.a(118, 45, 0F);
        click(118, 45, 118);
        // changeBrightness with 0 passes the expected colour through the same HSB round trip the
        // picker's colours go through.
        Color cell = ModColor.changeBrightness(new Color(-4842468), 0F);
        assertEquals(cell.getRed() + "," + cell.getGreen() + "," + cell.getBlue(), value(24, "color"));
        selector.a(0, 0, 0F);
        click(150, 180, 150);
        // Seven backspaces clear the previous hex text before #ff0000 is typed.
        type("\b\b\b\b\b\b\b#ff0000");
        assertEquals("255,0,0", value(24, "color"));
        click(260, 180, 260);
        assertSame(gui, ave.A().m);
        clickRow(1, 155);
        assertEquals("0,0,255", value(24, "color"));
        // Row 2 toggles between multicolor and the plain colour chosen before.
        clickRow(2, 155);
        assertEquals("multicolor", value(24, "color"));
        clickRow(2, 155);
        assertEquals("0,0,255", value(24, "color"));
        // sliders at x 225..325: value = min + (x - 229) * range / 92; a drag ends where released
        clickRow(4, 170);
        // Released at 321: (321 - 229) / 92 = 1, the full range, giving distance 3.0; the click at
        // 275 on row 4 covers half the range, giving height 1.5.
        click(275, 41 + 24 * 5, 321);
        clickRow(6, 193);
        assertEquals("1.5", value(24, "height"));
        assertEquals("3.0", value(24, "distance"));
        assertEquals("madara", value(24, "type"));
        click(200, 220, 200);
        Launcher.tick();
        clickRow(3, 155);
        Launcher.tick();
        clickRow(1, 155);
        assertEquals("null", value(12, "style"));
        ave.A().a(null);
        assertTrue(saved().toString().contains("madara"));
        // a picker with neither a selected nor a default colour opens its selector
        ColorPickerElement blank = new ColorPickerElement("Blank", null, null, null, null);
        ave.A().a(blank.new AdvancedColorSelectorGui(blank, gui, screen -> { }));
        // Rendering once must not throw when there is no colour to show.
        ave.A().m.a(0, 0, 0F);
    }

    @Test
    public void nametagPageSavedAsOfflineTag() throws Exception {
        NametagHandler handler = ElnoRix.getInstance().getNametagHandler();
        Nametag old = handler.getTag(OWN);
        handler.removeTag(OWN);
        try {
            open();
            clickRow(5, 155);
            Launcher.tick();
            // Row 1 takes the second line and row 2 the first, which already holds Tester, so the
            // saved tag is Tester! and secondtag is Second.
            clickRow(1, 125);
            type("Second");
            clickRow(2, 125);
            type("!");
            clickRow(3, 170);
            // Row 3 at 170 sets mode 2 and row 4 at 216 sets scale 3.
            clickRow(4, 216);
            ave.A().a(null);
            assertEquals("{\"tag\":\"Tester!\",\"secondtag\":\"Second\",\"mode\":2,\"scale\":3}", saved().get("offlinetag").toString());
        } finally {
            if (old != null) {
                // Puts the previous tag back so other tests see it.
                handler.addTag(OWN, old);
            }
        }
    }
}
