/*
 * Records the user's physical condition at a chosen time and shows a chart of past records. The
 * detail presenter supplies the condition fields and chart data. Each field becomes a legend
 * entry, and every field except "zhengchang" and "qita" also becomes a tappable check row.
 * "Normal" is exclusive: ticking it clears every other tick, and ticking anything else clears it.
 * Submitting packs the ticks into a JSON map sent through HealthTraceSubmitImpl. initData calls
 * detailPresenter, so initPresenter has to have run first.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.lorlaro.sport.common.views.CircleView;
import com.lorlaro.sport.common.views.FlowViewLayout;
import com.lorlaro.sport.common.views.SelectPopupWindow;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.modules.archive.presenter.HealthTraceSubmitImpl;
import com.lorlaro.sport.modules.archive.vo.GetJkdNumResponse;
import com.lorlaro.sport.modules.health.event.RefreshTraceEvent;
import com.lorlaro.sport.modules.health.iview.GetHealthPhyDetailView;
import com.lorlaro.sport.modules.health.iview.HealthTraceSubmitView;
import com.lorlaro.sport.modules.health.presenter.GetHealthPhyDetailPresenter;
import com.lorlaro.sport.modules.health.request.HealthTraceRequest;
import com.lorlaro.sport.modules.health.request.HealthTraceSubmitRequest;
import com.lorlaro.sport.modules.health.response.GetPhysicalDetailResponse;
import com.lorlaro.sport.modules.health.weight.PhysicalConditionBarBean;
import com.lorlaro.sport.modules.health.weight.PhysicalConditionBarChart;
import com.lorlaro.sport.modules.health.weight.PhysicalTypeBean;
import com.lorlaro.sport.modules.practice.widget.PopupPhyDetail;
import com.lorlaro.sport.utils.ClickUtil;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ViewHodler;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 体质健康状态图
 */
public class PhyStatusChartActivity extends StuBaseActivity implements HealthTraceSubmitView,GetHealthPhyDetailView {
    @BindView(R.id.iv_normal)
    ImageView iv_normal;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.main)
    View parent;
    @BindView(R.id.ed_qita)
    EditText ed_qita;
    @BindView(R.id.iv_other)
    ImageView iv_other;
    @BindView(R.id.flowlayout)
    FlowViewLayout flowlayout;
    @BindView(R.id.flowlayout_status)
    FlowViewLayout flowlayout_status;
    @BindView(R.id.py_chart)
    PhysicalConditionBarChart py_chart;

    /**
     * 0/1 flags that mirror the iv_normal and iv_other images. They are flipped together with
     * request.zhengchang and request.qita.
     */
    int normal_checked  = 0;
    int other_checked  = 0;
    private String[] mDatas;
    private String[] minDatas;
    private String[] hDatas;
    /**
     * Holds the current year and the five years before it, with index 0 as the current year. For
     * current year Y the array is [Y, Y-1, ..., Y-5].
     */
    private String[] yDatas = new String[6];
    /**
     * The selectedStart values are indexes into the picker arrays, not calendar values. For
     * example, the day index is the day of the month minus one, and the year index 0 means
     * yDatas[0].
     */
    private int selectedStartYear=-2;
    private int selectedStartMonth=0;
    private int selectedStartDay=0;
    private int selectedStartHour=0;
    private int selectedStartMin=0;
    SelectPopupWindow dateSelect;
    private String homeworkEndDate;
    HealthTraceSubmitRequest request;
    HealthTraceSubmitImpl submit;
    Handler handler = new Handler();

    GetHealthPhyDetailPresenter detailPresenter;
    HealthTraceRequest detailRequest;
    List<PhysicalTypeBean> physicalTypeBeans;
    /**
     * Set once in initData. A picked time later than this moment is rejected, so a screen left
     * open does not move the limit forward.
     */
    private Long currentDate;

    PopupPhyDetail popupPhyDetail;

    @Override
    protected void initData() {
        super.initData();
        popupPhyDetail = new PopupPhyDetail(this);
        physicalTypeBeans = new ArrayList<>();

        //创建一个Calendar对象，获取当前的时间
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        yDatas[0] = String.valueOf(currentYear);
        for (int i = 1; i < 6; i++) {
            yDatas[i] = String.valueOf((currentYear - i));
        }
        selectedStartYear = 0;

        mDatas = getResources().getStringArray(R.array.attendance_month);
        // Calendar.MONTH is zero-based and is used directly as an index into attendance_month.
        // DATE minus 1 turns the day into a zero-based index, for example the 5th becomes 4.
        selectedStartMonth = calendar.get(Calendar.MONTH);
        selectedStartDay = calendar.get(Calendar.DATE) - 1;

        hDatas = getResources().getStringArray(R.array.homework_hour);
        minDatas = getResources().getStringArray(R.array.homework_min);
        currentDate = System.currentTimeMillis();
        // The progress view is hidden again in getHealthPhyDetailCallBack or
        // getHealthPhyDetailError.
        showProgress();
        detailPresenter.healthTraceProjectIndex(detailRequest);

    }

    @Override
    protected void initEvent() {
        py_chart.setItemLisenter(new PhysicalConditionBarChart.ClickItemLisenter() {
            @Override
            public void clickItem(PhysicalConditionBarBean bean,float y) {
                // A tap that the chart reports with no bean opens no popup.
                if (bean == null){
                    return;
                }
                // The detail popup is shown only on API level 19 and above. Lower levels ignore
                // bar taps.
                if (Build.VERSION.SDK_INT >= 19) {
                    popupPhyDetail.setList(bean);
                    int[] location = new int[2];
                    py_chart.getLocationInWindow(location);
                    // With Gravity.BOTTOM the y offset is measured up from the bottom of the
                    // screen, so the tap's window position is subtracted from the screen height
                    // and the navigation bar height is added back. For example: height 2000, chart
                    // top 300, tap y 400, bar 100 gives 2000-300-400+100 = 1400.
                    int poupY = (int) (DisplayUtil.getHeightInPx(PhyStatusChartActivity.this) - location[1] - y + DisplayUtil.getNavigationBarHeight(PhyStatusChartActivity.this));
                    popupPhyDetail.showAtLocation(py_chart, Gravity.BOTTOM, 0, poupY);
                    }
            }
        });
        popupPhyDetail.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Calls dismissPop on the chart whenever the popup closes, however it was closed.
                py_chart.dismissPop();
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_phy_status_chart);
    }

    @Override
    public void initPresenter() {
        submit = new HealthTraceSubmitImpl(this);
        request = new HealthTraceSubmitRequest();
        // Both requests use the "shenti" category, and so does the record list opened from
        // tv_more.
        request.do_type = "shenti";

        detailPresenter = new GetHealthPhyDetailPresenter(this);
        detailRequest = new HealthTraceRequest();
        detailRequest.do_type = "shenti";

    }

    @Override
    protected void initView() {
        super.initView();
       // The displayed time starts at now in "yyyy-MM-dd HH:mm" form. This text is what tv_done
       // submits unless the picker changes it.
       Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
       String dateStr = format.format(date);
        tv_date.setText(dateStr);

        String[] split = dateStr.split(" ");
        if (split !=null&&split.length ==2){
            String[] time = split[1].split(":");
            if (time !=null&&time.length ==2){
                int hour = StringUtils.parseInt(time[0]);
                int min = StringUtils.parseInt(time[1]);
                // Seeds the picker from the current time: the hour index is stored as hour minus
                // one while the minute is stored as-is. For example, 14:05 gives hour index 13 and
                // minute index 5.
                selectedStartHour = hour-1;
                selectedStartMin = min;
            }

        }

    }

    @OnClick({R.id.ll_normal,R.id.ll_other,R.id.tv_date,R.id.tv_more,R.id.tv_done})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_normal:
                // imageCheckList and physicalTypeBeans are filled in the same loop, so an index
                // points to the same field in both. Before any data arrives the bean list is
                // empty, and the unset image list is never touched.
                int index = 0;
                for (PhysicalTypeBean bean :physicalTypeBeans) {
                    bean.checked = 0;
                    imageCheckList.get(index).setBackgroundResource(R.mipmap.image_check_no);
                    index++;
                }
                iv_other.setBackgroundResource(R.mipmap.image_check_no);
                other_checked = 0;
                // Ticking or unticking normal always clears "other" and every field row.
                // Afterwards normal is the only state that can be set.
                request.qita = "0";
                if (normal_checked == 0) {
                    normal_checked = 1;
                    iv_normal.setBackgroundResource(R.mipmap.image_checked);
                    request.zhengchang = "1";
                }else {
                    normal_checked = 0;
                    iv_normal.setBackgroundResource(R.mipmap.image_check_no);
                    request.zhengchang = "0";
                }
                break;
            case R.id.ll_other:
                // Choosing "other" clears normal but leaves any ticked field rows as they are.
                iv_normal.setBackgroundResource(R.mipmap.image_check_no);
                normal_checked = 0;
                request.zhengchang = "0";
                if (other_checked == 0) {
                    request.qita = "1";
                    // The free-text box is editable only while "other" is ticked.
                    ed_qita.setEnabled(true);
                    other_checked = 1;
                    iv_other.setBackgroundResource(R.mipmap.image_checked);
                }else {
                    request.qita = "0";
                    ed_qita.setEnabled(false);
                    other_checked = 0;
                    iv_other.setBackgroundResource(R.mipmap.image_check_no);
                }
                break;
            case R.id.tv_date:
                showDatePop();
                break;
            case R.id.tv_done:
                // Builds the JSON map. Each ticked field adds key→"1", normal adds
                // "zhengchang"→"1", and "other" adds its typed text. For example, two ticked
                // fields plus the text "x" give {"k1":"1","k2":"1","qita":"x"}.
                Map<String,String> map = new HashMap<>();
                boolean checked = false;
                for (PhysicalTypeBean bean :physicalTypeBeans) {
                    if (bean.checked == 1){
                        map.put(bean.key,"1");
                        checked = true;
                    }
                }
                // Normal is read from request.zhengchang rather than normal_checked. The two are
                // always changed together in this class.
                if (StringUtils.parseInt(request.zhengchang) == 1){
                    map.put("zhengchang","1");
                    checked = true;
                }
                if (other_checked ==1){
                    // "Other" counts only with non-empty text. An empty box stops the submit with
                    // a toast before anything is sent.
                    if (StringUtils.isEmpty(ed_qita.getText().toString())){
                        showErrorToast("请输入内容");
                        return;
                    }
                    request.qita = ed_qita.getText().toString();
                    map.put("qita",request.qita );
                    checked = true;
                }
                // At least one of field rows, normal or "other" must be chosen. Otherwise nothing
                // is submitted.
                if (!checked){
                    showErrorToast("选择身体状况");
                    return;
                }
                showProgress();
                // The submitted time is the text currently shown in tv_date, which is either the
                // initial now or the last accepted pick.
                request.do_time = tv_date.getText().toString();
                Gson gson = new Gson();
                request.shenti_json = gson.toJson(map);
                submit.healthTraceSubmit(request);
                break;
            case R.id.tv_more:
                // ClickUtil filters rapid repeat taps so that only one record list opens.
                if (ClickUtil.isNotFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("health_trace_type", "shenti");
                    toActivity(HealthTraceRecordListActivity.class, bundle);
                }
                break;
        }
    }

    private void showDatePop() {
        // Returns early while a picker is already showing, so repeated taps do not stack popups.
        if (dateSelect!=null&&dateSelect.isShowing()){
            return;
        }
        dateSelect = new SelectPopupWindow(PhyStatusChartActivity.this);
        // The picker opens at the saved indexes, so it reopens at the last accepted time.
        dateSelect.addYMDHM(yDatas, mDatas, hDatas,minDatas, selectedStartYear, selectedStartMonth, selectedStartDay,selectedStartHour,selectedStartMin,null);
        dateSelect.setType("截止时间");
        dateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        dateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                dateSelect.dismiss();

                // The values map is keyed by the column labels and holds the chosen indexes, which
                // are unboxed to int here.
                int innerYear = (int)dateSelect.getValues().get("年");
                int innerMonth= (int)dateSelect.getValues().get("月");
                int innerDay= (int)dateSelect.getValues().get("日");
                int innerHour= (int)dateSelect.getValues().get("时");
                int innerMin= (int)dateSelect.getValues().get("分");

                // The day index is turned back into a day number by adding one. The month is taken
                // from mDatas and zero-padded when below 10.
                String day=String.valueOf(innerDay+1);
                StringBuffer sb=new StringBuffer();


                sb.append(yDatas[innerYear]).append("-");
                // mDatas entries must parse as integers for this padding. For example, month entry
                // "3" becomes "03", while "11" is used unchanged.
                if (Integer.parseInt(mDatas[innerMonth]) < 10) {
                    sb.append("0").append(mDatas[innerMonth]).append("-");
                } else {
                    sb.append(mDatas[innerMonth]).append("-");
                }

                if (Integer.parseInt(day) < 10) {
                    sb.append("0").append(day);
                } else {
                    sb.append(day);
                }
                sb.append(" ");
                // Hour and minute strings are appended exactly as stored in hDatas and minDatas,
                // with no padding here.
                sb.append(hDatas[innerHour]);
                sb.append(":");
                sb.append(minDatas[innerMin]);

                homeworkEndDate = sb.toString();
                // For example, year index 0, month entry "3" and day index 4 give "Y-03-05 HH:mm"
                // for current year Y. The string is then parsed to milliseconds for the future
                // check.
                long time = CommonUtils.parseDateStrToLong(homeworkEndDate);
                // A future time only shows a toast. The popup is already dismissed, and neither
                // the indexes nor tv_date change.
                if (time > currentDate) {
                    Toast.makeText(PhyStatusChartActivity.this, "测量时间不得大于当前时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The indexes are saved only after the time passes the check, so the next opening
                // starts from this accepted pick.
                selectedStartYear = innerYear;
                selectedStartMonth = innerMonth;
                selectedStartDay = innerDay;
                selectedStartHour = innerHour;
                selectedStartMin = innerMin;
                tv_date.setText(homeworkEndDate);
            }
        });
        dateSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                dateSelect.dismiss();
            }
        });
        dateSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity whenever the picker closes, through OK, cancel or
                // any other dismissal.
                setBackgroundAlpha(1f);

            }
        });
    }

    @Override
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }


    @Override
    public void healthTraceSubmitCallBack(GetJkdNumResponse response) {
        hideProgress();
        if (response.code == 0) {
            // A positive reward count shows the earned amount and broadcasts an UpdataJkdEvent
            // carrying the new total, flagged as coming from a finished trace.
            if (response.getData().add_jkd_num > 0){
                showToast("完成记录健康状况，获得+" + response.getData().add_jkd_num + "健康豆");
                UpdataJkdEvent event = new UpdataJkdEvent(response.getData().jkd_num);
                event.is_health_trace_done = true;
                sendEvent(event);
            }else {
                showToast("提交成功");
            }
            // RefreshTraceEvent is sent after every successful submit, with or without a reward.
            sendEvent(new RefreshTraceEvent());
            // The screen closes one second after success through the shared handler.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1000);
            } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void healthTraceSubmit() {
        hideProgress();
        showErrorToast("网络异常");

    }

    GetPhysicalDetailResponse response;

    @Override
    public void getHealthPhyDetailCallBack(GetPhysicalDetailResponse response) {
        hideProgress();
        if (response.code == 0) {
            this.response = response;
            if (response.data!=null) {
                if (response.data.field_list != null) {
                    // The fields are rebuilt from scratch on each load. The bean list, both
                    // layouts and imageCheckList are all reset, so the indexes stay aligned.
                    physicalTypeBeans.clear();
                    flowlayout.removeAllViews();
                    flowlayout_status.removeAllViews();
                    imageCheckList = new ArrayList<>();
                    for (PhysicalTypeBean b : response.data.field_list) {
                        // Every field gets a legend entry before the skip below, so "zhengchang"
                        // and "qita" still appear in the status legend.
                        addPhyStatus(b);
                        // Fields with a null key or the keys "zhengchang" and "qita" get no check
                        // row. Normal and other have their own fixed rows, ll_normal and ll_other.
                        if (b.key == null ||b.key.equals("zhengchang")||b.key.equals("qita")){
                            continue;
                        }
                        // The final copy is what the listener captures. The checked state lives on
                        // the bean itself and is read back when tv_done builds the map.
                        final PhysicalTypeBean physicalTypeBean = b;
                        physicalTypeBeans.add(physicalTypeBean);
                        View inflate = LayoutInflater.from(this).inflate(R.layout.item_phy_checked, null);
                        final ImageView image_check = (ImageView) ViewHodler.get(inflate, R.id.image_check);
                        imageCheckList.add(image_check);
                        TextView tv_content = (TextView) ViewHodler.get(inflate, R.id.tv_content);
                        // The initial tick comes from the server's checked value for that field.
                        if (physicalTypeBean.checked == 0) {
                            image_check.setBackgroundResource(R.mipmap.image_check_no);
                        } else {
                            image_check.setBackgroundResource(R.mipmap.image_checked);
                        }
                        inflate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a field row clears normal but leaves "other" as it is,
                                // the same as the ll_other branch.
                                iv_normal.setBackgroundResource(R.mipmap.image_check_no);
                                normal_checked = 0;
                                request.zhengchang = "0";
                                if (physicalTypeBean.checked == 0) {
                                    physicalTypeBean.checked = 1;
                                    image_check.setBackgroundResource(R.mipmap.image_checked);
                                } else {
                                    physicalTypeBean.checked = 0;
                                    image_check.setBackgroundResource(R.mipmap.image_check_no);
                                }
                            }
                        });
                        tv_content.setText(physicalTypeBean.name);
                        flowlayout.addView(inflate);
                    }
                }
                // Chart data is set whenever data is present, even when field_list is null.
                py_chart.setData(response.data.list);
            }
        } else {
            showErrorToast(response.msg);
        }
    }
    List<ImageView> imageCheckList ;

    /**
     * Adds one legend entry, a colored circle and a name, to flowlayout_status. An empty color or
     * name leaves that view's default, while a non-empty color string must be in a form
     * Color.parseColor accepts or it throws.
     */
    public void  addPhyStatus(PhysicalTypeBean physicalTypeBean) {
        View inflate =  LayoutInflater.from(this).inflate(R.layout.item_phy_status,null);
        final CircleView circleView = (CircleView) ViewHodler.get(inflate, R.id.circle_view);
        TextView tv_content = (TextView) ViewHodler.get(inflate, R.id.tv_content);
        if (!StringUtils.isEmpty(physicalTypeBean.color)){
            circleView.setColor(Color.parseColor(physicalTypeBean.color));
        }
        if (!StringUtils.isEmpty(physicalTypeBean.name)){
            tv_content.setText(physicalTypeBean.name);
        }
        flowlayout_status.addView(inflate);
    }

    @Override
    public void getHealthPhyDetailError() {
            // The load-failure path only hides progress and shows a toast. Any fields and chart
            // already shown are left in place.
            hideProgress();
            showErrorToast("网络异常");
    }
}
