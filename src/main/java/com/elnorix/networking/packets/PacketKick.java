/*
 * Carries a disconnect reason from EnumDisconnection, sent as its ordinal in varint form.
 */
package com.elnorix.networking.packets;

import com.elnorix.networking.handler.PacketBuf;
import com.elnorix.networking.utils.EnumDisconnection;

public class PacketKick extends Packet {

    private EnumDisconnection disconnect;

    public PacketKick() {
    }

    public PacketKick(EnumDisconnection disconnect) {
        this.disconnect = disconnect;
    }

    public EnumDisconnection getDisconnect() {
        return disconnect;
    }

    @Override
    public void read(PacketBuf buf) {
        // With a single constant only 0 is valid, and any other value throws
        // ArrayIndexOutOfBoundsException. The constant order must match on both ends.
        disconnect = EnumDisconnection.values()[buf.readVarInt()];
    }

    @Override
    public void write(PacketBuf buf) {
        buf.writeVarInt(disconnect.ordinal());
    }
}
