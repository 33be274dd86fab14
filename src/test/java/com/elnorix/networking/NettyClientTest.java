/*
 * Checks NettyClient's reconnect and verification rules three ways: against ServiceStandIn on
 * PORT, through the mod's own client while Launcher runs the game, and with PacketHandler alone in
 * an EmbeddedChannel. await polls a condition, so the tests wait on asynchronous connection
 * changes instead of fixed sleeps.
 */
package com.elnorix.networking;

import static org.junit.Assert.*;

import com.elnorix.networking.handler.PacketHandler;
import com.elnorix.networking.packets.PacketDataContainer;
import com.elnorix.networking.packets.PacketKick;
import com.elnorix.networking.utils.EnumDisconnection;

import de.zenvinor.oam.ElnoRix;
import de.zenvinor.oam.v1_8.tablist.CustomPlayerTabOverlay;

import io.netty.channel.embedded.EmbeddedChannel;

import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Launcher;
import standin.ServiceStandIn;
import unnamed.bdc;

public class NettyClientTest {

    /**
     * The elnorix.port property plus 100; with no property set this is 25700.
     */
    private static final int PORT = Integer.getInteger("elnorix.port", 25600) + 100;

    @BeforeClass
    public static void startService() throws Exception {
        ServiceStandIn.start(PORT);
    }

    private static NettyClient client() {
        return new NettyClient("localhost", PORT, UUID.randomUUID(), "Tester", "token");
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 checks 50 ms apart, about 10 seconds, after which the final assert fails on a
        // condition that is still false.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void handshakeEndsKickedAsCrackedAndOnlyPlainDisconnectReconnects() throws Exception {
        NettyClient client = client();
        client.connect();
        assertTrue(client.isConnected());
        await(() -> !client.isConnected());
        // The service ended this connection by itself, so onTick must not reopen it, whereas a
        // connection ended by disconnect() below is reopened by onTick.
        client.onTick();
        assertFalse(client.isConnected());

        NettyClient other = client();
        other.connect();
        other.disconnect();
        await(() -> !other.isConnected());
        other.onTick();
        assertTrue(other.isConnected());
        other.disconnect();
    }

    @Test
    public void serviceAnswerMarksUsersAndAskedOnesAreNotAskedAgain() throws Exception {
        Launcher.start(true);
        Launcher.runTo(150);
        NettyClient client = ElnoRix.getInstance().getNettyClient();
        long alice = Launcher.players.get(0).aK().getMostSignificantBits();
        long bob = Launcher.players.get(1).aK().getMostSignificantBits();
        for (int round = 0; round < 2; round++) {
            await(() -> !client.isConnected());
            client.setKicked(false);
            client.setVerified(true);
            // Runs to the next multiple of 400 ticks: from tick 150 that is 400, and from 400 it
            // is 800.
            Launcher.runTo((Launcher.ticks / 400 + 1) * 400);
            // In the second round alice must already count as using before the new answer arrives,
            // while bob stays indicated but not using.
            if (round == 1) {
                assertTrue(client.isUsing(alice));
            }
            await(() -> client.isUsing(alice));
            assertTrue(client.getIndicated().containsKey(bob));
            assertFalse(client.isUsing(bob));
        }
        String name = new CustomPlayerTabOverlay().a(new bdc(Launcher.players.get(0).cd()));
        assertTrue(name.endsWith(ElnoRix.getInstance().getConfig().getIndicationSymbol()));
        await(() -> !client.isConnected());
        client.setVerified(false);
    }

    @Test
    public void unverifiedAnswerIsDroppedAndKickStopsReconnecting() {
        NettyClient client = client();
        EmbeddedChannel channel = new EmbeddedChannel(new PacketHandler(client));
        // Data arriving before setVerified is dropped, so 7 is only marked once the client is
        // verified.
        channel.writeInbound(new PacketDataContainer(Collections.singletonList(7L)));
        assertFalse(client.isUsing(7));
        client.setVerified(true);
        channel.writeInbound(new PacketDataContainer(Collections.singletonList(7L)));
        assertTrue(client.isUsing(7));

        channel.writeInbound(new PacketKick(EnumDisconnection.CRACKED_PLAYER));
        // After a kick packet, onTick leaves the client disconnected.
        client.onTick();
        assertFalse(client.isConnected());
    }
}
