/*
 * Supplies sign-up rows to a list: the inherited array adapter holds MySignUpBean items, and each
 * row is built by a MySignUpHolder.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.MySignUpBean;
import com.lorlaro.sport.modules.archive.holders.MySignUpHolder;

public class MySignUpAdapter extends RecyclerArrayAdapter<MySignUpBean> {

    public MySignUpAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // A single row type serves every item, since viewType is ignored and getViewType is not
        // overridden.
        return new MySignUpHolder(parent, R.layout.item_my_sign_up);
    }
}
