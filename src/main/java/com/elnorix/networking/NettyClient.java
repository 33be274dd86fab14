package com.elnorix.networking;

import com.elnorix.networking.packets.Packet;

import java.util.HashMap;
import java.util.UUID;

// SKELETON: to be written by the networking helper
public class NettyClient implements ClientPacketHandler {

    private final HashMap<Long, Boolean> indicated = new HashMap<>();
    private final UUID playerUUID;
    private final String playerName, playerToken;
    private boolean verified, kicked;

    public NettyClient(String host, int port, UUID playerUUID, String playerName, String playerToken) {
        this.playerUUID = playerUUID;
        this.playerName = playerName;
        this.playerToken = playerToken;
    }

    public void connect() { }
    public boolean isConnected() { return false; }
    public boolean isVerified() { return verified; }
    public void setVerified(boolean verified) { this.verified = verified; }
    public void setKicked(boolean kicked) { this.kicked = kicked; }
    public void disconnect() { }
    public void send(Packet packet) { }
    public void sendAsync(Packet packet) { }
    public UUID getPlayerUUID() { return playerUUID; }
    public String getPlayerName() { return playerName; }
    public String getPlayerToken() { return playerToken; }
    public void onTick() { }
    public HashMap<Long, Boolean> getIndicated() { return indicated; }
    public void sendIndication(Long[] uuids) { }
    public boolean isUsing(long mostSignificantBits) { return Boolean.TRUE.equals(indicated.get(mostSignificantBits)); }
}
