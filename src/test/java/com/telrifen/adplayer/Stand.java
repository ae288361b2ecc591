package com.telrifen.adplayer;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.telrifen.stub.server.MediaPlatform;
import com.telrifen.stub.server.LogUploadServer;
import com.telrifen.stub.server.PlatformServer;
import com.telrifen.stub.server.PushServer;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import com.telrifen.adplayer.DeviceProgramDataManager;
import com.telrifen.adplayer.domain.DomainConstant;
import com.sf.download.DownLoadFileWrapper;
import com.sf.sflog.FLogFactory;

/** Points the program's hosts at the stand-in servers and fills them with a device's data. */
public final class Stand {

    static final String SYSTEM_KEY = "system-key-for-tests";
    static final String ACCESS_KEY = "access-key-for-tests";

    public static PlatformServer server;
    public static PushServer push;
    public static LogUploadServer logs;
    private static MediaPlatform media;

    /**
     * The stand-in platform on loopback, started once (the program reads its hosts once): call it
     * before the program starts.
     */
    public static synchronized MediaPlatform media() {
        if (media != null) return media;
        try {
            server = new PlatformServer().start();
            push = new PushServer();
            logs = new LogUploadServer().start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("adplayer.pushHosts", push.hosts());
        System.setProperty("sf.leafnet.log.host", logs.url());
        System.setProperty("adplayer.sgs_host", server.url());
        System.setProperty("adplayer.ampx_host", server.url());
        System.setProperty("sf.appUpdater.host", server.url());
        System.setProperty("adplayer.systemKey", SYSTEM_KEY);
        System.setProperty("adplayer.accessKey", ACCESS_KEY);
        // The public host (www.baidu.com) resolves to this machine through the hosts file in src/test/resources.
        System.setProperty("adplayer.checkHosts", "127.0.0.1,www.baidu.com:" + server.url().replaceAll(".*:", ""));
        server.addApp(String.valueOf(DomainConstant.appId), DomainConstant.appCode); // the program's own code, after its hosts are set
        media = new MediaPlatform(server, SYSTEM_KEY, ACCESS_KEY);
        return media;
    }

    /** Binds the device and gives it a program of two videos and one image, and a play config. */
    public static JSONObject bindWithProgram(MediaPlatform media, String uuid) {
        try {
            JSONObject detail = media.bind(uuid, "lobby screen", "ASSET-" + uuid.substring(0, 8));
            media.setProgram(detail.getString("id"), programOf(
                    media.addFile("video-1.mp4", "2", "first video".getBytes(StandardCharsets.UTF_8)),
                    media.addFile("image-1.png", "1", png()),
                    media.addFile("video-2.mp4", "2", "second video".getBytes(StandardCharsets.UTF_8))));
            media.setPlayConfig(detail.getString("id"), 15, 60);
            return detail;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A program of one item that plays these files all day, every day. */
    public static List<MediaPlatform.ProgramItem> programOf(MediaPlatform.MediaFile... files) {
        MediaPlatform.ProgramItem item = new MediaPlatform.ProgramItem();
        for (MediaPlatform.MediaFile f : files) item.files.add(f);
        List<MediaPlatform.ProgramItem> items = new ArrayList<>();
        items.add(item);
        return items;
    }

    /**
     * Drops the singletons that an earlier test in this sandbox left with work in flight or an old
     * app's folders (the program manager, the downloader, the log files), as a new process would.
     */
    public static void newProcess() {
        try {
            for (java.lang.reflect.Field f : new java.lang.reflect.Field[]{
                    DeviceProgramDataManager.class.getDeclaredField("instance"),
                    DownLoadFileWrapper.class.getDeclaredField("sInstance"),
                    FLogFactory.class.getDeclaredField("instance")}) {
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // As LogSystem.init does at the start: work still in flight once this test has ended logs
        // into this app's folder, not through an application that is gone.
        FLogFactory.getInstance().setContext(org.robolectric.RuntimeEnvironment.getApplication());
    }

    static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(11, 82, 255));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
