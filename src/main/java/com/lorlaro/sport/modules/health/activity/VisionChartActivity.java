/*
 * Records one eye check for a child and charts earlier results. On start a presenter loads past
 * "shili" records, and getVisionDetailCallBack turns each record into one point per series for
 * shili_chart and decides whether the sign-up text is shown. The user enters naked-eye and glasses
 * acuity, picks one of three options for S and for C on each eye, and may enter degree and axis
 * values and pick an earlier time in a popup. Pressing done checks the inputs in a fixed order,
 * rounds the numbers, fills one reused HealthTraceSubmitRequest and sends it. The submit callback
 * reports points earned, posts refresh events and closes the screen after a short delay.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.style.ImageSpan;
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
import com.lorlaro.sport.common.views.SelectPopupWindow;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.modules.archive.presenter.HealthTraceSubmitImpl;
import com.lorlaro.sport.modules.archive.vo.GetJkdNumResponse;
import com.lorlaro.sport.modules.health.bean.ShopType;
import com.lorlaro.sport.modules.health.event.RefreshTraceEvent;
import com.lorlaro.sport.modules.health.iview.GetVisionView;
import com.lorlaro.sport.modules.health.iview.HealthTraceSubmitView;
import com.lorlaro.sport.modules.health.presenter.GetVisionDetailPresenter;
import com.lorlaro.sport.modules.health.request.HealthTraceRequest;
import com.lorlaro.sport.modules.health.request.HealthTraceSubmitRequest;
import com.lorlaro.sport.modules.health.response.GetVisionDetailResponse;
import com.lorlaro.sport.modules.health.weight.ShiLiBean;
import com.lorlaro.sport.modules.health.weight.ShiLiChart;
import com.lorlaro.sport.modules.main.widget.BaikeDetailActivity;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DecimalDigitsInputFilter;
import com.lorlaro.sport.utils.SoftKeyBoardListener;
import com.lorlaro.sport.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as the view for both presenters. HealthTraceSubmitView receives the submit outcome and
 * GetVisionView receives the history load outcome, each through a success callback and a
 * network-error callback.
 */
public class VisionChartActivity extends StuBaseActivity implements HealthTraceSubmitView,GetVisionView {

    /**
     * Root view of the layout; its only use here is as the anchor when the date popup is shown at
     * the bottom of the window.
     */
    @BindView(R.id.main)
    View parent;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.ed_luoyan_left)
    EditText ed_luoyan_left;
    @BindView(R.id.ed_luoyan_right)
    EditText ed_luoyan_right;
    @BindView(R.id.ed_daijing_left)
    EditText ed_daijing_left;
    @BindView(R.id.ed_daijing_right)
    EditText ed_daijing_right;
    @BindView(R.id.iv_quguangdu_s_jia_left)
    ImageView iv_quguangdu_s_jia_left;
    @BindView(R.id.iv_quguangdu_s_jian_left)
    ImageView iv_quguangdu_s_jian_left;
    @BindView(R.id.iv_quguangdu_s_left)
    ImageView iv_quguangdu_s_left;
    @BindView(R.id.iv_quguangdu_s_jia_right)
    ImageView iv_quguangdu_s_jia_right;
    @BindView(R.id.iv_quguangdu_s_jian_right)
    ImageView iv_quguangdu_s_jian_right;
    @BindView(R.id.iv_quguangdu_s_right)
    ImageView iv_quguangdu_s_right;
    @BindView(R.id.iv_quguangdu_c_jia_left)
    ImageView iv_quguangdu_c_jia_left;
    @BindView(R.id.iv_quguangdu_c_jian_left)
    ImageView iv_quguangdu_c_jian_left;
    @BindView(R.id.iv_quguangdu_c_left)
    ImageView iv_quguangdu_c_left;
    @BindView(R.id.iv_quguangdu_c_jia_right)
    ImageView iv_quguangdu_c_jia_right;
    @BindView(R.id.iv_quguangdu_c_jian_right)
    ImageView iv_quguangdu_c_jian_right;
    @BindView(R.id.iv_quguangdu_c_right)
    ImageView iv_quguangdu_c_right;
    @BindView(R.id.ed_quguangdu_s_left)
    EditText qiujing_left;
    @BindView(R.id.ed_quguangdu_c_left)
    EditText zhujing_left;
    @BindView(R.id.ed_quguangdu_zhouxiang_left)
    EditText zhouxiang_left;
    @BindView(R.id.ed_quguangdu_s_right)
    EditText qiujing_right;
    @BindView(R.id.ed_quguangdu_c_right)
    EditText zhujing_right;
    @BindView(R.id.ed_quguangdu_zhouxiang_right)
    EditText zhouxiang_right;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.tv_baoming)
    TextView tv_baoming;
    /**
     * Custom chart that receives two parallel lists from getVisionDetailCallBack, one bean per
     * history record in each list.
     */
    @BindView(R.id.shili_chart)
    ShiLiChart shili_chart;
    /**
     * Selection codes for the four S/C option groups. 0 means nothing is chosen yet and blocks
     * submission, 1 is the plain option with no degree value, 2 is the jian option and 3 is the
     * jia option. Codes 2 and 3 require a degree value, and each code is sent to the server as its
     * digit string.
     */
    int s_left=0,c_left=0,s_right=0,c_right=0;
    //日期选择
    SelectPopupWindow dateSelect;
    /**
     * One request object is reused for every submission; click rewrites every field before
     * sending, so values from a failed earlier attempt do not carry over.
     */
    HealthTraceSubmitRequest request;
    HealthTraceSubmitImpl submit;
    /**
     * Loads the chart history; the result comes back through getVisionDetailCallBack, or
     * getVisionDetailError on network failure.
     */
    GetVisionDetailPresenter detailPresenter;
    HealthTraceRequest detailRequest;
    /**
     * df1 rounds acuity to one decimal place and df2 rounds degree values to two before they go
     * into the request.
     */
    DecimalFormat df1 = new DecimalFormat("0.0");
    DecimalFormat df2 = new DecimalFormat("0.00");
    @Override
    protected void initData() {
        super.initData();
       isNeedHide=false;
        // Builds the year column for the picker: six entries counting back from the current year,
        // so index 0 is this year and index 5 is five years earlier. No future year can be chosen.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        yDatas[0] = String.valueOf(year);
        for (int i = 1; i <= 5; i++) {
            yDatas[i] = String.valueOf(year - i);
        }
        // Preselects today in the picker. The picker works with zero-based indices, so
        // Calendar.MONTH is used as it is and the day of month is lowered by one (the 15th becomes
        // index 14). The OK handler adds the one back.
        selectedStartYear = 0;
        mDatas = getResources().getStringArray(R.array.attendance_month);
        selectedStartMonth = cal.get(Calendar.MONTH);
        selectedStartDay = cal.get(Calendar.DATE) - 1;
        hDatas = getResources().getStringArray(R.array.homework_hour);
        minDatas = getResources().getStringArray(R.array.homework_min);
        // Fixed upper bound for picked times: any time later than this moment is rejected, even if
        // the screen stays open for a long time.
        currentDate = System.currentTimeMillis();
        showProgress();
        // Starts the history load. It relies on detailPresenter and detailRequest having been
        // created in initPresenter.
        detailPresenter.healthTraceProjectIndex(detailRequest);
    }

    @Override
    protected void initEvent() {
        // setFilters replaces the whole filter array. So this three-character limit and the
        // decimal filter set on the same axis fields in initView do not combine; whichever call
        // runs later is the one that applies.
        zhouxiang_right.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        zhouxiang_left.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returning false leaves the touch unconsumed, so the background keeps its normal touch
        // handling after the keyboard is closed.
        ll_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 点击背景时收起软键盘
                IBinder binder = view.getWindowToken();
                InputMethodManager imm = (InputMethodManager) VisionChartActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
                return false;
            }
        });
       // When the keyboard closes, the cursor is hidden in all ten inputs so that no field looks
       // active. Nothing happens when the keyboard opens.
       SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
           @Override
           public void keyBoardShow(int height) {

           }

           @Override
           public void keyBoardHide(int height) {
               ed_luoyan_left.setCursorVisible(false);
               ed_luoyan_right.setCursorVisible(false);
               ed_daijing_left.setCursorVisible(false);
               ed_daijing_right.setCursorVisible(false);
               qiujing_left.setCursorVisible(false);
               zhujing_left.setCursorVisible(false);
               zhouxiang_left.setCursorVisible(false);
               qiujing_right.setCursorVisible(false);
               zhujing_right.setCursorVisible(false);
               zhouxiang_right.setCursorVisible(false);
           }
       });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_vision_chart);
    }

    @Override
    public void initPresenter() {
        // Both requests are tagged with do_type "shili". The submit path sets it again just before
        // sending.
        submit = new HealthTraceSubmitImpl(this);
        request = new HealthTraceSubmitRequest();
        request.do_type = "shili";
        detailPresenter=new GetVisionDetailPresenter(this);
        detailRequest=new HealthTraceRequest();
        detailRequest.do_type="shili";
    }
    @Override
    protected void initView() {
        super.initView();
        // Acuity fields allow one decimal digit; degree and axis fields allow two. This matches
        // the df1 and df2 rounding applied on submit.
        ed_luoyan_left.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
        ed_luoyan_right.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
        ed_daijing_left.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
        ed_daijing_right.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
        qiujing_left.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        zhujing_left.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        zhouxiang_left.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        qiujing_right.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        zhujing_right.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        zhouxiang_right.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        // Every input starts with its cursor hidden.
        ed_luoyan_left.setCursorVisible(false);
        ed_luoyan_right.setCursorVisible(false);
        ed_daijing_left.setCursorVisible(false);
        ed_daijing_right.setCursorVisible(false);
        qiujing_left.setCursorVisible(false);
        zhujing_left.setCursorVisible(false);
        zhouxiang_left.setCursorVisible(false);
        qiujing_right.setCursorVisible(false);
        zhujing_right.setCursorVisible(false);
        zhouxiang_right.setCursorVisible(false);

        // The first time shown is now, in the same "yyyy-MM-dd HH:mm" form the picker builds,
        // because do_time is read directly from tv_date on submit.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tv_date.setText(dateFormat.format(date));

        // The last character of the text is only a placeholder, which the ImageSpan below replaces
        // with the sign-up image.
        SpannableString spanString = new SpannableString("如若您不了解孩子的视力状况，可报名免费到指定眼科机构检查  ~");
        ImageSpan imgSpan = new ImageSpan( this,R.mipmap.image_baoming, ImageSpan.ALIGN_BOTTOM );
        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, and the range covers exactly the final
        // character.
        spanString.setSpan( imgSpan ,spanString.length()-1,spanString.length(), 18);
        tv_baoming.setText( spanString );
    }

  /**
   * Shop id parsed from the history response. When it is above zero, the sign-up text is visible
   * and a tap passes this id to ShopDetailActivity.
   */
  int is_shop;
  /**
   * Article URL taken from the history response and passed on when tv_bmi_link is tapped. It stays
   * empty until a history load succeeds.
   */
  String link_url="";

    @OnClick({R.id.tv_done, R.id.tv_date,R.id.ll_s_left,R.id.ll_c_left,R.id.tv_baoming, R.id.tv_more, R.id.tv_bmi_link,
            R.id.ll_s_jia_left,R.id.ll_s_jian_left,R.id.ll_c_jia_left,R.id.ll_c_jian_left,
            R.id.ll_s_jia_right,R.id.ll_s_jian_right,R.id.ll_c_jia_right,R.id.ll_c_jian_right,
            R.id.ll_s_right,R.id.ll_c_right})
    public void click(View view) {
        // One handler for all bound taps. Each option tap first resets all three icons in its
        // group and then marks the tapped one, so exactly one icon per group appears checked.
        int id = view.getId();
        switch (id) {
            case R.id.tv_baoming:
                Bundle pb=new Bundle();
                pb.putInt("shop_id", is_shop);
                pb.putInt("shop_type", ShopType.YANKE);
                toActivity(ShopDetailActivity.class,pb);
                break;
            // Plain option: the degree field is cleared and disabled, because code 1 sends no
            // degree value.
            case R.id.ll_s_left:
                qiujing_left.setEnabled(false);
                qiujing_left.setText("");
                setSLeftUnCheck();
                setCheckBg(iv_quguangdu_s_left);
                s_left=1;
                break;
            case R.id.ll_c_left:
                zhujing_left.setEnabled(false);
                zhujing_left.setText("");
                setCLeftUnCheck();
                setCheckBg(iv_quguangdu_c_left);
                c_left=1;
                break;
            case R.id.tv_bmi_link:
                Bundle linkBundle=new Bundle();
                linkBundle.putString("url", link_url);
                linkBundle.putString("first_cate_name", "屈光度");
                toActivity(BaikeDetailActivity.class,linkBundle);
                break;
            //右侧
            case R.id.ll_s_jian_right:
                qiujing_right.setEnabled(true);
                setSRightUnCheck();
                setCheckBg(iv_quguangdu_s_jian_right);
                s_right=2;
                break;
            case R.id.ll_s_jia_right:
                qiujing_right.setEnabled(true);
                setSRightUnCheck();
                setCheckBg(iv_quguangdu_s_jia_right);
                s_right=3;
                break;
            case R.id.ll_s_right:
                qiujing_right.setEnabled(false);
                qiujing_right.setText("");
                setSRightUnCheck();
                setCheckBg(iv_quguangdu_s_right);
                s_right=1;
                break;
            case R.id.ll_c_jian_right:
                zhujing_right.setEnabled(true);
                setCRightUnCheck();
                setCheckBg(iv_quguangdu_c_jian_right);
                c_right=2;
                break;
            case R.id.ll_c_jia_right:
                zhujing_right.setEnabled(true);
                setCRightUnCheck();
                setCheckBg(iv_quguangdu_c_jia_right);
                c_right=3;
                break;
            case R.id.ll_c_right:
                zhujing_right.setEnabled(false);
                zhujing_right.setText("");
                setCRightUnCheck();
                setCheckBg(iv_quguangdu_c_right);
                c_right=1;
                break;
            //左侧
            case R.id.ll_s_jia_left:
                qiujing_left.setEnabled(true);
                setSLeftUnCheck();
                setCheckBg(iv_quguangdu_s_jia_left);
                s_left=3;
                break;
            case R.id.ll_s_jian_left:
                qiujing_left.setEnabled(true);
                setSLeftUnCheck();
                setCheckBg(iv_quguangdu_s_jian_left);
                s_left=2;
                break;
            case R.id.ll_c_jia_left:
                zhujing_left.setEnabled(true);
                setCLeftUnCheck();
                setCheckBg(iv_quguangdu_c_jia_left);
                c_left=3;
                break;
            case R.id.ll_c_jian_left:
                zhujing_left.setEnabled(true);
                setCLeftUnCheck();
                setCheckBg(iv_quguangdu_c_jian_left);
                c_left=2;
                break;
            case R.id.tv_more:
               Bundle bundle=new Bundle();
               bundle.putString("health_trace_type","shili");
               toActivity(HealthTraceRecordListActivity.class,bundle);
               break;
            case R.id.tv_date:
                showDatePop();
                break;
            case R.id.tv_done:
                // Check order for done: both naked-eye values are required and glasses values are
                // optional. Then all four option groups must be chosen, then a degree is required
                // wherever code 2 or 3 is chosen. Finally each degree must lie between 0 and 20
                // and each axis between 0 and 999. The first failure shows a toast and returns
                // without sending.
                String luoyanL = ed_luoyan_left.getText().toString();
                String luoyanR = ed_luoyan_right.getText().toString();
                String daijingL = ed_daijing_left.getText().toString();
                String daijingR = ed_daijing_right.getText().toString();
                if(StringUtils.isEmpty(luoyanL)){
                    showToast("请输入左眼裸眼视力");
                    return;
                }else{
                    // addZore makes a trailing point parse as a number: "4." becomes "4.0". Text
                    // without a point, such as "5", is left alone and df1 then renders it as
                    // "5.0".
                    luoyanL=addZore(luoyanL);
                    luoyanL = df1.format(StringUtils.parseDouble(luoyanL));
                }
                if(StringUtils.isEmpty(luoyanR)){
                    showToast("请输入右眼裸眼视力");
                    return;
                }else{
                    luoyanR=addZore(luoyanR);
                    luoyanR = df1.format(StringUtils.parseDouble(luoyanR));
                }
                if(StringUtils.isEmpty(daijingL)){
                    // An empty glasses value is sent as an empty string, not rejected.
                    daijingL="";
                }else{
                    daijingL=addZore(daijingL);
                    daijingL = df1.format(StringUtils.parseDouble(daijingL));
                }
                if(StringUtils.isEmpty(daijingR)){
                    daijingR="";
                }else{
                    daijingR=addZore(daijingR);
                    daijingR = df1.format(StringUtils.parseDouble(daijingR));
                }

                if(s_left ==0){
                    showToast("请选择左眼屈光度检查S");
                    return;
                }
                if(c_left==0){
                    showToast("请选择左眼屈光度检查C");
                    return;
                }
                if(s_right==0){
                    showToast("请选择右眼屈光度检查S");
                    return;
                }
                if(c_right==0){
                    showToast("请选择右眼屈光度检查C");
                    return;
                }
                String qiujingL = qiujing_left.getText().toString();
                String zhujinfL = zhujing_left.getText().toString();
                String qiujingR = qiujing_right.getText().toString();
                String zhujinfR = zhujing_right.getText().toString();
                // Only the first missing degree is reported, because these checks form one else-if
                // chain.
                if((s_left==2 || s_left==3 ) && StringUtils.isEmpty(qiujingL)){
                    showToast("请输入左眼球镜度数");
                    return;
                }else if((c_left==2 || c_left==3) && StringUtils.isEmpty(zhujinfL)){
                    showToast("请输入左眼柱镜度数");
                    return;
                }else if((s_right==2 || s_right==3) && StringUtils.isEmpty(qiujingR)){
                    showToast("请输入右眼球镜度数");
                    return;
                }else if((c_right==2 || c_right==3) && StringUtils.isEmpty(zhujinfR)){
                    showToast("请输入右眼柱镜度数");
                    return;
                }
                // Ranges are tested on the raw text. A field cleared by choosing option 1 is empty
                // and skips its test.
                if(!StringUtils.isEmpty(qiujingL) && (StringUtils.parseDouble(qiujingL)<0 || StringUtils.parseDouble(qiujingL)>20 )){
                    showToast("左眼球镜度数有误");
                    return;
                }
                if(!StringUtils.isEmpty(zhujinfL) && (StringUtils.parseDouble(zhujinfL)<0 || StringUtils.parseDouble(zhujinfL)>20 )){
                    showToast("左眼柱镜度数有误");
                    return;
                }
                if(!StringUtils.isEmpty(qiujingR) && (StringUtils.parseDouble(qiujingR)<0 || StringUtils.parseDouble(qiujingR)>20 )){
                    showToast("右眼球镜度数有误");
                    return;
                }
                if(!StringUtils.isEmpty(zhujinfR) && (StringUtils.parseDouble(zhujinfR)<0 || StringUtils.parseDouble(zhujinfR)>20 )){
                    showToast("右眼柱镜度数有误");
                    return;
                }
                String zhouxiangL = zhouxiang_left.getText().toString();
                String zhouxiangR = zhouxiang_right.getText().toString();
                // The axis numbers are parsed only for the range test; the raw text is what gets
                // sent.
                int zl= StringUtils.parseInt(zhouxiangL);
                int rl=StringUtils.parseInt(zhouxiangR);
                if(zl<0 || zl>999){
                    showToast("左眼轴向值有误");
                    return;
                }
                if(rl<0 || rl>999){
                    showToast("右眼轴向值有误");
                    return;
                }
                // From here on every request field is written again, including do_type.
                showProgress();
                request.do_time=tv_date.getText().toString();
                request.do_type="shili";
                request.luoyan_zuo = luoyanL;
                request.luoyan_you = luoyanR;
                request.daijing_zuo = daijingL;
                request.daijing_you = daijingR;
                request.s_zuo=String.valueOf(s_left);
                request.c_zuo=String.valueOf(c_left);
                request.s_you=String.valueOf(s_right);
                request.c_you=String.valueOf(c_right);
                // Degrees are sent with two decimals: "1.5" becomes "1.50" after addZore and stays
                // "1.50" through df2. For code 1 the degree is sent as an empty string whatever
                // the field holds.
                if(s_left==2 || s_left==3){
                    qiujingL=addZore(qiujingL);
                    request.qiujing_zuo = df2.format(StringUtils.parseDouble(qiujingL));
                }else{
                    request.qiujing_zuo ="";
                }
                if(c_left==2 || c_left==3) {
                    zhujinfL=addZore(zhujinfL);
                    request.zhujing_zuo = df2.format(StringUtils.parseDouble(zhujinfL));
                }else{
                    request.zhujing_zuo = "";
                }
                if(s_right==2 || s_right==3) {
                    qiujingR=addZore(qiujingR);
                    request.qiujing_you = df2.format(StringUtils.parseDouble(qiujingR));
                }else{
                    request.qiujing_you = "";
                }
                if(c_right==2 || c_right==3) {
                    zhujinfR=addZore(zhujinfR);
                    request.zhujing_you = df2.format(StringUtils.parseDouble(zhujinfR));
                }else{
                    request.zhujing_you = "";
                }
                if (!StringUtils.isEmpty(zhouxiangL)) {
                    request.zhouxiang_zuo = zhouxiangL;
                }else{
                    request.zhouxiang_zuo = "";
                }
                if (!StringUtils.isEmpty(zhouxiangR)) {
                    request.zhouxiang_you = zhouxiangR;
                }else{
                    request.zhouxiang_you = "";
                }
                // The outcome arrives in healthTraceSubmitCallBack, or in healthTraceSubmit on
                // network failure; both hide the progress shown above.
                submit.healthTraceSubmit(request);
                break;
        }
    }

    //含小数点时末尾补零
    private String addZore(String vol){
        // Appending one zero after a decimal part never changes the value, so callers can always
        // pass the result to a DecimalFormat: "0.5" becomes "0.50".
        if(vol.contains(".")){
            vol=vol+"0";
        }
        return vol;
    }

    // 日期选择器当前选中项
    private int selectedStartYear = -2;
    private int selectedStartMonth = 0;
    private int selectedStartDay = 0;
    private int selectedStartHour = 0;
    private int selectedStartMin = 0;

    private void showDatePop() {
        // Stops a second popup from stacking on an open one. A new SelectPopupWindow is built on
        // each open and seeded with the last accepted indices.
        if (dateSelect != null && dateSelect.isShowing()) {
            return;
        }

        dateSelect = new SelectPopupWindow(this);
        dateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas, selectedStartYear, selectedStartMonth,
                selectedStartDay, selectedStartHour, selectedStartMin, null);
        dateSelect.setType("截止时间");
        dateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        dateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {

            @Override
            public void dismiss() {
                dateSelect.dismiss();
                // These values are indices into the picker arrays, not the numbers shown. Only the
                // day is turned back into a number, by adding one; year, month, hour and minute
                // are looked up in yDatas, mDatas, hDatas and minDatas.
                int year = dateSelect.getValues().get("年");
                int month = dateSelect.getValues().get("月");
                int day = dateSelect.getValues().get("日");
                int hour = dateSelect.getValues().get("时");
                int min = dateSelect.getValues().get("分");
                String d = String.valueOf(day + 1);

                StringBuffer sb = new StringBuffer();
                sb.append(yDatas[year]).append("-");
                // Month and day are padded to two digits. With mDatas[month] equal to "3" and day
                // index 4, the date part becomes year-03-05. Hour and minute strings are appended
                // exactly as stored in their arrays.
                if (Integer.parseInt(mDatas[month]) < 10) {
                    sb.append("0").append(mDatas[month]).append("-");
                } else {
                    sb.append(mDatas[month]).append("-");
                }
                if (Integer.parseInt(d) < 10) {
                    sb.append("0").append(d);
                } else {
                    sb.append(d);
                }
                sb.append(" ").append(hDatas[hour]).append(":").append(minDatas[min]);
                homeworkEndDate = sb.toString();
                // A time after currentDate is refused: tv_date and the remembered indices keep
                // their earlier values. Only an accepted time updates them, so the next popup
                // opens on that time.
                if (CommonUtils.parseDateStrToLong(homeworkEndDate) > currentDate) {
                    Toast.makeText(VisionChartActivity.this, "当前时间不合法", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedStartYear = year;
                selectedStartMonth = month;
                selectedStartDay = day;
                selectedStartHour = hour;
                selectedStartMin = min;

               tv_date.setText(homeworkEndDate);

            }
        });
        dateSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {

            @Override
            public void dismiss() {
                dateSelect.dismiss();

            }
        });
        // Window opacity is set back to full however the popup closes, whether by OK, cancel or an
        // outside dismissal.
        dateSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);

            }
        });
    }

    @Override
    public void setBackgroundAlpha(float alpha) {
        // The alpha applies to the whole activity window, not to a single view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
    @Override
    public void healthTraceSubmitCallBack(GetJkdNumResponse response) {
        hideProgress();
        // Code 0 means success. Any other code shows the server message and leaves the screen
        // open, so the user can retry.
        if (response.code == 0) {
            // When add_jkd_num is positive, the toast names the points earned and an
            // UpdataJkdEvent carries the new total with is_health_trace_done set. Otherwise a
            // plain success toast is shown.
            if (response.getData().add_jkd_num > 0) {
                showToast("完成记录健康状况，获得+" + response.getData().add_jkd_num + "健康豆");
                UpdataJkdEvent updataJkdEvent = new UpdataJkdEvent(response.getData().jkd_num);
                updataJkdEvent.is_health_trace_done = true;
                sendEvent(updataJkdEvent);
            } else {
                showToast("提交成功");
            }
            // RefreshTraceEvent is posted on every success, whether or not points were earned.
            sendEvent(new RefreshTraceEvent());
            // The screen closes 1000 ms later through handler, not at once.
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

    /**
     * A Handler built with no arguments binds to the Looper of the thread creating the activity,
     * which is the main thread, so the delayed finish runs on the UI thread.
     */
    Handler handler = new Handler();

    @Override
    public void healthTraceSubmit() {
        hideProgress();
        showErrorToast("网络异常");
    }

    /**
     * Marks one option icon as checked. Callers first reset its group with the matching
     * set*UnCheck method.
     */
    public void setCheckBg(View v){
        v.setBackgroundResource(R.mipmap.image_checked);
    }

    /**
     * Each of the four reset methods turns all three icons of one S/C group per eye back to
     * unchecked.
     */
    public void setSLeftUnCheck(){
        iv_quguangdu_s_jia_left.setBackgroundResource(R.mipmap.image_check_no);
        iv_quguangdu_s_jian_left.setBackgroundResource(R.mipmap.image_check_no);
        iv_quguangdu_s_left.setBackgroundResource(R.mipmap.image_check_no);
    }
    public void setCLeftUnCheck(){
        iv_quguangdu_c_jia_left.setBackgroundResource(R.mipmap.image_check_no);
        iv_quguangdu_c_jian_left.setBackgroundResource(R.mipmap.image_check_no);
        iv_quguangdu_c_left.setBackgroundResource(R.mipmap.image_check_no);
    }
    public void setSRightUnCheck(){
        iv_quguangdu_s_jia_right.setBackgroundResource(R.mipmap.image_check_no);
        iv_quguangdu_s_jian_right.setBackgroundResource(R.mipmap.image_check_no);
        iv_quguangdu_s_right.setBackgroundResource(R.mipmap.image_check_no);
    }
    public void setCRightUnCheck(){
        iv_quguangdu_c_jia_right.setBackgroundResource(R.mipmap.image_check_no);
        iv_quguangdu_c_jian_right.setBackgroundResource(R.mipmap.image_check_no);
        iv_quguangdu_c_right.setBackgroundResource(R.mipmap.image_check_no);
    }


    /**
     * date_detail_format gives the full date stored on each chart point; date_format gives the
     * shorter month/day label.
     */
    SimpleDateFormat date_detail_format = new SimpleDateFormat("yyyy/MM/dd");
    SimpleDateFormat date_format = new SimpleDateFormat("MM/dd");

    @Override
    public void getVisionDetailCallBack(GetVisionDetailResponse response) {
        hideProgress();
        if (response.code == 0) {
            if (response.getData() != null && response.getData().getList() != null) {
                ArrayList<ShiLiBean> shiliS=new ArrayList<>();
                ArrayList<ShiLiBean> shiliC=new ArrayList<>();
                for (GetVisionDetailResponse.DataBean.ListBeanX item : response.getData().getList()) {
                    // do_time is read as seconds since the epoch and multiplied by 1000 to give
                    // the milliseconds that Date expects.
                    Date date = new Date(StringUtils.parseLong(item.getDo_time()) * 1000L);
                    String dateDetail = date_detail_format.format(date);
                    String date1 = date_format.format(date);
                    ShiLiBean vb1=new ShiLiBean();
                    ShiLiBean vb2=new ShiLiBean();
                    // Both beans are added even when a record has fewer than two sub-entries; they
                    // then keep their default fields. This keeps both series the same length as
                    // the record list.
                    if(item.getList()!=null && item.getList().size()>=2){
                        // A missing num becomes "0" and a missing result becomes "", so the chart
                        // never receives null text.
                        vb1.value =item.getList().get(0).getNum()==null?"0":item.getList().get(0).getNum();
                        vb1.date_detail=dateDetail;
                        vb1.date=date1;
                        vb1.status=item.getList().get(0).getResult()==null?"":item.getList().get(0).getResult();
                        // Status 1 colours the point white and any other status colours it yellow.
                        if(item.getList().get(0).getStatus()==1){
                            vb1.bmi_color = Color.parseColor("#ffffff");
                        }else{
                            vb1.bmi_color=Color.parseColor("#FFE258");
                        }
                        vb2.value=item.getList().get(1).getNum()==null?"0":item.getList().get(1).getNum();
                        vb2.date_detail=dateDetail;
                        vb2.date=date1;
                        vb2.status=item.getList().get(1).getResult()==null?"":item.getList().get(1).getResult();
                        if(item.getList().get(1).getStatus()==1){
                            vb2.bmi_color = Color.parseColor("#ffffff");
                        }else{
                            vb2.bmi_color=Color.parseColor("#FFE258");
                        }
                    }
                    shiliS.add(vb1);
                    shiliC.add(vb2);
                }
                shili_chart.setData(shiliS,shiliC);
                // link_url and is_shop are updated only when both the data and its list are
                // present. Otherwise they keep their earlier values and tv_baoming keeps its
                // current visibility.
                link_url=response.getData().getLink_url();
                is_shop=StringUtils.parseInt(response.getData().getIs_shop());
                if(is_shop>0){
                    tv_baoming.setVisibility(View.VISIBLE);
                }else{
                    tv_baoming.setVisibility(View.GONE);
                }
            }
        } else {
            // A non-zero code shows the server message; the chart and the sign-up text are not
            // changed.
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getVisionDetailError() {
        // Network failure on load leaves the chart empty and link_url as an empty string.
        hideProgress();
        showErrorToast("网络异常");
    }


    // 时间数据
    private String[] mDatas;
    /**
     * Fixed at six year entries, filled in initData. The month, hour and minute arrays come from
     * resources, and all four are read by index in the picker handler.
     */
    private String[] yDatas = new String[6];
    private String[] hDatas;
    private String[] minDatas;
    /**
     * The most recently built picker string. It reaches tv_date only when it is not later than
     * currentDate.
     */
    private String homeworkEndDate;
    /**
     * Set once in initData and used as the upper bound for picked times.
     */
    private Long currentDate;
}
