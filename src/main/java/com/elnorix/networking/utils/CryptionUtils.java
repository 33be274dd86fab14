/*
 * Static helpers for a key exchange. They decode an X.509 RSA public key and encrypt bytes with
 * it, and they make a random 128-bit AES key, a 16-byte IV and an AES cipher in CFB8 mode for
 * PacketEncoder and PacketDecoder.
 */
package com.elnorix.networking.utils;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptionUtils {

    public static PublicKey decodePublicKey(byte[] key) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
    }

    public static byte[] generateAesKey() throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        // 128 bits gives a 16-byte encoded key.
        generator.init(128);
        return generator.generateKey().getEncoded();
    }

    public static byte[] generateIV() {
        byte[] iv = new byte[16];
        // 16 bytes matches the AES block size, which the IV for CFB8 must have.
        new SecureRandom().nextBytes(iv);
        return iv;
    }

    public static Cipher generateCipher(byte[] key, int mode, byte[] iv) throws GeneralSecurityException {
        // CFB8 with no padding works one byte at a time, so output length always equals input
        // length and update() accepts frames of any size.
        Cipher cipher = Cipher.getInstance("AES/CFB8/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    public static byte[] encryptRSA(byte[] data, PublicKey key) throws GeneralSecurityException {
        // The bare "RSA" name uses the provider's default mode and padding. The data must fit
        // within what the key size allows after padding.
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
