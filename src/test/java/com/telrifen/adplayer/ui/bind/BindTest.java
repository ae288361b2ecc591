/*
 * Drives the bind flow end to end under Robolectric against the stub media platform. The first
 * test starts the bind screen and reads the bitmap from its code view. It decodes that bitmap as a
 * QR code with ZXing and checks that the decoded text ends with this device's UUID. It then waits
 * for the first status poll to fill the error text, binds the UUID on the platform and expects the
 * main screen to open. The second test checks the UUID's format and that the same value comes back
 * after storage is initialised again. Stand.media() is called once before any test, and each test
 * begins with Stand.newProcess().
 */
package com.telrifen.adplayer.ui.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sf.utils.core.StorageUtils;
import com.telrifen.adplayer.Host;
import com.telrifen.adplayer.R;
import com.telrifen.adplayer.Stand;
import com.telrifen.adplayer.data.datasource.DeptMediaDataSource;
import java.net.URLDecoder;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding: the bind screen shows the device's QR code, polls the platform, and opens the main screen once bound. */
@RunWith(RobolectricTestRunner.class)
public class BindTest {

    @BeforeClass
    public static void platform() {
        Stand.media();
    }

    @Before
    public void newProcess() {
        Stand.newProcess();
    }

    @Test
    public void bindScreenShowsTheCodeAndOpensTheMainScreenOnceBound() throws Exception {
        Host host = new Host(null);
        host.speed = 50;
        BindQrcodeActivity.Companion.start(RuntimeEnvironment.getApplication());
        host.runUntil("BindQrcodeActivity", 15_000);
        // The second test checks that repeated calls return the same value, so this is the UUID
        // the screen encoded.
        String uuid = DeptMediaDataSource.INSTANCE.requestDeviceUUID();

        Bitmap code = ((BitmapDrawable) ((ImageView) host.top().findViewById(R.id.iv_bind_code)).getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row with a stride equal to the width,
        // which is the layout RGBLuminanceSource takes.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // Decoding twice lets the suffix check pass whether the device parameter was encoded once
        // or twice; the raw text is the failure message.
        assertTrue(text, URLDecoder.decode(URLDecoder.decode(text, "UTF-8"), "UTF-8").endsWith("deviceUUID=" + uuid));

        // Looked up once, so the condition below reads the same view on every check.
        TextView error = host.top().findViewById(R.id.tv_bind_error);
        host.runUntil(() -> error.getText().length() > 0, 40_000); // the first poll comes after 30 s
        assertEquals("设备未绑定，请扫码绑定", error.getText().toString());

        // Binding only after the not-bound text has appeared shows that the screen keeps polling
        // after a negative answer; a later poll must see the binding within 11_000.
        Stand.bindWithProgram(Stand.media(), uuid);
        assertTrue(host.runUntil("MainActivity", 11_000).startsWith("MainActivity"));
    }

    @Test
    public void deviceUuidIsAnMd5KeptAcrossRestarts() {
        String uuid = DeptMediaDataSource.INSTANCE.requestDeviceUUID();
        // Initialising storage again plays the part of a restart, so the UUID must be read back
        // from storage rather than made anew.
        StorageUtils.INSTANCE.initStorage(RuntimeEnvironment.getApplication());
        assertEquals(uuid, DeptMediaDataSource.INSTANCE.requestDeviceUUID());
        // 32 lower-case hex digits, the length of an MD5 digest written in hex.
        assertTrue(uuid, uuid.matches("[0-9a-f]{32}"));
    }
}
