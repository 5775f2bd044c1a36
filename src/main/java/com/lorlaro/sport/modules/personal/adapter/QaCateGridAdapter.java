/*
 * Binds a list of QaCateBean items to grid cells. Each cell shows the item's name and, for ids -1
 * through -4, a matching selector background on its icon. The adapter reads the caller's list
 * directly, so the count and the rows follow whatever that list holds when the grid asks for them.
 */
package com.lorlaro.sport.modules.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.personal.beans.QaCateBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class QaCateGridAdapter extends BaseAdapter {

	public List<QaCateBean> list;
	public Context mContext;
	private LayoutInflater layoutInflater;
	
	/**
	 * Keeps the caller's list reference rather than a copy. The inflater is created once here and
	 * reused by every getView call.
	 */
	public QaCateGridAdapter(Context context, List<QaCateBean> list){
		this.mContext = context;
		this.list = list;
		layoutInflater = LayoutInflater.from(context);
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
		// The position doubles as the row id, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when the grid has no recycled cell to hand back; after that, child views
		// are looked up through ViewHodler.get.
		if(convertView == null){
			convertView = layoutInflater.inflate(R.layout.item_qa_cate, null);
		}
		RelativeLayout rel_qa_cate = ViewHodler.get(convertView, R.id.rel_item_qa_cate);
		ImageView iv_item_qa_cate = ViewHodler.get(convertView, R.id.iv_item_qa_cate);
		TextView tv_item_qa_cate = ViewHodler.get(convertView, R.id.tv_item_qa_cate);
		
		QaCateBean item = list.get(position);
		tv_item_qa_cate.setText(item.name);
		
		// Only ids -1 to -4 set a background here, and each of them maps to its own selector
		// drawable.
		if(item.id == -1){
			iv_item_qa_cate.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_bg_qa_account));
		}else if(item.id == -2){
			iv_item_qa_cate.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_bg_qa_xuexi));
		}else if(item.id == -3){
			iv_item_qa_cate.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_bg_qa_xitong));
		}else if(item.id == -4){
			iv_item_qa_cate.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_bg_qa_kefu));
		}
		return convertView;
	}
	
}
