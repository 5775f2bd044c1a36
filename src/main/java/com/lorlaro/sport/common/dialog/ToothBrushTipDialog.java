/*
 * Shows a fixed tip text in a centred dialog 550 dp tall that cannot be cancelled; only the
 * confirm view closes it. The text is HTML markup with bold coloured headings and line breaks,
 * listing time periods and a score table for brushing duration. The same markup is parsed on every
 * API level, and only the Html.fromHtml overload differs.
 */
package com.lorlaro.sport.common.dialog;

import android.app.AlertDialog;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.utils.DisplayUtil;

public class ToothBrushTipDialog {

    public ToothBrushTipDialog(FragmentActivity activity){
        AlertDialog dialog = DialogUtils.createFullScreenAlertDialog(activity, R.layout.dialog_tooth_brush_tip);
        TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        // From API 24 the flagged overload is used; older devices use the one-argument overload,
        // which behaves the same way with legacy parsing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_content.setText(Html.fromHtml("" +
                            "<font color='#333333'><b>时段划分</b></font><br/>" +
                            "早上时段：05:00-12:00<br/>" +
                            "晚上时段：18:00-23:59<br/>" +
                            "<br/>" +
                            "<font color='#333333'><b>刷牙时长评分规则 (满分10分)</b></font><br/>" +
                            "≥2分钟：10分 (优秀)<br/>" +
                            "1.5-2分钟：8分 (良好)<br/>" +
                            "1-1.5分钟：5分 (一般)<br/>" +
                            "&lt;1分钟：2分 (差)",
                    Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_content.setText(Html.fromHtml("" +
                    "<font color='#333333'><b>时段划分</b></font><br/>" +
                    "早上时段：05:00-12:00<br/>" +
                    "晚上时段：18:00-23:59<br/>" +
                    "<br/>" +
                    "<font color='#333333'><b>刷牙时长评分规则 (满分10分)</b></font><br/>" +
                    "≥2分钟：10分 (优秀)<br/>" +
                    "1.5-2分钟：8分 (良好)<br/>" +
                    "1-1.5分钟：5分 (一般)<br/>" +
                    "&lt;1分钟：2分 (差)"));
        }
        tv_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setGravity(Gravity.CENTER);
        // DisplayUtil.dp2px turns 550 dp into pixels, so the height scales with screen density
        // while the width fills the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(activity, 550));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }
}
