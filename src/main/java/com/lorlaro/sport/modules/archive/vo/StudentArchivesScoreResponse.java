package com.lorlaro.sport.modules.archive.vo;

// SKELETON
public class StudentArchivesScoreResponse {
    public static class DataBean {
        public static class ScoreListBeanXX {
            public static class _$1Bean {
                public static class ScoreListBean {
                    public static class DetailBean {
                    }
                    public static class GradeConfBean {
                    }
                }
            }
        }
        public static class ScoreRecordBeanXX {
            public static class _$1BeanX {
                public static class ScoreRecordBean {
                }
            }
        }
    }
}
