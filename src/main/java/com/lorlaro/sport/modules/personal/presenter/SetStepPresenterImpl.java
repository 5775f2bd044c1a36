/*
 * Presenter that sends a step target through SetStepModelImpl and returns the reply to the view as
 * a generic CallbackBaseResponse.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.model.SetStepModelImpl;
import com.lorlaro.sport.modules.personal.vo.SetStepView;
import com.lorlaro.sport.modules.personal.vo.request.StepTargetRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class SetStepPresenterImpl extends BasePresenter<SetStepView> {


  /**
   * Concrete model created in initModel; setTarget relies on it being set first.
   */
  private SetStepModelImpl setStepModel;

  public SetStepPresenterImpl(SetStepView setStepView) {
    super(setStepView);
  }

  @Override public void initModel() {
    setStepModel = new SetStepModelImpl();
  }

  /**
   * 设置步数
   */
  public void setTarget(StepTargetRequest request) {
    // There is no failure override: a failure only hides the progress and shows the error toast.
    setStepModel.setTarget(request, new TransactionListener(mView) {
      // Does not call super.onSuccess; the reply is parsed into the shared CallbackBaseResponse
      // type.
      @Override public void onSuccess(String result) {
        mView.setStepSuccess(
            JsonUtils.deserialize(result, CallbackBaseResponse.class));
      }
    });
  }
}
