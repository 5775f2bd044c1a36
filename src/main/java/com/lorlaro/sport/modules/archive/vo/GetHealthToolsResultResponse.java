package com.lorlaro.sport.modules.archive.vo;

// SKELETON
public class GetHealthToolsResultResponse {
    public static class DataBean {
        public static class InfoBean {
        }
    }
}
