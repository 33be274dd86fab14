package com.elnorix.networking.packets;

import com.elnorix.networking.handler.PacketBuf;

// SKELETON
public class PacketDataContainer extends Packet {
    public void read(PacketBuf buf) { }
    public void write(PacketBuf buf) { }
}
