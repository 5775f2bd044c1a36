/*
 * Extends IBaseView with a callback taking a JizhuXunlianRecordResponse and an error callback that
 * passes no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.JizhuXunlianRecordResponse;

public interface JIzhuxunlianRecordView extends IBaseView {

    void getJizhuXunlianRecord(JizhuXunlianRecordResponse response);

    void getJizhuXunlianRecordError();

}
