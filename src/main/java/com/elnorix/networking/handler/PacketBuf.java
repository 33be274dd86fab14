/*
 * Wraps a Netty buffer in the wire format the packets share: variable-length ints in 7-bit groups,
 * byte arrays and UTF-8 strings prefixed with their length, and longs in Netty's big-endian order.
 */
package com.elnorix.networking.handler;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class PacketBuf {

    private final ByteBuf buf;

    public PacketBuf(ByteBuf buf) {
        this.buf = buf;
    }

    /**
     * Reads the low 7 bits first and continues while the top bit is set. For example, bytes 0xAC
     * 0x02 give 0x2C | (2 << 7) = 300. The number of bytes read has no cap.
     */
    public int readVarInt() {
        int value = 0, shift = 0;
        byte part;
        do {
            part = buf.readByte();
            value |= (part & 0x7F) << shift;
            shift += 7;
        } while ((part & 0x80) != 0);
        return value;
    }

    public void writeVarInt(int value) {
        // The unsigned shift makes a negative value end after five bytes instead of looping
        // forever.
        while ((value & ~0x7F) != 0) {
            buf.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    public byte[] readByteArray() {
        // A negative length throws when the array is created, and a length beyond the readable
        // bytes throws on the read.
        byte[] bytes = new byte[readVarInt()];
        buf.readBytes(bytes);
        return bytes;
    }

    public void writeByteArray(byte[] bytes) {
        writeVarInt(bytes.length);
        buf.writeBytes(bytes);
    }

    public String readString() {
        return new String(readByteArray(), StandardCharsets.UTF_8);
    }

    public void writeString(String string) {
        writeByteArray(string.getBytes(StandardCharsets.UTF_8));
    }

    public long readLong() {
        return buf.readLong();
    }

    public void writeLong(long value) {
        buf.writeLong(value);
    }
}
