package com.sf.network.http.fallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hands out the hosts of a list in a shuffled order, each once until reset().
 */
public class RandomHost {

  private final List<String> mHosts;
  private final List<String> mLeft = new ArrayList<>();

  public RandomHost(List<String> hosts) {
    mHosts = hosts == null ? new ArrayList<String>() : new ArrayList<>(hosts);
    reset();
  }

  public synchronized boolean isEmpty() {
    return mHosts.isEmpty();
  }

  /** The next unused host, or null once all were handed out. */
  public synchronized String nextHost() {
    return mLeft.isEmpty() ? null : mLeft.remove(0);
  }

  public synchronized void reset() {
    mLeft.clear();
    mLeft.addAll(mHosts);
    Collections.shuffle(mLeft);
  }
}
