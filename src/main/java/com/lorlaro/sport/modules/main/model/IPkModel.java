/*
 * Contract for PK games: fetch the game list and claim a game reward, each with a request object
 * and a TransactionListener.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.vo.request.GetGameRewardRequest;
import com.lorlaro.sport.modules.main.vo.request.GetPkGameListRequest;

public interface IPkModel {

    void getPkGameList(GetPkGameListRequest getGameListConfRequest, TransactionListener transactionListener);

    void getReward(GetGameRewardRequest getGameRewardRequest, TransactionListener transactionListener);
}
