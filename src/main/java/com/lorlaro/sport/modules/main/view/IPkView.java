/*
 * Callbacks a view implements for the PK game list and for claiming a game reward, each with
 * separate success and error methods.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.response.GetGameRewardResponse;
import com.lorlaro.sport.modules.main.vo.response.GetPkGameListResponse;

public interface IPkView extends IBaseView{

    void getPkGameListCallback(GetPkGameListResponse response);

    void getPkGameListError();

    void getRewardCallBack(GetGameRewardResponse response);

    void getRewardError();
}
