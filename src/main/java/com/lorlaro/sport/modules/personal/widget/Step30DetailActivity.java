/*
 * Shows a 30-day step summary from a GetStepDetailResponse handed over in the starting intent.
 * initData extracts the response and initView renders daily averages, with each number in bold,
 * plus the highest- and lowest-step days. No presenter or listeners are set up.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.modules.personal.vo.response.GetStepDetailResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

public class Step30DetailActivity extends BaseActivity {

    GetStepDetailResponse response;
    @BindView(R.id.tv_day_step)
    TextView tv_day_step;
    @BindView(R.id.tv_day_juli)
    TextView tv_day_juli;
    @BindView(R.id.tv_day_shuaizhi)
    TextView tv_day_shuaizhi;
    @BindView(R.id.tv_most_step)
    TextView tv_most_step;
    @BindView(R.id.tv_less_step)
    TextView tv_less_step;
    @BindView(R.id.tv_date_most)
    TextView tv_date_most;
    @BindView(R.id.tv_date_less)
    TextView tv_date_less;

    @Override
    protected void initData() {
        super.initData();
        // The starting intent must carry a bundle extra named "bundle" holding a serializable
        // "data" entry of this type. Otherwise this line fails.
        response = (GetStepDetailResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_30_day_step);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Nothing is filled when getData is null. The most-step and least-step blocks are checked
        // separately, so either can be absent.
        if (response.getData()!=null) {
            // Every label prefix before the number is five characters long, so the bold range
            // starts at index 5 and ends after the number. For example, an average of 8000.7 is
            // cast to 8000, which gives the text "日均步数：8000步" with bold over indices 5 to 9.
            CommonUtils.setTextBold("日均步数："+(int)response.getData().getAvg_steps()+"步",tv_day_step, 5,String.valueOf((int)response.getData().getAvg_steps()).length()+5);
            // The distance and fat values are used as is, so the bold range follows their string
            // form. For example, 3.5 gives a length of 3 and a range of 5 to 8.
            CommonUtils.setTextBold("日均距离："+response.getData().getAvg_distance()+"公里",tv_day_juli, 5,String.valueOf(response.getData().getAvg_distance()).length()+5);
            CommonUtils.setTextBold("累计甩脂："+response.getData().getMonth_zhifang()+"克",tv_day_shuaizhi, 5,String.valueOf(response.getData().getMonth_zhifang()).length()+5);
            if (response.getData().getMore_step_data() !=null) {
                // An empty upload time shows as blank text. The step count is always shown as its
                // string value.
                tv_date_most.setText(StringUtils.isEmpty(response.getData().getMore_step_data().getUpload_time())?"":response.getData().getMore_step_data().getUpload_time());
                tv_most_step.setText(String.valueOf(response.getData().getMore_step_data().getSteps()));
            }
            if (response.getData().getLess_step_data()!=null) {
                tv_date_less.setText(StringUtils.isEmpty(response.getData().getLess_step_data().getUpload_time())?"":response.getData().getLess_step_data().getUpload_time());
                tv_less_step.setText(String.valueOf(response.getData().getLess_step_data().getSteps()));
            }
        }
    }

    @Override
    protected void initEvent() {

    }

}
