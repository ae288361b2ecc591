/*
 * Encrypts text with an RSA public key in 117-byte chunks and decrypts Base64 text with an RSA
 * private key in one block, both using PKCS#1 padding. Keys come from Base64 strings, X.509 for
 * public and PKCS#8 for private, and are parsed by a KeyFactory picked by Android SDK level.
 * Callers first build a key with getPublicKey or getPrivateKey, then pass it to encryptByPublicKey
 * or decryptByPrivateKey. Any exception inside those two methods comes back as an empty array or
 * an empty string, not as a thrown error.
 */
package com.elmelix.unite.artemis.util;

import android.os.Build;
import android.util.Base64;

import com.elmelix.unite.EncryptException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {

    /**
     * sgs公钥
     */
    public static final String PUBLIC_KEY_SGS =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGjQU7+UDepsPSB9LeLpEDnfaP/ekj4/Z6" +
                    "HlmrIHcZkTaAY0sfpgUeJeg+88ViNsdK6DNCu6g84mYj5wY91HfzIxZ7snodyEvj5HQYfMNe" +
                    "gSr1R/0/9sQQtzek8kwz0oSxtmzKaaTbevuu1J39Xf7HLFzsRo3dJDoBaAvoezXYdQIDAQAB";
    /**
     * sgs 私钥
     */
    public static final String PRIVATE_KEY_SGS = "YOUR_RSA_PRIVATE_KEY";

    private static final String ALGORITHM = "RSA/None/PKCS1Padding";
    /**
     * RSA最大加密明文大小
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;
    public static final String CHARSET = "UTF-8";

    private RSAUtil() {
    }

    /**
     * 使用 公钥加密 分段加密
     *
     * @param originData 待加密的数据
     * @param publicKey  公钥
     * @return 加密后的数据，失败时返回空数组
     */
    public static byte[] encryptByPublicKey(String originData, PublicKey publicKey) throws EncryptException {
        ByteArrayOutputStream out = null;
        try {
            // The same cipher serves every chunk because doFinal returns it to its initialized
            // state after each call.
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] data = originData.getBytes();
            int inputLen = data.length;
            out = new ByteArrayOutputStream();
            int offset = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段加密
            while (inputLen - offset > 0) {
                if (inputLen - offset > MAX_ENCRYPT_BLOCK) {
                    cache = cipher.doFinal(data, offset, MAX_ENCRYPT_BLOCK);
                } else {
                    cache = cipher.doFinal(data, offset, inputLen - offset);
                }
                out.write(cache, 0, cache.length);
                i++;
                // The next offset comes from the chunk count, not from the last chunk's length, so
                // every chunk but the last starts at a multiple of 117.
                offset = i * MAX_ENCRYPT_BLOCK;
            }
            byte[] encryptedData = out.toByteArray();
            return encryptedData;
        } catch (Exception e) {
            // A bad key, an unusable padding mode or a failed chunk all end here, so callers must
            // treat an empty array as failure.
            return new byte[0];
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 使用 RSA的私钥解密，
     *
     * @param resData    待解密数据
     * @param privateKey 私钥
     * @return 返回解密数据
     */
    public static String decryptByPrivateKey(String resData, PrivateKey privateKey) {
        try {
            // NO_WRAP decoding expects the Base64 text on one line.
            byte[] data = Base64.decode(resData, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            // Only one RSA block is decrypted, so the input must be a single ciphertext block of
            // modulus length; a longer input throws and yields an empty string.
            byte[] decryptedData = cipher.doFinal(data, 0, data.length);
            return new String(decryptedData);
        } catch (Exception e) {
            return "";
        }
    }

    public static PublicKey getPublicKey(String publicKey) throws NoSuchAlgorithmException,
            InvalidKeySpecException, NoSuchProviderException {
        // DEFAULT decoding accepts line breaks inside the key text.
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = getKeyFactory();
        return keyFactory.generatePublic(x509EncodedKeySpec);
    }

    public static PrivateKey getPrivateKey(String privateKey) throws NoSuchAlgorithmException,
            InvalidKeySpecException, NoSuchProviderException {
        KeyFactory keyFactory = getKeyFactory();
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
        return keyFactory.generatePrivate(pkcs8EncodedKeySpec);
    }

    private static KeyFactory getKeyFactory() throws NoSuchAlgorithmException, NoSuchProviderException {
        KeyFactory keyFactory;
        // From SDK 28 the default provider is used; below 28 the "BC" provider is named
        // explicitly, and a missing provider throws NoSuchProviderException to the caller.
        if (Build.VERSION.SDK_INT >= 28) {
            //android 28 -android.pie
            keyFactory = KeyFactory.getInstance("RSA");
        } else if (Build.VERSION.SDK_INT < 28) {
            keyFactory = KeyFactory.getInstance("RSA", "BC");
        } else {
            keyFactory = KeyFactory.getInstance("RSA");
        }
        return keyFactory;
    }
}
