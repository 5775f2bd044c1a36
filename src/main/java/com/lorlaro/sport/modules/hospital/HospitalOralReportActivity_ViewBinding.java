/*
 * Binds the oral report activity's views into its @BindView fields and clears them on unbind. The
 * two-argument constructor searches a root view for each id, casting to the field type and
 * throwing if an id is missing. The one-argument form uses the window's decor view as that root.
 * unbind nulls every field once and refuses a second call.
 */
package com.lorlaro.sport.modules.hospital;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

/**
 * 口腔报告详情页 ViewBinding。
 */
public class HospitalOralReportActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private HospitalOralReportActivity target;

    public HospitalOralReportActivity_ViewBinding(HospitalOralReportActivity target) {
        // Searching from the decor view covers the toolbar as well as the content. It requires
        // setContentView to have run already.
        this(target, target.getWindow().getDecorView());
    }

    public HospitalOralReportActivity_ViewBinding(HospitalOralReportActivity target, View source) {
        // Every id here must exist in the activity's layout, and a missing one throws
        // IllegalStateException naming the field. Removing a view from the layout therefore
        // requires removing its @BindView field too.
        this.target = target;

        // 顶部 toolbar 标题
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // 内容容器（loading/error 阶段先隐藏，有数据后再显示）
        target.cl_content = Utils.findRequiredView(source, R.id.cl_content, "field 'cl_content'");
        // 错误态刷新按钮
        target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
        // 加载态
        target.ll_laoding = Utils.findRequiredViewAsType(source, R.id.ll_laoding, "field 'll_laoding'", LinearLayout.class);
        // 错误态
        target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
        target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);

        // 内容头部信息
        target.tv_abnormal = Utils.findRequiredViewAsType(source, R.id.tv_abnormal, "field 'tv_abnormal'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);

        // 无异常态
        target.ll_status_normal = Utils.findRequiredViewAsType(source, R.id.ll_status_normal, "field 'll_status_normal'", LinearLayout.class);
        target.tv_normal_tip = Utils.findRequiredViewAsType(source, R.id.tv_normal_tip, "field 'tv_normal_tip'", TextView.class);

        // 有异常态（口腔问题列表）
        target.ll_status_abnormal = Utils.findRequiredViewAsType(source, R.id.ll_status_abnormal, "field 'll_status_abnormal'", LinearLayout.class);
        target.tv_abnormal_title = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_title, "field 'tv_abnormal_title'", TextView.class);
        target.tv_abnormal_tip = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_tip, "field 'tv_abnormal_tip'", TextView.class);
        target.tv_visit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tv_visit'", TextView.class);
        // Both lists are cast to RecyclerView because the activity sets layout managers and
        // adapters on them.
        target.rv_problem = Utils.findRequiredViewAsType(source, R.id.rv_problem, "field 'rv_problem'", RecyclerView.class);

        // 说明列表（有异常/无异常均显示，无数据时隐藏）
        target.ll_explain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field 'll_explain'", LinearLayout.class);
        target.rv_explain = Utils.findRequiredViewAsType(source, R.id.rv_explain, "field 'rv_explain'", RecyclerView.class);

        // 头部项目名称与图标
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    }

    @Override
    public void unbind() {
        HospitalOralReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second call hits the exception above instead of nulling the fields
        // again.
        this.target = null;

        // Releases every view reference. Code that still reads these fields after unbind, such as
        // a late request callback, sees null.
        target.toolbar_title = null;
        target.cl_content = null;
        target.tv_refresh = null;
        target.ll_laoding = null;
        target.ll_error = null;
        target.tv_error = null;
        target.tv_abnormal = null;
        target.tv_time = null;
        target.ll_status_normal = null;
        target.ll_status_abnormal = null;
        target.tv_normal_tip = null;
        target.tv_abnormal_title = null;
        target.tv_abnormal_tip = null;
        target.tv_visit = null;
        target.rv_problem = null;
        target.ll_explain = null;
        target.rv_explain = null;
        target.iv_icon = null;
        target.tv_project_name = null;
    }
}
