package com.elnorix.networking.utils;

// SKELETON
public enum EnumDisconnection {
    CRACKED_PLAYER;
    public String getMessage() { return name(); }
}
