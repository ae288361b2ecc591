package com.selvarel.fileEncrypt;

import android.graphics.Bitmap;

/**
 * 文件加密接口
 * */
public interface IFileEncryption {

	/**将文件加密
	 * @param srcFile 原文件路径
	 * @param desFile 加密后文件路径
	 * @return desFile 加密后的文件路径
	 **/
	String fileEncrypt(String srcFile, String desFile);

	/**将文件解密
	 * @param srcFile 原文件路径
	 * @param desFile 解密后文件路径
	 * @return desFile 解密后的文件路径
	 **/
	String fileDecrypt(String srcFile, String desFile);

	/**将文件以byte数组方式加密
	 * @param buffer 原文件数据
	 * @param desFile 加密后文件路径
	 * @return desFile 加密后的文件路径
	 **/
	String bytesEncryptFile(byte[] buffer, String desFile);

	/** 解密文件
	 * @param srcFile 原文件路径
	 * @return bytes 解密后的文件
	 **/
	byte[] fileDecryptBytes(String srcFile);

	/**
	 * Returns the decrypted content of srcFile as a Bitmap; this interface fixes no null or
	 * failure convention for it.
	 */
	Bitmap fileDecryptBitmap(String srcFile);

	String bitMapEncryptFile(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality);
}
