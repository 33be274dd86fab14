package com.elnorix.networking.packets;

import com.elnorix.networking.handler.PacketBuf;
import com.elnorix.networking.utils.EnumDisconnection;

// SKELETON
public class PacketKick extends Packet {
    private EnumDisconnection disconnect;
    public PacketKick(EnumDisconnection disconnect) { this.disconnect = disconnect; }
    public EnumDisconnection getDisconnect() { return disconnect; }
    public void read(PacketBuf buf) { }
    public void write(PacketBuf buf) { }
}
