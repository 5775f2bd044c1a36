/*
 * Supplies the RecyclerArrayAdapter with SchoolBean rows. The base class holds the data, and this
 * subclass only decides how each row's holder is built.
 */
package com.lorlaro.sport.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.personal.beans.SchoolBean;
import com.lorlaro.sport.modules.personal.holder.SchoolViewHolder;

public class SchoolAdapter extends RecyclerArrayAdapter<SchoolBean> {

	public SchoolAdapter(Context context) {
		super(context);
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		// Every view type gets the same holder on item_modify_school, so the list uses a single
		// row layout.
		return new SchoolViewHolder(parent, R.layout.item_modify_school);
	}
}
