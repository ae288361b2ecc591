/*
 * Checked exception for the update flow that carries its error type. The message comes from that
 * type.
 */
package com.sf.appUpdater.exception;

import com.sf.appUpdater.enums.ExceptionEnum;

/**
 * 升级流程中的异常，携带错误类型
 */
public class UpdateException extends Exception {

    private final ExceptionEnum exceptionEnum;

    public UpdateException(ExceptionEnum exceptionEnum) {
        // The message is taken from the enum, so passing a null enum throws a NullPointerException
        // here.
        super(exceptionEnum.getMsg());
        this.exceptionEnum = exceptionEnum;
    }

    public ExceptionEnum getExceptionEnum() {
        return exceptionEnum;
    }
}
