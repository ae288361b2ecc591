/*
 * Static helpers for byte-level file handling: writing a byte array to a path, reading a whole
 * file into a byte array, turning bytes into a Bitmap, replacing one file with another by delete
 * and rename, and deleting a file. They share no state, and each method opens and closes its own
 * streams.
 */
package com.selvarel.fileEncrypt;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件操作工具类
 */
public class FileIO {

	public FileIO() {
		super();
	}

	/**
	 * 以流的方式储存文件	
	 * @param buffer 文件数据
	 * @param path 文件路径
	 * */
	public static String saveFileByBytes(byte[] buffer, String path) throws Exception {
		// Returns path only when writing succeeded; an IOException from the write is printed and
		// rethrown to the caller.
		File file = new File(path);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			fos.write(buffer);
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			// A failure on close is only printed, so a successful write still returns the path.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return path;
	}

	/**
	 * 以流的方式读取文件
	 * @param path 文件路径
	 * */
	public static byte[] loadFile2Bytes(String path) throws Exception {
		File file = new File(path);
		byte[] buffer = null;
		FileInputStream fs = null;
		ByteArrayOutputStream bos = null;
		try {
			fs = new FileInputStream(file);
			bos = new ByteArrayOutputStream();
			// The buffer is sized from file.length() and is what gets returned; if the file cannot
			// be opened, the IOException is caught and null is returned.
			buffer = new byte[(int) file.length()];
			int len;
			// 空文件时缓冲区长度为0，read会一直返回0
			while ((len = fs.read(buffer)) > 0) {
				bos.write(buffer, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fs != null) {
				try {
					fs.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return buffer;
	}

	/**
	 * 将背包解密后的图片byte数组转化为bitmap
	 * @param decrypyBytes 解密后的图片byte数组
	 * */
	public static Bitmap getBitmapFromByte(byte[] decrypyBytes) {
		Bitmap bitmap = null;
		if (decrypyBytes != null) {
			// decodeByteArray gives null when the bytes are not a decodable image, and null input
			// also yields null.
			bitmap = BitmapFactory.decodeByteArray(decrypyBytes, 0, decrypyBytes.length);
		}
		return bitmap;
	}

	/**文件替换*/
	public static String FileReplace(String encryPath, String decryPath) {
		// The target at encryPath is deleted before the rename is tried. If decryPath is missing,
		// null is returned after that deletion; otherwise encryPath is returned without checking
		// renameTo's result.
		File encryFile = new File(encryPath), decryFile = new File(decryPath);
		if (encryFile.exists())
			encryFile.delete();
		if (decryFile.exists()) {
			decryFile.renameTo(encryFile);
			return encryPath;
		}
		return null;
	}

	/**文件删除*/
	public static boolean fileDelete(String path) {
		File file = new File(path);
		// A path that does not exist counts as success, so true means the file is absent
		// afterward.
		if (file.exists()) {
			return file.delete();
		}
		return true;
	}

}
