package com.selvarel.utils;

/**
 * 常量接口
 */
public interface CryptoConstans {
	/** cryptor加密密钥 */
    String FILE_SECURITY_PASSWORD= "<FILE_SECURITY_PASSWORD>";
}
