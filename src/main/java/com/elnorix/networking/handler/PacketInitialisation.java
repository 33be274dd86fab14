package com.elnorix.networking.handler;

import com.elnorix.networking.packets.Packet;

// SKELETON
public class PacketInitialisation {
    private static final PacketInitialisation instance = new PacketInitialisation();
    public static PacketInitialisation getInstance() { return instance; }
    public int getPacketId(Packet packet) { return 0; }
    public boolean doesNeedVerify(Packet packet) { return false; }
}
