/*
 * Shows a consent prompt, built on the full-screen dialog but moved to the bottom with wrapped
 * height. The message is built from three parts: plain text, a clickable privacy-policy span, and
 * a closing sentence. Tapping the span opens HomeAdDetailActivity with extras packed in a Bundle
 * under the key "bundle". Only the confirm view calls the listener; the close icon just dismisses.
 */
package com.lorlaro.sport.common.dialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.dialog.listener.DialogOkListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.main.widget.HomeAdDetailActivity;
import com.lorlaro.sport.utils.ClickableSpanUtils;

/**
 * description：登陆页面 用于登陆检查的对话框
 */

public class LoginCheckDialog {

    /**
     * All work happens in the constructor: creating the object shows the dialog, and the instance
     * keeps no reference to it.
     */
    public LoginCheckDialog(BaseActivity activity, DialogOkListener listener){
        AlertDialog dialog = DialogUtils.createFullScreenAlertDialog(activity, R.layout.dialog_login_check);
        ImageView closeView = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView contentView = (TextView) dialog.findViewById(R.id.tv_content);
        TextView sureView = (TextView) dialog.findViewById(R.id.tv_sure);
        contentView.setText("请您在使用前仔细阅读");
        // append keeps the span from ClickableSpanUtils, so only the policy title reacts to taps
        // while the text around it stays plain.
        contentView.append(ClickableSpanUtils.getCourseSpannable(activity, "《晨星健康隐私政策》", new OnClickOkListener() {
            @Override
            public void onCLickOk(String flag) {
                Intent intent = new Intent(activity, HomeAdDetailActivity.class);
                Bundle bundle = new Bundle();
                // The target activity reads "url" and "type" from the nested bundle. url is left
                // empty here and type is set to 4.
                bundle.putString("url", "");
                bundle.putInt("type", 4);
                intent.putExtra("bundle", bundle);
                activity.startActivity(intent);
            }
        }));
        contentView.append("，并确保您已充分理解相关内容。");
        sureView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The dialog closes before ok() runs, and listener must be non-null by then.
                dialog.dismiss();
                listener.ok();
            }
        });
        closeView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
        // These calls override the top gravity and full height set by createFullScreenAlertDialog.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
