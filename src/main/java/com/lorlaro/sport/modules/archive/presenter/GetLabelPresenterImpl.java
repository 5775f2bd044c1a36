/*
 * Fetches grow labels for an IGetLabelView in two forms. getLable and getAllLable both call the
 * model's getLabel with a GrowLabelRequest. The first parses the reply with deserializeWithNull as
 * GrowLabelResponse for getLabelCallBack; the second parses it as GrowAllLabelResponse for
 * getAllLabelCallBack, and its listener is built with mView. Failures from either method go to the
 * same getLabelError, so the view cannot tell which call failed.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.IGetLabelView;
import com.lorlaro.sport.modules.archive.model.GetLabelModelImpl;
import com.lorlaro.sport.modules.archive.vo.GrowAllLabelResponse;
import com.lorlaro.sport.modules.archive.vo.GrowLabelRequest;
import com.lorlaro.sport.modules.archive.vo.GrowLabelResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetLabelPresenterImpl extends BasePresenter<IGetLabelView> {
    /**
     * Created by initModel and shared by both request methods, so neither may run before
     * initModel.
     */
    private GetLabelModelImpl mGetLabelModel;

    public GetLabelPresenterImpl(IGetLabelView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetLabelModel = new GetLabelModelImpl();
    }

    public void getLable(GrowLabelRequest growLabelRequest) {
        mGetLabelModel.getLabel(growLabelRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getLabelCallBack(JsonUtils.deserializeWithNull(result, GrowLabelResponse.class));
            }

            @Override
            public void onFailure(NetWorkException rxjavaNetwordException) {
                super.onFailure(rxjavaNetwordException);
                mView.getLabelError();
            }
        });
    }

    public void getAllLable(GrowLabelRequest growLabelRequest) {
        // Apart from the response type and callback, passing mView to the listener is the one
        // difference from getLable.
        mGetLabelModel.getLabel(growLabelRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getAllLabelCallBack(JsonUtils.deserializeWithNull(result, GrowAllLabelResponse.class));
            }

            @Override
            public void onFailure(NetWorkException rxjavaNetwordException) {
                super.onFailure(rxjavaNetwordException);
                mView.getLabelError();
            }
        });
    }
}
