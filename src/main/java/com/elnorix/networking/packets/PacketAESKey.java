/*
 * Carries an AES key and an IV as two length-prefixed byte arrays, key first.
 */
package com.elnorix.networking.packets;

import com.elnorix.networking.handler.PacketBuf;

public class PacketAESKey extends Packet {

    /**
     * The no-argument constructor leaves both null, so write() on an instance that has never been
     * read throws.
     */
    private byte[] key, iv;

    /**
     * Used by PacketInitialisation to create incoming packets reflectively.
     */
    public PacketAESKey() {
    }

    public PacketAESKey(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }

    public byte[] getKey() {
        return key;
    }

    public byte[] getIv() {
        return iv;
    }

    @Override
    public void read(PacketBuf buf) {
        key = buf.readByteArray();
        iv = buf.readByteArray();
    }

    @Override
    public void write(PacketBuf buf) {
        buf.writeByteArray(key);
        buf.writeByteArray(iv);
    }
}
