/*
 * Callbacks a view implements for the daily task list and for claiming a task reward, each with
 * its own success and error method.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.response.DayTaskResponse;
import com.lorlaro.sport.modules.main.vo.response.RewardResponse;

public interface IDayTaskView extends IBaseView{

    void getDayTaskCallback(DayTaskResponse response);

    void getDayTaskError();

    void getDayTaskRewardCallback(RewardResponse response);

    void getDayTaskRewardError();
}
