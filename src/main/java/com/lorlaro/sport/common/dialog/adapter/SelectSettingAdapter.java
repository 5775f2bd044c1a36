/*
 * Adapter of selectable SelectEntity buttons that keeps the selected id itself. Tapping an item
 * stores that item's id and redraws every row, so only items with that id show the blue filled
 * style with white text. All other rows show a white frame with grey text. Callers read the choice
 * through getSelectId.
 */
package com.lorlaro.sport.common.dialog.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.dialog.entity.SelectEntity;

import java.util.List;

public class SelectSettingAdapter extends BaseQuickAdapter<SelectEntity, BaseViewHolder> {
    private int selectId = -1;

    public SelectSettingAdapter(List<SelectEntity> data, int selectId) {
        super(R.layout.item_select_setting, data);
        this.selectId = selectId;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final SelectEntity bean) {
        final TextView tv_name = baseViewHolder.getView(R.id.tv_name);

        tv_name.setText(bean.getContent());

        if (selectId == bean.getId()) {
            tv_name.setBackgroundResource(R.drawable.btn_blue_r8_click);
            tv_name.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tv_name.setBackgroundResource(R.drawable.shape_white_frame_r8);
            tv_name.setTextColor(Color.parseColor("#606266"));
        }

        // The listener is set again on each bind and captures that row's bean, so a recycled view
        // reports the entity it shows at that moment.
        tv_name.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                selectId = bean.getId();
                notifyDataSetChanged();
            }
        });
    }

    public int getSelectId() {
        return selectId;
    }

}
