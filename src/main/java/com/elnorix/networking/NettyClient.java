/*
 * Keeps one TCP connection to the service for the current player and reopens it on each onTick()
 * call unless a kick was recorded. connect() builds a Netty pipeline whose decoded packets reach
 * this client through PacketHandler, and send() writes Packet objects into that same pipeline.
 * Incoming data containers mark 64-bit ids in the indicated map, which isUsing() then reads. The
 * verified and kicked flags change only through their setters, and only kicked is read here, to
 * stop reconnecting.
 */
package com.elnorix.networking;

import com.elnorix.networking.handler.PacketDecoder;
import com.elnorix.networking.handler.PacketEncoder;
import com.elnorix.networking.handler.PacketHandler;
import com.elnorix.networking.handler.PacketPrepender;
import com.elnorix.networking.packets.Packet;
import com.elnorix.networking.packets.PacketDataContainer;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

public class NettyClient implements ClientPacketHandler {

    /**
     * Maps an id to a flag. This class only ever adds entries, always as true, and never removes
     * them, so once any container names an id, isUsing() stays true for it.
     */
    private final HashMap<Long, Boolean> indicated = new HashMap<>();
    private final String host;
    private final int port;
    private final UUID playerUUID;
    private final String playerName, playerToken;
    private boolean verified, kicked;
    private Channel channel;

    public NettyClient(String host, int port, UUID playerUUID, String playerName, String playerToken) {
        this.host = host;
        this.port = port;
        this.playerUUID = playerUUID;
        this.playerName = playerName;
        this.playerToken = playerToken;
    }

    public void connect() {
        // Each attempt gets a fresh single-thread event loop. The close listener below shuts it
        // down, so repeated reconnects from onTick() don't leave loops running.
        EventLoopGroup group = new NioEventLoopGroup(1);
        ChannelFuture future = new Bootstrap().group(group).channel(NioSocketChannel.class).handler(new ChannelInitializer<Channel>() {
            @Override
            protected void initChannel(Channel channel) {
                // Netty runs inbound bytes through these handlers in the listed order and outbound
                // writes in reverse, so a written Packet meets PacketEncoder before
                // PacketPrepender.
                channel.pipeline().addLast(new PacketPrepender(), new PacketDecoder(), new PacketEncoder(), new PacketHandler(NettyClient.this));
            }
        }).connect(host, port);
        // The channel is stored before the connect finishes, so disconnect() and send() can reach
        // it at once. isActive() stays false until the connect succeeds.
        channel = future.channel();
        channel.closeFuture().addListener(closed -> group.shutdownGracefully());
        // Blocks the calling thread until the attempt ends. On failure the channel is closed,
        // which also shuts the event loop down through the listener above.
        if (!future.awaitUninterruptibly().isSuccess()) {
            System.out.println("[CM SERVICE] Could not connect: " + future.cause());
            channel.close();
        }
    }

    public boolean isConnected() {
        return channel != null && channel.isActive();
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setKicked(boolean kicked) {
        this.kicked = kicked;
    }

    public void disconnect() {
        if (channel != null) {
            channel.close();
        }
    }

    public void send(Packet packet) {
        if (channel != null) {
            channel.writeAndFlush(packet);
        }
    }

    public void sendAsync(Packet packet) {
        send(packet);
    }

    public UUID getPlayerUUID() {
        return playerUUID;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerToken() {
        return playerToken;
    }

    /**
     * Runs at most one attempt per call. Because connect() blocks, an unreachable server makes
     * each call wait until the attempt fails.
     */
    public void onTick() {
        if (!isConnected() && !kicked) {
            connect();
        }
    }

    public HashMap<Long, Boolean> getIndicated() {
        return indicated;
    }

    public void sendIndication(Long[] uuids) {
        send(new PacketDataContainer(Arrays.asList(uuids)));
    }

    /**
     * Both an absent id and an id mapped to false give false.
     */
    public boolean isUsing(long mostSignificantBits) {
        return Boolean.TRUE.equals(indicated.get(mostSignificantBits));
    }

    @Override
    public void handle(PacketDataContainer packet) {
        // A duplicate id in one packet just sets the same key again.
        for (long uuid : packet.getData()) {
            indicated.put(uuid, true);
        }
    }
}
