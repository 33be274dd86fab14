/*
 * Feeds PacketEncoder output back through PacketPrepender and PacketDecoder in EmbeddedChannels.
 * It checks that frames are cut correctly wherever reads split them, and that decryption switched
 * on by a handler reaching a packet applies from the next frame in the same buffer.
 */
package com.elnorix.networking.handler;

import static org.junit.Assert.*;

import com.elnorix.networking.packets.Packet;
import com.elnorix.networking.packets.PacketInfo;
import com.elnorix.networking.packets.PacketServerHash;
import com.elnorix.networking.utils.CryptionUtils;
import com.elnorix.networking.utils.EnumInfo;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.embedded.EmbeddedChannel;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import org.junit.Test;

public class PacketCodecTest {

    @Test
    public void framesSplitAcrossReadsAndSeveralInOneReadAreDecoded() {
        EmbeddedChannel out = new EmbeddedChannel(new PacketEncoder());
        out.writeOutbound(new PacketServerHash("abc"), new PacketServerHash("def"));
        ByteBuf bytes = Unpooled.wrappedBuffer((ByteBuf) out.readOutbound(), (ByteBuf) out.readOutbound());
        EmbeddedChannel in = new EmbeddedChannel(new PacketPrepender(), new PacketDecoder());
        // Three bytes are not a whole frame, so nothing is emitted yet; the rest then yields both
        // packets in order.
        in.writeInbound(bytes.readBytes(3));
        assertNull(in.readInbound());
        in.writeInbound(bytes);
        assertEquals("abc", ((PacketServerHash) in.readInbound()).getServerHash());
        assertEquals("def", ((PacketServerHash) in.readInbound()).getServerHash());
    }

    @Test
    public void lengthSplitAcrossReadsIsWaitedFor() {
        EmbeddedChannel out = new EmbeddedChannel(new PacketEncoder());
        // 200 copies of 'a'; the one-byte first read splits the frame's length field.
        out.writeOutbound(new PacketServerHash(new String(new char[200]).replace('\0', 'a')));
        ByteBuf bytes = (ByteBuf) out.readOutbound();
        EmbeddedChannel in = new EmbeddedChannel(new PacketPrepender(), new PacketDecoder());
        in.writeInbound(bytes.readBytes(1));
        in.writeInbound(bytes);
        assertEquals(200, ((PacketServerHash) in.readInbound()).getServerHash().length());
    }

    @Test
    public void encryptionSwitchedByAPacketAppliesFromTheNextFrameOfTheSameRead() throws Exception {
        byte[] key = CryptionUtils.generateAesKey(), iv = CryptionUtils.generateIV();
        PacketEncoder encoder = new PacketEncoder();
        EmbeddedChannel out = new EmbeddedChannel(encoder);
        out.writeOutbound(new PacketInfo(EnumInfo.ACCEEPTED_AESKEY));
        // Only frames written after this call are encrypted, so the PacketInfo frame stays plain.
        encoder.activateEncryption(CryptionUtils.generateCipher(key, Cipher.ENCRYPT_MODE, iv));
        out.writeOutbound(new PacketServerHash("abc"));
        PacketDecoder decoder = new PacketDecoder();
        List<Packet> read = new ArrayList<>();
        EmbeddedChannel in = new EmbeddedChannel(new PacketPrepender(), decoder, new SimpleChannelInboundHandler<Packet>() {
            @Override
            protected void channelRead0(ChannelHandlerContext ctx, Packet packet) throws Exception {
                // add always returns true for an ArrayList, so only the instanceof check decides;
                // the decoder gets a cipher with the same key and IV while bytes of the same read
                // remain.
                if (read.add(packet) && packet instanceof PacketInfo) {
                    decoder.activateDecryption(CryptionUtils.generateCipher(key, Cipher.DECRYPT_MODE, iv));
                }
            }
        });
        // Both frames arrive as one buffer, so the second decodes only if the decoder applies
        // decryption partway through a read.
        in.writeInbound(Unpooled.wrappedBuffer((ByteBuf) out.readOutbound(), (ByteBuf) out.readOutbound()));
        assertEquals("abc", ((PacketServerHash) read.get(1)).getServerHash());
    }
}
