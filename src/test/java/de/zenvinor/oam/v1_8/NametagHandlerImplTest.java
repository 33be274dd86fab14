package de.zenvinor.oam.v1_8;

import static org.junit.Assert.*;

import de.zenvinor.oam.ElnoRix;
import de.zenvinor.oam.nametags.EnumNametag;
import de.zenvinor.oam.nametags.Nametag;
import de.zenvinor.oam.nametags.NametagHandler;
import de.zenvinor.oam.nametags.font.StringCache;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Launcher;
import unnamed.ave;
import unnamed.avn;
import unnamed.bet;
import unnamed.pk;

public class NametagHandlerImplTest {

    /**
     * Strings drawn by the recording fonts, in order; render clears it before each call and
     * returns a copy.
     */
    private static final List<String> drawn = new ArrayList<>();
    private static NametagHandler handler;

    @BeforeClass
    public static void start() throws Exception {
        Launcher.start(true);
        handler = ElnoRix.getInstance().getNametagHandler();
    }

    @Test
    public void customTagDrawnAboveThePlayer() {
        // Launcher adds players in the order Alice, Bob, Carol, so index 0 is Alice.
        bet alice = Launcher.players.get(0);
        // Kept so it can be put back in finally; it may be the tag Alice got from the download.
        Nametag old = handler.getTag(alice.aK());
        Nametag tag = new Nametag("One");
        tag.setSecondTag("Two");
        tag.setMode(EnumNametag.DOUBLE);
        tag.setShadow(false);
        handler.addTag(alice.aK(), tag);
        avn font = ave.A().k;
        // Records the text with its shadow flag appended, so a line drawn without shadow reads
        // "Onefalse".
        ave.A().k = new avn() {
            @Override
            public int a(String text, float x, float y, int color, boolean shadow) {
                drawn.add(text + shadow);
                return 0;
            }
        };
        try {
            MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre(alice, 0, 0, 0));
            // Only the last two entries are checked: DOUBLE mode gives the first line, then the
            // second, both without shadow as set above.
            assertEquals(Arrays.asList("Onefalse", "Twofalse"), drawn.subList(drawn.size() - 2, drawn.size()));
        } finally {
            ave.A().k = font;
            drawn.clear();
            handler.addTag(alice.aK(), old);
        }
    }

    @Test
    public void modesPickLinesAndTagFontDraws() throws Exception {
        // The tag below selects this font through setFont(42), so its lines are recorded here and
        // not by the game font.
        handler.addFont(42, new StringCache(new Font(Font.SANS_SERIF, Font.PLAIN, 12)) {
            @Override
            public int renderString(String text, float x, float y, int color, boolean shadow) {
                drawn.add(text);
                return 0;
            }
        });
        // A random UUID, so no downloaded tag can collide with the one added here.
        pk player = new pk(UUID.randomUUID(), "Dan");
        Nametag tag = new Nametag("One");
        tag.setSecondTag("Two");
        tag.setFont(42);
        handler.addTag(player.aK(), tag);
        try {
            // The default mode draws only the first line.
            assertEquals(Arrays.asList("One"), render(player));
            tag.setMode(EnumNametag.DOUBLE);
            assertEquals(Arrays.asList("One", "Two"), render(player));
            tag.setMode(EnumNametag.SWITCHING);
            // period is the index of the current SWITCH_TIME window, and the sleep below ends 10
            // ms into the next window. For example, if SWITCH_TIME were 2000 and the clock read
            // 5300, period would be 2 and the sleep 6000 - 5300 + 10 = 710 ms.
            long period = System.currentTimeMillis() / NametagHandlerImpl.SWITCH_TIME;
            List<String> first = render(player);
            Thread.sleep((period + 1) * NametagHandlerImpl.SWITCH_TIME - System.currentTimeMillis() + 10);
            List<String> second = render(player);
            assertEquals(1, first.size());
            // Renders in two neighbouring windows must show different lines, one line each.
            assertNotEquals(first, second);
            // With an empty second tag, SWITCHING draws only the first line.
            tag.setSecondTag("");
            assertEquals(Arrays.asList("One"), render(player));
        } finally {
            handler.removeTag(player.aK());
            handler.getFontRendererMap().remove(42);
        }
    }

    /**
     * Calls onRender directly, bypassing the bus, and copies drawn so that later clears do not
     * change the returned list.
     */
    private static List<String> render(pk player) {
        drawn.clear();
        handler.onRender(player, 0, 0, 0);
        return new ArrayList<>(drawn);
    }
}
