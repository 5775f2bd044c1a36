/*
 * Codes 1 to 3 for taking a photo, choosing one, or cancelling.
 */
package com.lorlaro.sport.common.constants;

/**
 * <p>
 *
 * 拍照
 */

public class TakePhotoType {
    public static final int TAKE_PHOTO = 1;
    public static final int CHOOSE_PHOTO = 2;
    public static final int CANCLE_PHOTO = 3;
}
