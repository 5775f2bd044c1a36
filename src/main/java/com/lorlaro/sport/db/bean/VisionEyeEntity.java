/*
 * Four float values, lysl and djsl, each for the left and the right side.
 */
package com.lorlaro.sport.db.bean;

public class VisionEyeEntity {
    public float lysl_left_value;
    public float lysl_right_value;
    public float djsl_left_value;
    public float djsl_right_value;
}
