/*
 * Binds a category entry with an icon and a name. A tap posts a ToHHCateTypeEvent carrying only
 * the adapter position, so the receiver maps that index back to its own category list.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.health.bean.HHCateListBean;
import com.lorlaro.sport.modules.health.event.ToHHCateTypeEvent;
import com.lorlaro.sport.utils.ImageLoaderUtils;

public class HeartHealthHead2Holder extends BaseViewHolder<HHCateListBean> {
    TextView tv_name = (TextView) $(R.id.tv_name);
    LinearLayout ll_item = (LinearLayout) $(R.id.ll_item);
    ImageView iv_type = (ImageView) $(R.id.iv_type);

    public HeartHealthHead2Holder(ViewGroup parent, int layout) {
        super(parent, layout);

    }


    @Override
    public void setData(final HHCateListBean data) {
        super.setData(data);
        ImageLoaderUtils.display(getContext(),iv_type,data.getImg());

        tv_name.setText(data.getName());
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when tapped rather than at bind, so it reflects the list
                // order at that moment.
                BusProvider.getBusInstance().post(new ToHHCateTypeEvent(getAdapterPosition()));
            }
        });
    }
}
