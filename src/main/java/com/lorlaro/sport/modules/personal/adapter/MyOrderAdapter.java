/*
 * Feeds a list of MedalConfigBean items to an AdapterView, binding each row's picture through
 * ImageLoaderUtils, its name, and its medal_status on an OrderFilterImageView. Rows are recycled,
 * and no click handling is attached here.
 */
package com.lorlaro.sport.modules.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.OrderFilterImageView;
import com.lorlaro.sport.modules.health.bean.MedalConfigBean;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

/**
 * Medal wall grid (personal centre, friend's zone header): each medal's picture, lit or greyed by
 * its medal_status, and its name.
 */
public class MyOrderAdapter extends BaseAdapter {

	private List<MedalConfigBean> list;
	private LayoutInflater layoutInflater;
	private Context mContext;

	public MyOrderAdapter(List<MedalConfigBean> list, Context mContext) {
		this.list = list;
		this.layoutInflater = LayoutInflater.from(mContext);
		// The context is kept because the image loader needs it on every bind, not only at
		// construction.
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_order_centre, null);
		}
		TextView tvName = ViewHodler.get(convertView, R.id.tv_name);
		OrderFilterImageView ivType = ViewHodler.get(convertView, R.id.iv_type);

		MedalConfigBean bean = list.get(position);
		// Picture, name and status are all set on every bind, so a recycled row never shows the
		// previous medal's state.
		ImageLoaderUtils.loadOrderWithPlaceholder(mContext, bean.getMedal_img(), ivType);
		tvName.setText(bean.getMedal_name());
		ivType.setMedal_status(bean.getMedal_status());
		return convertView;
	}
}
