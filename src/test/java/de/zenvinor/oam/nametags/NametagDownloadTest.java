package de.zenvinor.oam.nametags;

import static org.junit.Assert.*;

import de.zenvinor.oam.ElnoRix;
import de.zenvinor.oam.utils.rendering.DynamicTextureManager;
import de.zenvinor.oam.v1_8.NametagHandlerImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Launcher;
import standin.WebStandIn;
import unnamed.ave;
import unnamed.jy;

public class NametagDownloadTest {

    /**
     * Alice, Bob and Carol are the players Launcher puts in the world; Dave has a tag but is not
     * among Launcher's players.
     */
    private static final UUID ALICE = UUID.fromString("a11ce000-0000-4000-8000-000000000002"), BOB = UUID.fromString("b0b00000-0000-4000-8000-000000000003"),
            CAROL = UUID.fromString("ca201000-0000-4000-8000-000000000004"), DAVE = UUID.fromString("d0000000-0000-4000-8000-000000000005");
    private static NametagHandler handler;

    @BeforeClass
    public static void start() throws Exception {
        Launcher.start(true);
        Launcher.runTo(160);
        // The download runs on a thread named "Nametag download", and joining every live thread of
        // that name holds the setup until it ends; if it has already ended, no thread matches and
        // the loop passes.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("Nametag download")) {
                thread.join();
            }
        }
        handler = ElnoRix.getInstance().getNametagHandler();
    }

    @Test
    public void tagServerDataIsParsed() {
        // The next test shows the flag turns on when the downloaded data lists Launcher.OWN, so
        // this check passing means the shared data does not list it.
        assertFalse(handler.isOnline());
        // Carol is a player in the world but has no entry in the tag data.
        assertFalse(handler.hasTag(CAROL));
        Nametag alice = handler.getTag(ALICE), bob = handler.getTag(BOB), dave = handler.getTag(DAVE);
        assertEquals("\u00a77Builder", alice.getSecondTag());
        assertEquals(EnumNametag.DOUBLE, alice.getMode());
        assertEquals(4, alice.getScaleNum());
        assertEquals(1, alice.getFont());
        assertTrue(alice.hasShadow());
        assertFalse(bob.hasShadow());
        assertEquals(EnumNametag.SWITCHING, bob.getMode());
        assertEquals("http://dl.tagserver.example/logos/default/crown.png", bob.getLogoURL());
        assertEquals(EnumNametag.SINGLE, dave.getMode());
        assertFalse(dave.hasSecondTag());
        assertFalse(dave.hasLogo());
    }

    @Test
    public void ownUuidInDataMakesHandlerOnline() throws Exception {
        // own will hold one entry for the signed-in account's UUID; data keeps the shared file so
        // it can be put back.
        File own = File.createTempFile("tags", ".json"), data = WebStandIn.tags;
        Files.write(own.toPath(), ("[{\"uuid\":\"" + Launcher.OWN.getId() + "\",\"tag\":\"Own\"}]").getBytes());
        NametagHandler fresh = new NametagHandlerImpl();
        WebStandIn.tags = own;
        // WebStandIn.tags is static, so it is restored in finally; otherwise a failing download
        // would leave later tests reading the one-entry file.
        try {
            fresh.downloadNametags();
        } finally {
            WebStandIn.tags = data;
        }
        // Asserted straight after the call, so this relies on downloadNametags having finished by
        // the time it returns.
        assertTrue(fresh.isOnline());
    }

    @Test
    public void logosLoadAndResetKeepsOwnTagAndDropsUserLogos() throws Exception {
        DynamicTextureManager textures = ElnoRix.getInstance().getDynamicTextureManager();
        NametagHandler handler = new NametagHandlerImpl();
        // Added before the download so that resetNametags at the end has an own tag to keep.
        handler.addTag(Launcher.OWN.getId(), new Nametag("Own"));
        handler.downloadNametags();
        String user = handler.getTag(ALICE).getLogoURL(), crown = handler.getTag(BOB).getLogoURL();
        // Alice's logo URL is a per-user one ending in /user/<uuid>.png, while Bob's is the
        // default crown, so the test covers both kinds.
        assertTrue(user.endsWith("/user/" + ALICE + ".png"));
        // Textures arrive after the download returns, so this polls at most 100 times, 50 ms
        // apart, about five seconds in all, and stops as soon as both are present; a timeout shows
        // up as a failure below.
        for (int i = 0; i < 100 && (textures.getTexture(user) == null || textures.getTexture(crown) == null); i++) {
            Thread.sleep(50);
        }
        jy logo = textures.getTexture(user);
        // Integer division: the length divided by 32 is 32 for any length from 1024 to 1055.
        assertEquals(32, ave.A().P().b(logo).e().length / 32);
        // A second lookup returns the same object, so the manager keeps one texture per URL
        // instead of loading it again.
        assertSame(logo, textures.getTexture(user));
        handler.resetNametags();
        // Reset leaves exactly the own tag: Alice's, Bob's and Dave's entries are gone.
        assertEquals(Collections.singleton(Launcher.OWN.getId()), handler.getTags().keySet());
        // The per-user logo loses its resource location, while the crown, a default logo, keeps
        // its own.
        assertFalse(textures.getResourceLocations().containsKey(user));
        assertTrue(textures.getResourceLocations().containsKey(crown));
    }
}
