/*
 * Runtime exception that carries an error code and an error message alongside the BaseThrowable
 * message.
 */
package com.elmelix.unite.business.exception;

public class BaseException extends BaseThrowable {

 private String errMsg;
 private String errCode;
 public BaseException(String errCode, String errMsg) {
  super(errMsg);
  this.errMsg = errMsg;
  this.errCode = errCode;
 }
 /**
  * errMsg is set here as well, so getErrMsg and getMessage both hold errMsg.
  */
 public BaseException(Throwable cause, String errCode, String errMsg) {
  super(cause, errMsg);
  this.errMsg = errMsg;
  this.errCode = errCode;
 }

 /**
  * Leaves errCode and errMsg null, so getErrMsg returns null here even though getMessage holds the
  * message.
  */
 public BaseException(String message) {
  super(message);
 }

 public BaseException(){
  super();
 }

 @Override
 public String getErrMsg() {
  return errMsg;
 }

 public String getErrCode() {
  return errCode;
 }
}
