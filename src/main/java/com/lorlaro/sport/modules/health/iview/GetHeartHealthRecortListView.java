/*
 * Extends IBaseView with a callback taking a HeartHealthAssessRecordListResponse and an error
 * callback that reports failure without passing any arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.HeartHealthAssessRecordListResponse;

public interface GetHeartHealthRecortListView extends IBaseView {
    void heartHealthAssessRecordListCallBack(HeartHealthAssessRecordListResponse response);

    void heartHealthAssessRecordListError();

}
