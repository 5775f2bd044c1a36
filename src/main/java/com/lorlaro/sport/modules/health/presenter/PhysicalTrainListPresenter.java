/*
 * Fetches the physical training plan list and hands it to the view. getHealthTrainPlan passes the
 * request to PhysicalTrainModel together with a listener. On success the listener parses the JSON
 * reply into GetPhysicalTrainListResponse; on failure it passes null. The model field is assigned
 * only in initModel, so that must have run before any request is made.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetPhysicalTrainView;
import com.lorlaro.sport.modules.health.model.PhysicalTrainModel;
import com.lorlaro.sport.modules.health.request.GetPhysicalTrainListRequest;
import com.lorlaro.sport.modules.health.response.GetPhysicalTrainListResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class PhysicalTrainListPresenter extends BasePresenter<GetPhysicalTrainView> {
    /**
     * Stays null until initModel assigns it.
     */
    PhysicalTrainModel physicalTrainModel;
    /**
     * 1.在这里关联View 和Model的层次
     *
     * @param view
     */
    public PhysicalTrainListPresenter(GetPhysicalTrainView view) {
        super(view);
    }

    @Override
    public void initModel() {
        physicalTrainModel = new PhysicalTrainModel();
    }
    /**
     * 2.调用获取体适能运动方案
     */
    public void getHealthTrainPlan(GetPhysicalTrainListRequest request){
        // Each call builds its own anonymous listener, and every listener reports through the
        // presenter's shared mView.
        physicalTrainModel.getHealthTrainPlan(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                // The base listener's handling runs first, and only then is the view called.
                super.onSuccess(result);
                /**
                 * 3.View层得到处理
                 */
                mView.getPhysicalTrainCallback(JsonUtils.deserialize(result, GetPhysicalTrainListResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The same callback serves both outcomes, so a null argument is the view's only
                // sign that the request failed.
                mView.getPhysicalTrainCallback(null);
            }
        });

    }
}
