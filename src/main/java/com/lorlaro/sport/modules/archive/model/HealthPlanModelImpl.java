/*
 * Wraps the health-plan project calls, each a single request to the inherited get or post helper
 * with its own URL constant. It reads the index and project detail, submits project info, lists
 * medals and sets a project notice.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.HealthMedalOrderListRequest;
import com.lorlaro.sport.modules.archive.vo.SetHealthNoticeRequest;
import com.lorlaro.sport.modules.health.request.HealthPlanDetailRequest;
import com.lorlaro.sport.modules.health.request.HealthPlanSubmitRequest;

public class HealthPlanModelImpl extends BaseModel {

    /**
     * Takes no request object; the index depends only on the URL and the helper.
     */
    public void getHealthPlanIndex(TransactionListener listener) {
        get(URLs.healthPlanIndex, listener);
    }

    /**
     * The only method here that uses post; its request type comes from the health module's request
     * package.
     */
    public void submitHealthPlan(HealthPlanSubmitRequest requestObj, TransactionListener listener) {
        post(URLs.healthPlanProjectInfoSubmit, requestObj, listener);
    }

    public void healthPlanProjectIndex(HealthPlanDetailRequest requestObj, TransactionListener listener) {
        get(URLs.healthPlanProjectIndex, requestObj, listener);
    }

    public void healthPlanMedalList(HealthMedalOrderListRequest requestObj, TransactionListener listener) {
        get(URLs.healthPlanMedalList, requestObj, listener);
    }

    public void setHealthPlanProjectNotice(SetHealthNoticeRequest requestObj, TransactionListener listener) {
        get(URLs.setHealthPlanProjectNotice, requestObj, listener);
    }
}
