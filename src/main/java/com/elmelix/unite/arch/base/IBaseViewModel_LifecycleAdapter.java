/*
 * Routes each lifecycle callback from a LifecycleOwner to the matching method on the wrapped
 * IBaseViewModel. callMethods checks onAny first. Otherwise it matches the event against six
 * concrete lifecycle events and invokes at most one receiver method per call. When a
 * MethodCallsLogger is supplied, it must approve each method name and type pair before the call,
 * so a receiver method reached twice for the same event runs only once.
 */
package com.elmelix.unite.arch.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class IBaseViewModel_LifecycleAdapter implements GeneratedAdapter {
  final IBaseViewModel mReceiver;

  IBaseViewModel_LifecycleAdapter(IBaseViewModel receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    // A null logger means no deduplication, and every matching branch calls straight through to
    // the receiver.
    boolean hasLogger = logger != null;
    if (onAny) {
      if (!hasLogger || logger.approveCall("onAny", 4)) {
        mReceiver.onAny(owner, event);
      }
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      if (!hasLogger || logger.approveCall("onCreate", 2)) {
        mReceiver.onCreate(owner);
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy", 2)) {
        mReceiver.onDestroy(owner);
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 2)) {
        mReceiver.onStart(owner);
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onStop", 2)) {
        mReceiver.onStop(owner);
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onResume", 2)) {
        mReceiver.onResume(owner);
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPause", 2)) {
        mReceiver.onPause(owner);
      }
      return;
    }
  }
}
