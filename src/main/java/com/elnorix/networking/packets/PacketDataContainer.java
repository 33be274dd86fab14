/*
 * Carries a list of longs as a varint count followed by each value as eight bytes. On receipt it
 * passes itself to the client's handle.
 */
package com.elnorix.networking.packets;

import com.elnorix.networking.NettyClient;
import com.elnorix.networking.handler.PacketBuf;

import java.util.ArrayList;
import java.util.List;

public class PacketDataContainer extends Packet {

    private List<Long> data = new ArrayList<>();

    public PacketDataContainer() {
    }

    public PacketDataContainer(List<Long> data) {
        this.data = data;
    }

    public List<Long> getData() {
        return data;
    }

    @Override
    public void read(PacketBuf buf) {
        // Appends to the existing list. For example, a count of 2 reads two eight-byte values, and
        // a count of 0 leaves the list empty.
        for (int i = buf.readVarInt(); i > 0; i--) {
            data.add(buf.readLong());
        }
    }

    @Override
    public void write(PacketBuf buf) {
        buf.writeVarInt(data.size());
        // Each element is unboxed, so a null element throws here.
        for (long value : data) {
            buf.writeLong(value);
        }
    }

    @Override
    public void handle(NettyClient client) {
        client.handle(this);
    }
}
