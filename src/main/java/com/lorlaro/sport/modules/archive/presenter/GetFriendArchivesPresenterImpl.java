/*
 * Retrieves a friend's archives for a GetFriendArchivesView. getFriendArchives forwards the
 * request to the model that initModel creates. The listener converts a successful JSON result into
 * a NewStudentArchivesResponse for getArchivesCallBack, or calls getArchivesCallBackError on
 * failure. The friend reply is parsed with the same response type used for a student's own
 * archives.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.GetFriendArchivesView;
import com.lorlaro.sport.modules.archive.model.GetFriendArchivesModelImpl;
import com.lorlaro.sport.modules.archive.vo.GetFriendArchivesRequest;
import com.lorlaro.sport.modules.archive.vo.NewStudentArchivesResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetFriendArchivesPresenterImpl extends BasePresenter<GetFriendArchivesView> {
    /**
     * Only initModel sets this field, and getFriendArchives depends on it being non-null.
     */
    private GetFriendArchivesModelImpl getFriendArchivesModelImpl;

    public GetFriendArchivesPresenterImpl(GetFriendArchivesView view) {
        super(view);
    }

    public void getFriendArchives(GetFriendArchivesRequest request) {
        getFriendArchivesModelImpl.getFriendArchives(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getArchivesCallBack(JsonUtils.deserialize(result, NewStudentArchivesResponse.class));
            }

            @Override
            public void onFailure(NetWorkException rxjavaNetwordException) {
                super.onFailure(rxjavaNetwordException);
                // No exception details reach the view; the NetWorkException goes only to the base
                // listener's onFailure.
                mView.getArchivesCallBackError();
            }
        });
    }

    @Override
    public void initModel() {
        getFriendArchivesModelImpl = new GetFriendArchivesModelImpl();
    }
}
