/*
 * Encrypts and decrypts files, bitmaps and byte arrays with AES under one key derived from a
 * string at construction. The constructor derives the key, then builds one encrypt Cipher and one
 * decrypt Cipher, keeps both in fields and reuses them on every call. File methods stream through
 * CipherInputStream or CipherOutputStream in 1 KB chunks, while byte-array methods run doFinal
 * over the whole buffer in memory. Failures during the cipher work are logged and turned into a
 * null return.
 */
package com.selvarel.fileEncrypt;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesFileEncryption implements IFileEncryption {
    private static final String TAG = "AesFileEncryption";

    /**
     * Key size in bits for the KeyGenerator branch, which gives a 16-byte AES key.
     */
    public static final int SECRETKEY_LEN = 128;
    public static final String ALGORITHM = "AES";

    private SecretKeySpec mKey;
    private Cipher mEncryptCipher;
    private Cipher mDecryptCipher;
    /**
     * initAESKey must run first because initCipher initializes both ciphers with mKey.
     */
    public AesFileEncryption(String key) throws Exception {
        initAESKey(key);
        initCipher();
    }

    @Override
    public String fileEncrypt(String file, String path) {
        InputStream fis = null;
        try {
            fis = new FileInputStream(file);
            doEncryptToFile(fis, path);
            return path;
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public String bitMapEncryptFile(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bitmap.compress(format, quality, out)) {
            InputStream is = new ByteArrayInputStream(out.toByteArray());
            try {
                doEncryptToFile(is, path);
                is.close();
                return path;
            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        } else {
            Log.e(TAG,"bitmap创建 OutputStream失败");
        }

        return null;
    }

    @Override
    public String bytesEncryptFile(byte[] src, String path) {
        try {
            return FileIO.saveFileByBytes(doEncryptToBytes(src),path);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        return null;
    }

    @Override
    public byte[] fileDecryptBytes(String file) {
        try {
            byte[] baseBytes = FileIO.loadFile2Bytes(file);
            return doDecryptToBytes(baseBytes);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        return null;
    }

    @Override
    public Bitmap fileDecryptBitmap(String file) {
        // A null from fileDecryptBytes is passed on to FileIO unchanged.
        return FileIO.getBitmapFromByte(fileDecryptBytes(file));
    }

    @Override
    public String fileDecrypt(String file, String dest) {
        try {
            doDecryptFile(file, dest);
            return dest;
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
        return null;
    }

    /**
     * CipherInputStream turns plaintext into ciphertext as it is read and emits the final block
     * only when the source ends, so the loop has to read until no more data comes. Closing it also
     * closes the source stream passed in.
     */
    private void doEncryptToFile(InputStream fis, String path) throws Exception {
        OutputStream fos = null;
        CipherInputStream in = null;
        try {
            fos = new FileOutputStream(path);
            in = new CipherInputStream(fis, mEncryptCipher);
            byte[] bytes = new byte[1024];
            int read = 0;
            while ((read = in.read(bytes)) > 0) {
                fos.write(bytes, 0, read);
                fos.flush();
            }
        } catch (IOException ignored) {
            throw ignored;
        } finally {
            if (in != null) {
                in.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * Mirrors doEncryptToFile from the write side: ciphertext is fed into a CipherOutputStream
     * over dest, and its last plaintext block is written only by close(), which is why it is
     * closed before the file stream.
     */
    private void doDecryptFile(String file, String dest) throws Exception {
        InputStream in = null;
        OutputStream out = null;
        CipherOutputStream cipherOutputStream = null;
        try {
            in = new FileInputStream(file);
            out = new FileOutputStream(dest);
            cipherOutputStream = new CipherOutputStream(out, mDecryptCipher);
            byte[] buffer = new byte[1024];
            int r;
            while ((r = in.read(buffer)) >= 0) {
                System.out.println();
                cipherOutputStream.write(buffer, 0, r);
                cipherOutputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (cipherOutputStream != null) {
                cipherOutputStream.close();
            }
            if (out != null) {
                out.close();
            }

            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * doFinal processes the whole array in one step and returns the cipher to its initialized
     * state, which lets the shared field serve the next call.
     */
    private byte[] doEncryptToBytes(byte[] content) throws Exception {
        return mEncryptCipher.doFinal(content);
    }

    private byte[] doDecryptToBytes(byte[] content) throws Exception {
        return mDecryptCipher.doFinal(content);
    }

    /**
     * On API 28 and later the key comes from AESUtils.deriveKeyInsecurely. Earlier versions seed a
     * SHA1PRNG from CryptoProvider with the string's bytes in the platform default charset and let
     * a KeyGenerator draw a 128-bit key from it. A NoSuchAlgorithmException is only logged, and
     * mKey keeps its previous value.
     */
    private void initAESKey(String key) {
        KeyGenerator kgen;
        try {
            kgen = KeyGenerator.getInstance(ALGORITHM);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mKey = AESUtils.deriveKeyInsecurely(key);
            } else {
                SecureRandom random = SecureRandom.getInstance("SHA1PRNG", new CryptoProvider());
                random.setSeed(key.getBytes());
                kgen.init(SECRETKEY_LEN,random);
                SecretKey secretKey = kgen.generateKey();
                byte[] enCodeFormat = secretKey.getEncoded();
                mKey = new SecretKeySpec(enCodeFormat, ALGORITHM);
            }
        } catch (NoSuchAlgorithmException ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
        }
    }

    private void initCipher() throws Exception {
        mEncryptCipher = Cipher.getInstance(ALGORITHM);
        // The IV is a new array of block-size length, zero-filled by Java, and the decrypt cipher
        // builds an identical one, so output of the encrypt cipher can be read back by the decrypt
        // cipher.
        mEncryptCipher.init(Cipher.ENCRYPT_MODE, mKey, new IvParameterSpec(new byte[mEncryptCipher.getBlockSize()]));
        mDecryptCipher = Cipher.getInstance(ALGORITHM);
        mDecryptCipher.init(Cipher.DECRYPT_MODE, mKey, new IvParameterSpec(new byte[mDecryptCipher.getBlockSize()]));
    }

    /**
     * Minimal Provider that registers the SHA1PRNG SecureRandom name against the class named in
     * the string, so the pre-28 branch can request SHA1PRNG from it explicitly.
     */
    static final class CryptoProvider extends Provider {
        public CryptoProvider(){
            super("Crypto", 1.0, "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
            this.put("SecureRandom.SHA1PRNG",
                    "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
            this.put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }
}
