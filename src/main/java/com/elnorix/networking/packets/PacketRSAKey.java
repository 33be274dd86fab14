package com.elnorix.networking.packets;

import com.elnorix.networking.handler.PacketBuf;

// SKELETON
public class PacketRSAKey extends Packet {
    private byte[] publicKey;
    public byte[] getPublicKey() { return publicKey; }
    public void read(PacketBuf buf) { }
    public void write(PacketBuf buf) { }
}
