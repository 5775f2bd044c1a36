package com.lorlaro.sport.modules.archive.vo;

// SKELETON
public class GetHealthSmallResponse {
    public static class DataBean {
        public static class InfoBean {
            public static class AttrBean {
            }
        }
    }
}
