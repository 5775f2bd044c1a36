/*
 * Fetches activity information for the view, pairing an archive-module request with a model, view
 * and response type from the main module. getStudentArchivesScore sends the GetActivityRequest
 * through getActivity. It returns a parsed GetActivityResponse to getActivityCallBack, or calls
 * getActivityError on failure.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.vo.GetActivityRequest;
import com.lorlaro.sport.modules.main.model.GetActivityModelImpl;
import com.lorlaro.sport.modules.main.view.GetActivityView;
import com.lorlaro.sport.modules.main.vo.GetActivityResponse;
import com.lorlaro.sport.utils.JsonUtils;

/**
 * Title: GetActivityPresenterImpl <br>
 * Description: 获取活动信息Pre <br>
 */

public class GetActivityPresenterImpl extends BasePresenter<GetActivityView> {
    /**
     * Created in initModel, before getStudentArchivesScore can use it.
     */
    private GetActivityModelImpl getActivityModel;

    public GetActivityPresenterImpl(GetActivityView mview) {
        super(mview);
    }

    @Override
    public void initModel() {
        getActivityModel = new GetActivityModelImpl();
    }


    /**
     *  获取活动信息
     * @param getActivityRequest
     */
    public void getStudentArchivesScore(GetActivityRequest getActivityRequest) {
        // The model call is getActivity, and the reply is read as GetActivityResponse.
        getActivityModel.getActivity(getActivityRequest, new TransactionListener() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                mView.getActivityCallBack(JsonUtils.deserialize(message, GetActivityResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getActivityError();
            }
        });
    }
}
