/*
 * Starts the game through Launcher once, up to tick 160, and checks the mod end to end: the
 * missing-mods screen, the tab overlay and tag download, rainbow speed, the indication symbol in
 * the tab list and above names, name hiding, cosmetics reaching the host mod, and saving and
 * reloading the config. Tests that change shared state put it back before they end.
 */
package de.zenvinor.oam;

import static org.junit.Assert.*;

import com.spiderfrog.gadgets.cosmetic.Cosmetic;

import de.zenvinor.oam.listener.TickListener;
import de.zenvinor.oam.nametags.Nametag;
import de.zenvinor.oam.storage.MainConfig;
import de.zenvinor.oam.utils.CacheCosmetic;
import de.zenvinor.oam.utils.rendering.RainbowHandler;
import de.zenvinor.oam.v1_8.tablist.CustomLabyPlayerTabOverlay;
import de.zenvinor.oam.v1_8.tablist.CustomPlayerTabOverlay;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.GuiModsMissing;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Launcher;
import unnamed.ave;
import unnamed.avn;
import unnamed.bdc;
import unnamed.bet;

public class ElnoRixTest {

    private static ElnoRix mod;
    private static bet alice, bob;

    @BeforeClass
    public static void start() throws Exception {
        Launcher.start(true);
        Launcher.runTo(160);
        mod = ElnoRix.getInstance();
        alice = Launcher.players.get(0);
        bob = Launcher.players.get(1);
    }

    @Test
    public void withoutHostModMissingModsScreenOpensAtTick150() {
        TickListener listener = new TickListener(false);
        // The screen is checked before each tick, so it must be absent after 149 ticks and present
        // after the 150th.
        for (int tick = 1; tick <= 150; tick++) {
            assertFalse(ave.A().m instanceof GuiModsMissing);
            listener.onTick(new TickEvent.ClientTickEvent());
        }
        assertTrue(ave.A().m instanceof GuiModsMissing);
        ave.A().a(null);
    }

    @Test
    public void postInitInstallsTabOverlayAndDownloadsTags() throws Exception {
        assertTrue(ave.A().q.h() instanceof CustomLabyPlayerTabOverlay);
        // Tags download in the background, so this polls up to 100 times at 50 ms, about 5
        // seconds.
        for (int i = 0; i < 100 && !mod.getNametagHandler().hasTag(alice.aK()); i++) {
            Thread.sleep(50);
        }
        assertTrue(mod.getNametagHandler().hasTag(alice.aK()));
    }

    @Test
    public void rainbowAdvancesByConfiguredSpeedEachTick() {
        mod.getRainbowHandler().setSpeed(10);
        // One tick first, so the measured step starts from a tick already taken at the new speed.
        Launcher.tick();
        float before = hue(RainbowHandler.getRainbow());
        Launcher.tick();
        // Adding 360 before the modulo handles wrap-around: a hue going from 355 to 5 gives (5 -
        // 355 + 360) % 360 = 10, within 1 degree.
        assertEquals(10, (hue(RainbowHandler.getRainbow()) - before + 360) % 360, 1);
        mod.getRainbowHandler().setSpeed(5);
    }

    private static float hue(int rgb) {
        Color color = new Color(rgb);
        // HSB hue is 0..1, so multiplying by 360 gives degrees.
        return Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), null)[0] * 360;
    }

    @Test
    public void usersGetSymbolInTabListAndAboveTheirName() {
        long bits = bob.aK().getMostSignificantBits();
        bdc info = new bdc(bob.cd());
        // Marks bob by his UUID's most significant bits, the key the indicated map uses; the entry
        // is removed in finally so later checks see a plain name.
        mod.getNettyClient().getIndicated().put(bits, true);
        try {
            assertEquals("Bob \u2605", ave.A().q.h().a(info));
            assertEquals("Bob \u2605", new CustomPlayerTabOverlay().a(info));
            List<String> drawn = drawName(bob);
            assertTrue(drawn.contains("Bob \u2605"));
            // Besides the name line with the symbol, the score line is drawn too.
            assertTrue(drawn.contains("20 \u2764"));
        } finally {
            mod.getNettyClient().getIndicated().remove(bits);
        }
        assertEquals("Bob", new CustomPlayerTabOverlay().a(info));
    }

    @Test
    public void nameHiddenWhenSneakingOrFarAndScoreOnlyNear() {
        bob.sneaking = true;
        assertTrue(drawName(bob).isEmpty());
        bob.sneaking = false;
        double x = bob.s;
        // At 30 the name is drawn without the score line, and at 60 nothing is drawn; the old
        // value is put back afterwards.
        bob.s = 30;
        List<String> drawn = drawName(bob);
        assertTrue(drawn.contains("Bob"));
        assertFalse(drawn.contains("20 \u2764"));
        bob.s = 60;
        assertTrue(drawName(bob).isEmpty());
        bob.s = x;
    }

    private static List<String> drawName(bet player) {
        List<String> drawn = new ArrayList<>();
        avn font = ave.A().k;
        // Replaces the font at ave.A().k with one that records every text sent to the
        // five-argument draw, and restores it in finally even if the assert fails.
        ave.A().k = new avn() {
            @Override
            public int a(String text, float x, float y, int color, boolean shadow) {
                drawn.add(text);
                return 0;
            }
        };
        try {
            // Forge's post returns true when the event was cancelled, so the mod's handler must
            // cancel it.
            assertTrue(MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre(player, 0, 0, 0)));
        } finally {
            ave.A().k = font;
        }
        return drawn;
    }

    @Test
    public void playersCosmeticsReachHostModOnRender() {
        mod.getCosmeticsManager().addCosmetic(alice.aK(), new CacheCosmetic(2, "{\"scale\":\"12\"}"), false);
        Launcher.tick();
        // After one tick the host mod's cosmetic at index 1 must have seen alice and the scale
        // from her cached data.
        Cosmetic wings = Cosmetic.getCosmetics().get(1);
        assertSame(alice, wings.lastPlayer);
        assertEquals("12", wings.lastData.get("scale"));
        mod.getCosmeticsManager().removeCosmetic(alice.aK(), 2);
    }

    @Test
    public void savedConfigIsReadBack() {
        MainConfig config = mod.getConfig();
        UUID carol = Launcher.players.get(2).aK();
        UUID own = mod.getPlayerUUID();
        Nametag tag = mod.getNametagHandler().getTag(own);
        config.setIndicationSymbol("#");
        mod.getRainbowHandler().setSpeed(7);
        mod.getCosmeticsManager().addCosmetic(carol, new CacheCosmetic(24, "{\"color\":\"1,2,3\"}"), false);
        mod.getNametagHandler().addTag(own, new Nametag("Offline"));
        config.save();

        config.setIndicationSymbol("x");
        mod.getRainbowHandler().setSpeed(5);
        mod.getCosmeticsManager().removeCosmetic(carol, 24);
        mod.getNametagHandler().removeTag(own);
        // Values changed after save must be replaced by what processData reads back.
        config.processData();

        assertEquals("#", config.getIndicationSymbol());
        assertEquals(7, mod.getRainbowHandler().getSpeed());
        assertEquals("1,2,3", mod.getCosmeticsManager().getValue(carol, 24, "color"));
        assertEquals("Offline", mod.getNametagHandler().getTag(own).getTag());

        // Restores the defaults the other tests expect and saves again, removing the own tag if
        // there was none before.
        config.setIndicationSymbol("\u2605");
        mod.getRainbowHandler().setSpeed(5);
        mod.getCosmeticsManager().removeCosmetic(carol, 24);
        if (tag == null) {
            mod.getNametagHandler().removeTag(own);
        } else {
            mod.getNametagHandler().addTag(own, tag);
        }
        config.save();
    }
}
