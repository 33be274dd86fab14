/*
 * Carries a public key's encoded bytes as one length-prefixed array.
 */
package com.elnorix.networking.packets;

import com.elnorix.networking.handler.PacketBuf;

public class PacketRSAKey extends Packet {

    private byte[] publicKey;

    public PacketRSAKey() {
    }

    public PacketRSAKey(byte[] publicKey) {
        this.publicKey = publicKey;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }

    @Override
    public void read(PacketBuf buf) {
        // The bytes stay raw here. CryptionUtils.decodePublicKey turns X.509-encoded bytes into a
        // key object.
        publicKey = buf.readByteArray();
    }

    @Override
    public void write(PacketBuf buf) {
        buf.writeByteArray(publicKey);
    }
}
