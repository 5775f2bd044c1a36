/*
 * Names and extra keys for shared-element transitions: two transition names plus keys for the
 * starting and the selected position.
 */
package com.lorlaro.sport.common.constants;

public class SharedElementConstants {

    // 传递过来的imageView的name
    public static final String IMG_TRANSITION_NAME = "image";
    // 传递过来的TextVIew的name
    public static final String TV_TRANSITION_NAME = "text";
    // 开始浏览的位置
    public static final String EXTRA_START_POSITION = "extra_start_position";
    // 选中的位置
    public static final String EXTRA_CURRENT_POSITION = "extra_current_position";

}
