/*
 * Binds each ChartLabelEntity in the list to an item_chart_legend row: the entity's name fills the
 * text view and its icon value is passed to the DotView as the dot color, with the dot radius set
 * from 4 dp through the held Activity.
 */
package com.lorlaro.sport.common.views.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.DotView;
import com.lorlaro.sport.db.bean.ChartLabelEntity;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.List;

public class ChartLegendAdapter extends BaseQuickAdapter<ChartLabelEntity, BaseViewHolder> {
    private Activity activity;

    public ChartLegendAdapter(Activity activity, List<ChartLabelEntity> data) {
        super(R.layout.item_chart_legend, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChartLabelEntity item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        DotView dv_dian = helper.getView(R.id.dv_dian);
        tv_name.setText(item.name);
        dv_dian.setDotColor(item.icon);
        // The radius is recomputed on every bind from the activity's display density, so rows stay
        // consistent on any screen.
        dv_dian.setDotRadius(DensityUtil.dip2px(activity, 4));
    }
}
