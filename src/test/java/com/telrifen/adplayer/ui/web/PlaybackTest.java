/*
 * Checks that playback keeps only the program items that are due now, in program order. A bound
 * device gets three items: two from programOf and a third whose date range lies wholly in 2020.
 * Once the app reaches the web fragment, the test waits for the player's playlist and reads the
 * last path segment of each item's URI. It expects the two current files in order, then waits for
 * the player to be ready on the second item.
 */
package com.telrifen.adplayer.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import com.telrifen.adplayer.Host;
import com.telrifen.adplayer.R;
import com.telrifen.adplayer.Stand;
import com.telrifen.adplayer.data.datasource.DeptMediaDataSource;
import com.telrifen.stub.server.MediaPlatform;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Playback: the downloaded program plays the items whose date, weekday and time window hold now, in order. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    @BeforeClass
    public static void platform() {
        Stand.media();
    }

    @Test
    public void playsTheItemsInTheirWindowInOrder() throws Exception {
        MediaPlatform media = Stand.media();
        Stand.newProcess();
        String id = Stand.bindWithProgram(media, DeptMediaDataSource.INSTANCE.requestDeviceUUID()).getString("id");
        List<MediaPlatform.ProgramItem> items = Stand.programOf(media.file("video-1.mp4"), media.file("image-1.png"));
        MediaPlatform.ProgramItem expired = Stand.programOf(media.file("video-2.mp4")).get(0);
        // Only the date range is changed, and the rest of the item keeps what programOf gave, so
        // the date alone must exclude it.
        expired.playDate = "2020-01-01~2020-12-31";
        items.add(expired);
        media.setProgram(id, items);

        Host host = new Host(null);
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        host.runUntil("WebFragment", 40_000);
        Player player = ((PlayerView) host.top().findViewById(R.id.video)).getPlayer();
        // The playlist is filled after the fragment appears, so the item count is waited on before
        // it is read.
        assertTrue(host.runUntil(() -> player.getMediaItemCount() > 0, 30_000));
        List<String> playlist = new ArrayList<>();
        // getLastPathSegment strips the download directory and leaves the file name, so the list
        // compares by file name alone.
        for (int i = 0; i < player.getMediaItemCount(); i++) playlist.add(player.getMediaItemAt(i).localConfiguration.uri.getLastPathSegment());
        assertEquals("[video-1.mp4, image-1.png]", playlist.toString());
        // video-1.mp4 is a few bytes of text: the player moves on to the image and plays it.
        assertTrue(host.runUntil(() -> player.getCurrentMediaItemIndex() == 1 && player.getPlaybackState() == Player.STATE_READY, 30_000));
    }
}
