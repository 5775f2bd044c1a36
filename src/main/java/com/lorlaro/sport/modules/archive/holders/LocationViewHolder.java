/*
 * Binds one place in a location list: an address line, an optional detail line and a check mark
 * for the selected place. statu decides whether the detail line shows and whether the address gets
 * the highlight colour. Both lines receive keyWord along with their text.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.LocationTextView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.LocationBean;

public class LocationViewHolder extends BaseViewHolder<LocationBean> {
    LocationTextView tv_address,tv_address_detail;
    ImageView image_check;
    public LocationViewHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        tv_address=$(R.id.tv_address);
        tv_address_detail=$(R.id.tv_address_detail);
        image_check=$(R.id.image_check);
    }

    @Override
    public void setData(LocationBean data) {
        super.setData(data);
        // The address colour is reset to the default first, because only statu 1 sets the
        // highlight and a reused holder may still carry it.
        tv_address.setTextColor(Color.parseColor("#333333"));
        // statu 0 shows both lines, and 1, 2 and 3 hide the detail line, with 1 also tinting the
        // address. Any other value leaves both visibilities as they were.
        if(data.statu==0){
            tv_address.setVisibility(View.VISIBLE);
            tv_address_detail.setVisibility(View.VISIBLE);
        } else if(data.statu==1){
            tv_address.setVisibility(View.VISIBLE);
            tv_address_detail.setVisibility(View.GONE);
            tv_address.setTextColor(Color.parseColor("#6583FF"));
        } else if(data.statu==2){
            tv_address.setVisibility(View.VISIBLE);
            tv_address_detail.setVisibility(View.GONE);
        } else if(data.statu==3){
            tv_address.setVisibility(View.VISIBLE);
            tv_address_detail.setVisibility(View.GONE);
        }
        // A null address or detail is passed on as an empty string.
        tv_address.setTextString(data.address == null ? "" : data.address, data.keyWord);
        tv_address_detail.setTextString(data.address_detail != null ? data.address_detail : "", data.keyWord);
        // The check mark follows is_select alone, independent of statu.
        if(data.is_select){
            image_check.setVisibility(View.VISIBLE);
        } else{
            image_check.setVisibility(View.GONE);
        }
    }
}
