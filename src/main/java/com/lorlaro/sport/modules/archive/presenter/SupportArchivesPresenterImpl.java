/*
 * Sends a SupportArchivesRequest through SupportStudentArchivesModelImpl.supportArchives and
 * reports to a SupportArchivesView. On success the reply is parsed as a SupportArchivesResponse
 * for supportArchivesCallBack; on network failure the stack trace is printed and
 * supportArchivesCallBackError is called. initModel sets the model and must run before the
 * request.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.SupportArchivesView;
import com.lorlaro.sport.modules.archive.model.SupportStudentArchivesModelImpl;
import com.lorlaro.sport.modules.archive.vo.SupportArchivesRequest;
import com.lorlaro.sport.modules.archive.vo.SupportArchivesResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class SupportArchivesPresenterImpl extends BasePresenter<SupportArchivesView> {

    private SupportStudentArchivesModelImpl supportStudentArchivesModel;

    public SupportArchivesPresenterImpl(SupportArchivesView mView) {
        super(mView);
    }

    /**
     * The method is named getStudentArchivesScore, but it calls supportArchives with the given
     * request and does not read a score.
     */
    public void getStudentArchivesScore(SupportArchivesRequest request) {
        supportStudentArchivesModel.supportArchives(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.supportArchivesCallBack(JsonUtils.deserialize(response, SupportArchivesResponse.class));
            }

            @Override
            public void onFailure(NetWorkException ex) {
                // This handler prints the stack trace instead of calling super.onFailure. The base
                // failure handling is not invoked here, only the view's error callback.
                ex.printStackTrace();
                mView.supportArchivesCallBackError();
            }
        });
    }


    @Override
    public void initModel() {
        supportStudentArchivesModel = new SupportStudentArchivesModelImpl();
    }

}
