/*
 * Extends BaseResponse with a data holder of two parts: cate, whose child list gives id and name
 * pairs, and info, a list of entries with title, sub_title, main_picture_url, visited_num and
 * redirect_url. All nested classes are static and serializable, with private fields behind getters
 * and setters, so the tree data to cate to child and data to info can be built level by level.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class HeartKpResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * cate is one object wrapping a list, so reaching the children takes getCate().getChild()
         * with a null check at each level.
         */
        private CateBean cate;
        /**
         * info is a list directly under data, beside cate rather than inside it.
         */
        private List<InfoBean> info;

        public CateBean getCate() {
            return cate;
        }

        public void setCate(CateBean cate) {
            this.cate = cate;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class CateBean implements Serializable {
            private List<ChildBean> child;

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            /**
             * Each child carries only an id and a name, both strings.
             */
            public static class ChildBean implements Serializable {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

            }

        }

        /**
         * visited_num is a string, not a number, so it needs parsing before arithmetic;
         * redirect_url and main_picture_url are plain strings, not checked as links here.
         */
        public static class InfoBean implements Serializable {
            private String id;
            private String title;
            private String sub_title;
            private String main_picture_url;
            private String visited_num;
            private String redirect_url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public String getMain_picture_url() {
                return main_picture_url;
            }

            public void setMain_picture_url(String main_picture_url) {
                this.main_picture_url = main_picture_url;
            }

            public String getVisited_num() {
                return visited_num;
            }

            public void setVisited_num(String visited_num) {
                this.visited_num = visited_num;
            }

            public String getRedirect_url() {
                return redirect_url;
            }

            public void setRedirect_url(String redirect_url) {
                this.redirect_url = redirect_url;
            }

        }

    }
}
