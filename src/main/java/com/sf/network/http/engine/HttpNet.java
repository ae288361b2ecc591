/*
 * The request methods and connection states shared by tasks, engines and listeners.
 */
package com.sf.network.http.engine;

public final class HttpNet {

  private HttpNet() {
  }

  public enum HttpMethod {
    METHOD_GET,
    METHOD_POST
  }

  public enum NetState {
    STATE_CONNECTED,
    STATE_DISCONNECT
  }
}
