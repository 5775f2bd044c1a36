/*
 * Fills a flow layout with one chip per HealthErrorBean in the bound bean. A chip whose tag is "2"
 * is drawn filled, and any other chip is drawn as an outline. Tapping an outlined chip marks it
 * "2" in both the bean and the view, redraws it as filled, and posts AddNoCheckProjectEvent.
 * Tapping a filled chip only posts DelNoCheckEvent and leaves the local state to whoever handles
 * that event.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.FlowLayout;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.AddNoCheckProjectEvent;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.archive.beans.HealthErrorBean;
import com.lorlaro.sport.modules.archive.beans.HealthNoCheckBean;
import com.lorlaro.sport.modules.archive.event.DelNoCheckEvent;
import com.lorlaro.sport.utils.StringUtils;

public class HealthNoCheckViewHolder3 extends BaseViewHolder<HealthNoCheckBean> {


    FlowLayout flow_layout;
    LayoutInflater mInflater;

    public HealthNoCheckViewHolder3(ViewGroup parent, int viewType) {
        super(parent, viewType);
        flow_layout = $(R.id.flow_layout);

        // The inflater is created once per holder and reused to inflate chips on every bind.
        mInflater = LayoutInflater.from(getContext());
    }


    @Override
    public void setData(final HealthNoCheckBean data) {
        super.setData(data);

        // Chips from the previous bound row are removed before rebuilding, so they never pile up
        // on a recycled holder.
        flow_layout.removeAllViews();

        // A null tags list leaves the layout empty.
        if (data.tags != null)
            for (final HealthErrorBean tags : data.tags) {
                // The chip is inflated against flow_layout for its layout parameters but not
                // attached yet. addView below attaches it after it is fully set up.
                LinearLayout cb = (LinearLayout) mInflater.inflate(
                        R.layout.item_no_check_health_flow_item, flow_layout, false
                );
                final RoundTextView tv_tag = cb.findViewById(R.id.tv_tag);
                tv_tag.setText(tags.getName());
                // The view's tag mirrors the bean's state string. The click handler reads this
                // copy, not the bean. getTag() must not return null, because equals is called on
                // it on the next line.
                tv_tag.setTag(tags.getTag());
                if (tags.getTag().equals("2")) {
                    tv_tag.setBackgroungColor(Color.parseColor("#2A8CF8"));
                    tv_tag.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tv_tag.setTextColor(Color.parseColor("#2A8CF8"));
                    tv_tag.setBackgroungColor(Color.parseColor("#ffffff"));
                }


                tv_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String selected = (String) v.getTag();
                        RoundTextView tv1 = (RoundTextView) v;
                        // "1" switches the chip to selected and "2" asks for removal. Any other
                        // value, or one that does not parse to 1 or 2, makes the tap do nothing.
                        if (StringUtils.parseInt(selected) == 1) {
                            tags.setTag("2");
                            v.setTag("2");
                            tv1.setBackgroungColor(Color.parseColor("#2A8CF8"));
                            tv1.setTextColor(Color.parseColor("#ffffff"));
                            // getAdapterPosition is taken at click time, and the event also
                            // carries the same HealthErrorBean object whose tag was just changed.
                            BusProvider.getBusInstance().post(new AddNoCheckProjectEvent(getAdapterPosition(), tags));


                        } else if (StringUtils.parseInt(selected) == 2) {
                            BusProvider.getBusInstance().post(new DelNoCheckEvent(getAdapterPosition(), tags));
                        }

                    }
                });
                flow_layout.addView(cb);


            }

    }


}
