/*
 * Tests WebViewModel's playlist building directly, without starting any screen. Each test writes
 * JSON in the program's shape and parses it with Gson into DeviceProgramModel objects. It places
 * them in DeviceProgramDataManager's program list, then calls checkProgramList and reads the media
 * playlist. The first test builds four items that each break at most one rule against the current
 * clock and expects only the one that keeps every rule. The second shows that an item whose file
 * does not exist yet is left out, and is added on a later call once the file has been created.
 */
package com.telrifen.adplayer.ui.web;

import static org.junit.Assert.assertEquals;

import androidx.media3.common.MediaItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrifen.adplayer.DeviceProgramDataManager;
import com.telrifen.adplayer.Stand;
import com.telrifen.adplayer.data.DeptMediaRepository;
import com.telrifen.adplayer.data.task.DeviceProgramModel;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The playlist filter: an item plays only inside its date range, on its weekdays and in its time window. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistFilterTest {

    @BeforeClass
    public static void platform() {
        Stand.media();
    }

    @Before
    public void newProcess() {
        Stand.newProcess();
    }

    /**
     * Builds one program item as JSON with a picture duration of 5 and a single material under
     * "full" whose ossId is the file name, so the playlist's last path segment matches that name.
     */
    private static String item(String file, String playDate, String workDays, String playTime) {
        return "{\"playDate\":\"" + playDate + "\",\"workDays\":\"" + workDays + "\",\"playTime\":\"" + playTime
                + "\",\"picPlayDuration\":5,\"materialMap\":{\"full\":[{\"ossId\":\"" + file + "\",\"type\":\"2\"}]}}";
    }

    @Test
    public void onlyItemsWhoseDateWeekdayAndTimeHoldArePlayed() throws Exception {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String today = day.format(now.getTime());
        // Calendar counts Sunday as 1 and Monday as 2; this maps Monday to 1 through Sunday to 7,
        // for example Sunday gives 7 and Wednesday, Calendar's 4, gives 3.
        int weekday = now.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : now.get(Calendar.DAY_OF_WEEK) - 1;
        // The next weekday in the same 1 to 7 numbering, with 7 wrapping to 1, so it always
        // differs from today.
        int otherDay = weekday % 7 + 1;
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar later = (Calendar) now.clone();
        // The window runs from two to three minutes ahead of now, so the current time lies outside
        // it.
        later.add(Calendar.MINUTE, 2);
        Calendar muchLater = (Calendar) now.clone();
        muchLater.add(Calendar.MINUTE, 3);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

        String dir = DeptMediaRepository.INSTANCE.requestDownloadDir();
        // Every item's file is created empty in the download folder, so only the date, weekday and
        // time rules can exclude an item; the second test shows that a missing file excludes one
        // too.
        for (String f : new String[]{"today.mp4", "yesterday.mp4", "other-day.mp4", "later.mp4"}) {
            new File(dir).mkdirs();
            new File(dir, f).createNewFile();
        }
        // today.mp4 keeps every rule; yesterday.mp4 breaks only the date, other-day.mp4 only the
        // weekday and later.mp4 only the time window; "1234567" lists all seven weekdays.
        String json = "[{\"programList\":[" + String.join(",",
                item("today.mp4", today + "~" + today, "" + weekday, "00:00:00~23:59:59"),
                item("yesterday.mp4", day.format(yesterday.getTime()) + "~" + day.format(yesterday.getTime()), "1234567", "00:00:00~23:59:59"),
                item("other-day.mp4", today + "~" + today, "" + otherDay, "00:00:00~23:59:59"),
                item("later.mp4", today + "~" + today, "1234567", time.format(later.getTime()) + "~" + time.format(muchLater.getTime())))
                + "]}]";
        List<DeviceProgramModel> programs = new Gson().fromJson(json, new TypeToken<List<DeviceProgramModel>>() {}.getType());
        // The view model reads its programs from this list, so the list is set before
        // checkProgramList is called.
        DeviceProgramDataManager.Companion.getInstance().getDeviceProgramList().setValue(programs);

        WebViewModel model = new WebViewModel();
        model.checkProgramList();
        List<String> played = new ArrayList<>();
        for (MediaItem m : model.getMediaPlaylist().getValue()) played.add(m.localConfiguration.uri.getLastPathSegment());
        assertEquals("[today.mp4]", played.toString());
    }

    @Test
    public void aListWhoseFilesAreMissingIsBuiltAgainOnceTheyExist() throws Exception {
        // The dates from 2000 to 2999, every weekday and the whole day leave the file's existence
        // as the only open question.
        String json = "[{\"programList\":[" + item("arrives.mp4", "2000-01-01~2999-12-31", "1234567", "00:00:00~23:59:59") + "]}]";
        List<DeviceProgramModel> programs = new Gson().fromJson(json, new TypeToken<List<DeviceProgramModel>>() {}.getType());
        DeviceProgramDataManager.Companion.getInstance().getDeviceProgramList().setValue(programs);
        WebViewModel model = new WebViewModel();
        model.checkProgramList();
        // With no file yet, the playlist is empty rather than holding an item that points at a
        // missing file.
        assertEquals(0, model.getMediaPlaylist().getValue().size());

        File dir = new File(DeptMediaRepository.INSTANCE.requestDownloadDir());
        dir.mkdirs();
        new File(dir, "arrives.mp4").createNewFile();
        // A second call rebuilds the playlist from the same programs, now that the file exists.
        model.checkProgramList();
        assertEquals(1, model.getMediaPlaylist().getValue().size());
    }
}
