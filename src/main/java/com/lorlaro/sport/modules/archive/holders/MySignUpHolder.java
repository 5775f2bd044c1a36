/*
 * Binds one venue sign-up record: the arrival status text and colour, sign date, type, name,
 * opening hours, address, phone and door image. A null text field is shown as empty text. When the
 * app has a current location, the straight-line distance to the venue's coordinates is computed
 * with the Baidu map utility. That distance is shown in metres or kilometres.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.MySignUpBean;
import com.lorlaro.sport.utils.StringUtils;

import java.text.DecimalFormat;

public class MySignUpHolder extends BaseViewHolder<MySignUpBean> {

    /**
     * Formats kilometre distances with exactly two decimals, e.g. 2345.6 m becomes "2.35km".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    TextView tv_sign_time = $(R.id.tv_sign_time);
    TextView tv_sign_status = $(R.id.tv_sign_status);
    TextView tv_type = $(R.id.tv_type);
    TextView tv_name = $(R.id.tv_name);
    TextView tv_open_time = $(R.id.tv_open_time);
    TextView tv_address_distance = $(R.id.tv_address_distance);
    TextView tv_address = $(R.id.tv_address);
    TextView tv_phone = $(R.id.tv_phone);
    SimpleDraweeView iv_type = $(R.id.iv_type);

    public MySignUpHolder(ViewGroup parent, int itemType) {
        super(parent, itemType);
    }

    @Override
    public void setData(MySignUpBean data){
        super.setData(data);
        // State 0 shows the not-yet-arrived text in red; any other value shows the arrived text in
        // grey.
        if (StringUtils.parseInt(data.getState())==0) {
            tv_sign_status.setText("未到店");
            tv_sign_status.setTextColor(Color.parseColor("#FF6474"));
        } else {
            tv_sign_status.setText("已到店");
            tv_sign_status.setTextColor(Color.parseColor("#A7A7A7"));
        }
        tv_sign_time.setText(data.getSign_date() == null ?"" : data.getSign_date());
        tv_type.setText(data.getType_name() == null ?"":data.getType_name());
        tv_name.setText(data.getName() == null ?"":data.getName());
        // The "营业时间：" label stays even when the hours are null, so the line never disappears.
        tv_open_time.setText(data.getOpen_time() != null ? "营业时间："+data.getOpen_time() : "营业时间：");
        tv_address.setText(data.getAddr() == null ?"":data.getAddr());
        tv_phone.setText(data.getMobile() == null ?"":data.getMobile());
        // Cleared first, so a reused row shows no old distance when no current location is
        // available below.
        tv_address_distance.setText("");

        // Set when a URL is present; otherwise the image is cleared.
        if (!StringUtils.isEmpty(data.getDoor_img())) {
            Uri uri = Uri.parse(data.getDoor_img()); //传入Uri对象
            iv_type.setImageURI(uri);
        } else {
            iv_type.setImageURI((Uri) null);
        }

        // The current location comes from the application instance. With none, the distance text
        // stays empty.
        LatLng latLng = AppContext.getInstance().getCurPoint();
        if (latLng!=null) {
            // The venue's latitude and longitude arrive as strings and are parsed with
            // StringUtils.parseDouble before the distance is measured.
            double distance = DistanceUtil.getDistance(latLng,new LatLng(StringUtils.parseDouble(data.getLatitude()),StringUtils.parseDouble(data.getLongitude())));

            // Exactly 1000 m stays in metres. The metre branch prints the raw double, e.g. 523.4
            // gives "523.4m".
            if (distance>1000) {
                String distance_str = df.format(distance/1000) + "km";
                tv_address_distance.setText(distance_str);
            } else {
                tv_address_distance.setText(distance + "m");
            }

        }
    }
}
