/*
 * Presenter that looks up schools matching a SchoolRequest through the school model and hands the
 * parsed result to the view's loadSchoolCallback.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.PersonalJsonUtils;
import com.lorlaro.sport.modules.personal.model.IModifySchoolModel;
import com.lorlaro.sport.modules.personal.model.ModifySchoolModelImpl;
import com.lorlaro.sport.modules.personal.view.IModifySchoolView;
import com.lorlaro.sport.modules.personal.vo.request.SchoolRequest;

public class ModifySchoolPresenterImpl extends BasePresenter<IModifySchoolView> implements
    IModifySchoolPresenter {
  private IModifySchoolModel iModifySchoolModel;

  public ModifySchoolPresenterImpl(IModifySchoolView iModifySchoolView) {
    super(iModifySchoolView);
  }

  @Override public void initModel() {
    // Set once here; loadSchoolByCondition depends on it being assigned first.
    iModifySchoolModel = new ModifySchoolModelImpl();
  }

  @Override public void loadSchoolByCondition(SchoolRequest request) {
    // Only success is overridden and the listener gets no view; parsing goes through
    // PersonalJsonUtils.readSchoolResponse rather than the shared JsonUtils.
    iModifySchoolModel.loadSchoolByCondition(request, new TransactionListener() {
      @Override public void onSuccess(String result) {
        mView.loadSchoolCallback(PersonalJsonUtils.readSchoolResponse(result));
      }
    });
  }
}
