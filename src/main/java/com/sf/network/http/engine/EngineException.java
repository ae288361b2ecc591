/*
 * Checked exception that carries an EngineError category with its message, so a catcher can report
 * the failure kind without parsing text.
 */
package com.sf.network.http.engine;

public class EngineException extends Exception {

  public final EngineError engineError;

  public EngineException(EngineError engineError, String message) {
    super(message);
    this.engineError = engineError;
  }

  public EngineException(EngineError engineError, String message, Throwable cause) {
    super(message, cause);
    this.engineError = engineError;
  }
}
