/*
 * Fills a ListView of OrderCentreBean entries with a name and an image. Each row's
 * OrderFilterImageView gets a status value chosen by comparing the row position with the
 * medal_level given at construction.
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
import com.lorlaro.sport.modules.personal.beans.OrderCentreBean;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class OrderCentreAdapter extends BaseAdapter {

	private List<OrderCentreBean> list;
	private LayoutInflater layoutInflater;
	private Context mContext;
	/**
	 * Both values are fixed at construction; a new adapter is needed to change them.
	 */
	private int medal_status;
	private int medal_level;
	
	public OrderCentreAdapter(List<OrderCentreBean> list,Context mContext,int medal_status,int medal_level) {
		this.list = list;
		layoutInflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.medal_status = medal_status;
		this.medal_level = medal_level;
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
		if(convertView == null){
			convertView = layoutInflater.inflate(R.layout.item_order_centre, null);
		}
		
		TextView tvName = ViewHodler.get(convertView, R.id.tv_name);
		OrderFilterImageView ivType = ViewHodler.get(convertView, R.id.iv_type);
		
		OrderCentreBean bean = list.get(position);

		// Image loading goes through ImageLoaderUtils with the context given at construction.
		ImageLoaderUtils.loadOrderWithPlaceholder(mContext,bean.getImg(),ivType);

		tvName.setText(bean.getName());
		
		// Level is 1-based and position 0-based. With medal_level 3, rows 0 and 1 get 0, row 2
		// gets medal_status and rows 3 and up get 1. With medal_level 0, every row gets 1.
		if(position<(medal_level-1)){
			ivType.setMedal_status(0);
		}else if(position == (medal_level-1)){
			ivType.setMedal_status(medal_status);
		}else if(position>(medal_level-1)){
			ivType.setMedal_status(1);
		}
		
		
		
		return convertView;
	}

}
