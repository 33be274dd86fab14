package com.elnorix.networking.handler;

import io.netty.buffer.ByteBuf;

// SKELETON
public class PacketBuf {
    private final ByteBuf buf;
    public PacketBuf(ByteBuf buf) { this.buf = buf; }
    public int readVarInt() { return 0; }
}
