/*
 * Hashes text with MD5 and hex-encodes the 16-byte digest.
 */
package com.selnenia.common.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of the UTF-8 bytes of a text, as 32 lower-case hex digits.
 */
public class MD5Util {

    public static String encrypt(String text) {
        MessageDigest md5;
        try {
            // Java platforms must provide MD5, so the checked exception is only rethrown
            // unchecked.
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] digest = md5.digest(text.getBytes(Charset.forName("UTF-8")));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking keeps bytes positive and %02x pads, so 0x0a gives "0a".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
