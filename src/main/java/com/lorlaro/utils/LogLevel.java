package com.lorlaro.utils;

/**
 * 日志级别，对应 android.util.Log 的各级
 */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
