/*
 * Holds a single is_top flag that starts as true.
 */
package com.lorlaro.sport.modules.archive.beans;

public class TopStatus {
    public boolean is_top = true;
}
