/*
 * Feeds a list widget from a list of ZhongdianBean items, building one news row per entry with its
 * image, title, subtitle, category and visit count. Rows are recycled: a new row is inflated only
 * when none is passed in, and children are looked up through ViewHodler.get. The adapter keeps the
 * list reference it was given, so its count follows that list's current size.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.archive.beans.ZhongdianBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class ZixunHomeAdapter extends BaseAdapter {
	private List<ZhongdianBean> list;
	private LayoutInflater layoutInflater;
	private Context mContext;

	/**
	 * The inflater is created once from the context and reused for every row.
	 */
	public ZixunHomeAdapter(List<ZhongdianBean> list,Context mContext) {
		this.list=list;
		layoutInflater=LayoutInflater.from(mContext);
		this.mContext=mContext;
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
		// The id is the position itself, so an item's id changes when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflate only when no recycled row is supplied, because a recycled row already contains
		// every child looked up below.
		if (convertView==null)
			convertView=layoutInflater.inflate(R.layout.item_zhongdian_home_news, null);
		FrameLayout img_more = (FrameLayout) ViewHodler.get(convertView, R.id.img_more_zhongdian);
		View line = ViewHodler.get(convertView, R.id.line);
		TextView tv_title= ViewHodler.get(convertView, R.id.tv_title);
		TextView tv_content=ViewHodler.get(convertView, R.id.tv_content);
		TextView tv_tag = (TextView) ViewHodler.get(convertView, R.id.tv_tag);
		TextView tv_watch = (TextView) ViewHodler.get(convertView, R.id.tv_watch);
		SimpleDraweeView image_news= ViewHodler.get(convertView, R.id.image);
		ZhongdianBean bean=list.get(position);
		Uri tagUri = Uri.parse(bean.getMain_picture_url());
		// The check ignores case, so "A.GIF" also takes this branch. Those images get a controller
		// with auto-play; all others are set directly by URI.
		if (bean.getMain_picture_url().toLowerCase().endsWith(".gif")) {
			// GIF images need a controller so the animation plays
			DraweeController controller = Fresco.newDraweeControllerBuilder()
					.setUri(tagUri)
					.setAutoPlayAnimations(true)
					.build();
			image_news.setController(controller);
		} else
			image_news.setImageURI(tagUri);
		tv_title.setText(bean.getTitle() == null ?"":bean.getTitle());
		tv_content.setText(bean.getSub_title() == null ? "" : bean.getSub_title());
		tv_tag.setText(bean.getCate_name() == null ? "" : bean.getCate_name());
		// The visit count is stored as a string, parsed to an int and then formatted by
		// CommonUtils.getReadNum.
		tv_watch.setText(CommonUtils.getReadNum(StringUtils.parseInt(bean.getVisited_num())));

		if(position==0){
			img_more.setVisibility(View.GONE);
		}else{
			img_more.setVisibility(View.GONE);
		}

		// The divider is hidden only under the last row, for example row 4 in a 5-item list.
		if(position==list.size()-1){
			line.setVisibility(View.GONE);
		}else{
			line.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

}
