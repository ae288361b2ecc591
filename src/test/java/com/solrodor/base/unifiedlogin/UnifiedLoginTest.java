/*
 * Exercises the unified sign-in library against a local LoginServer. Each screen test inits
 * UnifiedLogin, opens UnifiedLoginActivity from the intent a caller would start, fills fields
 * found by resource name, clicks, and waits for the listener to record success or failure. setUp
 * starts the server once, points LoginServer.HOST_PROPERTY at it, seeds one employee and one pass
 * account, and gives the shadow ConnectivityManager a Wi-Fi network. The listener's fields are the
 * only channel back from the screens, and waitFor idles the main looper so their callbacks can
 * run.
 */
package com.solrodor.base.unifiedlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solrodor.base.unifiedlogin.activity.UnifiedLoginActivity;
import com.solrodor.base.unifiedlogin.activity.UnifiedLoginCodeActivity;
import com.solrodor.base.unifiedlogin.core.UnifiedLoginCasConfig;
import com.solrodor.base.unifiedlogin.core.UnifiedLoginConfig;
import com.solrodor.base.unifiedlogin.core.UnifiedLoginData;
import com.solrodor.base.unifiedlogin.core.UnifiedLoginPassConfig;
import com.solrodor.base.unifiedlogin.core.UnifiedLoginType;
import com.solrodor.base.unifiedlogin.dialog.UnifiedLoginOuterSlideDialog;
import com.solrodor.base.unifiedlogin.http.UnifiedLoginResult;
import com.telrifen.stub.server.LoginServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.function.BooleanSupplier;

/** Sign-in through the login screens against the stand-in sign-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnifiedLoginTest {

    /** One server for the class: the libraries keep their hosts once set up, as in a caller's process. */
    private static LoginServer server;
    private Application app;
    /**
     * JUnit makes a new instance for each test, so these fields start as null or zero in each
     * test; loggedIn stays null when sign-in fails.
     */
    private UnifiedLoginData loggedIn;
    private int loggedInType;
    private String failMessage;

    /**
     * Records only the last outcome of each kind; the tests treat a non-null loggedIn or
     * failMessage as the end of a sign-in.
     */
    private final OnUnifiedLoginListener listener = new OnUnifiedLoginListener() {
        @Override
        public void onLoginSuccess(Activity activity, int loginType, UnifiedLoginData data) {
            loggedInType = loginType;
            loggedIn = data;
        }

        @Override
        public void onLoginFail(int loginType, String message) {
            failMessage = message;
        }
    };

    @Before
    public void setUp() throws Exception {
        // The static field outlives the per-test instances, so the server is started once and then
        // reused.
        if (server == null) {
            server = new LoginServer().start();
        }
        System.setProperty(LoginServer.HOST_PROPERTY, server.url());
        // The employee signs in by password as 01234567; the pass account signs in by SMS code as
        // 13900000002.
        server.addEmployee("01234567", "Secret#1", "13800000001");
        server.addPassAccount("13900000002", "Outer#2");
        app = RuntimeEnvironment.getApplication();
        // The screens check for a network before each request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Marks the active network as Wi-Fi so the screens' network check finds a connection.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        server = null;
        System.clearProperty(LoginServer.HOST_PROPERTY);
    }

    /**
     * INNER_PASSWORD needs the CAS service id given here; without it, init returns
     * CAS_SERVICE_ID_LOST.
     */
    private UnifiedLoginConfig innerConfig() {
        return new UnifiedLoginConfig.Builder()
                .loginType(UnifiedLoginType.INNER_PASSWORD)
                .deviceId("device-1")
                .casConfig(new UnifiedLoginCasConfig("svc-1", "https://svc.example/", null, null))
                .build();
    }

    /**
     * OUTER_VERIFY_CODE needs the platform and app ids; without them, init returns
     * PASS_PLATFORM_OR_APP_ID_LOST.
     */
    private UnifiedLoginConfig outerCodeConfig() {
        return new UnifiedLoginConfig.Builder()
                .loginType(UnifiedLoginType.OUTER_VERIFY_CODE)
                .deviceId("device-1")
                .passConfig(new UnifiedLoginPassConfig("platform-1", "app-1"))
                .build();
    }

    /** Opens the login screen the way a caller does, and returns it created and shown. */
    private UnifiedLoginActivity openLoginScreen(UnifiedLoginConfig config) {
        final InitResult[] result = new InitResult[1];
        UnifiedLogin.INSTANCE.init(config, r -> {
            result[0] = r;
            return kotlin.Unit.INSTANCE;
        });
        // Asserted immediately after init, so the callback must have run before init returned.
        assertEquals(InitResult.SUCCESS, result[0]);
        UnifiedLogin.INSTANCE.startLoginActivity(app, listener);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UnifiedLoginActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the recorded intent so it receives whatever extras the
        // library put in it.
        return Robolectric.buildActivity(UnifiedLoginActivity.class, intent).setup().get();
    }

    /**
     * Fails by assertion after 15 s instead of returning false. The condition is checked before
     * idling, so one that is already true returns without touching the looper.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static <T extends View> T view(Activity activity, String name) {
        // Ids are looked up by name, so a renamed layout id fails here with that name as the
        // message.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        T view = activity.findViewById(id);
        assertNotNull(name, view);
        return view;
    }

    private void signInWithPassword(Activity activity, String userId, String password) {
        EditText user = view(activity, "userIdEdit");
        EditText pwd = view(activity, "passwordEdit");
        user.setText(userId);
        pwd.setText(password);
        view(activity, "loginBtn").performClick();
    }

    @Test
    public void innerPasswordSignInReachesTheCallerWithATicket() throws Exception {
        UnifiedLoginActivity activity = openLoginScreen(innerConfig());
        signInWithPassword(activity, "01234567", "Secret#1");
        // Waiting on either outcome ends early on failure, which the next assertion then reports
        // instead of a timeout.
        waitFor(() -> loggedIn != null || failMessage != null);

        assertEquals(null, failMessage);
        assertEquals(UnifiedLoginType.INNER_PASSWORD, loggedInType);
        assertEquals("01234567", loggedIn.getAccount());
        // The ticket must be one the server issued, mapped to the account that signed in.
        assertTrue(loggedIn.getTicket(), server.tickets.containsKey(loggedIn.getTicket()));
        assertEquals("01234567", server.tickets.get(loggedIn.getTicket()));
    }

    @Test
    public void wrongPasswordShowsTheErrorTheScreenShows() throws Exception {
        UnifiedLoginActivity activity = openLoginScreen(innerConfig());
        signInWithPassword(activity, "01234567", "wrong");
        waitFor(() -> failMessage != null);

        TextView errorTips = view(activity, "errorTipsTv");
        assertEquals(View.VISIBLE, errorTips.getVisibility());
        // The screen's error text and the listener's message must both equal InvalidPassword's
        // message.
        assertEquals(UnifiedLoginResult.InvalidPassword.getMessage(), errorTips.getText().toString());
        assertEquals(UnifiedLoginResult.InvalidPassword.getMessage(), failMessage);
        assertEquals(null, loggedIn);
    }

    @Test
    public void smsCodeSignInReachesTheCallerWithATicket() throws Exception {
        UnifiedLoginActivity activity = openLoginScreen(outerCodeConfig());
        EditText mobile = view(activity, "mobileEdit");
        mobile.setText("13900000002");
        view(activity, "requestCodeBtn").performClick();
        // The code screen, opened for a result by the login screen.
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        // Each getNext call consumes one recorded intent, so non-matching intents are skipped
        // until one targets UnifiedLoginCodeActivity.
        waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null
                    && UnifiedLoginCodeActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                opened[0] = next;
            }
            return opened[0] != null;
        });
        ShadowActivity.IntentForResult forResult = opened[0];
        assertEquals(UnifiedLoginCodeActivity.class.getName(), forResult.intent.getComponent().getClassName());
        ActivityController<UnifiedLoginCodeActivity> code =
                Robolectric.buildActivity(UnifiedLoginCodeActivity.class, forResult.intent).setup();
        ViewGroup cells = view(code.get(), "codeView");
        // The server exposes the code it sent. One digit goes into each cell of codeView in order,
        // and the code screen is then expected to finish by itself.
        String sms = server.smsCode("13900000002");
        for (int i = 0; i < sms.length(); i++) {
            ((EditText) cells.getChildAt(i)).setText(String.valueOf(sms.charAt(i)));
        }
        waitFor(() -> code.get().isFinishing());

        // The code screen's result goes back to the login screen, which tells the caller.
        shadowOf(activity).receiveResult(forResult.intent, shadowOf(code.get()).getResultCode(),
                shadowOf(code.get()).getResultIntent());
        waitFor(() -> loggedIn != null || failMessage != null);

        assertEquals(null, failMessage);
        assertEquals(UnifiedLoginType.OUTER_VERIFY_CODE, loggedInType);
        assertEquals("13900000002", loggedIn.getAccount());
        // This sign-in reports an SToken, which the server maps to the mobile number.
        assertFalse(loggedIn.getSToken().isEmpty());
        assertEquals("13900000002", server.tickets.get(loggedIn.getSToken()));
    }

    @Test
    public void getTicketSignsInWithoutTheScreen() throws Exception {
        // No init callback is given; the config is known to be valid from the first test.
        UnifiedLogin.INSTANCE.init(innerConfig(), null);
        final String[] got = new String[2];
        UnifiedLogin.INSTANCE.getTicket(app, "01234567", "Secret#1", (ticket, error) -> {
            got[0] = ticket;
            got[1] = error;
            return kotlin.Unit.INSTANCE;
        });
        // The callback receives a ticket or an error, and the wait ends on whichever arrives
        // first.
        waitFor(() -> got[0] != null || got[1] != null);

        assertEquals(null, got[1]);
        assertEquals("01234567", server.tickets.get(got[0]));
    }

    @Test
    public void initRejectsAConfigMissingWhatItsLoginTypesNeed() {
        // An empty builder has no login type; each later config names a type but lacks what that
        // type needs.
        assertEquals(InitResult.ERROR_LOGIN_TYPE, initResult(new UnifiedLoginConfig.Builder().build()));
        assertEquals(InitResult.CAS_SERVICE_ID_LOST, initResult(new UnifiedLoginConfig.Builder()
                .loginType(UnifiedLoginType.INNER_PASSWORD).build()));
        assertEquals(InitResult.PASS_PLATFORM_OR_APP_ID_LOST, initResult(new UnifiedLoginConfig.Builder()
                .loginType(UnifiedLoginType.OUTER_VERIFY_CODE).build()));
        assertEquals(InitResult.INNER_CONFIG_INNER_PASSWORD_LOST, initResult(new UnifiedLoginConfig.Builder()
                .loginType(UnifiedLoginType.InnerCode).build()));
    }

    /**
     * Returns what init passed to the callback before returning, or null if it had not called back
     * by then.
     */
    private InitResult initResult(UnifiedLoginConfig config) {
        final InitResult[] result = new InitResult[1];
        UnifiedLogin.INSTANCE.init(config, r -> {
            result[0] = r;
            return kotlin.Unit.INSTANCE;
        });
        return result[0];
    }

    @Test
    public void slideVerificationRecreatedWithItsScreenIsRemoved() {
        // A plain FragmentActivity hosts the dialog, so the check does not depend on the login
        // screens.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        UnifiedLoginOuterSlideDialog.Companion.newInstance(model -> kotlin.Unit.INSTANCE)
                .show(controller.get().getSupportFragmentManager(), "OuterSlideDialog");
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity and restores its fragments; the dialog must
        // not be restored under its tag.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("OuterSlideDialog"));
    }
}
