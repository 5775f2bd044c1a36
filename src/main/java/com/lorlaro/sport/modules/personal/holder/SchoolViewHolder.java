/*
 * Binds a SchoolBean to a row that shows just its name in tv_school_name, which the constructor
 * looks up once.
 */
package com.lorlaro.sport.modules.personal.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.personal.beans.SchoolBean;

public class SchoolViewHolder extends BaseViewHolder<SchoolBean> {

    TextView tv_school_name;

    public SchoolViewHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);

        tv_school_name=$(R.id.tv_school_name);

    }

    @Override
    public void setData(SchoolBean data) {
        super.setData(data);
        // Reads the public name field directly; no null fallback is applied.
        tv_school_name.setText(data.name);
    }
}
