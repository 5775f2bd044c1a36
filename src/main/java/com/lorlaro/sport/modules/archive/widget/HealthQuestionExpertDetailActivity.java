/*
 * Shows one expert's profile, loaded from the server by an ID passed in the launching intent, and
 * lets the user start a question addressed to that expert. initPresenter creates the presenter and
 * the reusable request, and initData fills the request and starts the fetch behind a progress
 * indicator. The presenter answers through getExplertInfoCallBack or getExplertInfoError. A
 * successful reply is kept in the response field and fills the name, shop name, introduction,
 * counters, avatar and tag chips. It is also the source of the extras the ask button forwards.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.FlowLayout;
import com.lorlaro.sport.modules.archive.baseview.IGetExplertView;
import com.lorlaro.sport.modules.archive.presenter.GetExplertInfoImpl;
import com.lorlaro.sport.modules.archive.vo.GetExplertInfoResponse;
import com.lorlaro.sport.modules.archive.vo.GetHQExpertInfoRequest;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

public class HealthQuestionExpertDetailActivity extends StuBaseActivity implements IGetExplertView {

    @BindView(R.id.flow_layout)
    FlowLayout flow_layout;
    @BindView(R.id.tv_ask)
    TextView tv_ask;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_jigou)
    TextView tv_jigou;
    @BindView(R.id.tv_answer_num)
    TextView tv_answer_num;
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;
    @BindView(R.id.tv_jianjie)
    TextView tv_jianjie;
    @BindView(R.id.iv_head)
    ImageView iv_head;

    /**
     * Created in initPresenter and reused; initData only overwrites expert_id on it.
     */
    private GetHQExpertInfoRequest getHQExpertInfoRequest;
    private GetExplertInfoImpl getExplertInfo;
    String expert_id;
    String cate_id;
    String cate_name;
    /**
     * Null until a successful reply with data arrives, and the ask button does nothing while it is
     * null.
     */
    GetExplertInfoResponse response;
    @Override
    protected void initEvent() {
        tv_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against taps made before the profile loads or after a failed load,
                // because the extras below are read from the loaded data.
                if(response != null) {
                    Intent intent = new Intent(HealthQuestionExpertDetailActivity.this, HealthQuestionCreatActivity.class);
                    // The ID and category are passed on unchanged from this screen's own intent,
                    // while the name, avatar and counts come from the loaded profile.
                    intent.putExtra("replay_zhuanjia", true);
                    intent.putExtra("expert_id", expert_id);
                    intent.putExtra("expert_head_image", response.getData().getHead_img());
                    intent.putExtra("expert_name", response.getData().getName());
                    intent.putExtra("expert_support_num", response.getData().getLike_num());
                    intent.putExtra("expert_answer_num", response.getData().getAnswer_num());
                    intent.putExtra("cate_id", cate_id);
                    intent.putExtra("cate_name", cate_name);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        expert_id = getIntent().getStringExtra("expert_id");
        cate_id = getIntent().getStringExtra("cate_id");
        cate_name = getIntent().getStringExtra("cate_name");
        // Relies on initPresenter having already created the request object; the string ID from
        // the intent is converted with StringUtils.parseInt.
        getHQExpertInfoRequest.expert_id = StringUtils.parseInt(expert_id);
        showProgress();
        getExplertInfo.getExpertInfo(getHQExpertInfoRequest);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_export_question);
    }

    @Override
    public void initPresenter() {
        getExplertInfo = new GetExplertInfoImpl(this);
        getHQExpertInfoRequest = new GetHQExpertInfoRequest();
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    public void getExplertInfoCallBack(GetExplertInfoResponse response) {
        hideProgress();
        // A non-zero code shows the server's message and leaves the screen unfilled; code 0 with
        // no data changes nothing.
        if(response.code == 0) {
            if(response.getData() != null) {
                this.response = response;
                tv_name.setText(response.getData().getName());
                tv_jigou.setText(response.getData().getShop_name());
                tv_jianjie.setText(response.getData().getIntroduce());
                SpannableString spannableString = new SpannableString(response.getData().getAnswer_num() + "次回答");
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3A61FF"));
                // The highlight covers the digits plus the one character after them. For 12
                // answers the text is "12次回答", so length is 2 + 1 = 3 and the first three
                // characters are coloured.
                int length = String.valueOf(response.getData().getAnswer_num()).length() + 1;
                spannableString.setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_answer_num.setText(spannableString);

                spannableString = new SpannableString(response.getData().getLike_num() + "次感谢");
                span = new ForegroundColorSpan(Color.parseColor("#3A61FF"));
                length = String.valueOf(response.getData().getLike_num()).length() + 1;
                spannableString.setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_like_num.setText(spannableString);

                CommonUtils.load_head(this, response.getData().getHead_img(), iv_head);


                // One layout-params object with 10 dp right and 5 dp bottom margins is shared by
                // every tag chip.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, DisplayUtil.dp2px(this, 10), DisplayUtil.dp2px(this, 5));

                if(flow_layout != null) {
                    // Clears chips from any earlier reply so that repeated callbacks don't stack
                    // duplicate tags.
                    flow_layout.removeAllViews();
                }

                if(!StringUtils.isEmpty(response.getData().getTags())) {
                    // Tags arrive as one comma-separated string, and each piece becomes a
                    // single-line grey chip; "a,b" gives two chips.
                    String[] projects = response.getData().getTags().split(",");
                    if(projects != null && projects.length > 0) {
                        for (int i = 0; i < projects.length; i++) {
                            TextView textView = new TextView(this);
                            textView.setText(projects[i]);
                            textView.setSingleLine();
                            textView.setBackgroundResource(R.drawable.gj_bg_10_grey_in_health_export_question_cate);
                            textView.setLayoutParams(lp);
                            textView.setTextColor(Color.parseColor("#333333"));
                            flow_layout.addView(textView, lp);
                        }
                    }
                }
            }
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getExplertInfoError() {
        // Only the progress indicator is hidden, so the fields keep their layout defaults and
        // response stays as it was.
        hideProgress();
    }

}
