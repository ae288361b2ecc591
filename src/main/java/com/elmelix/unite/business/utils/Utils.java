/*
 * File and bitmap helpers: getBytes reads a whole file into memory, and compressImage re-encodes a
 * Bitmap as JPEG, lowering quality until the data is small enough, then decodes the result into a
 * new Bitmap.
 */
package com.elmelix.unite.business.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class Utils {

    private Utils() {
    }

    /*******************************************************************************
     * getBytes
     */
    public static byte[] getBytes(String path) {
        FileInputStream is = null;
        ByteArrayOutputStream output = null;
        // The result stays null when opening or reading fails, so the caller receives null rather
        // than an empty array after the error is logged.
        byte[] bytes = null;
        try {
            File file = new File(path);
            is = new FileInputStream(file);
            output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int tag;
            while ((tag = is.read(buffer)) != -1) {
                output.write(buffer, 0, tag);
            }
            bytes = output.toByteArray();
        } catch (Exception e) {
            BusinessLogUtils.e(e, e.getMessage());
        } finally {
            // Both streams are closed in finally whether or not reading succeeded; closing a
            // ByteArrayOutputStream has no effect.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e("getBytes()", e.getMessage(), e);
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    Log.e("getBytes()", e.getMessage(), e);
                }
            }
        }
        return bytes;
    }

    /*******************************************************************************
     * compressImage
     */
    public static Bitmap compressImage(Bitmap image, int quality) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // The loop starts again from 100, not from quality, and steps 100, 90 … 0, so it runs at
        // most 11 extra encodes. Sizes are compared in whole KB: 513023 bytes counts as 500 and
        // stops the loop, while 513024 counts as 501 and continues.
        int options = 100;
        // re-encode with decreasing quality until the result is at most 500 KB or quality 0 is used
        while (baos.toByteArray().length / 1024 > 500 && options >= 0) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // JPEG keeps no alpha channel, so transparent areas of the input do not survive the round
        // trip.
        return BitmapFactory.decodeStream(isBm, null, null);
    }
}
