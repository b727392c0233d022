/* Stand-in for the Baidu Map SDK's AppMD5 (com.baidu.mapsdkplatform.comjni.util), not served by any
 * reachable registry: URL-encoding of a parameter value and the MD5 request sign, here the
 * lower-case hex MD5 of the encoded query (the real SDK's app secret is not known). */
package com.baidu.mapsdkplatform.comjni.util;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppMD5 {
    public static String encodeUrlParamsValue(String value) {
        return Uri.encode(value);
    }

    public static String getSignMD5String(String query) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(query.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
