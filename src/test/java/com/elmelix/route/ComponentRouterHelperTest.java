/*
 * Registers a test component under the name userModule before each test and removes it after, then
 * calls it through the router helper. A synchronous call returns the component's result. An
 * unknown action, an unknown module and a null request each come back as a failed result. An
 * asynchronous call returns a call id at once and delivers the result to a callback run on the
 * main looper.
 */
package com.elmelix.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sf.pr.core.component.IComponentCallback;
import com.sf.pr.core.component.PRResult;
import com.sf.pr.core.component.SFPR;
import com.sf.pr.core.component.remote.RouterBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A module built on BaseComponent answers calls routed by name through ComponentRouterHelper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComponentRouterHelperTest {

  /**
   * Answers only the getUsername action, putting "tester-" plus the request's ext1 under the key
   * username; for ext1 "7" the value is "tester-7".
   */
  static class UserComponent extends BaseComponent {
    @Override
    public IComponentAction getComponentAction() {
      return new IComponentAction() {
        @Override
        public PRResult call(String action, SFPR sfpr) {
          if ("getUsername".equals(action)) {
            return PRResult.success("username", "tester-" + sfpr.getRouterBean().getExt1());
          }
          // This null result is what the router turns into the empty-result error checked in the
          // second test.
          return null;
        }
      };
    }
  }

  @Before
  public void setUp() {
    final UserComponent component = new UserComponent();
    // The method reference is the handler the router calls by module name; tearDown removes it so
    // other tests do not see it.
    SFPR.registerComponent("userModule", component::handleCall);
  }

  @After
  public void tearDown() {
    SFPR.unregisterComponent("userModule");
  }

  @Test
  public void syncCallReturnsTheModulesResult() {
    PRResult result = ComponentRouterHelper.getInstance().call("userModule",
        new RouterBean.Builder("getUsername").setExt1("7").build());
    assertTrue(result.isSuccess());
    assertEquals("tester-7", result.getDataItem("username", ""));
  }

  @Test
  public void emptyActionResultAndMissingModuleAreErrors() {
    PRResult unknownAction = ComponentRouterHelper.getInstance().call("userModule",
        new RouterBean.Builder("other").build());
    assertFalse(unknownAction.isSuccess());
    assertEquals("CCAction call result is Empty.", unknownAction.getErrorMessage());

    PRResult noModule = ComponentRouterHelper.getInstance().call("nobody",
        new RouterBean.Builder("getUsername").build());
    assertFalse(noModule.isSuccess());

    // A null request bean also yields a failed result rather than an exception.
    PRResult invalid = ComponentRouterHelper.getInstance().call("userModule", null);
    assertFalse(invalid.isSuccess());
  }

  @Test
  public void asyncCallbackOnMainThreadGetsTheResult() throws Exception {
    final AtomicReference<PRResult> got = new AtomicReference<>();
    final CountDownLatch done = new CountDownLatch(1);
    String callId = ComponentRouterHelper.getInstance().callAsyncCallbackOnMainThread("userModule",
        new RouterBean.Builder("getUsername").setExt1("9").build(), new IComponentCallback() {
          @Override
          public void onResult(SFPR sfpr, PRResult result) {
            got.set(result);
            done.countDown();
          }
        });
    assertFalse(callId.isEmpty());
    // The callback is posted to the main looper, which Robolectric runs only when it is idled, so
    // the loop idles it every 20 ms for at most 50 rounds, about one second.
    for (int i = 0; i < 50 && got.get() == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.await(1, TimeUnit.SECONDS));
    assertEquals("tester-9", got.get().getDataItem("username", ""));
  }
}
