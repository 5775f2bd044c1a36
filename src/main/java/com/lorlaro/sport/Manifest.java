/*
 * Exposes one custom permission name as a string constant.
 */
package com.lorlaro.sport;

/***
 * 自定义manifest
 */
public final class Manifest {
    public static final class permission {
        public final static String JPUSH_MESSAGE = "com.lorlaro.sport.permission.JPUSH_MESSAGE";
    }
}
