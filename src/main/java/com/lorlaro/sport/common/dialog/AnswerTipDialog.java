/*
 * Shows a one-button notice that `size` questions are still unanswered; the constructor builds and
 * wires the dialog and keeps no reference to it, so only its own button closes it.
 */
package com.lorlaro.sport.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.utils.ClickableSpanUtils;

public class AnswerTipDialog {
    public AnswerTipDialog(Activity activity,int size){

        AlertDialog dialog = DialogUtils.createFullScreenAlertDialog(activity,R.layout.dialog_answer_tip);

        TextView tv_submit = dialog.findViewById(R.id.tv_submit);
        TextView tv_content = dialog.findViewById(R.id.tv_content);

        tv_content.setText("当前有 ");
        // The count is converted to a string and appended as a coloured span between the two plain
        // text parts; append keeps the span's styling.
        tv_content.append(ClickableSpanUtils.getSpannableStringByColor("#FF6A6A",size+""));
        tv_content.append(" 题未作答，请全部作答完毕后 进行试卷提交！");
        tv_submit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });



    }
}
