package com.elnorix.networking.packets;

import com.elnorix.networking.handler.PacketBuf;

// SKELETON
public class PacketServerHash extends Packet {
    private String serverHash;
    public String getServerHash() { return serverHash; }
    public void read(PacketBuf buf) { }
    public void write(PacketBuf buf) { }
}
