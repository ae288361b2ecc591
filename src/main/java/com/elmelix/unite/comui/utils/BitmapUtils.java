package com.elmelix.unite.comui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片工具
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Decodes the image file scaled down by a power of two until its longer side is at most
     * maxSize pixels (never up). Returns null when the file cannot be decoded.
     */
    public static Bitmap getResizedImage(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (maxSize > 0 && longer / sample > maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
