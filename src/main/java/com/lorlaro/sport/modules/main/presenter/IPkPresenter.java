/*
 * Contract for the PK game presenter: fetch the list of PK games, and claim the coin reward for a
 * game, each from its own request object.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.modules.main.vo.request.GetGameRewardRequest;
import com.lorlaro.sport.modules.main.vo.request.GetPkGameListRequest;

public interface IPkPresenter {

    void getPkGameList(GetPkGameListRequest getPkGameListRequest);

    /**
     * 获取奖励金币
     * @param request
     */
    void getGameReward(GetGameRewardRequest request);
}
