/*
 * Routes a named call to a registered IComponent and collects its PRResult. start looks the module
 * up in the static registry, records the call in sRunning and runs handleCall. The module, or
 * sendPRResult with its callId, then calls finish, which stores the result, removes the call from
 * sRunning, opens the latch and runs any callback. call blocks the current thread on that latch,
 * while callAsync runs call on a shared cached pool and returns the id at once. The latch opens
 * only once, so the first result wins.
 */
package com.sf.pr.core.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sf.pr.core.component.remote.RouterBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One call to a module registered by name (registerComponent). The module answers through
 * sendPRResult(callId, result); a synchronous call waits for it up to the timeout.
 */
public class SFPR {

  /** How long call() waits for the module's result, in ms. */
  public static final long DEFAULT_TIMEOUT = 2000;

  /**
   * Module registry by name; a later registerComponent with the same name replaces the earlier
   * module.
   */
  private static final Map<String, IComponent> sComponents = new ConcurrentHashMap<>();
  /**
   * Calls still waiting for a result, keyed by callId; sendPRResult finds its call here.
   */
  private static final Map<String, SFPR> sRunning = new ConcurrentHashMap<>();
  private static final AtomicInteger sIndex = new AtomicInteger();
  private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
  private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

  private final String componentName;
  private final String actionName;
  private final RouterBean routerBean;
  private final Context context;
  private final String callId;
  private final CountDownLatch latch = new CountDownLatch(1);
  private volatile PRResult result;
  private IComponentCallback callback;
  private boolean callbackOnMainThread;

  private SFPR(Builder builder) {
    this.componentName = builder.componentName;
    this.actionName = builder.actionName;
    this.routerBean = builder.routerBean;
    this.context = builder.context;
    // Ids are unique per process because the counter is static and shared by all modules, e.g.
    // "pay_7" when six calls of any module were built before.
    this.callId = componentName + "_" + sIndex.incrementAndGet();
  }

  public static void registerComponent(String name, IComponent component) {
    sComponents.put(name, component);
  }

  public static void unregisterComponent(String name) {
    sComponents.remove(name);
  }

  public static Builder obtainBuilder(String componentName) {
    return new Builder(componentName);
  }

  public String getComponentName() {
    return componentName;
  }

  public String getActionName() {
    return actionName;
  }

  public RouterBean getRouterBean() {
    return routerBean;
  }

  public Context getContext() {
    return context;
  }

  public String getCallId() {
    return callId;
  }

  /** Runs the module on this thread and waits up to DEFAULT_TIMEOUT for its result. */
  public PRResult call() {
    // Missing module: finish has already stored the error result, so it is returned without
    // waiting.
    if (!start()) {
      return result;
    }
    try {
      // A module that answered inside handleCall has already opened the latch, so this returns at
      // once; otherwise the result must arrive within DEFAULT_TIMEOUT.
      if (!latch.await(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)) {
        finish(PRResult.error("timeout"));
      }
    } catch (InterruptedException e) {
      finish(PRResult.error("interrupted"));
    }
    return result;
  }

  public String callAsync() {
    return callAsync(null);
  }

  public String callAsync(IComponentCallback callback) {
    // Set before the task is queued, so finish sees it on the pool thread.
    this.callback = callback;
    sExecutor.execute(new Runnable() {
      @Override
      public void run() {
        call();
      }
    });
    return callId;
  }

  public String callAsyncCallbackOnMainThread(IComponentCallback callback) {
    this.callbackOnMainThread = true;
    return callAsync(callback);
  }

  /** Hands the module's result to the call of that id; unknown or finished ids are ignored. */
  public static void sendPRResult(String callId, PRResult result) {
    SFPR sfpr = callId == null ? null : sRunning.get(callId);
    if (sfpr != null) {
      sfpr.finish(result == null ? PRResult.error("result is null") : result);
    }
  }

  private boolean start() {
    IComponent component = sComponents.get(componentName);
    if (component == null) {
      finish(PRResult.error("component not found: " + componentName));
      return false;
    }
    // Registered before handleCall, so a result sent from inside handleCall or from another thread
    // is found.
    sRunning.put(callId, this);
    try {
      component.handleCall(this);
    } catch (Exception e) {
      // A throwing module ends the call with its exception message, which may be null.
      finish(PRResult.error(e.getMessage()));
    }
    return true;
  }

  private synchronized void finish(final PRResult prResult) {
    // A late sendPRResult after a timeout, or a second result, is dropped here.
    if (latch.getCount() == 0) {
      return;
    }
    result = prResult;
    sRunning.remove(callId);
    latch.countDown();
    final IComponentCallback cb = callback;
    if (cb != null) {
      // The callback runs on the thread that finished the call, either the module's or the waiting
      // one on timeout, unless main-thread delivery was requested.
      if (callbackOnMainThread) {
        sMainHandler.post(new Runnable() {
          @Override
          public void run() {
            cb.onResult(SFPR.this, prResult);
          }
        });
      } else {
        cb.onResult(this, prResult);
      }
    }
  }

  public static class Builder {
    private final String componentName;
    private String actionName;
    private RouterBean routerBean;
    private Context context;

    private Builder(String componentName) {
      this.componentName = componentName;
    }

    public Builder setActionName(String actionName) {
      this.actionName = actionName;
      return this;
    }

    public Builder setRouterBean(RouterBean routerBean) {
      this.routerBean = routerBean;
      return this;
    }

    public Builder setContext(Context context) {
      this.context = context;
      return this;
    }

    public SFPR build() {
      return new SFPR(this);
    }
  }
}
