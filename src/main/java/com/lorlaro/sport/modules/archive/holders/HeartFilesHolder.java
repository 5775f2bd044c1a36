/*
 * Binds one assessment card: title, level badge, achieved flag, term and period text, description,
 * and a nested list of categories. The constructor builds the nested RecyclerView and its
 * LabAdapter once per holder. Each bind only hands the item's category array to that adapter. The
 * bottom bar with test time and time used appears only for state 2 with is_see 0.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.adapter.LabAdapter;
import com.lorlaro.sport.modules.health.response.HeartFilesListResponse;
import com.lorlaro.sport.modules.health.util.TimeUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.MyLayoutManager;

public class HeartFilesHolder extends BaseViewHolder<HeartFilesListResponse.DataBean.ListBean> {

    private LinearLayout llRoot;
    private TextView tv_title;
    private TextView tv_rate;
    private TextView tv_not_achieve;
    private TextView tv_term;
    private TextView tv_time;
    private TextView tv_des;
    private RecyclerView recycler_view;
    private LabAdapter adapter;

    private TextView tv_achieve;

    private LinearLayout ll_bottom;
    private TextView tv_test_time;
    private TextView tv_use_time;
    private TextView tv_detail;


    public HeartFilesHolder(ViewGroup parent, int res) {
        super(parent, res);
        llRoot = (LinearLayout) $(R.id.root);
        tv_title = (TextView) $(R.id.tv_title);
        tv_rate = (TextView) $(R.id.tv_rate);
        tv_not_achieve = (TextView) $(R.id.tv_not_achieve);
        tv_achieve = (TextView) $(R.id.tv_achieve);
        tv_term = (TextView) $(R.id.tv_term);
        tv_time = (TextView) $(R.id.tv_time);
        tv_des = (TextView) $(R.id.tv_des);
        recycler_view = (RecyclerView) $(R.id.recycler_view);
        ll_bottom = (LinearLayout) $(R.id.ll_bottom);
        tv_test_time = (TextView) $(R.id.tv_test_time);
        tv_use_time = (TextView) $(R.id.tv_use_time);
        tv_detail = (TextView) $(R.id.tv_detail);

        // Auto-measure lets the nested list take the height of its children inside the card.
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        recycler_view.setLayoutManager(layoutManager);
        // One adapter per holder, refilled on every bind through setData below.
        adapter = new LabAdapter(parent.getContext());
        recycler_view.setAdapter(adapter);
    }

    @Override
    public void setData(HeartFilesListResponse.DataBean.ListBean item) {
        super.setData(item);

        tv_title.setText(item.getName());
        // A positive school_id gets the school-level label on a blue badge; zero or less gets the
        // city-level label in green. A new rounded drawable is built on each bind, with 3dp
        // corners converted to pixels.
        if (item.getSchool_id() > 0) {
            tv_rate.setText("校级");
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DisplayUtil.dp2px(getContext(), 3f));
            drawable.setColor(Color.parseColor("#76A0FE"));
            tv_rate.setBackground(drawable);
        } else {
            tv_rate.setText("市级");
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DisplayUtil.dp2px(getContext(), 3f));
            drawable.setColor(Color.parseColor("#0EC9AE"));
            tv_rate.setBackground(drawable);
        }

        // State 1 shows the not-achieved flag and hides the bottom bar. States other than 1 and 2
        // change none of these views.
        if (item.getState() == 1) {
            tv_not_achieve.setVisibility(View.VISIBLE);
            tv_achieve.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        } else if (item.getState() == 2) {
            tv_achieve.setVisibility(View.VISIBLE);
            tv_not_achieve.setVisibility(View.GONE);
            if (item.getIs_see() == 1) {
                tv_detail.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
            } else if (item.getIs_see() == 0) {
                tv_detail.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);

                tv_test_time.setText("测评时间："+item.getCreate_time());
                // Integer.parseInt throws NumberFormatException for non-numeric text; TimeUtils
                // then formats the parsed number.
                tv_use_time.setText("所用时间："+ TimeUtils.formatUseTime(Integer.parseInt(item.getUse_time())));
            }
        }

        // This runs for every state, so a "0" use time hides its line even when the bottom bar is
        // shown.
        if (item.getUse_time().equals("0")) {
            tv_use_time.setVisibility(View.GONE);
        } else {
            tv_use_time.setVisibility(View.VISIBLE);
        }

        tv_term.setText(item.getStudy_year());
        // TextUtils.isEmpty treats null and "" alike. With an end time, the range reads start +
        // "至" + end, for example "A至B".
        if (TextUtils.isEmpty(item.getEnd_time())) {
            tv_time.setVisibility(View.GONE);
        } else {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(item.getStart_time() + "至" + item.getEnd_time());
        }

        tv_des.setText(item.getInfo());

        adapter.setData(item.getCate_arr());
    }

}
