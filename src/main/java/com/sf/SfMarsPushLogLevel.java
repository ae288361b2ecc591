package com.sf;

/**
 * 定义日志打印等级
 */
public enum SfMarsPushLogLevel {
    /**
     * 0
     */
    DEBUG,
    /**
     * 1
     */
    INFO,
    /**
     * 2
     */
    WARN,
    /**
     * 3
     */
    ERROR,
    /**
     * 4
     */
    VERBOSE
}
