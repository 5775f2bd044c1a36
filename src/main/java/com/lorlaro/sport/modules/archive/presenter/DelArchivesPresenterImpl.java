/*
 * Deletes an archive by sending a DelArchivesRequest through its model and relaying the outcome to
 * the view. The listener is constructed with the view. On success the reply text becomes a
 * DelArchivesResponse for delArchivesCallBack. On failure delArchivesError is called after the
 * listener's own failure handling.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.DelArchivesView;
import com.lorlaro.sport.modules.archive.model.DelArchivesModelImpl;
import com.lorlaro.sport.modules.archive.vo.DelArchivesRequest;
import com.lorlaro.sport.modules.archive.vo.DelArchivesResponse;
import com.lorlaro.sport.utils.JsonUtils;

/**
 * Title: DelArchivesPresenterImpl <br>
 * Description: 删除档案的Pre <br>
 */

public class DelArchivesPresenterImpl extends BasePresenter<DelArchivesView> {
    /**
     * Assigned in initModel, which must run before delArchive.
     */
    private DelArchivesModelImpl delArchivesModel;

    public DelArchivesPresenterImpl(DelArchivesView mview) {
        super(mview);
    }

    @Override
    public void initModel() {
        delArchivesModel = new DelArchivesModelImpl();
    }


    /**
     * 删除档案
     */
    public void delArchive(DelArchivesRequest delArchivesRequest) {
        delArchivesModel.delArchive(delArchivesRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                // Parsing and the view callback happen after the superclass success handler has
                // received the raw text.
                mView.delArchivesCallBack(JsonUtils.deserialize(message, DelArchivesResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.delArchivesError();
            }
        });
    }
}
