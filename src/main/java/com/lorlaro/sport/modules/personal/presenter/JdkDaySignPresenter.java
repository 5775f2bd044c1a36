/*
 * Presenter that runs two day-sign network calls through GetStudentTaskModel and relays each
 * outcome to a DaySignView. Both calls parse the raw result string into JkdDaySignResponse and
 * pass it to a success callback, while failures go to a separate error callback, so the view never
 * receives the exception itself.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.model.GetStudentTaskModel;
import com.lorlaro.sport.modules.personal.response.JkdDaySignResponse;
import com.lorlaro.sport.modules.personal.view.DaySignView;
import com.lorlaro.sport.utils.JsonUtils;

public class JdkDaySignPresenter extends BasePresenter<DaySignView> {

  /**
   * Public and created in initModel; both methods dereference it, so it must be set before either
   * is called.
   */
  public GetStudentTaskModel model;

  public JdkDaySignPresenter(DaySignView view) {
    super(view);
  }

  @Override public void initModel() {
    model = new GetStudentTaskModel();
  }

  public void daySign(){
    model.daySign(new TransactionListener() {
      @Override public void onSuccess(String result) {
        super.onSuccess(result);
        mView.daySignCallBack(JsonUtils.deserialize(result, JkdDaySignResponse.class));
      }

      @Override public void onFailure(NetWorkException exception) {
        super.onFailure(exception);
        mView.daySignError();
      }
    });
  }

  public void setDaySignNotice(){
    model.setDaySignNotice(new TransactionListener() {
      @Override public void onSuccess(String result) {
        super.onSuccess(result);
        // The notice reply is parsed into the same day-sign response type.
        mView.setDaySignNoticeCallBack(JsonUtils.deserialize(result, JkdDaySignResponse.class));
      }

      @Override public void onFailure(NetWorkException exception) {
        super.onFailure(exception);
        mView.setDaySignNoticeError();
      }
    });
  }
}
