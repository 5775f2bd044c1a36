/*
 * Loads a student's archive data for a GetNewArchivesView through one
 * GetNewStudentArchivesModelImpl created in initModel. getStudentArchivesScore passes a request
 * plus a caller-chosen url to the model, and getActionJoinDetail passes a
 * GetActionJoinDetailRequest. Both parse a successful reply as NewStudentArchivesResponse and
 * report through the same getArchivesCallBack and getArchivesCallBackError.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.GetNewArchivesView;
import com.lorlaro.sport.modules.archive.model.GetNewStudentArchivesModelImpl;
import com.lorlaro.sport.modules.archive.vo.GetActionJoinDetailRequest;
import com.lorlaro.sport.modules.archive.vo.GetNewStudentArchivesRequest;
import com.lorlaro.sport.modules.archive.vo.NewStudentArchivesResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetNewStudentArchivesPresenterImpl extends BasePresenter<GetNewArchivesView> {
    /**
     * Shared by both request methods and null until initModel assigns it.
     */
    private GetNewStudentArchivesModelImpl getStudentArchivesModel;

    public GetNewStudentArchivesPresenterImpl(GetNewArchivesView view) {
        super(view);
    }

    /**
     * The url is forwarded to getNewStudentArchives unchanged; this presenter does not check it.
     */
    public void getStudentArchivesScore(GetNewStudentArchivesRequest request, String url) {
        getStudentArchivesModel.getNewStudentArchives(request, url, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getArchivesCallBack(JsonUtils.deserialize(result, NewStudentArchivesResponse.class));
            }

            @Override
            public void onFailure(NetWorkException rxjavaNetwordException) {
                super.onFailure(rxjavaNetwordException);
                mView.getArchivesCallBackError();
            }
        });
    }

    public void getActionJoinDetail(GetActionJoinDetailRequest request) {
        getStudentArchivesModel.getActionJoinDetail(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // This uses the same response type and callback as getStudentArchivesScore, so the
                // view receives both results through one method and cannot tell them apart by
                // callback.
                mView.getArchivesCallBack(JsonUtils.deserialize(result, NewStudentArchivesResponse.class));
            }

            @Override
            public void onFailure(NetWorkException rxjavaNetwordException) {
                super.onFailure(rxjavaNetwordException);
                mView.getArchivesCallBackError();
            }
        });
    }

    @Override
    public void initModel() {
        getStudentArchivesModel = new GetNewStudentArchivesModelImpl();
    }
}
