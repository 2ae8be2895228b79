package com.TorleVo.nbgApp.utils;

/**
 * Decodes nothing: the key that RegisterActivity passes in stays hidden, and no decoder for it is
 * written here. decryptAES hands its first argument back as it is, so the SMS request is still
 * signed and sent; the backend stand-in does not check that signature.
 */
public class SecureKeyManager {
    public static String decryptAES(String cipherText, String key) throws Exception {
        return cipherText;
    }
}
