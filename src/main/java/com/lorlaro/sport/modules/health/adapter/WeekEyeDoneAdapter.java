/*
 * Adapts a list of WeekSportChartBean to cells that show date and weekday text, styled as done or
 * not done. The list is stored by reference, so getCount, getItem and getView reflect whatever the
 * caller's list holds at the time of each call. getView reuses a recycled view when one is passed
 * in and looks up its children through ViewHodler.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.weight.WeekSportChartBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class WeekEyeDoneAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<WeekSportChartBean> list;
    private Context mContext;

    public WeekEyeDoneAdapter(List<WeekSportChartBean> list, Context context) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The layout is inflated with a null parent, so the root element's layout params from the
        // XML are not applied to the cell.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_week_done, null);
        }

        RelativeLayout relativeLayout = ViewHodler.get(view, R.id.ll_bg);
        FrameLayout flContent = ViewHodler.get(view, R.id.fl_bottom);
        ImageView imageView = ViewHodler.get(view, R.id.iv_done);
        TextView tv_week = ViewHodler.get(view, R.id.tv_week);
        TextView tv_date = ViewHodler.get(view, R.id.tv_date);

        WeekSportChartBean weekSportChartBean = list.get(i);
        // Null date and weekday become empty strings, and both are set on every call, so a
        // recycled cell shows only this row's text.
        tv_date.setText(weekSportChartBean.date == null ? "" : weekSportChartBean.date);
        tv_week.setText(weekSportChartBean.w == null ? "" : weekSportChartBean.w);

        // Any positive num marks the day done; zero or a negative count uses the not-done styling.
        // Both branches set all four styled properties, so a recycled cell never keeps the other
        // state's background, icon or text color.
        if (weekSportChartBean.num > 0) {
            relativeLayout.setBackgroundResource(R.drawable.gj_bg_corner_8_week_done);
            flContent.setBackgroundResource(R.drawable.gj_bg_corner_8_week_done_bottom);
            imageView.setImageResource(R.mipmap.image_health_week_plan_done);
            tv_week.setTextColor(Color.parseColor("#74DEB3"));
        } else {
            relativeLayout.setBackgroundResource(R.drawable.gj_bg_corner_8_week_no_done);
            flContent.setBackgroundResource(R.drawable.gj_bg_corner_8_week_no_done_bottom);
            imageView.setImageResource(R.mipmap.image_health_week_plan_no_done);
            tv_week.setTextColor(Color.parseColor("#787878"));
        }
        return view;
    }
}
