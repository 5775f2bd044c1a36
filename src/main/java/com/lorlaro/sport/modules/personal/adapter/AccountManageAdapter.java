/*
 * Binds AccountBean items to a recycler list. It creates an AccountManageViewHolder over the
 * item_account_manage layout for each row; RecyclerArrayAdapter holds the items and the holder
 * does the binding.
 */
package com.lorlaro.sport.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.holders.AccountManageViewHolder;
import com.lorlaro.sport.modules.personal.beans.AccountBean;

public class AccountManageAdapter extends RecyclerArrayAdapter<AccountBean> {

    public AccountManageAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one holder class and layout.
        return new AccountManageViewHolder(parent, R.layout.item_account_manage);
    }
}
