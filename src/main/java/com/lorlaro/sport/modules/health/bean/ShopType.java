/*
 * Int codes for two shop kinds, declared with the larger value first.
 */
package com.lorlaro.sport.modules.health.bean;

public class ShopType {
    public static final int YAKE = 2;
    public static final int YANKE = 1;
}
