/*
 * Holds one self-check report: a numeric state, mouth_info with its list of image children, and a
 * list of InfoBean explanations. The nested beans are plain field holders with getters and
 * setters, and no accessor checks or converts a value. A field that is never set keeps its Java
 * default: null for strings and lists, 0 for state.
 */
package com.lorlaro.sport.db.bean;

import java.util.List;

/**
 * 口腔自检报告
 */
public class ZNKQReportBean {

    //1：分析中 2：未见异常 3：有异常
    private int state;
    /**
     * The report's images, wrapped in the child list of MouthInfoBean.
     */
    private MouthInfoBean mouth_info;
    private List<InfoBean> info;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public MouthInfoBean getMouth_info() {
        return mouth_info;
    }

    public void setMouth_info(MouthInfoBean mouth_info) {
        this.mouth_info = mouth_info;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class MouthInfoBean {
        private List<ChildBean> child;

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        /**
         * One image of the report: img_url and mark_url are two separate image addresses held side
         * by side, and content carries that image's labels as a single string.
         */
        public static class ChildBean {
            //问题标签，逗号分隔
            private String content;
            private String mark_url;
            private String img_url;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getMark_url() {
                return mark_url;
            }

            public void setMark_url(String mark_url) {
                this.mark_url = mark_url;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }
    }

    /**
     * One explanation entry: title and img_url head it, and content and advice hold its two text
     * parts.
     */
    public static class InfoBean {
        private String title;
        private String img_url;
        //释义
        private String content;
        //建议
        private String advice;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdvice() {
            return advice;
        }

        public void setAdvice(String advice) {
            this.advice = advice;
        }
    }
}
