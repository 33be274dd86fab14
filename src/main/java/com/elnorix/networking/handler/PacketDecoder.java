/*
 * Turns one received frame into one Packet. It decrypts the frame if a cipher is set, reads the
 * varint id, asks PacketInitialisation for a fresh instance and lets that instance read its own
 * fields.
 */
package com.elnorix.networking.handler;

import com.elnorix.networking.packets.Packet;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

import javax.crypto.Cipher;

public class PacketDecoder extends MessageToMessageDecoder<ByteBuf> {

    private Cipher cipher;

    public void activateDecryption(Cipher cipher) {
        this.cipher = cipher;
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf frame, List<Object> out) throws Exception {
        byte[] bytes = new byte[frame.readableBytes()];
        frame.readBytes(bytes);
        // update() rather than doFinal() carries the cipher's stream state from one frame to the
        // next, so frames must pass through here in arrival order.
        PacketBuf buf = new PacketBuf(Unpooled.wrappedBuffer(cipher == null ? bytes : cipher.update(bytes)));
        Packet packet = PacketInitialisation.getInstance().createPacket(buf.readVarInt());
        // Any bytes left after the packet's own read are dropped without a check.
        packet.read(buf);
        out.add(packet);
    }
}
