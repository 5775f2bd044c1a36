package com.lorlaro.sport.modules.archive.beans;

// SKELETON
public class ArtActivityBean {
    public static class GradesBean {
        public static class TagsBean {
        }
    }
}
