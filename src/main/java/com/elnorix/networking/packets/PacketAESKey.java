package com.elnorix.networking.packets;

import com.elnorix.networking.handler.PacketBuf;

// SKELETON
public class PacketAESKey extends Packet {
    public PacketAESKey(byte[] key, byte[] iv) { }
    public void read(PacketBuf buf) { }
    public void write(PacketBuf buf) { }
}
