/*
 * Requests the questionnaire list through HeartHealthAssessmentModel and hands the result to an
 * IWenjuanView. The model field is filled in initModel, and getStudentWenList calls it directly. A
 * successful call deserializes the JSON into GetWenJuanResponse.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.HeartHealthAssessmentModel;
import com.lorlaro.sport.modules.main.view.IWenjuanView;
import com.lorlaro.sport.modules.main.vo.GetWenjuanListRequest;
import com.lorlaro.sport.modules.main.vo.response.GetWenJuanResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class WenjuanListPresenter extends BasePresenter<IWenjuanView> {
    public HeartHealthAssessmentModel heartHealthAssessmentModel;

    public WenjuanListPresenter(IWenjuanView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        heartHealthAssessmentModel = new HeartHealthAssessmentModel();
    }

    /**
     * 获取问卷列表
     * @param request
     */
    public void getStudentWenList(GetWenjuanListRequest request) {
        heartHealthAssessmentModel.getStudentWenList(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getGetWenJuanResponse(JsonUtils.deserialize(result, GetWenJuanResponse.class));
            }

            @Override
            public void onFailure(NetWorkException netWokException) {
                super.onFailure(netWokException);
                // Failure reuses the success callback with null, so getGetWenJuanResponse must
                // treat a null response as an error.
                mView.getGetWenJuanResponse(null);
            }
        });
    }
}
