/*
 * Event carrying a list of the article entries nested in GetExploreIndexResponse.DataBean.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.vo.GetExploreIndexResponse;

import java.util.List;

public class SetJingxuanDataEvent extends BaseEvent {
    public List<GetExploreIndexResponse.DataBean.ArticleListBean> listBeans;

    /**
     * Leaves listBeans null, so receivers must check before iterating.
     */
    public SetJingxuanDataEvent() {
    }

    /**
     * Keeps the given list reference rather than a copy.
     */
    public SetJingxuanDataEvent(List<GetExploreIndexResponse.DataBean.ArticleListBean> listBeans) {
        this.listBeans = listBeans;
    }
}
