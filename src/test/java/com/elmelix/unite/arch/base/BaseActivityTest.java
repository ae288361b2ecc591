/*
 * Drives small BaseActivity subclasses through Robolectric lifecycles. An injected view model
 * records its onCreate and onDestroy calls and must report the activity as its lifecycle owner. A
 * subject composed with the activity's destroy binding keeps its observer through pause and stop
 * and loses it at destroy. A plugin activity's bar opens a menu whose entries show toasts, and its
 * close button finishes the activity.
 */
package com.elmelix.unite.arch.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.R;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elmelix.delegate.DelegateCollect;
import com.elmelix.delegate.config.DelegateConfig;
import com.elmelix.unite.arch.base.inject.VMInject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * arch's BaseActivity: a VMInject field gets its view model bound to the activity's lifecycle, and
 * a stream bound through rxlifecycle2 ends when the activity is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {

    public static class RecordingViewModel extends BaseViewModel {
        /**
         * Set by the lifecycle callbacks; the tests read these flags after moving the activity
         * through its states.
         */
        boolean created;
        boolean destroyed;

        @Override
        public void onCreate(LifecycleOwner owner) {
            created = true;
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            // The base onDestroy still runs before the flag is set.
            super.onDestroy(owner);
            destroyed = true;
        }
    }

    public static class SampleActivity extends BaseActivity<ViewDataBinding> {
        /**
         * With lifecycle set, the test expects the field to be filled and the view model to
         * observe this activity's lifecycle.
         */
        @VMInject(lifecycle = true)
        RecordingViewModel viewModel;

        @Override
        public int initContentView(Bundle savedInstanceState) {
            // AppCompat's own simple screen layout stands in, so the test needs no layout of its
            // own.
            return R.layout.abc_screen_simple;
        }

        @Override
        public void initData() {
        }

        @Override
        public void eventOccur(Bundle eventBundle) {
        }
    }

    private static ActivityController<SampleActivity> start() {
        ActivityController<SampleActivity> controller = Robolectric.buildActivity(SampleActivity.class);
        // The theme is set on the activity before setup, while its content has not yet been
        // inflated.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup();
    }

    @Before
    public void setUp() {
        // Each test starts from a delegate configuration built with no options.
        DelegateCollect.getInstance().initConfig(new DelegateConfig.Builder().builder());
    }

    @Test
    public void injectedViewModelFollowsTheActivityLifecycle() {
        ActivityController<SampleActivity> controller = start();
        SampleActivity activity = controller.get();

        assertTrue(activity.viewModel.created);
        assertSame(activity, activity.viewModel.getLifecycleOwner());

        // The controller walks through pause and stop before destroy, as the real lifecycle does.
        controller.pause().stop().destroy();
        assertTrue(activity.viewModel.destroyed);
    }

    @Test
    public void streamBoundToTheActivityEndsAtOnDestroy() {
        ActivityController<SampleActivity> controller = start();
        PublishSubject<String> source = PublishSubject.create();
        Disposable disposable = source.compose(controller.get().<String>bindUntilEvent(ActivityEvent.DESTROY)).subscribe();

        // Pause and stop are not the bound event, so the subscription stays.
        controller.pause().stop();
        assertFalse(disposable.isDisposed());
        assertTrue(source.hasObservers());

        controller.destroy();
        assertFalse(source.hasObservers());
    }

    public static class PluginActivity extends BasePluginActivity {
        @Override
        public String getFBoxVersion() {
            // These two strings are what the About toast quotes.
            return "3.2";
        }

        @Override
        public String getPluginVersion() {
            return "1.5";
        }
    }

    @Test
    public void pluginActivityBarOpensTheMenuAndCloses() {
        ActivityController<PluginActivity> controller = Robolectric.buildActivity(PluginActivity.class);
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        PluginActivity activity = controller.setup().get();
        assertTrue(activity.reactContainer.isShown());

        Button more = activity.findViewById(com.elmelix.sfac.R.id.fbox_tabbar_more);
        assertEquals("More", more.getText().toString());
        more.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        Button about = menu.findViewById(com.elmelix.sfac.R.id.ib_about);
        assertEquals("About", about.getText().toString());
        about.performClick();
        // The toast joins the two version strings: 3.2 after the first label, then a newline, then
        // 1.5 after the second label.
        assertEquals("丰盒版本:3.2\n插件版本:1.5", ShadowToast.getTextOfLatestToast());
        menu.findViewById(com.elmelix.sfac.R.id.ib_home).performClick();
        // The home entry only shows a fixed notice.
        assertEquals("暂不支持!", ShadowToast.getTextOfLatestToast());

        // The close button on the bar finishes the activity.
        activity.findViewById(com.elmelix.sfac.R.id.fbox_tabbar_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
