package com.elnorix.networking.handler;

import javax.crypto.Cipher;

// SKELETON
public class PacketDecoder extends io.netty.channel.ChannelHandlerAdapter {
    public void activateDecryption(Cipher cipher) { }
}
