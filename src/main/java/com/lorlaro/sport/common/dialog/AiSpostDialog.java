/*
 * Builds exit-confirmation dialogs from one full-screen layout: each overload fills the message
 * text, wires the two buttons to the caller's listener and returns the dialog. In both overloads a
 * click first dismisses the dialog and then notifies the listener, so the callback runs with the
 * dialog already closed.
 */
package com.lorlaro.sport.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.dialog.listener.DialogListener;

/**
 * @description ai运动相关弹窗
 */
public class AiSpostDialog {
    /**
     * @description 退出项目表弹窗
     */
    public static AlertDialog exitProjectDialog(String projectName, Activity activity, DialogListener listener){
        AlertDialog dialog = DialogUtils.createFullScreenAlertDialog(activity,R.layout.dialog_exit_project);

        TextView tv_finish = dialog.findViewById(R.id.tv_finish);
        TextView tv_go = dialog.findViewById(R.id.tv_go);
        TextView tv_content = dialog.findViewById(R.id.tv_content);

        String state; //状态
        // The message is "未满" + projectName + a fixed suffix, joined with no spacing; a null
        // projectName would appear as the text "null".
        state = "未满"+projectName+"现在退出将无法保留运动记录哦";
        tv_content.setText(state);

        // The buttons map the other way round from what their ids suggest: tv_finish reports
        // sure() and tv_go reports cancel().
        tv_finish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
                listener.sure();
            }
        });
        tv_go.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
                listener.cancel();
            }
        });
        return dialog;
    }


    /**
     * @description 退出项目表弹窗
     */
    public static AlertDialog exitProjectDialog(Activity activity,String content,String sureStr,  DialogListener listener){
        AlertDialog dialog = DialogUtils.createFullScreenAlertDialog(activity,R.layout.dialog_exit_project);

        TextView tv_finish = dialog.findViewById(R.id.tv_finish);
        TextView tv_go = dialog.findViewById(R.id.tv_go);
        TextView tv_content = dialog.findViewById(R.id.tv_content);

        // Only tv_go's label is replaced here; tv_finish keeps whatever text the layout gives it,
        // and the same sure/cancel mapping as the first overload applies.
        tv_go.setText(sureStr);
        tv_content.setText(content);

        tv_finish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
                listener.sure();
            }
        });
        tv_go.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
                listener.cancel();
            }
        });
        return dialog;
    }
}
