/*
 * Lets the user run one health calculation and then turn its result into a custom plan. The tool
 * description passed to newInstance supplies the target, the project id and up to two input
 * labels. initData builds one shared request and the two presenters, initView fills in the labels,
 * gender and age, and initEvent wires up the buttons. The search button checks the inputs, copies
 * them into the request and asks HealthSmallToolResultPresenter for a value; getHealthToolCallBack
 * shows one row per result and stores the returned type in tools_type. The join button fetches
 * plans, and getCustomHealthPlanCallBack marks the plan matching tools_type and opens
 * SetCustomPlanDataActivity with the inputs.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.MyScrollView;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.modules.archive.baseview.GetCustomHealthPlanIView;
import com.lorlaro.sport.modules.archive.baseview.GetHealthToolsResultView;
import com.lorlaro.sport.modules.archive.beans.HealthSmallToolsType;
import com.lorlaro.sport.modules.archive.beans.PlanConfBean;
import com.lorlaro.sport.modules.archive.presenter.GetCustomHealthPlanPresenter;
import com.lorlaro.sport.modules.archive.presenter.HealthSmallToolResultPresenter;
import com.lorlaro.sport.modules.archive.vo.GetCustomHealthPlanResponse;
import com.lorlaro.sport.modules.archive.vo.GetHealthSmallResponse;
import com.lorlaro.sport.modules.archive.vo.GetHealthToolsResultRequest;
import com.lorlaro.sport.modules.archive.vo.GetHealthToolsResultResponse;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

/**
 * 描述：健康小工具
 */

public class HealthSmallToolsFragment extends StuBaseFragment implements GetHealthToolsResultView, GetCustomHealthPlanIView {

    /**
     * Tool description read back from the "type" argument in initData; its attribute list decides
     * which input rows initView labels, and initView reads it without resolving it again.
     */
    GetHealthSmallResponse.DataBean.InfoBean homeToolsBean;
    @BindView(R.id.ll_shallow)
    LinearLayout ll_shallow;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.scroll_view)
    MyScrollView scroll_view;

    @BindView(R.id.ll_result)
    LinearLayout ll_result;

    @BindView(R.id.fl_boy)
    FrameLayout fl_boy;
    @BindView(R.id.tv_boy)
    TextView tv_boy;
    @BindView(R.id.fl_girl)
    FrameLayout fl_girl;
    @BindView(R.id.tv_girl)
    TextView tv_girl;

    @BindView(R.id.ed_age)
    EditText ed_age;

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.ed_1)
    EditText ed_1;
    @BindView(R.id.tv_unit_1)
    TextView tv_unit_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.ed_2)
    EditText ed_2;
    @BindView(R.id.tv_unit_2)
    TextView tv_unit_2;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Second input row; the search click requires and copies ed_2 only while this row is visible,
     * and initView shows it only when the tool has a second attribute.
     */
    @BindView(R.id.ll_2)
    RelativeLayout ll_2;
    @BindView(R.id.ll_result_parent)
    LinearLayout ll_result_parent;

    HealthSmallToolResultPresenter presenter;
    /**
     * One request object is reused for every search: selectBoy and selectGirl write sex, initData
     * writes target and project_id once, and each search click writes age, first and, when the
     * second row is shown, second, so any field not written again keeps its earlier value.
     */
    GetHealthToolsResultRequest resultRequest;

    GetCustomHealthPlanPresenter getCustomHealthPlanPresenter;
    GetCustomHealthPlanResponse response;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated only when none exists yet, otherwise the earlier one is reused; it
        // is first detached from any old parent, because Android refuses to add a view that still
        // has a parent to the new container.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every call so the @BindView fields point at the views of the returned
        // root, whether it is new or reused.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * The bean is stored under "type", the same key initData reads, and it must be Serializable to
     * go into the Bundle.
     */
    public static HealthSmallToolsFragment newInstance(GetHealthSmallResponse.DataBean.InfoBean info) {
        Bundle args = new Bundle();
        args.putSerializable("type", info);
        HealthSmallToolsFragment fragment = new HealthSmallToolsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_small_tools;
    }

    @Override
    public void initEvent() {
        fl_boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBoy();
            }
        });

        fl_girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGirl();
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are checked in screen order, and the first empty one stops the click with
                // a toast, so no request is sent and no progress is shown; the age text is only
                // checked for emptiness before it is parsed.
                String age = ed_age.getText().toString();
                if (StringUtils.isEmpty(age)) {
                    showToast("请输入年龄");
                    return;
                }
                resultRequest.age = StringUtils.parseInt(age);
                String height = ed_1.getText().toString();
                if (StringUtils.isEmpty(height)) {
                    // The prompt reuses the row label with the full-width colon that initView
                    // appends removed.
                    showToast("请输入" + tv_1.getText().toString().replace("：", ""));
                    return;
                }
                resultRequest.first = height;

                if (ll_2.getVisibility() == View.VISIBLE) {
                    String weight = ed_2.getText().toString();
                    if (StringUtils.isEmpty(weight)) {
                        showToast("请输入" + tv_2.getText().toString().replace("：", ""));
                        return;
                    }
                    resultRequest.second = weight;
                }

                // Progress shown here is hidden again in getHealthToolCallBack.
                showProgress();
                presenter.getHealthToolVal(resultRequest);


            }
        });

        tv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCustomHealthPlanCallBack reads tools_type, which only getHealthToolCallBack
                // sets; it stays 0 until a result has arrived.
                showProgress();
                getCustomHealthPlanPresenter.getCustomHealthPlanList();
            }
        });
    }

    @Override
    public void getCustomHealthPlanCallBack(GetCustomHealthPlanResponse response) {
        hideProgress();
        // If anything along the response chain is null, the method only hides the progress and
        // opens no screen.
        if (response != null && response.getData() != null && response.getData().getPlan_conf() != null) {
            // A plan ends up selected only when its type parses to tools_type, and every other
            // plan is reset to false, so flags from an earlier call do not linger; with tools_type
            // 2, a plan typed "2" is selected and one typed "3" is not.
            for (PlanConfBean bean : response.getData().getPlan_conf()) {
                if (StringUtils.parseInt(bean.getType()) == tools_type) {
                    bean.selected = true;
                } else {
                    bean.selected = false;
                }
            }
            Bundle bundle = new Bundle();

            bundle.putSerializable("data", response);
            bundle.putInt("tools_type", tools_type);

            // The raw input text is passed on unparsed: both values for the BMI tool, only the
            // first value under "fhl_target" for the vital-capacity tool, and none for any other
            // type.
            if (tools_type == HealthSmallToolsType.BMI_TOOLS) {
                bundle.putString("height", ed_1.getText().toString());
                bundle.putString("weight", ed_2.getText().toString());
            } else if (tools_type == HealthSmallToolsType.VITAL_CAPACITY_TOOLS) {
                bundle.putString("fhl_target", ed_1.getText().toString());
            }

            toActivity(SetCustomPlanDataActivity.class, bundle);
        }
    }

    /**
     * Sex code 2 goes into the shared request, and the option not chosen is dimmed with #90333333,
     * where the leading 90 is the alpha byte of an ARGB colour.
     */
    private void selectGirl() {
        resultRequest.sex = 2;
        fl_boy.setBackgroundResource(R.drawable.dot_white_real);
        tv_boy.setTextColor(Color.parseColor("#90333333"));
        fl_girl.setBackgroundResource(R.drawable.dot_orange_tools);
        tv_girl.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Mirror of selectGirl with sex code 1; both write into resultRequest, so they depend on
     * initData having created it.
     */
    private void selectBoy() {
        resultRequest.sex = 1;
        fl_boy.setBackgroundResource(R.drawable.dot_blue_tools);
        tv_boy.setTextColor(Color.parseColor("#333333"));
        fl_girl.setBackgroundResource(R.drawable.dot_white_real);
        tv_girl.setTextColor(Color.parseColor("#90333333"));
    }

    @Override
    public void initData() {
        // Must run before initView and before any click, since both use the resultRequest and
        // homeToolsBean created here; the argument is cast and read without a null check.
        getCustomHealthPlanPresenter = new GetCustomHealthPlanPresenter(this);
        resultRequest = new GetHealthToolsResultRequest();

        presenter = new HealthSmallToolResultPresenter(this);
        homeToolsBean = (GetHealthSmallResponse.DataBean.InfoBean) getArguments().getSerializable("type");

        resultRequest.target = homeToolsBean.getAbbreviation();
        resultRequest.project_id = StringUtils.parseInt(homeToolsBean.getId());
    }

    @Override
    public void initView() {
        if (homeToolsBean != null && homeToolsBean.getAttr() != null) {
            // Only the first two attributes are used: with one attribute, the second row keeps the
            // visibility set in the layout, and with more than two, the extra ones are ignored.
            for (int i = 0; i < homeToolsBean.getAttr().size(); i++) {
                GetHealthSmallResponse.DataBean.InfoBean.AttrBean bean = homeToolsBean.getAttr().get(i);
                if (i == 0) {
                    tv_1.setText(bean.getName() + "：");
                    tv_unit_1.setText(bean.getUnit());
                } else if (i == 1) {
                    tv_2.setText(bean.getName() + "：");
                    tv_unit_2.setText(bean.getUnit());
                    ll_2.setVisibility(View.VISIBLE);
                }
            }
        }

        LoginEntity info = AppContext.getInstance().getLoginInfoFromDb();
        // A stored sex that parses to 1 selects boy and any other value selects girl, so the
        // request always starts with a sex code.
        if (StringUtils.parseInt(info.sex) == 1) {
            selectBoy();
        } else {
            selectGirl();
        }

        if (!StringUtils.isEmpty(info.birth)) {
            // birth is treated as seconds since the epoch, like cur, and the difference is divided
            // by 31,536,000 seconds per 365-day year, ignoring leap days; for example, 946,080,000
            // s gives 30. An age of zero or below leaves the field as it was.
            long birth = StringUtils.parseLong(info.birth);
            long cur=System.currentTimeMillis()/1000;
            long age=cur-birth;

            age=age/(365*24*60*60);
            if(age>0){
                ed_age.setText(String.valueOf(age));
            }
        }


    }

    /**
     * Type of the latest result, 0 until getHealthToolCallBack stores one; used to choose the plan
     * and extras when opening the plan screen.
     */
    int tools_type;
    @Override
    public void getHealthToolCallBack(GetHealthToolsResultResponse response) {
        hideProgress();

        // Old rows are removed first so each search shows only its own results, and the result
        // block is made visible even when the call failed.
        ll_result_parent.removeAllViews();
        ll_result.setVisibility(View.VISIBLE);
        // The empty view is shown unless at least one row is added; a null response, a nonzero
        // code (which also shows msg as a toast), null data or an empty info list all leave this
        // true.
        boolean isShowEmpty = true;
        if (response != null) {
            if (response.code == 0) {
                if (response.getData() != null) {
                    tools_type = response.getData().getType();
                    // A type of 0 hides the join button, so a plan can only be started from a
                    // result that carries a nonzero type.
                    if (response.getData().getType() == 0) { //不显示添加计算结果到计划
                        tv_join.setVisibility(View.GONE);
                    } else {
                        tv_join.setVisibility(View.VISIBLE);
                    }
                    List<GetHealthToolsResultResponse.DataBean.InfoBean> infos = response.getData().getInfo();
                    if (infos != null && response.getData().getInfo().size() > 0) {
                        isShowEmpty = false;
                        for (GetHealthToolsResultResponse.DataBean.InfoBean bean : response.getData().getInfo()) {
                            // Each entry inflates its own row; state 1 shows the value in green
                            // and any other state shows it in red.
                            LinearLayout ll = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_health_tool_result, null);
                            TextView tv_result = ll.findViewById(R.id.tv_result);
                            TextView tv_range = ll.findViewById(R.id.tv_range);
                            TextView tv_jianyi = ll.findViewById(R.id.tv_jianyi);

                            if (bean.getState() == 1) {//正常显示绿色，不正常显示红色
                                tv_result.setTextColor(Color.parseColor("#01CCA9"));
                            } else {
                                tv_result.setTextColor(Color.parseColor("#ffff5656"));
                            }
                            tv_result.setText(bean.getRt());
                            tv_range.setText(bean.getRange());
                            tv_jianyi.setText(bean.getNormal());
                            ll_result_parent.addView(ll);
                        }

                    }
                    // The scroll is posted so it runs after the new rows are laid out, which
                    // brings the results into view at the bottom.
                    scroll_view.post(new Runnable() {
                        @Override
                        public void run() {
                            scroll_view.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }

            } else {
                showToast(response.msg);
            }
        }

        if (isShowEmpty) {
            ll_empty.setVisibility(View.VISIBLE);

        } else {
            ll_empty.setVisibility(View.GONE);

        }
    }

    @Override
    public void delPlanTaskCallBack(BaseResponse response) {

    }
}
