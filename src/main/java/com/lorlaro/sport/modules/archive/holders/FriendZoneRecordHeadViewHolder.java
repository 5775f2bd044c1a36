/*
 * Binds the header of a student's zone record list: the name, an avatar loaded through
 * CommonUtils.load_head, and a grid of medals taken from data.student_main. The medal list is
 * created once per holder and refilled in place on each bind, before the grid's adapter is told to
 * redraw. Two links open other screens: an order centre for the student id given to the
 * constructor, and a rules page shown in HomeAdDetailActivity.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.ZoneBean;
import com.lorlaro.sport.modules.health.bean.MedalConfigBean;
import com.lorlaro.sport.modules.main.widget.HomeAdDetailActivity;
import com.lorlaro.sport.modules.personal.adapter.MyOrderAdapter;
import com.lorlaro.sport.modules.personal.widget.OrderCentreActivity;
import com.lorlaro.sport.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendZoneRecordHeadViewHolder extends BaseViewHolder<ZoneBean> {
    MyGridView gridview_chengjiu;
    ImageView head_img;
    TextView tv_name,tv_center,tv_rule;

    MyOrderAdapter myOrderAdapter;
    List<MedalConfigBean> medalConfigBeanList;
    int student_id;

    /**
     * student_id is fixed for the life of the holder, so every click uses it rather than any id
     * inside the bound ZoneBean.
     */
    public FriendZoneRecordHeadViewHolder(ViewGroup view, int layoutId,int student_id) {
        super(view, layoutId);
        this.student_id=student_id;
        gridview_chengjiu = (MyGridView) $(R.id.gridview_chengjiu);
        head_img= (ImageView) $(R.id.head_img);
        tv_name= (TextView) $(R.id.tv_name);
        tv_center= (TextView) $(R.id.tv_center);
        tv_rule= (TextView) $(R.id.tv_rule);
        medalConfigBeanList = new ArrayList<>();
        if (myOrderAdapter == null) {
            myOrderAdapter = new MyOrderAdapter(medalConfigBeanList, getContext());
        }



    }

    @Override
    public void setData(final ZoneBean data) {
        super.setData(data);
        // Clearing and refilling keeps the same list object that was handed to MyOrderAdapter.
        // data.student_main must be non-null here.
        medalConfigBeanList.clear();
        medalConfigBeanList.addAll(data.student_main.getMedal_list());
        // The adapter is reattached on every bind and then notified, so the grid redraws with the
        // refilled medals.
        gridview_chengjiu.setAdapter(myOrderAdapter);
        myOrderAdapter.notifyDataSetChanged();
        tv_name.setText(data.student_main.getName());

        CommonUtils.load_head(getContext(),data.student_main.getHead_img(),head_img);

        tv_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent order_intent=new Intent(getContext(), OrderCentreActivity.class);
                // The order centre receives the id under the extra key student_id.
                order_intent.putExtra("student_id",student_id);
                getContext().startActivity(order_intent);
            }
        });

        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_info = new Intent(getContext(), HomeAdDetailActivity.class);
                Bundle bundle = new Bundle();
                // HomeAdDetailActivity gets its arguments nested in a Bundle under the extra key
                // bundle, with the page address under url and a type of 3.
                bundle.putString("url", "http://mobile.example/rule/health_plan");
                bundle.putInt("type",3);
                intent_info.putExtra("bundle", bundle);
                getContext().startActivity(intent_info);
            }
        });
    }
}
