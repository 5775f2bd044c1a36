/*
 * Holds one phone-brand name as a string constant.
 */
package com.lorlaro.sport.common.constants;

/**
 * <p>
 * 手机品牌
 *
 */

public class BrandConstants {
    public static final String HUAWEI = "Huawei";
}
