package com.telrifen.adplayer;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.telrifen.stub.server.MediaPlatform;
import com.telrifen.stub.server.PlatformServer;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/** Points the program's hosts at the stand-in servers and fills them with a device's data. */
final class Stand {

    static final String SYSTEM_KEY = "system-key-for-tests";
    static final String ACCESS_KEY = "access-key-for-tests";

    /** Must run before the program reads DomainConstant. */
    static MediaPlatform media(PlatformServer server) {
        System.setProperty("adplayer.sgs_host", server.url());
        System.setProperty("adplayer.ampx_host", server.url());
        System.setProperty("sf.appUpdater.host", server.url());
        System.setProperty("adplayer.systemKey", SYSTEM_KEY);
        System.setProperty("adplayer.accessKey", ACCESS_KEY);
        System.setProperty("adplayer.checkHosts", "127.0.0.1");
        return new MediaPlatform(server, SYSTEM_KEY, ACCESS_KEY);
    }

    /** Binds the device and gives it a program of two videos and one image, and a play config. */
    static JSONObject bindWithProgram(MediaPlatform media, String uuid) {
        try {
            JSONObject detail = media.bind(uuid, "lobby screen", "ASSET-001");
            MediaPlatform.ProgramItem item = new MediaPlatform.ProgramItem();
            item.files.add(media.addFile("video-1.mp4", "2", "first video".getBytes(StandardCharsets.UTF_8)));
            item.files.add(media.addFile("image-1.png", "1", png()));
            item.files.add(media.addFile("video-2.mp4", "2", "second video".getBytes(StandardCharsets.UTF_8)));
            List<MediaPlatform.ProgramItem> items = new ArrayList<>();
            items.add(item);
            media.setProgram(detail.getString("id"), items);
            media.setPlayConfig(detail.getString("id"), 10, 120);
            return detail;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(11, 82, 255));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
