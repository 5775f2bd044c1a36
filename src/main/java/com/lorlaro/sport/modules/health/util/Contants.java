/*
 * Holds app-wide constants: the package name string and a debug flag fixed to true.
 */
package com.lorlaro.sport.modules.health.util;

public class Contants {
    public static final String PACKAGE_NAME = "com.lorlaro.sport";
    public static final boolean DEBUG = true;
}
