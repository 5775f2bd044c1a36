/*
 * Runs the getJkdNum request for a GetJkdNumView through the GetJkdNumModel created in initModel.
 * It gives getJkdNumCallBack the JSON result parsed as GetJkdNumResponse, or calls getJkdNumError
 * on failure.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.GetJkdNumView;
import com.lorlaro.sport.modules.archive.model.GetJkdNumModel;
import com.lorlaro.sport.modules.archive.vo.GetJkdNumRequest;
import com.lorlaro.sport.modules.archive.vo.GetJkdNumResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetJkdNumPresenter extends BasePresenter<GetJkdNumView> {
    /**
     * Public, so outside code can read or replace it; it is null until initModel assigns it.
     */
    public GetJkdNumModel model;

    public GetJkdNumPresenter(GetJkdNumView view) {
        super(view);
    }

    @Override
    public void initModel() {
        model = new GetJkdNumModel();
    }

    public void getJKDNum(GetJkdNumRequest jkdNumRequest) {
        model.getJkdNum(jkdNumRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                // The base listener's onSuccess runs before the result is parsed and handed to the
                // view.
                super.onSuccess(result);
                mView.getJkdNumCallBack(JsonUtils.deserialize(result, GetJkdNumResponse.class));
            }

            @Override
            public void onFailure(NetWorkException rxjavaNetwordException) {
                super.onFailure(rxjavaNetwordException);
                // The NetWorkException is not forwarded; getJkdNumError takes no arguments.
                mView.getJkdNumError();
            }
        });
    }
}
