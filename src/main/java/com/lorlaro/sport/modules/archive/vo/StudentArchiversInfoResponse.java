package com.lorlaro.sport.modules.archive.vo;

// SKELETON
public class StudentArchiversInfoResponse {
    public static class DataBean {
        public static class ListBean {
        }
    }
}
