/*
 * Shows found devices as rows with a name and a bracketed MAC, and highlights one row chosen by
 * layout position. selectId is read by convert to decide the highlight, and getSelectData uses
 * that same position to return the chosen item.
 */
package com.lorlaro.sport.modules.monitor.device.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.sport.R;
import com.lorlaro.sport.db.bean.DeviceFindBean;

import java.util.List;

public class DeviceFIndAdapter extends BaseQuickAdapter<DeviceFindBean, BaseViewHolder> {

    /**
     * Layout position of the highlighted row; it starts at 0, so the first row is highlighted
     * before any selection is made.
     */
    int selectId=0;

    public DeviceFIndAdapter(List<DeviceFindBean> data, Context context) {
        super(R.layout.item_device_find, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceFindBean item) {

        helper.setText(R.id.tv_name, item.name);//设备名称
        helper.setText(R.id.tv_mac, "("+item.mac+")");//mac

        ImageView iv_select = (ImageView) helper.getView(R.id.iv_select);
        LinearLayout ll_bg = (LinearLayout) helper.getView(R.id.ll_bg);

        // Both branches set the icon and background because row views are reused, and a reused
        // view would otherwise keep the previous row's look.
        if(selectId==helper.getLayoutPosition()){
            iv_select.setVisibility(View.VISIBLE);
            ll_bg.setBackgroundResource(R.drawable.bg_devicce_find_pressed);
        }else {
            iv_select.setVisibility(View.GONE);
            ll_bg.setBackgroundResource(R.drawable.bg_devicce_find_normal);
        }

    }

    /**
     * Only stores the position; rows show the new highlight once they are bound again.
     */
    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }

    public DeviceFindBean getSelectData(){
        return getItem(selectId);
    }

}
