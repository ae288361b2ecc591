/*
 * Receives the SFPR call and its PRResult once the call finishes.
 */
package com.sf.pr.core.component;

public interface IComponentCallback {

  void onResult(SFPR sfpr, PRResult result);
}
