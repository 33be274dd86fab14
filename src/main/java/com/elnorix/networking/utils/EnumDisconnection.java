/*
 * Kick reasons, each with a readable message. PacketKick sends the ordinal, so the order of the
 * constants is part of the wire format.
 */
package com.elnorix.networking.utils;

public enum EnumDisconnection {
    CRACKED_PLAYER("Could not verify a purchased Minecraft account");

    private final String message;

    EnumDisconnection(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
