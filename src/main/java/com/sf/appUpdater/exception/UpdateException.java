package com.sf.appUpdater.exception;

import com.sf.appUpdater.enums.ExceptionEnum;

/**
 * 升级流程中的异常，携带错误类型
 */
public class UpdateException extends Exception {

    private final ExceptionEnum exceptionMessage;

    public UpdateException(ExceptionEnum exceptionMessage) {
        super(exceptionMessage.getMsg());
        this.exceptionMessage = exceptionMessage;
    }

    public ExceptionEnum getExceptionMessage() {
        return exceptionMessage;
    }
}
