/*
 * Runtime exception for data errors; both constructors pass their arguments unchanged to
 * BaseException.
 */
package com.elmelix.unite.business.exception;

public class AppDataException extends BaseException {

 public AppDataException(String errCode, String errMsg) {
  super(errCode, errMsg);

 }

 public AppDataException(String message) {
  super(message);
 }

}
