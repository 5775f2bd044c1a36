package com.lorlaro.sport.modules.archive.vo;

// SKELETON
public class GetExploreIndexResponse {
    public static class DataBean {
        public static class ArticleListBean {
        }
        public static class FirstCateBean {
        }
    }
}
