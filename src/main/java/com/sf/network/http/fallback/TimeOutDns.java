/*
 * Runs each system lookup on a cached thread pool and waits at most the timeout. A timeout, an
 * interruption or a lookup failure is turned into an UnknownHostException that keeps the original
 * exception as its cause.
 */
package com.sf.network.http.fallback;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;

/**
 * System dns lookup that gives up after the timeout (seconds, HttpTaskManager sets the connect
 * timeout) with an UnknownHostException.
 */
public class TimeOutDns implements Dns {

  private static final TimeOutDns sInstance = new TimeOutDns();
  private final ExecutorService mExecutor = Executors.newCachedThreadPool();
  /**
   * Volatile so a timeout set on one thread is used by lookups on other threads; it is 10 seconds
   * until setTimeOut is called.
   */
  private volatile int mTimeOut = 10;

  public static TimeOutDns getInstance() {
    return sInstance;
  }

  public void setTimeOut(int timeOut) {
    mTimeOut = timeOut;
  }

  @Override
  public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
    if (hostname == null) {
      throw new UnknownHostException("hostname == null");
    }
    // getAllByName takes no timeout, so it blocks on a pool thread while this caller waits for a
    // bounded time.
    Future<List<InetAddress>> future = mExecutor.submit(new Callable<List<InetAddress>>() {
      @Override
      public List<InetAddress> call() throws Exception {
        return Arrays.asList(InetAddress.getAllByName(hostname));
      }
    });
    try {
      // With a 10 second timeout, a host that takes 12 seconds to resolve fails here with a
      // TimeoutException, which is wrapped below.
      return future.get(mTimeOut, TimeUnit.SECONDS);
    } catch (Exception e) {
      // cancel(true) drops the pending result and interrupts the pool thread.
      future.cancel(true);
      UnknownHostException ex = new UnknownHostException("lookup " + hostname + " failed: " + e.getMessage());
      ex.initCause(e);
      throw ex;
    }
  }
}
