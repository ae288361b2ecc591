/*
 * Encrypts and decrypts byte arrays with DES in ECB mode with PKCS5 padding, and generates raw DES
 * keys. Keys travel as byte arrays: initKey produces one, and encrypt and decrypt each rebuild a
 * Key from it through toKey. Each call then initialises a fresh Cipher, so no cipher or key state
 * is kept between calls.
 */
package com.elmelix.unite.comcourier.util;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES安全编码组件
 * 
 * <pre>
 * 支持   DES 8字节 = 64位 密钥长度是64位
 * DES     SecretKey secretKey = KeyGenerator.getInstance("DES").generateKey();
 * </pre>
 */
public abstract class DESCoder {

    /**
     * 密钥算法
     */
    public static final String KEY_ALGORITHM = "DES";

    /**
     * 密码算法
     */
    public static final String CIPHER_ALGORITHM = "DES/ECB/PKCS5Padding";

    private DESCoder() {

    }

    /**
     * 转换密钥
     */
    private static Key toKey(byte[] key) throws InvalidKeyException, NoSuchAlgorithmException,
        InvalidKeySpecException {
        // DESKeySpec reads the first 8 bytes of the array. A shorter array throws
        // InvalidKeyException, and bytes past the eighth are ignored.
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(KEY_ALGORITHM);
        return keyFactory.generateSecret(dks);
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws InvalidKeyException,
        NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException,
        IllegalBlockSizeException, BadPaddingException {
        Key k = toKey(key);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, k);
        // Input length must be a multiple of 8. Data not produced with the same key usually fails
        // the padding check with BadPaddingException.
        return cipher.doFinal(data);
    }

    /**
     * 加密
     */
    public static byte[] encrypt(byte[] data, byte[] key) throws NoSuchAlgorithmException,
        NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException,
        BadPaddingException, InvalidKeySpecException {
        SecureRandom sr = new SecureRandom();
        Key k = toKey(key);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, k, sr);
        // PKCS5 padding always adds 1 to 8 bytes, so a 5-byte input yields 8 bytes and an 8-byte
        // input yields 16.
        return cipher.doFinal(data);
    }

    /**
     * 生成密钥
     */
    public static byte[] initKey() throws NoSuchAlgorithmException {
        KeyGenerator kg = KeyGenerator.getInstance(KEY_ALGORITHM);
        // 56 is the effective DES key size. The encoded key is 8 bytes because each byte also
        // carries a parity bit, which matches what toKey expects.
        kg.init(56, new SecureRandom());
        // 生成密钥并获取二进制密钥编码形式
        return kg.generateKey().getEncoded();
    }

}
