/*
 * Writes a Packet as its varint id followed by its own fields, encrypts that body when a cipher is
 * set, and writes the result with a length prefix into the outgoing buffer.
 */
package com.elnorix.networking.handler;

import com.elnorix.networking.packets.Packet;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import javax.crypto.Cipher;

public class PacketEncoder extends MessageToByteEncoder<Packet> {

    private Cipher cipher;

    public void activateEncryption(Cipher cipher) {
        this.cipher = cipher;
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, Packet packet, ByteBuf out) {
        ByteBuf body = Unpooled.buffer();
        PacketBuf buf = new PacketBuf(body);
        // A class missing from PacketInitialisation's list gets id 0, which createPacket rejects
        // when decoding.
        buf.writeVarInt(PacketInitialisation.getInstance().getPacketId(packet));
        packet.write(buf);
        byte[] bytes = new byte[body.readableBytes()];
        body.readBytes(bytes);
        // The length prefix stays outside the encryption. The CFB8 cipher from CryptionUtils keeps
        // the body's length, so the prefix still matches the encrypted bytes.
        new PacketBuf(out).writeByteArray(cipher == null ? bytes : cipher.update(bytes));
    }
}
