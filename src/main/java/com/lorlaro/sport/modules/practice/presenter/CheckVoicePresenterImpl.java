/*
 * Sends a voice-check request through CheckVoiceModelImpl and hands the outcome to the
 * CheckVoiceView. On success the JSON reply is parsed into a CheckVoiceResponse and passed along
 * with the call's tag; on failure only the tag is passed.
 */
package com.lorlaro.sport.modules.practice.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.practice.model.CheckVoiceModelImpl;
import com.lorlaro.sport.modules.practice.view.CheckVoiceView;
import com.lorlaro.sport.modules.practice.vo.request.CheckVoiceRequest;
import com.lorlaro.sport.modules.practice.vo.response.CheckVoiceResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class CheckVoicePresenterImpl extends BasePresenter<CheckVoiceView>{
    /**
     * Stays null until initModel runs, so checkVoice must not be called before it.
     */
    private CheckVoiceModelImpl checkVoiceModel;
    public CheckVoicePresenterImpl(CheckVoiceView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        checkVoiceModel= new CheckVoiceModelImpl();
    }

    public void checkVoice(CheckVoiceRequest request){
        checkVoiceModel.checkVoice(request, new TransactionListener() {
            @Override
            public void onSuccess(String result, Object tag) {
                super.onSuccess(result);
                // The tag comes back from the listener, so the view can tell which request this
                // reply belongs to.
                mView.checkVoiceCallBack(JsonUtils.deserialize(result,CheckVoiceResponse.class),tag);
            }

            @Override
            public void onFailure(NetWorkException e, Object tag) {
                super.onFailure(e);
                mView.checkVoiceError(tag);
            }
        });
    }
}
