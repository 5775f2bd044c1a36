/*
 * Shows one fill-in-the-blank question from a question set and reports what the user types into
 * its blanks. The arguments carry the question bean, its pager index and the total count. initData
 * unpacks them, so it must run before initView, which reads questionsBean to render the title into
 * blanks through SpansManager. Tapping a blank (OnClick) moves the single shared EditText over
 * that blank and loads the blank's text into it. Each later edit is posted on the bus as an
 * HHFillInAnswEvent with the question index and blank index, and input that contains an emoji is
 * reverted.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.fillInUtil.ReplaceSpan;
import com.lorlaro.sport.common.fillInUtil.SpansManager;
import com.lorlaro.sport.common.glide.GlideApp;
import com.lorlaro.sport.common.views.DialogFragmentWithErrorFillin;
import com.lorlaro.sport.common.views.MyScrollView;
import com.lorlaro.sport.common.views.roundView.RoundAngelImageView;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.HHFillInAnswEvent;
import com.lorlaro.sport.modules.health.activity.HeartHealthViewPageActivity;
import com.lorlaro.sport.modules.health.event.HideSoftEvent;
import com.lorlaro.sport.modules.main.beans.QuestionsBean;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.StringUtils;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class HeartHealthFillInFragment extends StuBaseFragment implements ReplaceSpan.OnClickListener{
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.tv_index_totle)
    TextView tv_index_totle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.iv_img)
    RoundAngelImageView iv_img;
    /**
     * Index of the blank being edited; -1 means none is selected yet, and while it is -1 the
     * HideSoftEvent handler does nothing and no answers are posted.
     */
    int cur_fill_positon = -1;
    private SpansManager mSpansManager;
    int position;
    int totle_num;
    /**
     * cursorPos and inputAfterText hold the cursor and text from just before a change, so an emoji
     * insert can be undone; resetText marks the programmatic restore so its own callbacks skip the
     * check.
     */
    private int cursorPos;
    private String inputAfterText;
    private boolean resetText;
    QuestionsBean questionsBean;

    /**
     * The bundle keys must match the ones initData reads back.
     */
    public static HeartHealthFillInFragment newInstance(QuestionsBean questionsBean,int position,int totle_num){
        Bundle args = new Bundle();
        args.putSerializable("questionsBean",questionsBean);
        args.putInt("position",position);
        args.putInt("totle_num",totle_num);
        HeartHealthFillInFragment fragment = new HeartHealthFillInFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_heart_health_fill_in;
    }


    @Subscribe
    public void subHideSoftEvent(HideSoftEvent event){
        if(event.cur_test_index==position){
            if(cur_fill_positon>=0) {
                mSpansManager.initEdView(cur_fill_positon);
            }
        }
    }

    DialogFragmentWithErrorFillin dialogFragmentWithErrorFillin;
    /**
     * Creates one non-cancelable dialog on first use and reuses it afterwards. The confirm
     * listener is empty, so pressing confirm triggers no extra action here.
     */
    private void showErrorFillinDialog(String s){
        if(dialogFragmentWithErrorFillin==null){
            dialogFragmentWithErrorFillin = new DialogFragmentWithErrorFillin();
            dialogFragmentWithErrorFillin.setCancelable(false);
        }
        dialogFragmentWithErrorFillin.setOnSingleConfirmClickListener(new DialogFragmentWithErrorFillin.OnSingleConfirmClickListener() {
            @Override
            public void onConfirmClick(String message) {

            }
        });
        dialogFragmentWithErrorFillin.setMessage(s);
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithErrorFillin,getChildFragmentManager(),"error_fill_in");
    }

    @Override
    public void initEvent() {

        ll_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // On each ACTION_DOWN on the background, showImm(false, ...) is called.
                        // Returning false leaves the touch unconsumed, so child views and
                        // scrolling still receive it.
                        mSpansManager.showImm(false, mEtInput);
                        break;
                }
                return false;
            }
        });

        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The snapshot is skipped during the restore, so inputAfterText keeps the
                // pre-emoji text.
                if (!resetText) {
                    cursorPos = mEtInput.getSelectionEnd();
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!resetText) {
                    if (count >= 2) {//表情符号的字符长度最小为2
                        // The inserted range is taken from the saved cursor and clipped to the new
                        // length. For example, cursorPos 3 with a 2-char insert checks characters
                        // 3 to 5.
                        int end = cursorPos + count;
                        if (end > s.length()) {
                            end = s.length();
                        }
                        if (cursorPos < end && StringUtils.containsEmoji(s.subSequence(cursorPos, end).toString())) {
                            // The flag is set before setText so the nested onTextChanged takes the
                            // else branch and clears it; that nested pass still runs
                            // afterTextChanged and posts the restored text.
                            resetText = true;
                            Toast.makeText(getContext(), "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                            //是表情符号就将文本还原为输入表情符号之前的内容
                            mEtInput.setText(inputAfterText);
                            CharSequence text = mEtInput.getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                // Puts the cursor at the end of the restored text.
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                } else {
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // While a blank is selected, every change is posted, including clearing the field,
                // which sends "" for that blank.
                if(cur_fill_positon>=0){
                    if(!StringUtils.isEmpty(s.toString())) {
                        BusProvider.getBusInstance().post(new HHFillInAnswEvent(position,cur_fill_positon,s.toString(),questionsBean));
                    }else{
                        BusProvider.getBusInstance().post(new HHFillInAnswEvent(position,cur_fill_positon,"",questionsBean));
                    }
                }
            }
        });

        iv_img.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The browser opens on a one-image list at index 0; NoDoubleClickListener filters
                // repeated taps.
                ArrayList<String> imageUrlList = new ArrayList<>();
                imageUrlList.add(questionsBean.getImg());
                gotoPop(getContext(),iv_img,imageUrlList,0);
            }
        });
    }

    @Override
    public void initData() {
        position = getArguments().getInt("position");
        totle_num = getArguments().getInt("totle_num");
        questionsBean = (QuestionsBean) getArguments().getSerializable("questionsBean");
    }

    @Override
    public void initView() {
        // The remark row is hidden when the remark is empty.
        if(StringUtils.isEmpty(questionsBean.getRemark())){
            tv_remark.setVisibility(View.GONE);
        }else{
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(questionsBean.getRemark());
        }
        mSpansManager = new SpansManager(this,mTvContent,mEtInput);
        // Each '<' in the title becomes "&lt;" before doFillBlank builds the blanks, e.g. "a<b" is
        // passed as "a&lt;b".
        mSpansManager.doFillBlank(questionsBean.getTitle().replace("<","&lt;"),position,questionsBean);


        if(questionsBean!=null){
            // The tag is always the fixed fill-in label in blue.
            tv_tag.setText("填空");
            tv_tag.setTextColor(Color.parseColor("#446BEB"));
            tv_tag.setBackgroundResource(com.lorlaro.sport.R.drawable.gj_bg_4_blue_heart);
        }

        // Mode 1 numbers by pager position, 1-based, out of totle_num. Other modes use the
        // questionnaire's own fields, e.g. wenjuan_q_index 4 and wenjuan_q_totle 10 show "5" and
        // "/10".
        if(questionsBean.mode==1){
            tv_index.setText(String.valueOf((position+1)));
            tv_index_totle.setText("/"+totle_num);
        }else{
            tv_index.setText(String.valueOf(questionsBean.wenjuan_q_index+1));
            tv_index_totle.setText("/"+questionsBean.wenjuan_q_totle);
        }

        if(StringUtils.isNotEmpty(questionsBean.img)){
            iv_img.setVisibility(View.VISIBLE);
            GlideApp.loadImage(questionsBean.img,iv_img);
        }else {
            iv_img.setVisibility(View.GONE);
        }

        // Only the first page calls updateDataNum(0), and the cast requires the host to be
        // HeartHealthViewPageActivity.
        if(position==0) {
            ((HeartHealthViewPageActivity)getBaseActivity()).updateDataNum(0);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void OnClick(final TextView tv, int index, final ReplaceSpan span) {
        // Order matters: the EditText text is first saved into the previously selected blank
        // (mOldSpan) before mOldSpan is overwritten. cur_fill_positon is updated before setText,
        // so the answer that setText causes afterTextChanged to post carries the tapped blank's
        // index. The span's text is then cleared while it is edited in the EditText, and the
        // EditText is placed over the span's rectangle.
        mSpansManager.setData(mEtInput.getText().toString(),null,mSpansManager.mOldSpan);
        mSpansManager.mOldSpan = index;
        cur_fill_positon=index;
        mEtInput.setText(TextUtils.isEmpty(span.mText)?"":span.mText);
        mEtInput.setSelection(span.mText.length());
        span.mText = "";
        RectF rect = mSpansManager.drawSpanRect(span);
        mSpansManager.setSpanChecked(index);//每次设置完下划线，设置当前选中
        mSpansManager.setEtXY(rect);
    }


    /**
     * These settings configure the full-screen image browser opened by gotoPop.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    private ImageEngine imageEngine = new GlideImageEngine();

    /**
     * Here, position is the start index in imageUrlList and hides the field of the same name.
     */
    private void gotoPop(Context context, ImageView imageView, ArrayList<String> imageUrlList, int position) {
        MNImageBrowser.with(context)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setCustomShadeView(null)
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(imageUrlList)
                .setScreenOrientationType(screenOrientationType)
                .show(imageView);
    }

    @Override
    public void updateData(int position,int totle_num){
        tv_index.setText(String.valueOf(position));
        tv_index_totle.setText("/"+(totle_num));
    }
}
