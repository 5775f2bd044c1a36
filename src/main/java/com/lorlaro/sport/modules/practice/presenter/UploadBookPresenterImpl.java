/*
 * Uploads a textbook study record and reports the result to the view. initModel creates the model,
 * and uploadTextbookStudyRecord needs it to have run first. A successful reply is deserialized
 * into a CallbackBaseResponse for uploadBookCallback, and a failure calls uploadBookError.
 */
package com.lorlaro.sport.modules.practice.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.practice.model.UploadBookModelImpl;
import com.lorlaro.sport.modules.practice.view.UoloadBookView;
import com.lorlaro.sport.modules.practice.vo.request.UploadBookRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class UploadBookPresenterImpl extends BasePresenter<UoloadBookView>{

    /**
     * Only initModel assigns this field.
     */
    private UploadBookModelImpl uploadBookModel;

    public UploadBookPresenterImpl(UoloadBookView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        uploadBookModel = new UploadBookModelImpl();
    }

    public void uploadTextbookStudyRecord(UploadBookRequest request){
        uploadBookModel.uploadTextbookStudyRecord(request, new TransactionListener(){

            @Override
            public void onSuccess(String success) {
                super.onSuccess(success);
                mView.uploadBookCallback(JsonUtils.deserialize(success, CallbackBaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException failure) {
                // The base failure handling runs first; the view is then told only that the upload
                // failed, not why.
                super.onFailure(failure);
                mView.uploadBookError();
            }
        });
    }
}
