/*
 * Encrypts data with an RSA public key given as Base64 text. The String overload encodes the text
 * as UTF-8, calls the byte overload and Base64-encodes its result, turning any failure into an
 * empty string. The byte overload parses the key, encrypts block by block and reports failure as
 * null.
 */
package com.solrodor.sdk_login.utils;

import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 用服务端下发的 RSA 公钥（Base64 X.509）加密密码，结果 Base64（无换行）
 */
public class RSAEncryptUtil {
    private static final String TAG = "RSAEncryptUtil";

    private RSAEncryptUtil() {
    }

    /**
     * 公钥为空或无效时返回空串
     */
    public static String encryptRSAData(String publicKey, String data) {
        if (data == null) {
            return "";
        }
        byte[] encrypted = encryptRSAData(publicKey, data.getBytes(StandardCharsets.UTF_8));
        return encrypted == null ? "" : Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * 按密钥长度分段加密（PKCS#1 每段最多 密钥字节数-11），密文依次拼接；公钥为空或无效时返回 null
     */
    public static byte[] encryptRSAData(String publicKey, byte[] data) {
        if (publicKey == null || publicKey.isEmpty() || data == null) {
            return null;
        }
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // This is the modulus length in whole bytes minus the 11 bytes of PKCS#1 v1.5 padding.
            // A 2048-bit key gives 256 - 11 = 245 plaintext bytes per block, so a 500-byte input
            // is split into 245, 245 and 10 bytes and yields three 256-byte blocks, 768 bytes in
            // all.
            int block = (key.getModulus().bitLength() + 7) / 8 - 11;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += block) {
                out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
            }
            return out.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, "encryptRSAData: " + e.getMessage());
            return null;
        }
    }
}
