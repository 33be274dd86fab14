/*
 * Carries one EnumInfo constant, sent as its ordinal in varint form.
 */
package com.elnorix.networking.packets;

import com.elnorix.networking.handler.PacketBuf;
import com.elnorix.networking.utils.EnumInfo;

public class PacketInfo extends Packet {

    private EnumInfo info;

    public PacketInfo() {
    }

    public PacketInfo(EnumInfo info) {
        this.info = info;
    }

    public EnumInfo getInfo() {
        return info;
    }

    @Override
    public void read(PacketBuf buf) {
        // An ordinal past the last constant throws. Both ends must keep the constants in the same
        // order, since adding or reordering them shifts the numbers.
        info = EnumInfo.values()[buf.readVarInt()];
    }

    @Override
    public void write(PacketBuf buf) {
        buf.writeVarInt(info.ordinal());
    }
}
