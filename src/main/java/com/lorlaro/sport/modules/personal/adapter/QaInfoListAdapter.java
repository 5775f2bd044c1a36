/*
 * Supplies the RecyclerArrayAdapter with QaInfoBean rows. The base class holds the data, and this
 * subclass only decides how each row's holder is built.
 */
package com.lorlaro.sport.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.personal.beans.QaInfoBean;
import com.lorlaro.sport.modules.personal.holder.QaInfoListHolder;

public class QaInfoListAdapter extends RecyclerArrayAdapter<QaInfoBean> {
	public QaInfoListAdapter(Context context) {
		super(context);
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		// Every view type gets the same holder on item_qa_info, so the list uses a single row
		// layout.
		return new QaInfoListHolder(parent, R.layout.item_qa_info);
	}
}
