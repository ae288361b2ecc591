package com.briderex.decoder;

/**
 * One decoded barcode; the native decoder (DecodeImage, GetMultiResult) fills it in.
 */
public class DecodeResult {

	/** The barcode's raw bytes. */
	public byte[] byteBarcodeData;

	/** Length of the barcode data. */
	public int length;
}
