/*
 * Builds and sets up a centered tip dialog describing three numbered vision test modes, all inside
 * the constructor, so creating the object is the only call a caller makes. The dialog comes from
 * DialogUtils with the mode-tip layout. Its content view gets HTML text with bold grey headings,
 * and the confirm button's onNoDoubleClick callback dismisses it.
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

public class VisionSettingModeTipDialog {
    public VisionSettingModeTipDialog(FragmentActivity activity) {
        final AlertDialog dialog = DialogUtils.createFullScreenAlertDialog(activity, R.layout.dialog_vision_setting_mode_tip);
        TextView tv_sure = dialog.findViewById(R.id.tv_sure);
        TextView tv_content = dialog.findViewById(R.id.tv_content);

        // Html.fromHtml with a flags argument exists only from API 24, where flag 0 is the legacy
        // mode; older devices use the single-argument form with the same markup.
        if (Build.VERSION.SDK_INT >= 24) {
            tv_content.setText(Html.fromHtml("<font color='#333333'><b>1、标准模式：</b></font>指按国标标准，从上往下依次进行检测，" +
                    "优点是检测完全按照国标标准，缺点是检测效率低;<br/>" +
                    "<font color='#333333'><b>2、快速模式：</b></font>指在国标基础上做相应效率提升，" +
                    "指的是从上往下依次检测，当答对1行后自动跳1行检测;<br/>" +
                    "<font color='#333333'><b>3、极速模式：</b></font>指从视力表4.6开始检测，为快速提高检测效率，" +
                    "操作正确后，视力值跳到往下的平均值，直到5.3结束，操作错误后，视力值往上取到平均值检测。", 0));
        } else {
            tv_content.setText(Html.fromHtml("<font color='#333333'><b>1、标准模式：</b></font>指按国标标准，从上往下依次进行检测，" +
                    "优点是检测完全按照国标标准，缺点是检测效率低;<br/>" +
                    "<font color='#333333'><b>2、快速模式：</b></font>指在国标基础上做相应效率提升，" +
                    "指的是从上往下依次检测，当答对1行后自动跳1行检测;<br/>" +
                    "<font color='#333333'><b>3、极速模式：</b></font>指从视力表4.6开始检测，为快速提高检测效率，" +
                    "操作正确后，视力值跳到往下的平均值，直到5.3结束，操作错误后，视力值往上取到平均值检测。"));
        }
        tv_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setGravity(Gravity.CENTER);
        // Full screen width, and a fixed 500 dp height converted to pixels through DisplayUtil.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(activity, 500.0F));
        dialog.setCanceledOnTouchOutside(false);
        // With both cancel paths turned off, neither the back key nor a touch outside closes the
        // dialog, so only the confirm button does.
        dialog.setCancelable(false);
    }
}
