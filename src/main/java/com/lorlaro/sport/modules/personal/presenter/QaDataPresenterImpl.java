/*
 * Presenter that fetches question-and-answer data through GetQaDataModelImpl and reports it to an
 * IGetQaDataView. A success deserializes the result into QaDataResponse for getQaDataCallBack; a
 * failure first runs the base listener's handling, then calls getQaDataError with no details.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.model.GetQaDataModelImpl;
import com.lorlaro.sport.modules.personal.view.IGetQaDataView;
import com.lorlaro.sport.modules.personal.vo.request.GetQaDataRequest;
import com.lorlaro.sport.modules.personal.vo.response.QaDataResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class QaDataPresenterImpl extends BasePresenter<IGetQaDataView> {

  /**
   * Held as the concrete model class, not an interface.
   */
  private GetQaDataModelImpl mGetQaDataModel;

  public QaDataPresenterImpl(IGetQaDataView view) {
    super(view);
  }

  @Override public void initModel() {
    mGetQaDataModel = new GetQaDataModelImpl();
  }

  /**
   * 获取问答数据
   */
  public void getQaData(GetQaDataRequest request) {

    // The listener is bound to the view, and both overrides call super before the view callback.
    mGetQaDataModel.getQaData(request, new TransactionListener(mView) {
      @Override public void onSuccess(String result) {
        super.onSuccess(result);
        mView.getQaDataCallBack(JsonUtils.deserialize(result, QaDataResponse.class));
      }

      @Override public void onFailure(NetWorkException exception) {
        super.onFailure(exception);
        mView.getQaDataError();
      }
    });
  }
}
