/*
 * Encodes a URL containing non-ASCII characters into a 512-pixel QR bitmap with zero margin, then
 * decodes it with zxing and expects the same text back. Because there is no margin, the pixels are
 * first copied into a larger white frame so the reader finds a quiet zone.
 */
package com.sf.basic.scan.encode;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QREncodeTest {

    @Test
    public void bindScreenQrCodeDecodesBackToItsContent() throws Exception {
        String content = "https://bind.example/device?uuid=7f3a-中文";
        Bitmap bitmap = new QREncode.Builder(RuntimeEnvironment.getApplication())
                .setContents(content).setSize(512).setMargin(0).build().encodeAsBitmap();
        assertEquals(512, bitmap.getWidth());
        // zxing needs a quiet zone around the code: paste the pixels into a white frame
        int w = bitmap.getWidth(), h = bitmap.getHeight(), pad = 40;
        // Pixels in row-major ARGB, w values per row.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Each side gains pad pixels, so a 512-wide code becomes a 592 by 592 frame.
        int fw = w + 2 * pad;
        int[] framed = new int[fw * (h + 2 * pad)];
        java.util.Arrays.fill(framed, 0xFFFFFFFF);
        for (int y = 0; y < h; y++) {
            // Row y lands pad rows down and pad columns in, at offset (y + pad) * fw + pad; for y
            // = 0 that is 40 * 592 + 40 = 23720.
            System.arraycopy(pixels, y * w, framed, (y + pad) * fw + pad, w);
        }
        RGBLuminanceSource source = new RGBLuminanceSource(fw, h + 2 * pad, framed);
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        assertEquals(content, decoded);
    }
}
