/*
 * Fetches archive labels through its model, with no request argument, and passes the result to the
 * view. On success the reply text is parsed with deserializeWithNull into an
 * ArchivesLabelResponse. On failure the view's error callback is called after the listener's own
 * failure handling.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.ArchivesLabelView;
import com.lorlaro.sport.modules.archive.model.ArchivesLabelModelImpl;
import com.lorlaro.sport.modules.archive.vo.ArchivesLabelResponse;
import com.lorlaro.sport.utils.JsonUtils;

/**
 * Title: ArchivesLabelPresenterImpl <br>
 * Description: 档案标签Pre <br>
 */

public class ArchivesLabelPresenterImpl extends BasePresenter<ArchivesLabelView> {
    /**
     * Assigned only in initModel, which must run before getArchivesLabel.
     */
    private ArchivesLabelModelImpl mArchivesLabelModel;
    public ArchivesLabelPresenterImpl(ArchivesLabelView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
     mArchivesLabelModel = new ArchivesLabelModelImpl();
    }


    /**
     *  获取档案标签
     */
    public void getArchivesLabel() {
        // A plain listener with no view argument; each callback first defers to the superclass
        // handler.
        mArchivesLabelModel.getArchivesLabel(new TransactionListener() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                mView.getArchivesLabelCallBack(JsonUtils.deserializeWithNull(message, ArchivesLabelResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getArchivesLabelCallBackError();
            }
        });
    }
}
