/*
 * Shows a weight history chart and lets the user type height and weight to see a BMI and submit a
 * record. On start it requests the weight detail through detailPresenter. A successful callback
 * stores the response, fills the chart, and supplies the level ranges and link that
 * setWeightStatus and the BMI link read. When done is tapped, height, weight and the time shown in
 * tv_date go out through submit; success posts refresh events and closes the screen. The date
 * popup works on index selections into the yDatas, mDatas, hDatas and minDatas arrays, which
 * initData fills.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.SelectPopupWindow;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.modules.archive.presenter.HealthTraceSubmitImpl;
import com.lorlaro.sport.modules.archive.vo.GetJkdNumResponse;
import com.lorlaro.sport.modules.health.event.RefreshTraceEvent;
import com.lorlaro.sport.modules.health.event.UpdateHeightWeightEvent;
import com.lorlaro.sport.modules.health.iview.GetHealthWeightDetailView;
import com.lorlaro.sport.modules.health.iview.HealthTraceSubmitView;
import com.lorlaro.sport.modules.health.presenter.GetHealthWeightDetailPresenter;
import com.lorlaro.sport.modules.health.request.HealthTraceRequest;
import com.lorlaro.sport.modules.health.request.HealthTraceSubmitRequest;
import com.lorlaro.sport.modules.health.response.GetHealthWeightDetailResponse;
import com.lorlaro.sport.modules.health.weight.HealthWeightBean;
import com.lorlaro.sport.modules.health.weight.HealthWeightChart;
import com.lorlaro.sport.modules.main.widget.BaikeDetailActivity;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DecimalDigitsInputFilter;
import com.lorlaro.sport.utils.SoftKeyBoardListener;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HealthWeightChartActivity extends StuBaseActivity implements HealthTraceSubmitView, GetHealthWeightDetailView {
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.weight_chart)
    HealthWeightChart weight_chart;

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_bmi)
    TextView tv_bmi;
    @BindView(R.id.tv_bmi_link)
    TextView tv_bmi_link;
    @BindView(R.id.tv_weight_status)
    TextView tv_weight_status;
    @BindView(R.id.iv_weight_status)
    ImageView iv_weight_status;
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;

    @BindView(R.id.tv_height)
    EditText tv_height;
    @BindView(R.id.tv_weight)
    EditText tv_weight;

    /**
     * The submit request is built once in initPresenter with do_type fixed; tv_done overwrites its
     * height, weight and do_time on each submit.
     */
    HealthTraceSubmitRequest request;
    HealthTraceSubmitImpl submit;
    /**
     * Last successful weight detail response, null until getHealthWeightDetailCallBack succeeds,
     * so the BMI link and the level lookup check it before use.
     */
    GetHealthWeightDetailResponse response;
    GetHealthWeightDetailPresenter detailPresenter;
    HealthTraceRequest detailRequest;

    /**
     * Text built from the date popup in yyyy-MM-dd HH:mm form; copied to tv_date only when it is
     * not later than currentDate.
     */
    private String seletedDate;
    /**
     * Both forms of each record's time are passed to its HealthWeightBean.
     */
    SimpleDateFormat date_detail_format = new SimpleDateFormat("yyyy/MM/dd");
    SimpleDateFormat date_format = new SimpleDateFormat("MM/dd");
    /**
     * One-decimal format shared by the BMI calculation and its display.
     */
    DecimalFormat df = new DecimalFormat("0.0");

    /**
     * When the intent's fromWanshan flag is set, the height and weight extras prefill the inputs
     * in initView.
     */
    boolean fromWanshan = false;
    String height, weight;

    /**
     * Reads the intent, sets the popup's starting selection to now as zero-based indices, then
     * starts the detail request. detailPresenter and detailRequest come from initPresenter, and
     * initView reads fromWanshan set here, so both depend on that call order.
     */
    @Override
    protected void initData() {
        super.initData();
        isNeedHide = false;

        fromWanshan = getIntent().getBooleanExtra("fromWanshan", false);
        if (fromWanshan) {
            height = getIntent().getStringExtra("height");
            weight = getIntent().getStringExtra("weight");
        }

        Calendar calendar = Calendar.getInstance();
        int current_year = calendar.get(Calendar.YEAR);
        // yDatas holds the current year at index 0 and the five years before it at indices 1 to 5,
        // so year index 0 means this year.
        yDatas[0] = String.valueOf(current_year);
        for (int i = 1; i <= 5; i++) {
            yDatas[i] = String.valueOf(current_year - i);
        }
        selectedStartYear = 0;
        mDatas = getResources().getStringArray(R.array.attendance_month);
        // Calendar.MONTH is already zero-based, and the day is reduced by one, so both serve as
        // indices into the popup columns; the hour and minute indices stay at 0.
        selectedStartMonth = calendar.get(Calendar.MONTH);
        selectedStartDay = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        hDatas = getResources().getStringArray(R.array.homework_hour);
        minDatas = getResources().getStringArray(R.array.homework_min);
        // Read once here, so the future-time check in the popup compares against when the screen
        // opened, not when OK is pressed.
        currentDate = System.currentTimeMillis();
        // Either detail callback hides this progress.
        showProgress();
        detailPresenter.healthTraceProjectIndex(detailRequest);
    }

    @Override
    protected void initEvent() {
        tv_height.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(1)});
        tv_weight.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(1)});

        tv_bmi_link.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (response != null && response.getData() != null && !StringUtils.isEmpty(response.getData().getLink_url())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", response.getData().getLink_url());
                    bundle.putString("first_cate_name", "BMI");
                    toActivity(BaikeDetailActivity.class, bundle);
                }
            }
        });
        // Touching the background hides the keyboard; returning false lets the touch go on to
        // other handlers.
        ll_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                IBinder iBinder = v.getWindowToken();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
                return false;
            }
        });
        // When the keyboard closes, both cursors are hidden and BMI is recomputed from whatever is
        // typed, so edits show a result without a button.
        SoftKeyBoardListener.setListener(HealthWeightChartActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                tv_weight.setCursorVisible(false);
                tv_height.setCursorVisible(false);
                setWeightStatus();
            }
        });
        tv_weight.setCursorVisible(false);
        // The cursor appears only after a press, so an idle field shows none; returning false
        // keeps the EditText's own touch handling.
        tv_weight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) { //按下事件
                    tv_weight.setCursorVisible(true);
                }
                return false;
            }
        });
        tv_height.setCursorVisible(false);
        tv_height.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) { //按下事件
                    tv_height.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    /**
     * Computes BMI as weight divided by the square of height over 10000, which treats height as
     * centimetres: 65 and 170 give 65 / 2.89 = 22.49, shown as 22.5. The first level whose
     * inclusive min..max range holds that value gives the status, which picks the text, colour and
     * icon. With no response, no levels or no match, the status stays 1 and the icon is hidden.
     * Nothing changes while either field is empty.
     */
    private void setWeightStatus() {
        String tv_height = this.tv_height.getText().toString();
        String tv_weight = this.tv_weight.getText().toString();

        if (StringUtils.isEmpty(tv_height)) {
            return;
        }
        if (StringUtils.isEmpty(tv_weight)) {
            return;
        }
        String tvStr = df.format(StringUtils.parseDouble(tv_weight) / (StringUtils.parseDouble(tv_height) * StringUtils.parseDouble(tv_height) / 10000));
        // Parsing the formatted text back means the range check uses the one-decimal value, so
        // 24.96 is compared as 25.0.
        double bmi = StringUtils.parseDouble(tvStr);
        int status = 1;
        if (response != null && response.getData() != null && response.getData().getLevel() != null) {
            for (GetHealthWeightDetailResponse.DataBean.LevelBean bean : response.getData().getLevel()) {
                if (bean.getMin() <= bmi && bean.getMax() >= bmi) {
                    status = StringUtils.parseInt(bean.getStatus());
                    break;
                }
            }
        }
        tv_bmi.setText(df.format(bmi));
        tv_weight_status.setTextColor(CommonUtils.getWeightColor(status));
        tv_weight_status.setText(CommonUtils.getWeightStatus(status));
        if (status == 1) {
            iv_weight_status.setVisibility(View.GONE);
        } else {
            iv_weight_status.setVisibility(View.VISIBLE);
        }
        // The image is set even for status 1, where it stays hidden.
        iv_weight_status.setBackgroundResource(CommonUtils.getWeightImageRes(status));
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_complete_weight_chart);
    }

    /**
     * Both requests carry do_type tizhong.
     */
    @Override
    public void initPresenter() {
        submit = new HealthTraceSubmitImpl(this);
        request = new HealthTraceSubmitRequest();
        request.do_type = "tizhong";

        detailPresenter = new GetHealthWeightDetailPresenter(this);
        detailRequest = new HealthTraceRequest();
        detailRequest.do_type = "tizhong";
    }

    /**
     * The first tv_date text uses the same yyyy-MM-dd HH:mm layout the popup builds, and that text
     * becomes do_time on submit.
     */
    @Override
    protected void initView() {
        super.initView();

        if (fromWanshan) {
            tv_height.setText(height);
            tv_weight.setText(weight);
        }

        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String nowDate = formatter.format(curDate);
        tv_date.setText(nowDate);
    }

    @OnClick({R.id.tv_date, R.id.tv_reset, R.id.tv_done, R.id.tv_more})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                showDatePop();
                break;
            // Opens HealthCompleteWeightActivity with is_reset set to 1; this screen stays open.
            case R.id.tv_reset:
                Intent intent = new Intent(HealthWeightChartActivity.this, HealthCompleteWeightActivity.class);
                intent.putExtra("is_reset", 1);
                startActivity(intent);
                break;
            // Both inputs must be non-empty before submitting; each missing one shows its own
            // error toast and stops the submit.
            case R.id.tv_done:
                if (StringUtils.isEmpty(tv_height.getText().toString())) {
                    showErrorToast("请输入身高");
                    return;
                }
                if (StringUtils.isEmpty(tv_weight.getText().toString())) {
                    showErrorToast("请输入体重");
                    return;
                }
                showProgress();
                request.height = tv_height.getText().toString();
                request.weight = tv_weight.getText().toString();
                request.do_time = tv_date.getText().toString();
                submit.healthTraceSubmit(request);
                break;
            case R.id.tv_more:
                Bundle bundle = new Bundle();
                bundle.putString("health_trace_type", "tizhong");
                toActivity(HealthTraceRecordListActivity.class, bundle);
                break;
        }
    }

    /**
     * Anchor view the date popup is shown over, at bottom centre.
     */
    @BindView(R.id.main)
    View parent;
    SelectPopupWindow dateSelect;
    private String[] yDatas = new String[6];
    private String[] mDatas;
    private String[] hDatas;
    private String[] minDatas;
    private Long currentDate;
    /**
     * Zero-based indices of the last accepted popup choice; initData replaces the starting -2 of
     * selectedStartYear with 0.
     */
    private int selectedStartYear = -2, selectedStartMonth = 0, selectedStartDay = 0, selectedStartHour = 0, selectedStartMin = 0;
    /**
     * Builds a fresh popup each time, preselected from the saved indices, so it reopens at the
     * last accepted time; a tap while one is showing is ignored.
     */
    private void showDatePop() {
        if (dateSelect != null && dateSelect.isShowing()) return;
        dateSelect = new SelectPopupWindow(this);
        dateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas, selectedStartYear, selectedStartMonth, selectedStartDay, selectedStartHour, selectedStartMin, null);
        dateSelect.setType("截止时间");
        dateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        dateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                dateSelect.dismiss();
                int year = (int) dateSelect.getValues().get("年");
                int month = (int) dateSelect.getValues().get("月");
                int day = (int) dateSelect.getValues().get("日");
                int hour = (int) dateSelect.getValues().get("时");
                int min = (int) dateSelect.getValues().get("分");
                day = day + 1;
                String d = String.valueOf(day);
                StringBuffer sb = new StringBuffer();
                sb.append(yDatas[year]).append("-");
                if (Integer.parseInt(mDatas[month]) < 10) {
                    sb.append("0").append(mDatas[month]).append("-");
                } else {
                    sb.append(mDatas[month]).append("-");
                }
                if (Integer.parseInt(d) < 10) {
                    sb.append("0").append(day);
                } else {
                    sb.append(day);
                }
                sb.append(" ").append(hDatas[hour]).append(":").append(minDatas[min]);

                seletedDate = sb.toString();
                // A time later than currentDate is rejected with a toast. The popup is already
                // closed, and the saved indices and tv_date keep their old values.
                if (CommonUtils.parseDateStrToLong(seletedDate) > currentDate) {
                    Toast.makeText(HealthWeightChartActivity.this, "当前时间不合法", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Saved only after the check passes, so the next popup opens at this choice.
                selectedStartYear = year;
                selectedStartMonth = month;
                selectedStartDay = day - 1;
                selectedStartHour = hour;
                selectedStartMin = min;

                tv_date.setText(seletedDate);
            }
        });
        dateSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                dateSelect.dismiss();
            }
        });
        // Restores full window opacity whenever the popup closes, whether through OK, cancel or
        // any other way.
        dateSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window.
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Delays finish after a successful submit.
     */
    Handler handler = new Handler();
    @Override
    public void healthTraceSubmitCallBack(GetJkdNumResponse response) {
        hideProgress();
        if (response.code == 0) {
            if (response.getData().add_jkd_num > 0) {
                showToast("完成记录健康状况，获得+" + response.getData().add_jkd_num + "健康豆");
                UpdataJkdEvent updataJkdEvent = new UpdataJkdEvent(response.getData().jkd_num);
                updataJkdEvent.is_health_trace_done = true;
                sendEvent(updataJkdEvent);
            } else {
                showToast("提交成功");
            }
            sendEvent(new RefreshTraceEvent());

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void healthTraceSubmit() {
        hideProgress();
        showErrorToast("网络异常");
    }

    @Override
    public void getHealthWeightDetailCallBack(GetHealthWeightDetailResponse response) {
        hideProgress();
        if (response.code == 0) {
            this.response = response;
            List<HealthWeightBean> beans = new ArrayList<>();
            if (response.getData() != null && response.getData().getList() != null) {
                for (GetHealthWeightDetailResponse.DataBean.ListBean bean : response.getData().getList()) {
                    Date date = new Date(StringUtils.parseLong(bean.getDo_time()) * 1000);
                    String detailDate = date_detail_format.format(date);
                    String shortDate = date_format.format(date);
                    int color = CommonUtils.getWeightColor(StringUtils.parseInt(bean.getStatus()));
                    beans.add(new HealthWeightBean(bean.getWeight(), detailDate, shortDate, bean.getResult(), bean.getBmi(), color));
                }
            }
            if (beans.size() > 0) {
                iv_nodata.setVisibility(View.GONE);
                weight_chart.setVisibility(View.VISIBLE);
                weight_chart.setShowBar(true);
                weight_chart.setData(beans);
            } else {
                iv_nodata.setVisibility(View.VISIBLE);
                weight_chart.setVisibility(View.GONE);
            }
            setWeightStatus();
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getHealthWeightDetailError() {
        hideProgress();
        showErrorToast("网络异常");
    }

    /**
     * Fills both inputs from the event and reloads the detail; unlike initData, it shows no
     * progress first.
     */
    @Subscribe
    public void subUpdateHeightWeightEvent(UpdateHeightWeightEvent event) {
        tv_height.setText(event.height);
        tv_weight.setText(event.weight);
        detailPresenter.healthTraceProjectIndex(detailRequest);
    }
}
