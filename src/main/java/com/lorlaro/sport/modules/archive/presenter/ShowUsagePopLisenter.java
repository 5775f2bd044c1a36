/*
 * Single-method callback that takes a View and its BaikeListBean for showpop.
 */
package com.lorlaro.sport.modules.archive.presenter;

import android.view.View;

import com.lorlaro.sport.modules.main.beans.BaikeListBean;

public interface ShowUsagePopLisenter {

    public void showpop(View v, BaikeListBean info);

}
