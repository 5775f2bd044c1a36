/*
 * Shows the student's stored profile for review, lets the user change birth date, sex, nation,
 * name, height and weight, and submits those edits through CheckInfoPresenter. initData fills the
 * views from SharedPreferences, and the pickers update both a view and the value that will be
 * sent. confirmInfo validates the fields and sends setRequest. A successful save in
 * setCheckInfoCallBack writes the values back to SharedPreferences. It then either opens
 * RevisionMainActivity, when the screen was started from login, or asks HeartHealthPresenter for
 * heart-health data and opens StartHeartHealthActivity with the reply. The fields sex and date
 * hold the submitted values, while tvSex and tvDate only display them.
 */
package com.lorlaro.sport.modules.main.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.DialogWithConfirmInHeartHealthStuBMI;
import com.lorlaro.sport.modules.health.activity.StartHeartHealthActivity;
import com.lorlaro.sport.modules.main.presenter.CheckInfoPresenter;
import com.lorlaro.sport.modules.main.presenter.HeartHealthPresenter;
import com.lorlaro.sport.modules.main.view.CheckInfoView;
import com.lorlaro.sport.modules.main.view.IGetStudentHeartHealthView;
import com.lorlaro.sport.modules.main.vo.GetStudentHeartHealthRequest;
import com.lorlaro.sport.modules.main.vo.request.CheckInfoRequest;
import com.lorlaro.sport.modules.main.vo.request.CheckInfoSetRequest;
import com.lorlaro.sport.modules.main.vo.response.GetStudentHeartHealthResponse;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Desc 完善信息页
 */

public class CheckInfoActivity extends StuBaseActivity implements OnDateSetListener, CheckInfoView,IGetStudentHeartHealthView {

    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_student_id)
    TextView tvStudentId;
    @BindView(R.id.tv_system_id)
    TextView tvSystemId;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.rl_nation)
    RelativeLayout rlNation;
    @BindView(R.id.edt_height)
    EditText edtHeight;
    @BindView(R.id.edt_weight)
    EditText edtWeight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.rl_class)
    RelativeLayout rl_class;
    /**
     * sex holds "1" for 男 or "0" for 女, and date holds the birth date as seconds since the epoch
     * in string form; confirmInfo sends these fields, not the text of tvSex or tvDate, and
     * setCheckInfoCallBack saves them back.
     */
    private String sex, date;
    private TimePickerDialog mTimeDialog;
    /**
     * Set from the intent extra "from_login"; it decides whether the skip link is shown and where
     * a successful save navigates.
     */
    private boolean isFromLogin;
    private Dialog dialog;
    private List<String> mNations;
    private CheckInfoPresenter presenter;
    private CheckInfoRequest request;
    private CheckInfoSetRequest setRequest;
    private DialogWithConfirmInHeartHealthStuBMI bmiDialog;

    /**
     * isCity and mId are read from the intent only when not started from login, with defaults true
     * and -1; isCity decides whether mId goes into record_id or wenjuan_id of the heart-health
     * request.
     */
    private boolean isCity;
    private int mId;
    private HeartHealthPresenter heartHealthPresenter;
    private GetStudentHeartHealthRequest getStudentHeartHealthRequest;

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_check_info);
    }

    @Override
    public void initPresenter() {
        // The presenter reports back through the CheckInfoView callbacks below, and the same
        // request objects are reused for every submit.
        presenter = new CheckInfoPresenter(this);
        request = new CheckInfoRequest();
        setRequest = new CheckInfoSetRequest();
    }

    @Override
    protected void initData() {
        super.initData();
        isFromLogin = getIntent().getBooleanExtra("from_login", false);
        if(isFromLogin) {
            tvJump.setVisibility(View.VISIBLE);
        } else {
            // Only this path needs the id and is_city extras, because only it fetches heart-health
            // data after saving.
            mId = getIntent().getIntExtra("id",-1);
            tvJump.setVisibility(View.GONE);
            isCity=getIntent().getBooleanExtra("is_city",true);
        }
        // The default "0" means a missing preference shows as 女 on the sex row and is submitted as
        // "0" unless the user picks again.
        sex = (String) SharedPreferencesUtils.getParam(this, "user_sex", "0");
        date = (String) SharedPreferencesUtils.getParam(this, "user_birth_day", "");
        tvSchool.setText((String) SharedPreferencesUtils.getParam(this, "user_school_name", ""));
        tvStudentId.setText((String) SharedPreferencesUtils.getParam(this, "user_student_number", ""));
        tvSystemId.setText((String) SharedPreferencesUtils.getParam(this, "user_system_account", ""));
        edtName.setText((String) SharedPreferencesUtils.getParam(this, "user_name", ""));
        // The class name and grade name are joined with no separator between them.
        tvGrade.setText(((String) SharedPreferencesUtils.getParam(this, "user_class_name", ""))
                + ((String) SharedPreferencesUtils.getParam(this, "user_grade_name", "")));
        // The stored birthday is in seconds, so appending "000" turns it into milliseconds; for
        // example, "946684800" becomes 946684800000, which formats as 2000-01-01 in a UTC+8 zone.
        String string = (String) SharedPreferencesUtils.getParam(this, "user_birth_day", "") + "000";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Without this check an empty birthday would become "000", parse as 0 and show 1970-01-01.
        if (!date.isEmpty()) {
            tvDate.setText(sdf.format(Long.parseLong(string)));
        }
        tvIdCard.setText((String) SharedPreferencesUtils.getParam(this, "user_id_card", ""));
        tvSex.setText(((String) SharedPreferencesUtils.getParam(this, "user_sex", "0")).equals("1") ? "男" : "女");
        tvNation.setText((String) SharedPreferencesUtils.getParam(this, "user_nation", ""));
        edtHeight.setText((String) SharedPreferencesUtils.getParam(this, "user_height", ""));
        edtWeight.setText((String) SharedPreferencesUtils.getParam(this, "user_weight", ""));
        getStudentHeartHealthRequest = new GetStudentHeartHealthRequest();
        heartHealthPresenter = new HeartHealthPresenter(this);
        // On platform 1 the class row is hidden.
        if (mLoginInfo.getSys_plat() == 1) {
            rl_class.setVisibility(View.GONE);
        }
    }

    /**
     * Skips editing and opens the main screen without saving or finishing this activity.
     */
    public void ignore(View view) {
        toActivity(RevisionMainActivity.class);
    }

    /**
     * The checks run in order, and only the first empty field gets a toast before the method
     * stops; nothing is sent until every check passes.
     */
    public void confirmInfo(View view) {
        if (edtName.getText().toString().trim().isEmpty()) {
            showToast("请输入姓名");
            return;
        }

        if (tvDate.getText().toString().trim().isEmpty()) {
            showToast("请选择出生日期");
            return;
        }

        if (tvSex.getText().toString().trim().isEmpty()) {
            showToast("请选择性别");
            return;
        }

        if (tvNation.getText().toString().trim().isEmpty()) {
            showToast("请选择民族");
            return;
        }

        if (edtHeight.getText().toString().trim().isEmpty()) {
            showToast("请输入身高");
            return;
        }

        if (edtWeight.getText().toString().trim().isEmpty()) {
            showToast("请输入体重");
            return;
        }
        setRequest.setName(edtName.getText().toString().trim());
        setRequest.setBirth(date);
        setRequest.setSex(sex);
        setRequest.setMinzu(tvNation.getText().toString().trim());
        setRequest.setSg(edtHeight.getText().toString().trim());
        setRequest.setTz(edtWeight.getText().toString().trim());

        String sg = setRequest.getSg();
        String tz = setRequest.getTz();
        // Bounds are exclusive, so "20" and "300" are rejected while "20.5" passes; weight uses
        // the same 20 to 300 range.
        if (StringUtils.parseFloat(sg) <= 20.f || StringUtils.parseFloat(sg) >= 300.f) {
            showToast("身高填写有误");
            return;
        }
        if (StringUtils.parseFloat(tz) <= 20.f || StringUtils.parseFloat(tz) >= 300.f) {
            showToast("体重填写有误");
            return;
        }
        // The progress indicator stays up until a callback hides it, and on the non-login success
        // path that is the heart-health callback.
        showProgress("正在提交...");
        presenter.setCheckInfo(setRequest);
    }

    public void selectTime(View view) {
        // This is a date-only picker running from about 50 years ago (50 × 365 days, leap days
        // ignored) up to now. The cast to long happens before the multiplication, so
        // 50*365*1000*60*60*24 = 1,576,800,000,000 ms does not overflow int.
        mTimeDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(getString(R.string.date_select))
                .setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month))
                .setDayText(getString(R.string.day))
                .setHourText(getString(R.string.hour))
                .setMinuteText(getString(R.string.minute))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - (long) 50 * 365 * 1000 * 60 * 60 * 24)
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.lab_select_color))
                .setToolBarTextColor(Color.BLACK)
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.gray))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.lab_select_color))
                .setWheelItemTextSize(14)
                .build();
        mTimeDialog.show(getSupportFragmentManager(), "year_month_day");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        Date mDate = new Date(millseconds);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        date=(millseconds/1000)+"";
        tvDate.setText(sdf.format(mDate));
    }

    public void selectSex(View view) {
        // A new bottom-aligned, full-width dialog is built on each call and kept in the field, so
        // the option listeners can dismiss it.
        dialog = new Dialog(this, R.style.dialog);
        View root = View.inflate(this, R.layout.dialog_sex_picker, null);
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_anim_style);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv1 = (TextView) root.findViewById(R.id.one);
        TextView tv2 = (TextView) root.findViewById(R.id.two);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each choice sets the displayed text and the submitted code together; cancel
                // leaves both unchanged.
                tvSex.setText("男");
                sex = "1";
                dialog.dismiss();
            }
        });

        root.findViewById(R.id.two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSex.setText("女");
                sex = "0";
                dialog.dismiss();
            }

        });

        root.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public void selectNation(View view) {
        // The 56 nation names are rebuilt on each call, and the chosen name itself, not an index,
        // becomes the submitted value.
        mNations = Arrays.asList("汉族", "壮族", "满族", "回族", "苗族", "维吾尔族", "彝族", "土家族"
                , "蒙古族", "藏族", "布依族", "侗族", "瑶族", "朝鲜族", "白族", "哈尼族"
                , "黎族", "哈萨克族", "傣族", "畲族", "傈僳族", "仡佬族", "拉祜族", "东乡族"
                , "佤族", "水族", "纳西族", "羌族", "土族", "锡伯族", "仫佬族", "柯尔克孜族"
                , "达斡尔族", "景颇族", "撒拉族", "布朗族", "毛南族", "塔吉克族", "普米族", "阿昌族"
                , "怒族", "鄂温克族", "京族", "基诺族", "德昂族", "乌孜别克族", "俄罗斯族", "裕固族"
                , "保安族", "门巴族", "鄂伦春族", "独龙族", "塔塔尔族", "赫哲族", "高山族", "珞巴族");

        // This is a single-level picker, so only options1, the index into mNations, is used. It
        // always opens at index 0 whatever is shown, and tapping outside does not close it.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvNation.setText(mNations.get(options1));
            }
        }).setSelectOptions(0).setOutSideCancelable(false).build();
        pvOptions.setPicker(mNations);
        pvOptions.show();
    }

    @Override
    public void getCheckInfoCallBack(BaseResponse response) {

    }

    @Override
    public void getCheckInfoError(String e) {
        // Reports a generic network error message.
        showToast("网络错误");
    }

    @Override
    public void setCheckInfoCallBack(BaseResponse response) {
        // A code of 0 means success, and the current field values are then saved so the next
        // initData shows them; height and weight are stored as the trimmed text as entered.
        if (response.code == 0) {
            SharedPreferencesUtils.setParam(this, "user_sex", sex);
            SharedPreferencesUtils.setParam(this, "user_name", edtName.getText().toString().trim());
            SharedPreferencesUtils.setParam(this, "user_birth_day", date);
            SharedPreferencesUtils.setParam(this, "user_nation", tvNation.getText().toString().trim());
            SharedPreferencesUtils.setParam(this, "user_height", edtHeight.getText().toString().trim());
            SharedPreferencesUtils.setParam(this, "user_weight", edtWeight.getText().toString().trim());
            if(isFromLogin) {
                // From login, the app hides progress, goes to the main screen and finishes, so
                // back does not return here.
                hideProgress();
                toActivity(RevisionMainActivity.class);
                finish();
            } else {
                // The progress indicator is left visible because the heart-health callbacks hide
                // it.
                if(isCity) {
                    getStudentHeartHealthRequest.record_id = mId;
                } else {
                    getStudentHeartHealthRequest.wenjuan_id = mId;
                }
                heartHealthPresenter.getStudentWenInfo(getStudentHeartHealthRequest);
            }

        } else {
            // Any nonzero code hides progress and shows the server's message, and nothing is
            // written to SharedPreferences.
            hideProgress();
            showToast(response.msg);
        }
    }

    @Override
    public void setCheckInfoError(String e) {
        hideProgress();
        showToast("网络错误");
    }

    @Override
    public void getHStudentHeartHealthCallback(GetStudentHeartHealthResponse response) {
        // Progress is hidden for both outcomes. On success, the whole response is passed as the
        // serializable "data" extra to StartHeartHealthActivity and this screen finishes.
        hideProgress();
        if(response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", response);
            toActivity(StartHeartHealthActivity.class, bundle);
            finish();
        } else {
            showToast(response.msg);
        }

    }

    @Override
    public void getHStudentHeartHealthError() {
        // Hides progress and shows the net_error string.
        hideProgress();
        showToast(getString(R.string.net_error));
    }
}
