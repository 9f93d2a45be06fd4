package com.zenretra.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's message crypto. Text for the server is RSA-encrypted with the server's public key
 * (RSA/ECB/PKCS1Padding, 117-byte blocks, Base64); fields shared with the server under an AES key
 * (the app key sent at login or the service key it returns) use AES/ECB/PKCS5Padding with the
 * SHA-256 of the key text as the 256-bit key, Base64. All text is UTF-8.
 */
public class CipherUtils {

    /** The backend's RSA public key (X.509, Base64); the server keeps the private half. */
    private static final String SERVER_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCuU43gdtEQVqdrToGuwEreKnDvYBgxAToXx3YbnsesZUu6ZkKO857wl6lfmMZQ55G0olE/Zy8LRSPgSsaHXtEE3W/vULKa6UqOEa0gajkQMj3NtLc3mDafC/gDWjWbcVzYosJqq7NdkqX6DcH8IGP+/cb5THbwRZLR9BvHeAbJTQIDAQAB";
    /** Key of the older client's single-argument encrypt/decrypt. */
    private static final String APP_KEY = "com.zenretra.userapp";
    private static final int RSA_BLOCK = 117;

    /** Hex MD5 of the text, in upper case. */
    public static String MD5Encode(String data) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /** A random key of length hex characters. */
    public static String keyGenerator(int length) throws Exception {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(Character.forDigit(random.nextInt(16), 16));
        }
        return sb.toString();
    }

    /** Encrypts for the server with its RSA public key. */
    public static String AppRsaEncrypt(String data) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(SERVER_PUBLIC_KEY, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] plain = data.getBytes("UTF-8");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < plain.length; i += RSA_BLOCK) {
            out.write(cipher.doFinal(plain, i, Math.min(RSA_BLOCK, plain.length - i)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Encrypts a field with the AES key shared with the server. */
    public static String AppAesRsaEncrypt(String data, String aesKey) throws Exception {
        return Base64.encodeToString(aes(Cipher.ENCRYPT_MODE, aesKey).doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /** Decrypts a field the server encrypted with the shared AES key. */
    public static String AppRsaAesDecrypt(String data, String aesKey) throws Exception {
        return AesDecrypt(data, aesKey);
    }

    public static String AesDecrypt(String data, String aesKey) throws Exception {
        return new String(aes(Cipher.DECRYPT_MODE, aesKey).doFinal(Base64.decode(data, Base64.NO_WRAP)), "UTF-8");
    }

    public static String encrypt(String data) throws Exception {
        return AppAesRsaEncrypt(data, APP_KEY);
    }

    public static String decrypt(String data) throws Exception {
        return AesDecrypt(data, APP_KEY);
    }

    private static Cipher aes(int mode, String key) throws Exception {
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
        return cipher;
    }
}
