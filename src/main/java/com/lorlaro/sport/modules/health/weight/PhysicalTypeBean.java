package com.lorlaro.sport.modules.health.weight;

/**
 * One physical condition type: its key, name and colour, how many times it was recorded (num) and
 * whether it is ticked (checked 1) in the edit list.
 */
public class PhysicalTypeBean {
    public String key;
    public String name;
    public String color;
    public int num;
    public int checked;
}
