/*
 * Contract for changing one profile field, with the result delivered to the listener rather than
 * returned.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.vo.request.ModifyInfo;

public interface IModifyInfoModel {
    void modify(ModifyInfo info, TransactionListener listener);
}
