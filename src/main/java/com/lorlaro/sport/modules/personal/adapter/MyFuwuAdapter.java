/*
 * Feeds a list of MyFuwuBean items to an AdapterView, one row per item, reusing recycled rows and
 * forwarding a row click to an optional OnItemClickListener1 with that row's position. The list is
 * held by reference, so the caller's changes show after the adapter is told to refresh; a null
 * list makes getCount throw.
 */
package com.lorlaro.sport.modules.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.interfaces.OnItemClickListener1;
import com.lorlaro.sport.modules.personal.beans.MyFuwuBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

/**
 * Grid of the personal centre's services: icon, name and a red dot when show_red is set.
 */
public class MyFuwuAdapter extends BaseAdapter {

	private List<MyFuwuBean> list;
	private LayoutInflater layoutInflater;
	private OnItemClickListener1 onItemClickListener1;

	public MyFuwuAdapter(List<MyFuwuBean> list, Context context) {
		this.list = list;
		this.layoutInflater = LayoutInflater.from(context);
	}

	public void setOnItemClickListener1(OnItemClickListener1 onItemClickListener1) {
		this.onItemClickListener1 = onItemClickListener1;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when no recycled row is offered; reused rows are fully rebound below.
			convertView = layoutInflater.inflate(R.layout.item_my_fuwu, null);
		}
		ImageView ivType = ViewHodler.get(convertView, R.id.iv_type);
		TextView tvName = ViewHodler.get(convertView, R.id.tv_name);
		View vRed = ViewHodler.get(convertView, R.id.v_red);

		MyFuwuBean bean = list.get(position);
		ivType.setImageResource(bean.res);
		tvName.setText(bean.name);
		// GONE rather than INVISIBLE, so a hidden dot takes no space.
		vRed.setVisibility(bean.show_red ? View.VISIBLE : View.GONE);
		// A new listener is set on every bind so a recycled row reports its current position, not
		// the one it was first built for; with no listener set the click is ignored.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemClickListener1 != null) {
					onItemClickListener1.onItemClick(position);
				}
			}
		});
		return convertView;
	}
}
