/*
 * Extends IBaseView with two success and error pairs, one for a JizhuXunlianDetailResponse and one
 * for a JizhuXunlianStartResponse, and in each pair the error callback carries no data.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.JizhuXunlianDetailResponse;
import com.lorlaro.sport.modules.health.response.JizhuXunlianStartResponse;

public interface JIzhuxunlianDetailView extends IBaseView {

    void getJizhuXunlianDetailSuccess(JizhuXunlianDetailResponse response);

    void getJizhuXunlianDetailError();

    void getJizhuXunlianStart(JizhuXunlianStartResponse response);

    void getJizhuXunlianStartError();
}
