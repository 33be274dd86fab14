// The host's part, standing in for the game and Forge at run time: starts the stand-in servers, makes
// the game with a session and other players in the world and tab list, loads the mod as Forge would,
// then runs the client tick loop. Options: --ticks N, --no-oam (the host mod left out), --key CODE@TICK
// (a key held down at that tick).
package standin;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;

import unnamed.ave;
import unnamed.avm;
import unnamed.auk;
import unnamed.bdb;
import unnamed.bdc;
import unnamed.bet;
import unnamed.bew;
import unnamed.bln;

public class Launcher {

    /**
     * The signed-in account; tests put its UUID in the tag data to make the handler go online.
     */
    public static final GameProfile OWN = new GameProfile(UUID.fromString("7e57e700-0000-4000-8000-000000000001"), "Tester");
    /**
     * The other players in insertion order Alice, Bob, Carol; tick draws them in this order.
     */
    public static final List<bet> players = new ArrayList<>();
    private static final bln renderer = new bln();
    /**
     * Null until the first start, which then returns it unchanged. The argument of any later start
     * is therefore ignored, and the mod stays loaded as first chosen.
     */
    private static ave game;
    /**
     * Ticks run so far; tick raises it before it posts anything.
     */
    public static int ticks;

    /** Starts the stand-in servers, the game and the mod, once. */
    public static synchronized ave start(boolean oamLoaded) throws Exception {
        if (game != null) {
            return game;
        }
        File data = new File(System.getProperty("standin.data", "stubs/data"));
        WebStandIn.start(new File(data, "tags.json"), new File(data, "names.json"));
        // Alice and Carol use the mod, as far as the service knows
        ServiceStandIn.start(Integer.getInteger("elnorix.port", 25600), 0xa11ce00000004000L, 0xca20100000004000L);

        game = new ave(new avm(OWN, "token-" + OWN.getName()));
        game.f = new bdb();
        game.h = new bew(OWN);
        game.af().c = game.h;
        game.u().add(new bdc(OWN));
        auk health = new auk(game.f.Z(), "health", "\u2764");
        game.f.Z().a(2, health);
        String[][] others = {{"a11ce000-0000-4000-8000-000000000002", "Alice"}, {"b0b00000-0000-4000-8000-000000000003", "Bob"},
                {"ca201000-0000-4000-8000-000000000004", "Carol"}};
        for (String[] other : others) {
            bet player = new bet(new GameProfile(UUID.fromString(other[0]), other[1]));
            // Gives s the values 2, 4 and 6 in turn; tick passes s as the x of each player's name
            // event.
            player.s = players.size() * 2 + 2;
            players.add(player);
            game.u().add(new bdc(player.cd()));
            game.f.Z().c(other[1], health).c(20);
        }

        // Marked before loadMod, so the mod's init already finds OldAnimationsMod loaded; --no-oam
        // skips this.
        if (oamLoaded) {
            Loader.addMod("OldAnimationsMod");
        }
        // Runs last, so the game, world, players and tab list set up above already exist when the
        // mod's init handlers run.
        Loader.loadMod("de.zenvinor.oam.ElnoRix");
        return game;
    }

    /** One client tick: the tick event, each other player drawn with its name, then the open screen. */
    public static void tick() {
        ticks++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
        // Each player gets the player event, then the name event. The canceled result of post is
        // not checked, so a canceled player event does not stop the name event.
        for (bet player : players) {
            MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, renderer, 0F));
            MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre(player, player.s, player.t, player.u));
        }
        if (game.m != null) {
            game.m.e();
            game.m.a(0, 0, 0F);
        }
    }

    /** Runs ticks until the given one has run. */
    public static void runTo(int tick) {
        while (ticks < tick) {
            tick();
        }
    }

    public static void main(String[] args) throws Exception {
        // A key of -1 means none: each tick then sets key -1 up, which changes nothing.
        int ticks = 500, key = -1, keyTick = -1;
        boolean oam = true;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--ticks")) {
                ticks = Integer.parseInt(args[++i]);
            } else if (args[i].equals("--no-oam")) {
                oam = false;
            } else if (args[i].equals("--key")) {
                // CODE@TICK, for example 30@12, gives key 30 and keyTick 12; a value without @
                // throws ArrayIndexOutOfBoundsException.
                String[] parts = args[++i].split("@");
                key = Integer.parseInt(parts[0]);
                keyTick = Integer.parseInt(parts[1]);
            }
        }
        start(oam);
        while (Launcher.ticks < ticks) {
            // tick raises ticks before it does anything else, so the key is set for the tick
            // numbered ticks + 1. With keyTick 12, the key is down while tick 12 runs and up again
            // before tick 13.
            Keyboard.setKeyDown(key, Launcher.ticks + 1 == keyTick);
            tick();
            // 50 ms a tick, about 20 ticks a second.
            Thread.sleep(50);
        }
        System.out.println("[Game] Ran " + ticks + " ticks");
        // Exits outright because the service's Netty event loop thread started in start keeps
        // running after the loop ends.
        System.exit(0);
    }
}
