/*
 * Fills a ListView of DuihuanBean gifts from a caller-owned list. Each row shows the gift image,
 * its name, its price in 健康豆 and a remaining-stock line with the number highlighted.
 */
package com.lorlaro.sport.modules.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.personal.beans.DuihuanBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class DuihuanAdapter extends BaseAdapter {

	/**
	 * The list is kept by reference, so changes the caller makes show up after the adapter is
	 * notified.
	 */
	private List<DuihuanBean> list;
	private LayoutInflater layoutInflater;
	private Context mContext;
	
	public DuihuanAdapter(List<DuihuanBean> list,Context context) {
		this.list = list;
		this.layoutInflater = LayoutInflater.from(context);
		mContext = context;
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
		
		// Recycled rows are reused as they are. New rows are inflated without a parent, so the
		// layout root's own layout parameters are not applied.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_duihuan, null);
		}
		
		ImageView ivGift = ViewHodler.get(convertView, R.id.iv_gift);
		TextView tvShangpin = ViewHodler.get(convertView, R.id.tv_shangpin);
		TextView tvJiage = ViewHodler.get(convertView, R.id.tv_jiage);
		TextView tvShengyu = ViewHodler.get(convertView, R.id.tv_shengyu);
		
		DuihuanBean bean = list.get(position);
		
		tvShangpin.setText(bean.name);
		tvJiage.setText(bean.integral+"健康豆");
		// The stock number sits between the two-character prefix and the one-character suffix. For
		// stock 15 the text is 剩余15份 (length 5), and the span covers 2 to 4, exactly "15".
		SpannableString ss = new SpannableString("剩余"+bean.stock+"份");
		ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF6276"));
		ss.setSpan(span, 2, ss.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvShengyu.setText(ss);

		// Loads pic as a bitmap, caching all forms on disk and skipping animation. The same
		// background image shows while loading and on error, which also replaces a recycled row's
		// old picture.
		Glide.with(mContext).load(bean.pic)
				.asBitmap()
				.dontAnimate()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(R.mipmap.imageduihuanbg)
				.error(R.mipmap.imageduihuanbg)
				.into(ivGift);

		return convertView;
	}

}
