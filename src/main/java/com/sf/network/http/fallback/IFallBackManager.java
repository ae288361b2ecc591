package com.sf.network.http.fallback;

import android.content.Context;

public interface IFallBackManager {

  void init(Context context, FallbackInitConfig initConfig);

  /** Picks the next base host, after asking for the nearest host and the host list. */
  void switchDomain();
}
