/*
 * Four barcode symbologies plus ALL; separate from ZXing's BarcodeFormat enum.
 */
package com.sf.basic.scan.decode

enum class BarcodeFormat{
    QR_CODE,
    EAN_13,
    CODE_39,
    CODE_128,
    ALL;
}
