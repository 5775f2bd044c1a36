/*
 * Callbacks a view implements for daily sign-in: one pair for the sign-in result or its failure,
 * and another for the full-sign reward result or its failure.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.response.DaySignResponse;
import com.lorlaro.sport.modules.main.vo.response.RewardResponse;

public interface IDaySignView extends IBaseView{

    void daySignCallback(DaySignResponse response);

    void daySignError();

    void fullSignRewardCallback(RewardResponse response);

    void fullSignRewardError();
}
