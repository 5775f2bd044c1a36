/*
 * Binds a square test tile in a header grid: it sizes the tile, shows the title, the tested count
 * and the cover, and posts the tapped bean on the app event bus as an HHItemClickEvent.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.health.bean.HeartTestBean;
import com.lorlaro.sport.modules.health.event.HHItemClickEvent;
import com.lorlaro.sport.utils.DisplayUtil;

public class HeartHealthHead1Holder extends BaseViewHolder<HeartTestBean> {
    FrameLayout fl_bg = (FrameLayout) $(R.id.fl_bg);
    TextView tv_name = (TextView) $(R.id.tv_name);
    TextView tv_num = (TextView) $(R.id.tv_num);
    ImageView iv_image = (ImageView) $(R.id.iv_image);
    /**
     * The tile side is the screen width minus 70dp, split three ways; a 1080px screen at density 3
     * gives (1080 - 210) / 3 = 290px. Field initializers run after super returns, so the view
     * lookups and getContext here see the built item.
     */
    int w = (int) ((DisplayUtil.getWidthInPx(getContext())-DisplayUtil.dp2px(getContext(), 70))/3f);

    public HeartHealthHead1Holder(ViewGroup parent, int layout) {
        super(parent, layout);

    }


    @Override
    public void setData(final HeartTestBean data) {
        super.setData(data);

        // The same w is applied to height and width on every bind, which keeps each tile square.
        fl_bg.getLayoutParams().height = w;
        fl_bg.getLayoutParams().width = w;

        tv_name.getLayoutParams().width = w;
        tv_name.setText(data.getTitle());
        tv_num.setText(data.getTotal_student()+"人已测");
        // The cover loads as a still bitmap, with both the source and the resized result cached on
        // disk.
        Glide.with(getContext()).load(data.getCover()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_image);


        fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusProvider.getBusInstance().post(new HHItemClickEvent(data));
            }
        });
    }
}
