/*
 * Holds one page of getInformationArticle results. It reuses the article type from
 * GetExploreIndexResponse, so both replies share one article shape.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import java.util.List;

/**
 * getInformationArticle: one page of articles.
 */
public class GetNewsResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the reply omits it, which a caller must handle apart from an empty page.
         */
        private List<GetExploreIndexResponse.DataBean.ArticleListBean> list;

        public List<GetExploreIndexResponse.DataBean.ArticleListBean> getList() {
            return list;
        }

        public void setList(List<GetExploreIndexResponse.DataBean.ArticleListBean> list) {
            this.list = list;
        }
    }
}
