package com.telrifen.network.hostcheck;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telrifen.adplayer.Host;
import com.telrifen.adplayer.R;
import com.telrifen.adplayer.Stand;
import com.telrifen.adplayer.ui.bind.BindQrcodeActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The network check screen lists each host it checks with its result. */
@RunWith(RobolectricTestRunner.class)
public class NetworkCheckScreenTest {

    @BeforeClass
    public static void platform() {
        Stand.media(); // the checked hosts come from adplayer.checkHosts: this machine
    }

    /**
     * Depth-first; a TextView returns its own text and ends the recursion, and a view that is
     * neither a TextView nor a ViewGroup gives an empty string.
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i))).append(' ');
        return sb.toString();
    }

    @Test
    public void eachHostIsListedWithItsResult() {
        Host host = new Host(null);
        BindQrcodeActivity.Companion.start(RuntimeEnvironment.getApplication());
        host.runUntil("BindQrcodeActivity", 15_000);
        host.top().findViewById(R.id.btn_net_check).performClick(); // the bind screen's network check button
        host.runUntil("NetworkCheckActivity", 15_000);
        LinearLayout rows = host.top().findViewById(R.id.ll_content);
        assertTrue(host.runUntil(() -> rows.getChildCount() > 0 && text(rows).contains("127.0.0.1"), 60_000));
        // The percent sign is taken as evidence that a result has been written, not only the host
        // name.
        assertTrue(text(rows), text(rows).contains("%"));
        TextView tips = host.top().findViewById(R.id.tvLoadingTips);
        assertTrue(host.runUntil(() -> tips.getText().toString().equals("检测完成") && text(rows).contains("www.baidu.com"), 30_000));
    }
}
