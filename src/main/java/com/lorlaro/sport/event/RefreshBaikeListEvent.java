/*
 * Event carrying a BaikeListBean in baikeListBean; its only constructor requires that argument,
 * which may still be null.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.main.beans.BaikeListBean;

public class RefreshBaikeListEvent extends BaseEvent {
    public BaikeListBean baikeListBean;

    public RefreshBaikeListEvent(BaikeListBean baikeListBean) {
        this.baikeListBean = baikeListBean;
    }
}
