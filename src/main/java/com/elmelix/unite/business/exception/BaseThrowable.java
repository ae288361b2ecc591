/*
 * Unchecked base exception whose getErrMsg falls back to getMessage; a subclass can override it to
 * return its own field.
 */
package com.elmelix.unite.business.exception;

public abstract class BaseThrowable extends RuntimeException {

 public BaseThrowable(String message) {
  super(message);
 }

 public BaseThrowable(Throwable cause, String message) {
  super(message, cause);
 }

 public BaseThrowable(){
  super();
 }

 public String getErrMsg() {
  return getMessage();
 }

}
