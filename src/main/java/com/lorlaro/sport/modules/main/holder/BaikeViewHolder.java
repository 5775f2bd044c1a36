/*
 * Binds one HomeBaikeBean to a list row: a name label, an image loaded from the bean's URI string,
 * and an extra view that is shown or removed for each item.
 */
package com.lorlaro.sport.modules.main.holder;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.main.beans.HomeBaikeBean;

public class BaikeViewHolder extends BaseViewHolder<HomeBaikeBean> {

    SimpleDraweeView iv_type;
    TextView tv_name;
    View view;

    /**
     * The three child views are looked up once by id here, so setData only rebinds them when the
     * row gets new data.
     */
    public BaikeViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        iv_type = $(R.id.iv_type);
        tv_name = $(R.id.tv_name);
        view = $(R.id.view);
    }

    @Override
    public void setData(HomeBaikeBean data) {
        super.setData(data);
        tv_name.setText(data.name);
        Uri newUri = Uri.parse(data.img);

       iv_type.setImageURI(newUri);

        // GONE rather than INVISIBLE, so a hidden view takes no layout space in the row.
        if (data.need_show) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
