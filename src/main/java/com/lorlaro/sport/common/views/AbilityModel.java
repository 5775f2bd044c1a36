package com.lorlaro.sport.common.views;

/**
 * One axis of AbilityView: a name and a value from 0 to 1.
 */
public class AbilityModel {
    private String name;
    private float value;

    public AbilityModel(String name, float value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }
}
