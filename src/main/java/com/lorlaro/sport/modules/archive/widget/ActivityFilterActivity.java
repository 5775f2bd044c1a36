/*
 * Collects search filters for activities and opens the result screen with them. Taps on option
 * views set stype, stage or level and restyle their group so that the chosen option is blue and
 * the others are white. Tapping the filter button reads the keyword and sends all four values to
 * ActivityFilterResultActivity. The filter has no state of its own beyond these fields, so an
 * unchosen group is sent with its default value.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.utils.DisplayUtil;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityFilterActivity extends StuBaseActivity implements View.OnClickListener{


    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.text_music)
    TextView text_music;
    @BindView(R.id.text_paint)
    TextView text_paint;
    @BindView(R.id.text_going)
    TextView text_going;
    @BindView(R.id.text_end)
    TextView text_end;
    @BindView(R.id.text_sheng)
    TextView text_sheng;
    @BindView(R.id.text_shi)
    TextView text_shi;
    @BindView(R.id.text_ban)
    TextView text_ban;
    @BindView(R.id.text_qu)
    TextView text_qu;
    @BindView(R.id.tv_grow_up_filter)
    TextView tv_grow_up_filter;
    @BindView(R.id.ed_key)
    EditText ed_key;

    /**
     * Unchosen values are sent as they are: 0 for stage and stype, null for level. stype 1 is
     * music and 2 is painting; stage 1 is ongoing and 2 is ended.
     */
    private int stage ,stype;
    private String level ,keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same toolbar sizing as the detail screen: status bar height plus 45dp on API 18 and
        // above, with the toolbar itself 45dp.
        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rel_tool_bar.getLayoutParams().height = DisplayUtil.getStatusHeight(this) + DisplayUtil.dp2px(this, 45);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_activity_filter);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initEvent() {
        text_music.setOnClickListener(this);
        text_paint.setOnClickListener(this);
        text_going.setOnClickListener(this);
        text_end.setOnClickListener(this);
        text_sheng.setOnClickListener(this);
        text_shi.setOnClickListener(this);
        text_ban.setOnClickListener(this);
        text_qu.setOnClickListener(this);
        tv_grow_up_filter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Options cannot be deselected. Tapping the chosen option again sets the same value and
        // the same styling.
        switch (v.getId()){
            case R.id.tv_grow_up_filter:
                Bundle bundle = new Bundle();
                bundle.putInt("stype",stype);
                bundle.putInt("stage",stage);
                bundle.putString("level",level);
                // The keyword is read only at the moment of the tap, so it can be an empty string
                // but not null.
                keyword = ed_key.getText().toString();
                bundle.putString("keyword",keyword);
                toActivity(ActivityFilterResultActivity.class,bundle);
                break;
            case R.id.text_music:
                stype = 1;
                setBlue(text_music);
                setWhite(text_paint);
                break;
            case R.id.text_paint:
                stype = 2;
                setBlue(text_paint);
                setWhite(text_music);
                break;
            case R.id.text_going:
                stage = 1;
                setBlue(text_going);
                setWhite(text_end);
                break;
            case R.id.text_end:
                stage = 2;
                setBlue(text_end);
                setWhite(text_going);
                break;
            case R.id.text_sheng:
                // Level codes are sent as the strings "1" to "4", one per option in this group.
                level = "1";
                setBlue(text_sheng);
                setWhite(text_shi);
                setWhite(text_ban);
                setWhite(text_qu);
                break;
            case R.id.text_shi:
                level = "2";
                setBlue(text_shi);
                setWhite(text_sheng);
                setWhite(text_ban);
                setWhite(text_qu);
                break;
            case R.id.text_ban:
                level = "3";
                setBlue(text_ban);
                setWhite(text_shi);
                setWhite(text_sheng);
                setWhite(text_qu);
                break;
            case R.id.text_qu:
                level = "4";
                setBlue(text_qu);
                setWhite(text_shi);
                setWhite(text_sheng);
                setWhite(text_ban);
                break;
        }
    }

    /**
     * Padding is applied again after the background change, because a new background drawable can
     * replace the view's padding. setWhite does the same for the unchosen style.
     */
    public void setBlue(TextView textview){
        textview.setBackgroundResource(R.drawable.border_item_checked);
        textview.setTextColor(Color.parseColor("#FFFFFF"));
        textview.setPadding(0,DisplayUtil.dp2px(this,8),0,DisplayUtil.dp2px(this,8));
    }
    public void setWhite(TextView textview){
        textview.setBackgroundResource(R.drawable.border_item_no_checked);
        textview.setTextColor(Color.parseColor("#446BEC"));
        textview.setPadding(0,DisplayUtil.dp2px(this,8),0,DisplayUtil.dp2px(this,8));
    }

    /**
     * Sets the label width to 75dp only when size is 4 or less; for larger sizes the width is left
     * unchanged.
     */
    public void setTagViewPadding(TextView label,int size){
        if (size <= 4){
            label.getLayoutParams().width = DisplayUtil.dp2px(this,75);
        }
    }
}
