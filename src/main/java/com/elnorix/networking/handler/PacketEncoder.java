package com.elnorix.networking.handler;

import javax.crypto.Cipher;

// SKELETON
public class PacketEncoder extends io.netty.channel.ChannelHandlerAdapter {
    public void activateEncryption(Cipher cipher) { }
}
