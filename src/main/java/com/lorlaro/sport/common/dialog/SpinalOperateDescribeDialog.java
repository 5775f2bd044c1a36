/*
 * Shows a full-screen layout again as a centred, wrap-height dialog that ignores back and outside
 * touches, so the close icon is the only way to dismiss it.
 */
package com.lorlaro.sport.common.dialog;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.NoDoubleClickListener;

public class SpinalOperateDescribeDialog {

    public SpinalOperateDescribeDialog(FragmentActivity activity){
        AlertDialog dialog = DialogUtils.createFullScreenAlertDialog(activity, R.layout.dialog_spinal_operate_describe);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

}
