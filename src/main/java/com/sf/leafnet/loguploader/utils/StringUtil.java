/*
 * Provides string helpers: an MD5 digest written as uppercase hex, and a check that returns false
 * for every input.
 */
package com.sf.leafnet.loguploader.utils;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtil {
    public static boolean isMessyCode(String strName) {
		return false;
    }

	public static String getMD5(String info) {
		String str="";
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so for non-ASCII input the digest
			// depends on it; on NoSuchAlgorithmException the empty string is returned.
			md5.update(info.getBytes());
			byte[] encryption = md5.digest();
			str = convertByteArrayToHexString(encryption,encryption.length);
		} catch (NoSuchAlgorithmException e) {
			Log.e("getMD5", "Exception:getMD5 + " + e);
			return str;
		}
		return str;
	}

	public static String convertByteArrayToHexString(byte[] byteArray,int length) {
		String str = "";
		String tmp = null;
		for (int i = 0; i < length; i++) {
			// Masking with 0xFF keeps negative bytes positive: byte -1 gives "ff" and byte 10
			// gives "a", padded to "0a", so each byte adds two uppercase digits.
			tmp = (Integer.toHexString(byteArray[i] & 0xFF));
			if (tmp.length() == 1) {
				tmp = "0" + tmp;
			}
			str = str + tmp.toUpperCase();
		}
		return str;
	}
}
