/*
 * Renders a ListView of 健康豆 reward tasks from GetJKDBean items. Each row's task name is matched
 * against fixed Chinese names to pick a status style: a progress bar for the two plan tasks,
 * otherwise done or to-do by status. The name also picks a reward text, built by concatenating
 * bean strings and coloring parts of it at hard-coded offsets. A tap on the status label passes
 * that row's bean to the ClickGotoDone callback.
 */
package com.lorlaro.sport.modules.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.personal.beans.GetJKDBean;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class GetJKDAdapter extends BaseAdapter {

	private List<GetJKDBean> list;
	private LayoutInflater layoutInflater;
	private Context mContext;
	/**
	 * May stay null; status taps then do nothing.
	 */
	private ClickGotoDone clickGotoDone;
	
	public GetJKDAdapter(List<GetJKDBean> list,Context mContext) {
		this.list = list;
		layoutInflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
	}
	public void setClickGotoDone(ClickGotoDone clickGotoDone){
		this.clickGotoDone = clickGotoDone;
	}
	/**
	 * Receives the bean of the row whose status label was tapped.
	 */
	public interface ClickGotoDone{
		void clickDone(GetJKDBean bean);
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
			convertView = layoutInflater.inflate(R.layout.item_personal_get_jkd, null);
		}
		
		TextView tvName = ViewHodler.get(convertView, R.id.tv_name);
		ProgressBar progressBar = ViewHodler.get(convertView, R.id.progress_bar);
		TextView tvJkd = ViewHodler.get(convertView, R.id.tv_jkd);
		TextView tvJiankandou = ViewHodler.get(convertView, R.id.tv_jiankandou);
		TextView tvStatus = ViewHodler.get(convertView, R.id.tv_status);
		View line = ViewHodler.get(convertView, R.id.line);
		ImageView ivType = ViewHodler.get(convertView, R.id.iv_type);
		
		final GetJKDBean bean = list.get(position);
		
		tvName.setText(bean.name);
		ivType.setImageResource(bean.res);
		// Color and progress-bar visibility are reset on every bind, because a recycled row would
		// otherwise keep the previous row's state.
		tvJkd.setTextColor(Color.parseColor("#333333"));
		progressBar.setVisibility(View.GONE);
		
		// Plan tasks show progress out of all_plan. With all_plan 5: complete 0 shows 去完成0/5 in
		// blue, complete 2 shows 已完成2/5 in blue, and complete 5 or more shows 已完成 in grey.
		if ("每日健康习惯".equals(bean.name)||"每日专属计划".equals(bean.name)) {
			progressBar.setVisibility(View.VISIBLE);
			progressBar.setMax(bean.all_plan);
			progressBar.setProgress(bean.complete_plan);
			if (bean.complete_plan == 0) {
				tvStatus.setText("去完成"+bean.complete_plan+"/"+bean.all_plan);
				tvStatus.setTextColor(Color.parseColor("#268DFF"));
				tvStatus.setBackgroundResource(R.drawable.gj_bg_14_blue);
			}else if(bean.complete_plan >= bean.all_plan){
				tvStatus.setText("已完成");
				tvStatus.setTextColor(Color.parseColor("#ACACAC"));
				tvStatus.setBackgroundResource(R.drawable.gj_bg_14_grey);
			}else{
				tvStatus.setText("已完成"+bean.complete_plan+"/"+bean.all_plan);
				tvStatus.setTextColor(Color.parseColor("#268DFF"));
				tvStatus.setBackgroundResource(R.drawable.gj_bg_14_blue);
			}
		}else {
			// Other tasks use status: 1 means done (grey), and any other value gets a blue action
			// label chosen by name.
			if (bean.status == 1) {
				tvStatus.setText("已完成");
				tvStatus.setTextColor(Color.parseColor("#ACACAC"));
				tvStatus.setBackgroundResource(R.drawable.gj_bg_14_grey);
			}else{
				if ("每日签到".equals(bean.name)) {
					tvStatus.setText("去签到");
				}else if ("每日运动步数".equals(bean.name)) {
					tvStatus.setText("去计步");
				}else {
					tvStatus.setText("去完成");
				}
				
				tvStatus.setTextColor(Color.parseColor("#268DFF"));
				tvStatus.setBackgroundResource(R.drawable.gj_bg_14_blue);
			}
		}
		// The text is bean.num itself, and the offsets assume condition starts at index 1, min_num
		// three characters later and max_num four after that. With condition "6000" and min_num
		// and max_num "10" and "50", the spans are [1,5), [8,10) and [14,16); a shorter num makes
		// setSpan throw.
		if ("每日运动步数".equals(bean.name)) {
			tvJiankandou.setVisibility(View.GONE);
			SpannableString ss = new SpannableString(bean.num);
			ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#F5A623"));
			ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#F5A623"));
			ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#F5A623"));
			ss.setSpan(span1, 1,1+bean.condition.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			ss.setSpan(span2, 1+3+bean.condition.length(),3+1+bean.condition.length()+bean.min_num.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			ss.setSpan(span3, 3+5+bean.condition.length()+bean.min_num.length(),3+5+bean.condition.length()+bean.min_num.length()+bean.max_num.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			tvJkd.setText(ss);
		}else if ("每日问答".equals(bean.name)) {
			tvJiankandou.setVisibility(View.GONE);
			SpannableString ss = new SpannableString(bean.num);
			ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#F5A623"));
			ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#F5A623"));
			ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#F5A623"));
			ss.setSpan(span1, 3,4, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			ss.setSpan(span2, 6,6+bean.min_num.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			ss.setSpan(span3, 6+4+bean.min_num.length(),6+4+bean.min_num.length()+bean.max_num.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			tvJkd.setText(ss);
		}else if ("每日动态发布".equals(bean.name)) {
			tvJiankandou.setVisibility(View.VISIBLE);
			tvJkd.setTextColor(Color.parseColor("#F5A623"));
			tvJkd.setText(bean.num);
			SpannableString ss = new SpannableString("健康豆，被选入精选+"+StringUtils.parseInt(bean.condition));
			ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#F5A623"));
			ss.setSpan(span1, 9, ss.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			tvJiankandou.setText(ss);
		}else if ("每月评估脊柱状况".equals(bean.name)) {
			tvJiankandou.setVisibility(View.GONE);
			SpannableString ss = new SpannableString("关注脊柱健康，"+bean.num+"健康豆");
			ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#F5A623"));
			ss.setSpan(span1, 7, 7+bean.num.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			tvJkd.setText(ss);
		}else if ("体质专项训练".equals(bean.name)) {
			tvJiankandou.setVisibility(View.GONE);
			SpannableString ss = new SpannableString("每日完成并分享+"+bean.num+"健康豆");
			ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#F5A623"));
			ss.setSpan(span1, 7, 7+1+bean.num.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			tvJkd.setText(ss);
		}else if ("每日健康习惯".equals(bean.name)) {
			tvJiankandou.setVisibility(View.GONE);
			SpannableString ss = new SpannableString("+"+bean.num+"豆/项，分享动态+"+bean.condition+"豆/项");
			ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#F5A623"));
			ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#F5A623"));
			ss.setSpan(span1, 0, 1+bean.num.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			ss.setSpan(span2, 1+8+bean.num.length(), 10+bean.num.length()+bean.condition.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			tvJkd.setText(ss);
		}else if ("每日专属计划".equals(bean.name)) {
			tvJiankandou.setVisibility(View.GONE);
			SpannableString ss = new SpannableString("+"+bean.num+"豆/项，分享动态+"+bean.max_num+"豆/项，\n全部完成+"+bean.condition+"豆/项");
			ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#F5A623"));
			ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#F5A623"));
			ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#F5A623"));
			ss.setSpan(span1, 0, 1+bean.num.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			ss.setSpan(span2, 1+8+bean.num.length(), 10+bean.max_num.length()+bean.num.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			ss.setSpan(span3, 9+10+bean.max_num.length()+bean.num.length(), 10+10+bean.max_num.length()+bean.num.length()+bean.condition.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			tvJkd.setText(ss);
		}else {
			tvJiankandou.setVisibility(View.VISIBLE);
			tvJiankandou.setText("健康豆");
			tvJkd.setTextColor(Color.parseColor("#F5A623"));
			tvJkd.setText(bean.num);
		}
		// The divider is hidden only on the last row and re-shown otherwise, since recycled rows
		// may have had it hidden.
		if (position == list.size()-1) {
			line.setVisibility(View.INVISIBLE);
		}else{
			line.setVisibility(View.VISIBLE);
		}
		// A new listener is set on every bind and captures this row's final bean, so a recycled
		// view always reports the row it currently shows.
		tvStatus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(clickGotoDone!=null)
					clickGotoDone.clickDone(bean);
			}
		});
		
		return convertView;
	}

}
