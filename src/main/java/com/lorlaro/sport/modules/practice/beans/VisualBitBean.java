/*
 * Public-field data holder of three float positions, a type, a time and two display flags.
 */
package com.lorlaro.sport.modules.practice.beans;

public class VisualBitBean {

    public float x;
    public float left_x;
    public float right_x;
    public boolean is_right = false;
    public int type;
    public int time;
    public boolean isShallow;
}
