/*
 * Carries one string as a varint byte length followed by its UTF-8 bytes.
 */
package com.elnorix.networking.packets;

import com.elnorix.networking.handler.PacketBuf;

public class PacketServerHash extends Packet {

    private String serverHash;

    public PacketServerHash() {
    }

    public PacketServerHash(String serverHash) {
        this.serverHash = serverHash;
    }

    public String getServerHash() {
        return serverHash;
    }

    @Override
    public void read(PacketBuf buf) {
        serverHash = buf.readString();
    }

    @Override
    public void write(PacketBuf buf) {
        // The prefix counts bytes, not chars, so non-ASCII letters take more room than length()
        // shows. A null hash throws.
        buf.writeString(serverHash);
    }
}
