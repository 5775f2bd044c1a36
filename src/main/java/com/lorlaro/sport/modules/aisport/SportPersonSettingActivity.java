/*
 * Lets the user set a personal exercise target before starting: a duration changed in 30-second
 * steps and held between 30 and 150, and a repetition count that can be typed or changed in steps
 * of 10 and is held between 1 and 1000. initPresenter reads the project passed in by the launching
 * screen and shows its values, and initEvent wires the controls, which write back into that same
 * object. The start button copies the chosen values into a new SportTaskProjectResponse and opens
 * the landscape or the portrait AI exercise screen, depending on the project type, then closes
 * this screen.
 */
package com.lorlaro.sport.modules.aisport;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.ProjectType;
import com.lorlaro.sport.modules.main.vo.response.SportPersonProjectResponse;
import com.lorlaro.sport.modules.main.vo.response.SportTaskProjectResponse;
import com.lorlaro.sport.utils.DateUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.hjq.toast.Toaster;

public class SportPersonSettingActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_time_cut)
    ImageView iv_time_cut;
    @BindView(R.id.iv_time_add)
    ImageView iv_time_add;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.iv_num_cut)
    ImageView iv_num_cut;
    @BindView(R.id.iv_num_add)
    ImageView iv_num_add;
    @BindView(R.id.tv_start)
    TextView tv_start;

    /**
     * Working copy of the user's choices: the time buttons change its target_time and the count
     * buttons its target_num. It is set in initPresenter, which must run before any listener
     * fires.
     */
    SportPersonProjectResponse sportPersonProjectResponse;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sport_person_setting);
    }

    @Override
    public void initPresenter() {
        // The launching Intent must carry a Bundle under "bundle" holding the project under
        // "SportPersonProjectResponse". If the extra is absent, getBundleExtra returns null and
        // the next line throws.
        Bundle intent = this.getIntent().getBundleExtra("bundle");
        sportPersonProjectResponse = (SportPersonProjectResponse) intent.getSerializable("SportPersonProjectResponse");

        tv_time.setText(DateUtil.getTimeText(sportPersonProjectResponse.getTarget_time()));
        // Appending "" turns the int into text; passing a bare int to setText would be read as a
        // string resource id.
        et_num.setText(sportPersonProjectResponse.getTarget_num() + "");
    }

    @Override
    protected void initEvent() {
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps typed input at 1000: typing a fourth digit that makes 1001 replaces the
                // text with "1000". The setText call fires this watcher again, but 1000 is not
                // above 1000, so it stops there.
                if (StringUtils.parseInt(s.toString()) > 1000) {
                    et_num.setText("1000");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        iv_time_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subtracts first, then clamps: from 45 a tap gives 15, which is below 30, so the
                // toast is shown and the value becomes 30.
                sportPersonProjectResponse.setTarget_time(sportPersonProjectResponse.getTarget_time() - 30);
                if (sportPersonProjectResponse.getTarget_time() < 30) {
                    Toaster.showShort("目标时长最小数值为30秒");
                    sportPersonProjectResponse.setTarget_time(30);
                }
                tv_time.setText(DateUtil.getTimeText(sportPersonProjectResponse.getTarget_time()));
            }
        });
        iv_time_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From 130 a tap gives 160, which is above 150 and is clamped to 150, so the
                // maximum is reached even when the value is not on a 30-second step.
                sportPersonProjectResponse.setTarget_time(sportPersonProjectResponse.getTarget_time() + 30);
                if (sportPersonProjectResponse.getTarget_time() > 150) {
                    Toaster.showShort("目标时长最大数值为2分30秒");
                    sportPersonProjectResponse.setTarget_time(150);
                }
                tv_time.setText(DateUtil.getTimeText(sportPersonProjectResponse.getTarget_time()));
            }
        });

        iv_num_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps from the text now in the field rather than from the stored target_num, so
                // a typed value is the base; a typed 5 minus 10 gives -5, which is clamped to 1.
                int num = StringUtils.parseInt(et_num.getText().toString());
                sportPersonProjectResponse.setTarget_num(num - 10);
                if (sportPersonProjectResponse.getTarget_num() < 1) {
                    Toaster.showShort("目标次数最小数值为1");
                    sportPersonProjectResponse.setTarget_num(1);
                }
                et_num.setText(sportPersonProjectResponse.getTarget_num() + "");
                // Puts the cursor after the new text so that further typing appends to the number.
                et_num.setSelection(et_num.length());
            }
        });
        iv_num_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = StringUtils.parseInt(et_num.getText().toString());
                // A value of 995 plus 10 gives 1005, which is clamped to 1000 with a toast.
                sportPersonProjectResponse.setTarget_num(num + 10);
                if (sportPersonProjectResponse.getTarget_num() > 1000) {
                    Toaster.showShort("目标次数最大数值为1000");
                    sportPersonProjectResponse.setTarget_num(1000);
                }
                et_num.setText(sportPersonProjectResponse.getTarget_num() + "");
                et_num.setSelection(et_num.length());
            }
        });

        tv_start.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Checks the count again because typing can leave values the buttons never
                // produce, such as 0, and the watcher above only limits the top of the range.
                int num = StringUtils.parseInt(et_num.getText().toString());
                if (num < 1) {
                    Toaster.showShort("目标次数最小数值为1");
                    return;
                }

                hideKeyboard();

                // Builds the task object the exercise screens read: limit_ts carries the chosen
                // duration value, limit_min the same duration formatted by DateUtil.getTimeText2,
                // and the background info only the small icon.
                SportTaskProjectResponse response = new SportTaskProjectResponse();
                response.setProject_type(sportPersonProjectResponse.getProject_type());
                response.setLimit_ts(sportPersonProjectResponse.getTarget_time());
                response.setName(sportPersonProjectResponse.getName());
                response.setLimit_min(DateUtil.getTimeText2(sportPersonProjectResponse.getTarget_time()));
                response.setTarget_num(StringUtils.parseInt(et_num.getText().toString()));
                SportTaskProjectResponse.BgInfoBean bgInfoBean = new SportTaskProjectResponse.BgInfoBean();
                bgInfoBean.setSmall_icon(sportPersonProjectResponse.getSmall_icon());
                response.setBg_info(bgInfoBean);

                //开始进行运动
                Intent intent = new Intent(activity, ProjectType.isProjectAiLandscape(response.getProject_type()) ? ProjectAiLandscapeActivity.class : ProjectAiActivity.class);
                // The task is sent with an empty record_id; the target screen was chosen just
                // above by ProjectType.isProjectAiLandscape.
                intent.putExtra("SportTaskProjectResponse", response);
                intent.putExtra("record_id", "");

                startActivity(intent);
                // Finishing here means that going back from the exercise screen does not return to
                // these settings.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard();
    }

}
