/*
 * Binds a category header row. It shows cate_name, and a tap on the report-error area posts a
 * ShowHealthReportDialogEvent carrying that category's name and id on the shared bus.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.ShowHealthReportDialogEvent;
import com.lorlaro.sport.modules.health.bean.HealthExaminationResultBean;

public class HealthExaminationResultTopHolder extends BaseViewHolder<HealthExaminationResultBean> {

    TextView cate_name = $(R.id.cate_name);
    LinearLayout ll_report_error = $(R.id.ll_report_error);

    public HealthExaminationResultTopHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(final HealthExaminationResultBean data) {
        super.setData(data);
        cate_name.setText(data.cate_name == null ? "" : data.cate_name);
        // The name and id are copied into finals at bind time, so a click reports the category of
        // this bind. The name stays null when cate_name is null, even though the label shows an
        // empty string.
        final String name = data.cate_name;
        final int cate_id = data.cate_id;
        ll_report_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusProvider.getBusInstance().post(new ShowHealthReportDialogEvent(name, cate_id));
            }
        });
    }
}
