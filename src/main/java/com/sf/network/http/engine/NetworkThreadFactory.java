/*
 * Thread factory with an atomic counter starting at 1, so threads created at the same time still
 * get distinct names: a factory named io yields io-1, then io-2.
 */
package com.sf.network.http.engine;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the engine's pool threads "name-n".
 */
public class NetworkThreadFactory implements ThreadFactory {

  private final String mName;
  private final AtomicInteger mCount = new AtomicInteger(1);

  public NetworkThreadFactory(String name) {
    mName = name;
  }

  @Override
  public Thread newThread(Runnable r) {
    return new Thread(r, mName + "-" + mCount.getAndIncrement());
  }
}
