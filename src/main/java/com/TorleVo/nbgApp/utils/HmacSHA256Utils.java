/*
 * Computes an HMAC-SHA256 of a UTF-8 string under a UTF-8 key and returns it as 64 lowercase hex
 * characters. The two public methods differ only in how they report errors.
 */
package com.TorleVo.nbgApp.utils;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSHA256Utils {
    /**
     * Any exception, including one caused by a null content or key, is rethrown wrapped in a
     * RuntimeException.
     */
    public static String generateHmacSHA256(String content, String key) {
        try {
            Mac sha256Hmac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
            sha256Hmac.init(secretKey);
            byte[] signBytes = sha256Hmac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return bytesToHex(signBytes);
        } catch (Exception e) {
            throw new RuntimeException("HMAC-SHA256 签名失败", e);
        }
    }
    /**
     * Returns null when the algorithm is unavailable or the key is rejected; other exceptions,
     * such as one from a null argument, propagate unchanged.
     */
    public static String generateHmacSHA256Hex(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
            mac.init(secretKey);
            byte[] hmacBytes = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return bytesToHex(hmacBytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 将字节数组转换为十六进制字符串
    private static String bytesToHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        for (byte b : bytes) {
            // %02x prints a negative byte as its unsigned value, so -1 becomes ff, and pads small
            // values, so 10 becomes 0a.
            result.append(String.format("%02x", b));
        }
        return result.toString();
    }
}
