/*
 * Creates a growth archive by passing a CreateArchivesRequest to its model and forwarding the
 * outcome to the view. A successful reply is parsed as JkdDaySignResponse, a type from the
 * personal module, and given to creatSuccess. A failure calls creatFailure.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.CreatArchivesView;
import com.lorlaro.sport.modules.archive.model.CreateArchivesModelImpl;
import com.lorlaro.sport.modules.archive.vo.CreateArchivesRequest;
import com.lorlaro.sport.modules.personal.response.JkdDaySignResponse;
import com.lorlaro.sport.utils.JsonUtils;

/**
 * Title: CreateArchivesPresenterImpl <br>
 * Description: 创建成长档案Pre <br>
 */

public class CreateArchivesPresenterImpl extends BasePresenter<CreatArchivesView> {
    /**
     * Assigned in initModel; createArchives needs it set first.
     */
    private CreateArchivesModelImpl createArchivesModel;
    public CreateArchivesPresenterImpl(CreatArchivesView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
     createArchivesModel = new CreateArchivesModelImpl();
    }

    /**
     * 创建档案
     * @param createArchivesRequest
     */
    public void createArchives(CreateArchivesRequest createArchivesRequest) {
        createArchivesModel.createArchives(createArchivesRequest, new TransactionListener() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                // The reply is read as JkdDaySignResponse, so the view receives that type and not
                // an archive-specific response.
                mView.creatSuccess(JsonUtils.deserialize(message, JkdDaySignResponse.class));
            }
            @Override
            public void onFailure(NetWorkException e) {
                // The exception itself is dropped; the view gets creatFailure with no arguments.
                mView.creatFailure();
            }
        });
    }
}
