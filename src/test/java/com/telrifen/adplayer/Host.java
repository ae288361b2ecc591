package com.telrifen.adplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Plays the Android host's part under Robolectric and no more: starts the activities and services the
 * program asks for, destroys finished activities, runs the main looper in real time, logs each screen
 * shown and, given a folder, writes a PNG of it there.
 */
public final class Host {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    public final List<String> screens = new ArrayList<>();
    private final File shots;
    private String unshot;
    /** Milliseconds of looper time per millisecond of real time (1 is real time). */
    public long speed = 1;

    public Host(File shots) {
        this.shots = shots;
        if (shots != null) shots.mkdirs();
        // The device is online.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // The box grants the permissions the program asks for in its manifest.
        try {
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (asked != null) shadowOf(app).grantPermissions(asked);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /**
     * Offers the package's services for binding, as the system does: a service is created on its
     * first call. Runs before the program's onCreate, which binds them.
     */
    static void offerServices(Application app) {
        services.clear();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
            for (ServiceInfo s : info.services == null ? new ServiceInfo[0] : info.services) {
                ComponentName name = new ComponentName(app, s.name);
                shadowOf(app).setComponentNameAndServiceForBindService(name, new Binder() {
                    private IBinder binder;

                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                        if (binder == null) binder = service(s.name).get().onBind(new Intent().setComponent(name));
                        return binder.transact(code, data, reply, flags);
                    }
                });
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized ServiceController<? extends Service> service(String className) {
        return services.computeIfAbsent(className, n -> {
            try {
                return Robolectric.buildService((Class<? extends Service>) Class.forName(n)).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Runs the main looper for this long (looper time), handing on what the program starts. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis / speed;
        do {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20 * speed));
            pump();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs until the screen name contains the text, or the (real) time is up; returns the screen. */
    public String runUntil(String screen, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!screen().contains(screen) && System.currentTimeMillis() < end) run(50);
        return screen();
    }

    /** Runs until the condition holds, or the (real) time is up; says whether it holds. */
    public boolean runUntil(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) run(50 * speed);
        return condition.getAsBoolean();
    }

    public Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    private void pump() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) startActivity(intent);
        while ((intent = shadowOf(app).getNextStartedService()) != null) startService(intent);
        for (ActivityController<? extends Activity> c : new ArrayList<>(activities)) {
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                activities.remove(c);
                if (!activities.isEmpty()) activities.get(activities.size() - 1).restart().resume();
            }
        }
        if (!seen() && unshot != null && unshot.equals(screen()) && shoot(unshot)) unshot = null;
    }

    /** Logs the screen if it is new; says whether it was. */
    private boolean seen() {
        String screen = screen();
        if (screen.isEmpty() || (!screens.isEmpty() && screens.get(screens.size() - 1).equals(screen))) return false;
        screens.add(screen);
        System.out.println("[host] screen: " + screen);
        // A first picture now, in case the screen closes at once; a second once it is laid out.
        shoot(screen);
        unshot = screen;
        return true;
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) {
        ComponentName component = intent.getComponent() != null ? intent.getComponent() : intent.resolveActivity(app.getPackageManager());
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            System.out.println("[host] not started (another app's screen): " + intent);
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            for (ActivityController<? extends Activity> c : activities) {
                if (c.get().getClass() == cls && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                    while (top() != c.get()) activities.get(activities.size() - 1).get().finish();
                    c.newIntent(intent);
                    return;
                }
            }
            if (!activities.isEmpty()) activities.get(activities.size() - 1).pause().stop();
            activities.add(Robolectric.buildActivity(cls, intent).setup());
            seen();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void startService(Intent intent) {
        try {
            service(intent.getComponent().getClassName()).withIntent(intent).startCommand(0, 1);
            System.out.println("[host] service started: " + intent.getComponent().getShortClassName());
        } catch (Exception e) {
            System.out.println("[host] service not started: " + intent + ": " + e);
        }
    }

    /** The top activity, and the fragments it shows (the navigation destination, dialogs). */
    public String screen() {
        Activity a = top();
        if (a == null) return "";
        StringBuilder sb = new StringBuilder(a.getClass().getSimpleName());
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) fragments(f, sb);
        }
        return sb.toString();
    }

    private static void fragments(Fragment f, StringBuilder sb) {
        if (!f.isAdded()) return;
        if (!(f instanceof NavHostFragment)) sb.append('/').append(f.getClass().getSimpleName());
        for (Fragment child : f.getChildFragmentManager().getFragments()) fragments(child, sb);
    }

    /** Writes the picture once the window is laid out; says whether it is done. */
    private boolean shoot(String screen) {
        if (shots == null) return true;
        try {
            View root = top().getWindow().getDecorView().getRootView();
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                // Not laid out yet (a screen that closes at once): lay it out on the display.
                android.util.DisplayMetrics dm = app.getResources().getDisplayMetrics();
                root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, dm.widthPixels, dm.heightPixels);
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(shots, String.format("%02d-%s.png", screens.size(), screen.replace('/', '-')));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            System.out.println("[host] no picture of " + screen + ": " + e);
        }
        return true;
    }
}
