/*
 * Holds the Mode enum, whose two values are Single and Multiple.
 */
package com.lorlaro.sport.common.views.swipe.util;

public class Attributes {
    public enum Mode {
        Single,
        Multiple
    }
}
