/*
 * Implements IPkModel with two GET calls: GETPKGAMELIST for the game list and getGameReward for
 * claiming a reward. Each call stands alone.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.main.vo.request.GetGameRewardRequest;
import com.lorlaro.sport.modules.main.vo.request.GetPkGameListRequest;

public class PkModelImpl extends BaseModel implements IPkModel {

    @Override
    public void getPkGameList(GetPkGameListRequest paramsGetRequest, TransactionListener transactionListener) {
        get(URLs.GETPKGAMELIST, paramsGetRequest, transactionListener);
    }

    /**
     * The reward claim is also sent with get, not post, using the GetGameRewardRequest as its
     * parameters.
     */
    @Override
    public void getReward(GetGameRewardRequest getGameRewardRequest, TransactionListener transactionListener) {
        get(URLs.getGameReward, getGameRewardRequest, transactionListener);
    }
}
