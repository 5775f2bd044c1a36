/*
 * Shows a grid of question type numbers taken from an Integer set, one cell per element, and
 * labels each cell through a fixed switch from type number to text.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.sport.R;

import java.util.Set;

public class SpecifiedGridViewAdapter extends BaseAdapter{
	private Context context;
	private Set<Integer> datas;

	public SpecifiedGridViewAdapter(Context context, Set<Integer> datas) {
		super();
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Position follows the set's iteration order; the set is copied to a new array on every
		// call.
		return datas.toArray(new Integer[0])[position];
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = View.inflate(context, R.layout.item_specified, null);
		TextView tv_type_text = convertView.findViewById(R.id.tv_type_text);
		TextView tv_number = convertView.findViewById(R.id.tv_number);
		int type = datas.toArray(new Integer[0])[position];
		// Position 0 gets no text set here, so that cell shows whatever the item_specified layout
		// already holds.
		if (position != 0) {
			String practiceTypeName = null;
			// Types 3 to 7 share one label and types 8 and 9 share another; any other type, such
			// as 2, leaves practiceTypeName null.
			switch (type) {
			case 1:
				practiceTypeName = "单项选择题";
				break;
			case 3:
				practiceTypeName = "演唱题";
				break;
			case 4:
				practiceTypeName = "演唱题";
				break;
			case 5:
				practiceTypeName = "演唱题";
				break;
			case 6:
				practiceTypeName = "演唱题";
				break;
			case 7:
				practiceTypeName = "演唱题";
				break;
			case 8:
				practiceTypeName = "节奏题";
				break;
			case 9:
				practiceTypeName = "节奏题";
				break;
			}
			tv_type_text.setText(practiceTypeName);
			// The count text is the same fixed string for every cell, whatever the type.
			tv_number.setText("3题");
		}
		return convertView;
	}
}
