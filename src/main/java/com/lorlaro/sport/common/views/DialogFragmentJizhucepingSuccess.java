/*
 * Shows a dialog reporting the health-bean reward for the daily task whose point is "spinehealth",
 * with an invitation line below in which part of the text is bold. initView reads the cached
 * student task response from AppContext, picks the matching score and builds two styled strings.
 * The confirm button hands the fragment's tag to the listener, while the close icon dismisses. The
 * window gets a fixed width on wide screens and full width otherwise.
 */
package com.lorlaro.sport.common.views;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.modules.personal.vo.response.GetStudentTaskResponse;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.List;

/**
 * 脊柱健康评估提示
 */
public class DialogFragmentJizhucepingSuccess extends BaseFragment {

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.tv_jkd)
    TextView tv_jkd;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_close)
    ImageView iv_close;


    private OnSingleConfirmClickListener onSingleConfirmClickListener;

    public interface OnSingleConfirmClickListener {
        void onConfirmClick(String tag);
    }

    public DialogFragmentJizhucepingSuccess() {

    }

    /**
     * The varargs are ignored; the fragment always gets an empty arguments bundle.
     */
    public static DialogFragmentJizhucepingSuccess newInstance(String... message) {
        Bundle b = new Bundle();
        DialogFragmentJizhucepingSuccess frg = new DialogFragmentJizhucepingSuccess();
        frg.setArguments(b);
        return frg;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_jizhuceping_tip;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // remove the dialog's title
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Must come before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // get the window of the dialog
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.getDecorView().setPadding(
                (int) getResources().getDimension(R.dimen.space_30), 0,
                (int) getResources().getDimension(R.dimen.space_30), 0);
        // to change the size of dialog

        // set the dialog´s style
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();


        DisplayUtil displayUtil;
        displayUtil = new DisplayUtil(getContext());

        // When DisplayUtil reports 800 or more, the width is a fixed 540 pixels, since
        // WindowManager.LayoutParams sizes are in pixels; otherwise the dialog fills the width
        // minus the space_30 side padding.
        if (displayUtil.getWidthInDp(getContext()) >= 800) {

            lp.width = 540;
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }


        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initEvent() {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the close icon, confirm does not dismiss; the listener has to close the
                // dialog if needed.
                if (onSingleConfirmClickListener != null)
                    onSingleConfirmClickListener
                            .onConfirmClick(getTag());

            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // Stays empty if there is no task data or no matching entry, giving "+健康豆" with only the
        // plus sign coloured.
        String score = "";
        GetStudentTaskResponse resultExam = AppContext.getStudentTask(getContext());
        if (resultExam!=null && resultExam.getData()!=null&& resultExam.getData().getDaily_task()!=null ){
            List<GetStudentTaskResponse.DataBean.DailyTaskBean> daily_task = resultExam.getData().getDaily_task();
            // There is no break, so if several entries match, the last one's score is used.
            for (GetStudentTaskResponse.DataBean.DailyTaskBean bean:daily_task){
                if (bean.getScore()!=null && bean.getPoint()!=null && bean.getPoint().equals("spinehealth")){
                    score = bean.getScore().getNum();
                }
            }
        }

        SpannableString ss = new SpannableString("+" + score+"健康豆");
        // The span covers the plus sign and the score: for score "5" the text is "+5健康豆" and span
        // 0 to 2 colours "+5".
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F6A532")), 0, score.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_jkd.setText(ss);


        SpannableString ss1 = new SpannableString("参与「脊柱健康评估」了解自己的脊柱健康状况。");
        // Indices 3 up to 9, end excluded, bold the six characters inside the corner brackets 「 」.
        ss1.setSpan(new StyleSpan(Typeface.BOLD), 3, 9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(ss1);

    }



    public void setOnSingleConfirmClickListener(
            OnSingleConfirmClickListener onSingleConfirmClickListener) {
        this.onSingleConfirmClickListener = onSingleConfirmClickListener;
    }
}
