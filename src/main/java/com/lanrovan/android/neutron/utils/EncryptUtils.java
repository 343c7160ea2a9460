/*
 * Encrypts text with AES for the router data, using the key string's UTF-8 bytes directly as the
 * AES key.
 */
package com.lanrovan.android.neutron.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {
    /** The AES-128 key of the router data. */
    public static final String KEY = "nt-router-key-16";

    /** AES of the UTF-8 text, Base64 encoded. */
    public static String encrypt(String content, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 byte count must be 16, 24 or 32, or init throws InvalidKeyException.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // NO_WRAP keeps the Base64 text on one line without line breaks.
        return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
