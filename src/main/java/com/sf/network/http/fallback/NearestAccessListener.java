/*
 * Result callback for a nearest-host query: the host found, or an error message and code.
 */
package com.sf.network.http.fallback;

public interface NearestAccessListener {

  void onSuccess(String nearAccessHost);

  void onFail(String errorMsg, int errorCode);
}
