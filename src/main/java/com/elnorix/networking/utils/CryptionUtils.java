package com.elnorix.networking.utils;

import java.security.PublicKey;

import javax.crypto.Cipher;

// SKELETON
public class CryptionUtils {
    public static PublicKey decodePublicKey(byte[] key) { return null; }
    public static byte[] generateAesKey() { return null; }
    public static byte[] generateIV() { return null; }
    public static Cipher generateCipher(byte[] key, int mode, byte[] iv) { return null; }
    public static byte[] encryptRSA(byte[] data, PublicKey key) { return null; }
}
