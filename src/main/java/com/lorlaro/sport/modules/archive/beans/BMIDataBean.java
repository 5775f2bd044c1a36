package com.lorlaro.sport.modules.archive.beans;

// SKELETON
public class BMIDataBean {
    public static class BmiConfBean {
    }
}
