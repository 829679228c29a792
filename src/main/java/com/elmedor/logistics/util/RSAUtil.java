/*
 * Encrypts bytes with an RSA public key given as Base64 text: keyStrToPublicKey parses the key,
 * then encryptDataByPublicKey can reuse it for each call. Failures are rethrown as unchecked
 * exceptions that keep the cause.
 */
package com.elmedor.logistics.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {
    /**
     * RSA with ECB encrypts a single block, so data may be at most the key size minus 11 padding
     * bytes, e.g. 245 bytes for a 2048-bit key.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Reads a Base64 X.509 (SubjectPublicKeyInfo) RSA public key.
     */
    public static PublicKey keyStrToPublicKey(String publicKey) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (Exception e) {
            throw new IllegalArgumentException("bad RSA public key", e);
        }
    }

    /**
     * Encrypts with PKCS#1 v1.5 padding and returns the cipher text in Base64 on one line.
     */
    public static String encryptDataByPublicKey(byte[] data, PublicKey key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 padding is random, so the same input gives different cipher text on each
            // call.
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
