/*
 * Binds DeviceBean items into item_device_select rows of a BaseQuickAdapter list. Name, info,
 * picture and background come straight from the bean. The bind label depends on whether a health
 * device of the bean's type is already stored in AppContext.
 */
package com.lorlaro.sport.common.dialog.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.db.bean.DeviceBean;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;

import java.util.List;

public class DeviceSelectAdapter extends BaseQuickAdapter<DeviceBean, BaseViewHolder> {

    public DeviceSelectAdapter(List<DeviceBean> data, Context context) {
        super(R.layout.item_device_select, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DeviceBean bean) {
        baseViewHolder.setText(R.id.tv_name, bean.name);
        baseViewHolder.setText(R.id.tv_info, bean.info);
        final RelativeLayout rl_bg = baseViewHolder.getView(R.id.rl_bg);
        TextView tv_bind = baseViewHolder.getView(R.id.tv_bind);
        final ImageView iv_pic = baseViewHolder.getView(R.id.iv_pic);

        iv_pic.setImageResource(bean.img);
        // isBind reads the device list again on every bind, so a label reflects the list at bind
        // time and changes only after the row is rebound.
        if (isBind(bean.type)) {
            tv_bind.setText("已添加");
        } else {
            tv_bind.setText("添加设备");
        }
        rl_bg.setBackgroundResource(bean.bg_img);
    }

    /**
     * 是否已添加该类型的设备
     * @param type
     * @return
     */
    public boolean isBind(int type) {
        // Returns true at the first entity whose device_type equals type, and false when none
        // matches or the list is empty.
        for (HealthDeviceEntity entity : AppContext.getInstance().getHealthDeviceList()) {
            if (entity.getDevice_type() == type) {
                return true;
            }
        }

        return false;
    }
}
