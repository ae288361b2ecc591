package com.sf.network.http.engine;

/**
 * Engine type ENGINE_OKHTTP_2. OkHttp 2 is not on this build's class path, so this engine runs
 * its tasks on OkHttp 3 with the default dns and no interceptors.
 */
public class OkHttpEngine extends OkHttp3Engine {

  public OkHttpEngine() {
    super(null, null, null);
  }

  @Override
  public String getName() {
    return "OkHttp";
  }

  @Override
  public String getDisplayName() {
    return "OkHttp";
  }
}
