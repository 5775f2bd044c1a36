/*
 * Records one body temperature reading with a chosen time and shows past readings against
 * temperature levels. initPresenter builds both presenters and both requests, tagged with the type
 * "tiwen", and initData then starts the detail request, so it relies on initPresenter having run
 * first. The detail callback stores the response, turns its levels into coloured bars and its
 * records into dated dots. The stored levels are used again each time the input text changes.
 * Tapping the date opens a picker limited to times no later than the moment the screen loaded.
 * Submitting sends the entered text and the shown time, and a successful reply posts events and
 * closes the screen.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.SelectPopupWindow;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.modules.archive.presenter.HealthTraceSubmitImpl;
import com.lorlaro.sport.modules.archive.vo.GetJkdNumResponse;
import com.lorlaro.sport.modules.health.event.RefreshTraceEvent;
import com.lorlaro.sport.modules.health.iview.GetHealthTiWentDetailView;
import com.lorlaro.sport.modules.health.iview.HealthTraceSubmitView;
import com.lorlaro.sport.modules.health.presenter.GetHealthTiWenDetailPresenter;
import com.lorlaro.sport.modules.health.request.HealthTraceRequest;
import com.lorlaro.sport.modules.health.request.HealthTraceSubmitRequest;
import com.lorlaro.sport.modules.health.response.GetHealthTiWenDetailResponse;
import com.lorlaro.sport.modules.health.weight.TemperatureBarChart;
import com.lorlaro.sport.modules.health.weight.TemperatureBean;
import com.lorlaro.sport.modules.health.weight.TemperatureDotBean;
import com.lorlaro.sport.modules.health.weight.TemperatureDotChart;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DecimalDigitsInputFilter;
import com.lorlaro.sport.utils.SoftKeyBoardListener;
import com.lorlaro.sport.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HealthTemperatureChartActivity extends StuBaseActivity implements HealthTraceSubmitView,GetHealthTiWentDetailView{
    @BindView(R.id.temperature)
    TemperatureBarChart temperature ;
    @BindView(R.id.temperature_dot)
    TemperatureDotChart temperature_dot;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_tiwen)
    EditText tv_tiwen;
    @BindView(R.id.main)
    View parent;
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;
    HealthTraceSubmitImpl submit;
    HealthTraceSubmitRequest request;
    DecimalFormat df = new DecimalFormat("0.0");
    private String homeworkEndDate;
    SelectPopupWindow dateSelect;
    /**
     * Month, hour and minute labels come from string array resources; the selected* fields below
     * are indices into these arrays and into yDatas.
     */
    private String[] mDatas,hDatas,minDatas;
    /**
     * Holds six years, newest first: for current year Y, index 0 is Y and index 5 is Y-5.
     */
    private String [] yDatas = new String[6];
    /**
     * Set once in initData, so the latest time the picker accepts does not move forward while the
     * screen stays open.
     */
    private Long currentDate;
    /**
     * Changed to 0, the current year, in initData before the picker can be opened.
     */
    private int selectedStartYear = -2;
    private int selectedStartMonth = 0;
    /**
     * Stored as a zero-based index: on day 15 of a month this is 14, and the picker code adds 1
     * back when building the date text.
     */
    private int selectedStartDay = 0;
    private int selectedStartHour = 0;
    private int selectedStartMin = 0;
    HealthTraceRequest detailRequest;
    GetHealthTiWenDetailPresenter detailPresenter;
    GetHealthTiWenDetailResponse response;

    @Override
    protected void initData() {
        super.initData();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        yDatas[0]=String.valueOf(currentYear);
        // Fills indices 1 to 5 with the five years before the current one.
        for (int index = 1; index <= 5; ++index) {
            yDatas[index]=String.valueOf(currentYear - index);
        }
        selectedStartYear = 0;
        mDatas = getResources().getStringArray(R.array.attendance_month);
        // Calendar months start at 0, so the value serves directly as an index into the month
        // labels.
        selectedStartMonth = calendar.get(Calendar.MONTH);
        selectedStartDay = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        hDatas = getResources().getStringArray(R.array.homework_hour);
        minDatas = getResources().getStringArray(R.array.homework_min);
        currentDate = System.currentTimeMillis();
        // The progress indicator stays up until either detail callback hides it.
        showProgress();
        detailPresenter.healthTraceProjectIndex(detailRequest);
    }

    @Override
    protected void initEvent() {
        tv_tiwen.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Hides the cursor when the keyboard closes; a touch-down shows it again below.
                tv_tiwen.setCursorVisible(false);
            }
        });
        tv_tiwen.setCursorVisible(false);
        tv_tiwen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tv_tiwen.setCursorVisible(true);
                        break;
                }
                // Returning false leaves the touch unconsumed, so the EditText still gets focus
                // and opens the keyboard normally.
                return false;
            }
        });
        tv_tiwen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                setTemperatureStatus();
            }
        });
    }
    /**
     * Finds the index of the first level whose min and max, both inclusive, contain the typed
     * value. For levels 35.0–37.2 and 37.3–38.0, typing 37.5 fails the first range (i becomes 1)
     * and matches the second, giving position 1. A value in no range, such as 40, leaves i equal
     * to the number of levels.
     */
    private void setTemperatureStatus(){
        String tiwen = tv_tiwen.getText().toString();
        if (StringUtils.isEmpty(tiwen)){
            return;
        }
        // Before the detail response arrives, typing changes nothing, and a value typed then is
        // only matched at the next edit.
        if (response == null || response.getData() == null || response.getData().getLevel() == null){
            return;
        }
        double temperatureValue = StringUtils.parseDouble(tiwen);
        int i = 0;
        for (GetHealthTiWenDetailResponse.DataBean.LevelBean bean:response.getData().getLevel()){
            if (bean.getMin() <= temperatureValue && bean.getMax() >= temperatureValue){
                break;
            }
            i ++;
        }
        temperature.setPosition(i);
    }
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_complete_temperature_chart);
    }

    @Override
    public void initPresenter() {
        submit = new HealthTraceSubmitImpl(this);
        request = new HealthTraceSubmitRequest();
        // The same type tag is set on the detail request below, so both calls refer to temperature
        // records.
        request.do_type = "tiwen";
        detailPresenter = new GetHealthTiWenDetailPresenter(this);
        detailRequest = new HealthTraceRequest();
        detailRequest.do_type = "tiwen";
    }

    @Override
    protected void initView() {
        super.initView();
        // Prefills the time in the same yyyy-MM-dd HH:mm form the picker builds, because the text
        // of tv_date is what gets submitted as do_time.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String nowTime = simpleDateFormat.format(date);
        tv_date.setText(nowTime);
    }

    @OnClick({R.id.tv_date,R.id.tv_done,R.id.tv_more})
    public void click(View view){
        switch (view.getId()){
            case R.id.tv_date:
                showDatePop();
                break;
            case R.id.tv_done:
                    // Only empty input is rejected here; the text is sent as typed, limited only
                    // by the input filter set in initEvent.
                    if (StringUtils.isEmpty(tv_tiwen.getText().toString())){
                        showErrorToast("请输入体温");
                        return;
                    }
                    showProgress();
                    request.tiwen = tv_tiwen.getText().toString();
                    request.do_time = tv_date.getText().toString();
                    submit.healthTraceSubmit(request);
                break;
            case R.id.tv_more:
                Bundle bundle = new Bundle();
                bundle.putString("health_trace_type","tiwen");
                toActivity(HealthTraceRecordListActivity.class,bundle);
                break;
        }
    }

    private void showDatePop(){
        // Returns while a picker is already showing, so repeated taps do not stack popups.
        if ( dateSelect!=null && dateSelect.isShowing()) {
            return;
        }
        dateSelect = new SelectPopupWindow(this);
        // Opens at the last confirmed indices, which start at today's date and 00:00.
        dateSelect.addYMDHM(yDatas, mDatas, hDatas,minDatas,  selectedStartYear, selectedStartMonth, selectedStartDay,  selectedStartHour, selectedStartMin,null);
        dateSelect.setType("截止时间");
        dateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        dateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                // The popup is closed before the time is checked, so a rejected time closes the
                // picker and keeps the previous date and indices.
                dateSelect.dismiss();
                // The picker reports an index for each unit, keyed by the unit labels used when it
                // was built.
                int typeOne = (int) dateSelect.getValues().get("年");
                int typeTwo = (int) dateSelect.getValues().get("月");
                int typeThree = (int) dateSelect.getValues().get("日");
                int typeFour = (int) dateSelect.getValues().get("时");
                int typeFive = (int) dateSelect.getValues().get("分");
                // Adds 1 to the zero-based day index. With a month label "3" and day index 4, the
                // text becomes Y-03-05, and then hour and minute labels are appended as they are.
                String typeAddThreeShow = String.valueOf(typeThree + 1);
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(yDatas[typeOne]).append("-");
                if (Integer.parseInt(mDatas[typeTwo]) < 10){
                    stringBuffer.append("0").append(mDatas[typeTwo]).append("-");
                }else{
                    stringBuffer.append(mDatas[typeTwo]).append("-");
                }
                if (Integer.parseInt(typeAddThreeShow) < 10){
                    stringBuffer.append("0").append(typeAddThreeShow);
                }else{
                    stringBuffer.append(typeAddThreeShow);
                }
                stringBuffer.append(" ").append(hDatas[typeFour]).append(":").append(minDatas[typeFive]);
                homeworkEndDate = stringBuffer.toString();
                // Times later than the moment the screen loaded are refused with a toast.
                if (CommonUtils.parseDateStrToLong(homeworkEndDate) > currentDate){
                    Toast.makeText(HealthTemperatureChartActivity.this,"当前时间不合法",Toast.LENGTH_SHORT).show();
                    return ;
                }
                // Indices are saved only after the check passes, so the next opening starts from
                // the last accepted time.
                selectedStartYear = typeOne;
                selectedStartMonth = typeTwo;
                selectedStartDay = typeThree;
                selectedStartHour = typeFour;
                selectedStartMin = typeFive;
                tv_date.setText(homeworkEndDate);
            }
        });
        dateSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                dateSelect.dismiss();
            }
        });
        // Resets the window alpha to fully opaque whenever the popup closes, through OK, cancel or
        // otherwise.
        dateSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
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
        // Code 0 means success; any other code shows the server's message and keeps the screen
        // open.
        if (response.code == 0){
            // Only a positive reward count sends the update event, which carries the new total and
            // is marked as coming from a finished health record.
            if (response.getData().add_jkd_num > 0){
                showToast("完成记录健康状况，获得+" + response.getData().add_jkd_num + "健康豆");
                UpdataJkdEvent event = new UpdataJkdEvent(response.getData().jkd_num);
                event.is_health_trace_done = true;
                sendEvent(event);
            } else{
                showToast("提交成功");
            }
            // The refresh event is sent on every success, with or without a reward.
            sendEvent(new RefreshTraceEvent());
            // Closes the screen one second after success instead of at once, so the toast appears
            // while the screen is still showing.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }else{
            showErrorToast(response.msg);
        }
    }

    @Override
    public void healthTraceSubmit() {
        hideProgress();
        showErrorToast("网络异常");
    }

    /**
     * Created with the activity, so delayed tasks run on the thread that built it.
     */
    Handler handler = new Handler();
    /**
     * Splits record times into year, month and day for the dot chart, using the device's default
     * time zone.
     */
    SimpleDateFormat date_detail_format = new SimpleDateFormat("yyyy/MM/dd");
    @Override
    public void getHealthTiWentDetailCallBack(GetHealthTiWenDetailResponse response) {
        hideProgress();
        if (response.code == 0){
            // Kept so that setTemperatureStatus can match typed values against these levels.
            this.response = response;
            List<TemperatureBean> barDataList = new ArrayList<>();
            if (response.getData() != null && response.getData().getLevel() != null){
                for (GetHealthTiWenDetailResponse.DataBean.LevelBean bean:response.getData().getLevel()){
                    // Each level becomes one bar, coloured by its numeric status; a missing name
                    // becomes an empty label.
                    TemperatureBean temperatureBean = new TemperatureBean(CommonUtils.getTiwenColor(StringUtils.parseInt(bean.getStatus())),bean.getLevel_name()==null?"":bean.getLevel_name());
                    barDataList.add(temperatureBean);
                }
            }
            // Runs even when no levels came back, so the bar chart is given an empty list rather
            // than keeping old data.
            temperature.setData(barDataList);
            List<TemperatureDotBean> data = new ArrayList<>();
            if (response.getData() != null && response.getData().getList() != null){
                for (GetHealthTiWenDetailResponse.DataBean.ListBean bean:response.getData().getList()){
                    // do_time is treated as seconds since the epoch, so it is multiplied by 1000
                    // for Date, which expects milliseconds.
                    Date date = new Date(StringUtils.parseLong(bean.getDo_time()) * 1000);
                    String formatted = date_detail_format.format(date);
                    // The yyyy/MM/dd text splits into three parts, giving the year, a month from 1
                    // to 12, and the day of the month.
                    String [] dateString = formatted.split("/");
                    int year = StringUtils.parseInt(dateString[0]);
                    int month = StringUtils.parseInt(dateString[1]);
                    int day = StringUtils.parseInt(dateString[2]);
                    // A dot's position comes from calcHowManyDays for that date and from the
                    // reading parsed as a float; its colour comes from its status.
                    TemperatureDotBean temperatureDotBean = new TemperatureDotBean(CommonUtils.getTiwenColor(StringUtils.parseInt(bean.getStatus())),CommonUtils.calcHowManyDays(year,month,day), StringUtils.parseFloat(bean.getTiwen()));
                    data.add(temperatureDotBean);
                }
            }
            // With no records, the no-data image replaces the dot chart. The dot chart also
            // receives the bar levels when it is shown.
            if (data.size() > 0){
                iv_nodata.setVisibility(View.GONE);
                temperature_dot.setVisibility(View.VISIBLE);
                temperature_dot.setData(data,barDataList);
            }else{
                iv_nodata.setVisibility(View.VISIBLE);
                temperature_dot.setVisibility(View.GONE);
            }
        }else{
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getHealthTiWentDetailError() {
        hideProgress();
        showErrorToast("网络异常");
    }
}
