package com.elnorix.networking.packets;

import com.elnorix.networking.handler.PacketBuf;
import com.elnorix.networking.utils.EnumInfo;

// SKELETON
public class PacketInfo extends Packet {
    private EnumInfo info;
    public PacketInfo(EnumInfo info) { this.info = info; }
    public EnumInfo getInfo() { return info; }
    public void read(PacketBuf buf) { }
    public void write(PacketBuf buf) { }
}
