/*
 * Models the getExploreIndex reply: a BaseResponse whose DataBean carries three separate lists,
 * which are activities borrowed from HomePageBean, first-level news channels and featured
 * articles. ArticleListBean, nested here, is also the element type of GetNewsResponse's page list,
 * so changing its fields changes both replies. The classes only store values and do no ordering,
 * filtering or joining between the lists.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.main.beans.HomePageBean;
import java.util.List;

/**
 * getExploreIndex: current activities, first-level news channels and featured articles.
 */
public class GetExploreIndexResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each list is null when the reply omits it. An omitted list and an empty list are separate
     * cases for a caller.
     */
    public static class DataBean {
        /**
         * Reuses the element type from HomePageBean, so a change to
         * HomePageBean.ActivityingListBean also changes the shape read here.
         */
        private List<HomePageBean.ActivityingListBean> activitying_data;
        private List<FirstCateBean> first_cate;
        private List<ArticleListBean> article_list;

        public List<HomePageBean.ActivityingListBean> getActivitying_data() {
            return activitying_data;
        }

        public void setActivitying_data(List<HomePageBean.ActivityingListBean> activitying_data) {
            this.activitying_data = activitying_data;
        }

        public List<FirstCateBean> getFirst_cate() {
            return first_cate;
        }

        public void setFirst_cate(List<FirstCateBean> first_cate) {
            this.first_cate = first_cate;
        }

        public List<ArticleListBean> getArticle_list() {
            return article_list;
        }

        public void setArticle_list(List<ArticleListBean> article_list) {
            this.article_list = article_list;
        }

        /**
         * One featured or listed article. Every field is a string, including the count in
         * visited_num.
         */
        public static class ArticleListBean {
            private String id;
            /**
             * cate_id and cate_name are stored as given. Nothing here checks them against the ids
             * in first_cate.
             */
            private String cate_id;
            private String cate_name;
            private String title;
            private String sub_title;
            private String main_picture_url;
            private String redirect_url;
            /**
             * A string, not a number, so sorting or summing visits needs parsing first. For
             * example, "120" and "95" sort as text with "120" first.
             */
            private String visited_num;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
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

            public String getRedirect_url() {
                return redirect_url;
            }

            public void setRedirect_url(String redirect_url) {
                this.redirect_url = redirect_url;
            }

            public String getVisited_num() {
                return visited_num;
            }

            public void setVisited_num(String visited_num) {
                this.visited_num = visited_num;
            }
        }

        /**
         * One first-level channel, an id and name pair held as strings.
         */
        public static class FirstCateBean {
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
}
