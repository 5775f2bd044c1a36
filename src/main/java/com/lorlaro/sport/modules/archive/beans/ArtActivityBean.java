/*
 * Holds one activity's detail in public fields, with grades nested two levels deep: each
 * GradesBean has a grade string and a list of TagsBean, and each TagsBean has a tag id and a tag
 * name. Only the nested classes keep private fields behind getters and setters.
 */
package com.lorlaro.sport.modules.archive.beans;

import java.util.List;

/**
 * 活动详情 (GETACTIVITYDETAIL data); times in seconds.
 */
public class ArtActivityBean {
    public String id;
    public String title;
    public String content;
    public String organizer;
    public String address;
    public String img_url;
    /**
     * stage, stype and otype are ints, so one that was never set reads as 0.
     */
    public int stage;
    public int stype;
    public int otype;
    public long create_time;
    public long stime;
    public long etime;
    public long evaluation_upload_etime;
    public List<String> room_names;
    /**
     * This field stays null until it is assigned. Code that walks grades and then each getTags()
     * must check for null at both levels.
     */
    public List<GradesBean> grades;

    public static class GradesBean {
        private String grade;
        private List<TagsBean> tags;

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public static class TagsBean {
            private String tag_id;
            private String tag_name;

            public String getTag_id() {
                return tag_id;
            }

            public void setTag_id(String tag_id) {
                this.tag_id = tag_id;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }
        }
    }
}
