package com.lorlaro.sport.modules.archive.beans;

// SKELETON
public class PlanConfBean {
    public static class DataBean {
        public static class ConfBean {
        }
    }
}
