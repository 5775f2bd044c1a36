/*
 * Adapter for a ListView-style widget. Each HealthAssessmentHomeBean2 row shows either
 * round_image_more or an icon that Glide loads into round_image. A tap on the row background is
 * reported by position to an optional listener.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.main.beans.HealthAssessmentHomeBean2;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class HealthAssessmentAdapter extends android.widget.BaseAdapter {

    private Context mContext;

    private List<HealthAssessmentHomeBean2> list;

    private OnItemClickListener onItemClickListener;
    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener{
        void itemclick(int pos);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    private LayoutInflater layoutInflater;

    /**
     * list must not be null, because getCount and getView read it with no check.
     */
    public HealthAssessmentAdapter(List<HealthAssessmentHomeBean2> list, Context context) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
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
        // convertView is reused when one is given. Inflating with a null parent means the root
        // layout params from the XML are not applied.
        if (convertView == null)
            convertView = layoutInflater.inflate(R.layout.item_health_assessment_in_home, null);
        HealthAssessmentHomeBean2 bean = list.get(position);
        RelativeLayout flBg = ViewHodler.get(convertView, R.id.fl_bg);
        ImageView round_image_more = ViewHodler.get(convertView, R.id.round_image_more);
        ImageView round_image_img = ViewHodler.get(convertView, R.id.round_image);
        // is_more rows show only round_image_more and skip loading. Other rows hide it and load
        // getWenjuan_icon. Both views are set on every bind, so a reused row never keeps the wrong
        // one.
        if (bean.is_more){
            round_image_more.setVisibility(View.VISIBLE);
            round_image_img.setVisibility(View.GONE);
        }else {
            round_image_more.setVisibility(View.GONE);
            round_image_img.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bean.getWenjuan_icon()).into(round_image_img);
        }
        // A new listener is set on every bind, so the captured position matches the current row.
        // The null check runs at tap time, so setOnItemClickListener can be called after the list
        // is already showing.
        flBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.itemclick(position);
                }
            }
        });
        return convertView;
    }
}
