/*
 * Base of every message. Each subclass reads and writes its fields through PacketBuf in one
 * matching order, and may override handle to act on the client.
 */
package com.elnorix.networking.packets;

import com.elnorix.networking.NettyClient;
import com.elnorix.networking.handler.PacketBuf;

public abstract class Packet {

    public abstract void read(PacketBuf buf);

    public abstract void write(PacketBuf buf);

    public void handle(NettyClient client) {
    }
}
