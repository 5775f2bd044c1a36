package com.lorlaro.sport.modules.archive.vo;

// SKELETON
public class GetStudentHealthPlanResponse {
    public static class DataBean {
        public static class BmiConfBean {
        }
        public static class ListBean {
        }
    }
}
