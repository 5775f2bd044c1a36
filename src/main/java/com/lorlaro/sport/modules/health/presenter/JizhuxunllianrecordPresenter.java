/*
 * Loads the list of training records for a JIzhuxunlianRecordView. JizhuxunlianModel, built in
 * initModel, sends the JizhuxunlianRecordRequest, so initModel must have run before
 * studentHealthTrainRecordList. A successful reply is parsed into JizhuXunlianRecordResponse and
 * passed to getJizhuXunlianRecord. A failed call triggers getJizhuXunlianRecordError with no
 * details.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.JIzhuxunlianRecordView;
import com.lorlaro.sport.modules.health.model.JizhuxunlianModel;
import com.lorlaro.sport.modules.health.request.JizhuxunlianRecordRequest;
import com.lorlaro.sport.modules.health.response.JizhuXunlianRecordResponse;
import com.lorlaro.sport.utils.JsonUtils;

/**
 * 训练记录
 */
public class JizhuxunllianrecordPresenter extends BasePresenter<JIzhuxunlianRecordView> {
    JizhuxunlianModel jizhuxunlianModel;

    public JizhuxunllianrecordPresenter(JIzhuxunlianRecordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        jizhuxunlianModel = new JizhuxunlianModel();
    }

    public void studentHealthTrainRecordList(JizhuxunlianRecordRequest jChuxunlianRecord) {
        jizhuxunlianModel.studentHealthTrainRecordList(jChuxunlianRecord, new TransactionListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getJizhuXunlianRecord(JsonUtils.deserialize(result, JizhuXunlianRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view learns only that the call failed; the NetWorkException itself goes only
                // to the base listener.
                mView.getJizhuXunlianRecordError();
            }
        });
    }
}
