/*
 * Collects sex, height, weight and birth date and submits them as a "tizhong" health trace through
 * HealthTraceSubmitImpl, which answers through the HealthTraceSubmitView callbacks. Defaults come
 * from the stored login info. The date is picked in a SelectPopupWindow filled from a 40-year list
 * built in initData. On success the activity sends refresh events and, 800 ms later, either opens
 * HealthWeightChartActivity with the entered values or, when is_reset is non-zero, posts
 * UpdateHeightWeightEvent and closes.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.SelectPopupWindow;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.modules.archive.presenter.HealthTraceSubmitImpl;
import com.lorlaro.sport.modules.archive.vo.GetJkdNumResponse;
import com.lorlaro.sport.modules.health.event.RefreshTraceEvent;
import com.lorlaro.sport.modules.health.event.UpdateHeightWeightEvent;
import com.lorlaro.sport.modules.health.iview.HealthTraceSubmitView;
import com.lorlaro.sport.modules.health.request.HealthTraceSubmitRequest;
import com.lorlaro.sport.utils.DecimalDigitsInputFilter;
import com.lorlaro.sport.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HealthCompleteWeightActivity extends StuBaseActivity implements HealthTraceSubmitView {


    @BindView(R.id.tv_height)
    EditText tv_height;
    @BindView(R.id.tv_weight)
    EditText tv_weight;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.iv_check_boy)
    ImageView iv_check_boy;
    @BindView(R.id.iv_check_girl)
    ImageView iv_check_girl;
    @BindView(R.id.v_blue_bg_girl)
    View v_blue_bg_girl;
    @BindView(R.id.v_blue_bg_boy)
    View v_blue_bg_boy;
    @BindView(R.id.tv_goy)
    TextView tv_goy;
    @BindView(R.id.tv_girl)
    TextView tv_girl;

    @BindView(R.id.main)
    View parent;


    HealthTraceSubmitImpl submit;
    HealthTraceSubmitRequest request;
    /**
     * Read in initData. With 0, the chart screen opens after a successful submit. With any other
     * value, the screen only reports the new height and weight by event and finishes.
     */
    private int is_reset;
    /**
     * Sex code sent with the request, "1" for boy and "2" for girl. It stays "1" when the login
     * info has none.
     */
    private String sex = "1";

    /**
     * Created on the thread that builds the activity; it delays the navigation that follows a
     * submit.
     */
    Handler handler = new Handler();


    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        is_reset = intent.getIntExtra("is_reset", 0);
        //自己设置年的取值和显示
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        // The year list is newest first: for current year Y, yDatas holds Y, Y-1, down to Y-39, so
        // index 0 is the current year.
        yDatas[0] = String.valueOf(mYear);
        for (int i = 1; i < 40; i++) {
            yDatas[i] = String.valueOf(mYear - i);
        }
        mSDatas = getResources().getStringArray(R.array.full_month);
        // sMonth and sDay are zero-based indexes into the picker lists. Calendar months already
        // start at 0, and the day of month is shifted down by one, so the 5th becomes index 4.
        // sYear stays 0, the current year.
        sMonth = c.get(Calendar.MONTH);
        sDay = c.get(Calendar.DAY_OF_MONTH) - 1;

    }

    @Override
    protected void initEvent() {

        tv_height.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
        tv_weight.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});

        // The cursor stays hidden until the field is first touched. Returning false leaves the
        // touch unconsumed, so the EditText's normal touch handling still runs.
        tv_weight.setCursorVisible(false);
        tv_weight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tv_weight.setCursorVisible(true);
                        break;
                }
                return false;
            }
        });

        tv_height.setCursorVisible(false);
        tv_height.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tv_height.setCursorVisible(true);
                        break;
                }
                return false;
            }
        });

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_complete_weight);
    }

    @Override
    public void initPresenter() {
        submit = new HealthTraceSubmitImpl(this);
        request = new HealthTraceSubmitRequest();
        // The type is fixed once here; click fills in the other fields on each submit and reuses
        // this one request object.
        request.do_type = "tizhong";
    }

    // 1是男2是女
    @Override
    protected void initView() {
        super.initView();


        //默认值
        if (!StringUtils.isEmpty(AppContext.getInstance().getLoginInfoFromDb().sex)) {
            sex = AppContext.getInstance().getLoginInfoFromDb().sex;
            // Any stored value that does not parse to 1 selects the girl option.
            if (StringUtils.parseInt(sex) == 1) {
                setBoy();
            } else {
                setGirl();
            }
        }

        // The birth date defaults to today when the login info has none. Otherwise birth is read
        // as seconds since the epoch, hence the multiplication by 1000, and formatted as
        // yyyy-MM-dd.
        if (StringUtils.isEmpty(getLoginInfo().birth)) {
            Date date2 = new Date(System.currentTimeMillis());
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String format = sDateFormat.format(date2);
            tv_date.setText(format);
        } else {
            Date date2 = new Date(StringUtils.parseLong(getLoginInfo().birth) * 1000);
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String format = sDateFormat.format(date2);
            tv_date.setText(format);
        }


    }

    @OnClick({R.id.tv_cancle, R.id.tv_done, R.id.tv_date, R.id.fl_boy, R.id.fl_girl})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_done:
                // Only emptiness is checked; height and weight are sent as the raw entered
                // strings.
                if (StringUtils.isEmpty(tv_height.getText().toString())) {
                    showErrorToast("请输入身高");
                    return;
                }

                if (StringUtils.isEmpty(tv_weight.getText().toString())) {
                    showErrorToast("请输入体重");
                    return;
                }

                showProgress();
                request.sex = sex;
                request.height = tv_height.getText().toString();
                request.weight = tv_weight.getText().toString();
                request.birth = tv_date.getText().toString();
                submit.healthTraceSubmit(request);

                break;
            case R.id.tv_date:
                showDatePop();
                break;
            case R.id.fl_boy:
                sex = "1";
                setBoy();
                break;
            case R.id.fl_girl:
                sex = "2";
                setGirl();
                break;
        }
    }

    /**
     * setGirl and setBoy mirror each other. The chosen option shows its highlight, its check mark
     * and a full-colour label. The other option's highlight and check are hidden, and its label is
     * dimmed by the 0x90 alpha prefix.
     */
    private void setGirl() {
        v_blue_bg_girl.setVisibility(View.VISIBLE);
        iv_check_girl.setVisibility(View.VISIBLE);
        tv_girl.setTextColor(Color.parseColor("#333333"));
        v_blue_bg_boy.setVisibility(View.INVISIBLE);
        iv_check_boy.setVisibility(View.INVISIBLE);
        tv_goy.setTextColor(Color.parseColor("#90333333"));
    }

    private void setBoy() {
        v_blue_bg_boy.setVisibility(View.VISIBLE);
        iv_check_boy.setVisibility(View.VISIBLE);
        tv_goy.setTextColor(Color.parseColor("#333333"));
        v_blue_bg_girl.setVisibility(View.INVISIBLE);
        iv_check_girl.setVisibility(View.INVISIBLE);
        tv_girl.setTextColor(Color.parseColor("#90333333"));
    }

    SelectPopupWindow attenConditionSelect;
    /**
     * Picker state: yDatas and mSDatas are the year and month labels, and sYear, sMonth and sDay
     * are the indexes last chosen. They are passed back in so the picker reopens on the previous
     * choice.
     */
    private String[] yDatas = new String[40];
    private String[] mSDatas;
    private int sYear = 0;
    private int sMonth = 0;
    private int sDay = 0;
    private String sTime;

    private void showDatePop() {
        // Returns while a picker is already showing, so repeated taps do not stack windows;
        // otherwise a new window is built each time.
        if (attenConditionSelect != null && attenConditionSelect.isShowing()) {
            return;
        }
        attenConditionSelect = new SelectPopupWindow(this);
        attenConditionSelect.setType("选择时间");
        attenConditionSelect.addYMDBySemester(this, yDatas, mSDatas, sYear, sMonth, sDay);
        attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                attenConditionSelect.dismiss();
                // The selected values are indexes into the picker lists, keyed by the labels 年, 月
                // and 日.
                int startY = attenConditionSelect.getValues().get("年");
                int startM = attenConditionSelect.getValues().get("月");
                int startD = attenConditionSelect.getValues().get("日");
                setTime(startY, startM, startD);
            }
        });
        attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                attenConditionSelect.dismiss();
            }
        });
        attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity however the picker is closed.
                setBackgroundAlpha(1f);
            }
        });
        attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    private void setTime(int startY, int startM, int startD) {
        // The day index is zero-based, so it is shifted up by one and padded to two digits: index
        // 4 gives "05", and index 19 gives "20".
        String dd = String.valueOf((startD + 1));
        if (dd.length() == 1) {
            dd = "0" + dd;
        }
        // The month labels are re-read from the picker, and startM indexes into that new array.
        mSDatas = attenConditionSelect.getNewMData();
        String sdate = yDatas[startY] + "-" + mSDatas[startM] + "-" + dd;
        sYear = startY;
        sMonth = startM;
        sDay = startD;
        sTime = sdate;
        tv_date.setText(sdate);
    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void healthTraceSubmitCallBack(GetJkdNumResponse response) {
        hideProgress();
        // Code 0 is success; any other code shows the server's msg.
        if (response.code == 0) {
            // Only a positive award count shows the reward toast and sends UpdataJkdEvent with the
            // new total, flagged as coming from a finished health trace.
            if (response.getData().add_jkd_num > 0) {
                showToast("完成记录健康状况，获得+" + response.getData().add_jkd_num + "健康豆");
                UpdataJkdEvent updataJkdEvent = new UpdataJkdEvent(response.getData().jkd_num);
                updataJkdEvent.is_health_trace_done = true;
                sendEvent(updataJkdEvent);
            } else {
                showToast("提交成功");
            }
            sendEvent(new RefreshTraceEvent());
            // Navigation waits 800 ms. When it runs, request still holds the values just
            // submitted.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (is_reset == 0) {
                        Intent intent = new Intent(HealthCompleteWeightActivity.this, HealthWeightChartActivity.class);
                        intent.putExtra("fromWanshan", true);
                        intent.putExtra("height", request.height);
                        intent.putExtra("weight", request.weight);
                        startActivity(intent);
                        finish();
                    } else {
                        sendEvent(new UpdateHeightWeightEvent(request.height, request.weight));
                        finish();
                    }
                }
            }, 800);
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void healthTraceSubmit() {
        // Failure callback from the presenter: it hides the progress indicator and shows a network
        // error toast, leaving the form as entered so it can be submitted again.
        hideProgress();
        showErrorToast("网络异常");
    }
}
