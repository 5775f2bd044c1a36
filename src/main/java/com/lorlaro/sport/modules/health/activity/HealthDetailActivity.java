/*
 * Shows one health-examination record: a header with the record's name, period, normal/abnormal
 * counts and up to 13 project chips in two columns, a list of advice rows for abnormal results,
 * and a footer link to a full result page. initData reads the record id from the intent and builds
 * the presenter and adapters; initView uses those adapters, so it needs initData to have run.
 * Creating the header view sends the first request, whose answer comes back through
 * getHealthCallBack, and setViewData then fills the header and the adapter. Chip taps go out as
 * bus events and return to clickItem, which opens a detail page or scrolls to the matching advice
 * row.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.glide.GlideEngine;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.HealthProjectItemClickEvent;
import com.lorlaro.sport.modules.health.adapter.HealthExaminationAdviseAdapter;
import com.lorlaro.sport.modules.health.adapter.HealthManAdapter;
import com.lorlaro.sport.modules.health.bean.HealthExaminationAdviseBean;
import com.lorlaro.sport.modules.health.bean.HealthManProjectBean;
import com.lorlaro.sport.modules.health.iview.GetHealthInfoView;
import com.lorlaro.sport.modules.health.presenter.GetHealthPresenter;
import com.lorlaro.sport.modules.health.request.GetHealthInfoRequest;
import com.lorlaro.sport.modules.health.response.GetHealthAdviseResponse;
import com.lorlaro.sport.modules.health.response.GetHealthInfoResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ViewHodler;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HealthDetailActivity extends StuBaseActivity implements GetHealthInfoView, BGARefreshLayout.BGARefreshLayoutDelegate{
    @BindView(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @BindView(R.id.tv_report)
    ImageView tv_report;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.iv_fliter)
    ImageView iv_fliter;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    /**
     * Holds the header, the footer and the advice rows that setViewData rebuilds on each response.
     */
    HealthExaminationAdviseAdapter adviseAdapter;

    /**
     * These header views are assigned in the header's onCreateView; setViewData writes to them and
     * so relies on the header having been created.
     */
    LinearLayout ll_head, list_left, list_right;
    /**
     * tv_more_project_detail comes from the footer's onCreateView, the other text views from the
     * header's.
     */
    TextView tv_health_examination, tv_normal, tv_abnormal, tv_more_project_detail, tv_time, tv_semester;
    ImageView image_man;
    View line;

    GetHealthPresenter presenter;
    /**
     * Last response given to setViewData; the footer link and clickItem read it, and it stays null
     * until a response with data arrives.
     */
    GetHealthInfoResponse response;
    boolean isShowFliter = false;
    int id;
    String file_url;
    /**
     * setViewData refills these: projects at even indexes go left, odd ones right, plus a possible
     * 更多 entry on the right.
     */
    List<HealthManProjectBean> leftProjectList, rightProjectList;// 项目左右列表
    LayoutInflater inflater;
    HealthManAdapter leftAdapter, rightAdapter;
    Handler handler = new Handler();
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_detail);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 18 and up, the top bar height becomes the status bar height plus 45dp.
        if (Build.VERSION.SDK_INT >= 18) {
            rl_top.getLayoutParams().height = DisplayUtil.getStatusHeight(HealthDetailActivity.this) + DisplayUtil.dp2px(HealthDetailActivity.this, 45);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initEvent() {
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // file_url is a comma-separated list of image paths; each part becomes a
                // LocalMedia whose path and real path are that part, e.g. "a.jpg,b.jpg" gives two
                // items and the preview opens at index 0.
                if (!StringUtils.isEmpty(file_url)) {
                    String[] ss = file_url.split(",");
                    ArrayList<LocalMedia> selectList = new ArrayList<>();
                    for (int i = 0; i < ss.length; i++) {
                        LocalMedia localMedia = null;
                        localMedia = new LocalMedia();
                        localMedia.setRealPath(ss[i]);
                        localMedia.setPath(ss[i]);
                        selectList.add(localMedia);
                    }
                    PictureSelector.create(activity)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                // Deleting in the preview does nothing, and the long-press hook
                                // returns false.
                                @Override
                                public void onPreviewDelete(int i) {

                                }

                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia media) {
                                    return false;
                                }
                            })
                            .startActivityPreview(0, false, selectList);
                }
            }
        });

    }

    @Override
    public void initData() {
        inflater = LayoutInflater.from(this);
        presenter = new GetHealthPresenter(this);
        // The launching intent must carry a Bundle extra named "bundle", or this getInt call
        // throws; a missing "id" key yields 0.
        id = getIntent().getBundleExtra("bundle").getInt("id");
        // When true, the filter icon is shown in initView.
        isShowFliter = getIntent().getBundleExtra("bundle").getBoolean("isShowFliter", false);
        leftProjectList = new ArrayList<>();
        rightProjectList = new ArrayList<>();
        leftAdapter = new HealthManAdapter(leftProjectList, this, 2);
        rightAdapter = new HealthManAdapter(rightProjectList, this, 2);
        adviseAdapter = new HealthExaminationAdviseAdapter(this);
    }

    @Override
    public void initView() {
        // The adapter creates this header when the list lays out; its onCreateView caches the
        // child views, picks the figure image and sends the first getHealthInfo request, so
        // loading starts only once the header exists.
        adviseAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(HealthDetailActivity.this).inflate(R.layout.health_advise_head, parent, false);
                ll_head = view.findViewById(R.id.ll_head);
                tv_health_examination = view.findViewById(R.id.tv_health_examination);
                tv_semester = view.findViewById(R.id.tv_semester);
                tv_time = view.findViewById(R.id.tv_time);
                tv_normal = view.findViewById(R.id.tv_normal);
                tv_abnormal = view.findViewById(R.id.tv_abnormal);
                image_man = view.findViewById(R.id.image_man);
                line = view.findViewById(R.id.line);
                list_left = view.findViewById(R.id.list_left);
                list_right = view.findViewById(R.id.list_right);

                // The man image is used only when sex parses to 1; any other value gives the other
                // image.
                if (1 == StringUtils.parseInt(getLoginInfo().sex)) {
                    image_man.setImageResource(R.mipmap.health_man);
                } else {
                    image_man.setImageResource(R.mipmap.health_weman);
                }
                // The progress indicator shown here is expected to be dismissed through the
                // presenter's callback path.
                showProgress();
                presenter.getHealthInfo(new GetHealthInfoRequest(id));
                return view;
            }

            @Override
            public void onBindView(View headerView) {
            }
        });
        adviseAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(HealthDetailActivity.this).inflate(R.layout.health_advise_footer, parent, false);
                tv_more_project_detail = view.findViewById(R.id.tv_more_project_detail);
                // Opens HealthResultNewActivity with this id and the record_id parsed from the
                // last response, so it works only after a record has loaded.
                tv_more_project_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", id);
                        bundle.putInt("record_id", StringUtils.parseInt(response.getData().getRecord().getRecord_id()));
                        toActivity(HealthResultNewActivity.class, bundle);
                    }
                });
                return view;
            }

            @Override
            public void onBindView(View headerView) {
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(adviseAdapter);

        if (isShowFliter) {
            iv_fliter.setVisibility(View.VISIBLE);
        } else {
            iv_fliter.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.iv_fliter})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.iv_fliter:
                toActivity(HealthViewPagerListActivity.class);
                break;
            default:
                break;

        }

    }

    /**
     * Presenter callback: it stops the refresh indicator first, then handles code 0 with data,
     * code 0 without data, and error codes in separate branches.
     */
    @Override
    public void getHealthCallBack(GetHealthInfoResponse response) {
        recyclerview.setRefreshing(false);
        if (response.code == 0) {
            // With data, the report button is shown only when file_url is non-empty; without data
            // the empty view replaces the list.
            if (response.getData() != null) {
                file_url = response.getData().getFile_url();
                if (StringUtils.isEmpty(file_url)) {
                    tv_report.setVisibility(View.GONE);
                } else {
                    tv_report.setVisibility(View.VISIBLE);
                }
                setViewData(response);
            } else {
                no_data.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
        } else {
            // Any non-zero code shows the server's msg as a toast and leaves the current content
            // as it is.
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getHealthError() {
        recyclerview.setRefreshing(false);
    }

    /**
     * Stores the response for later clicks, sets the counts when num_arr is present, then rebuilds
     * the chips and advice rows if a record exists, or shows the empty view if not.
     */
    public void setViewData(GetHealthInfoResponse response) {
        this.response = response;
        if (response.getData().num_arr != null) {
            tv_normal.setText("正常：" + response.getData().num_arr.zhengchang_num + "项");
            tv_abnormal.setText("异常：" + response.getData().num_arr.yichang_num + "项");
        }
        if (response.getData().getRecord() != null) {
            no_data.setVisibility(View.GONE);
            // A loaded record makes the footer link, header and list visible again, undoing an
            // earlier empty state.
            tv_more_project_detail.setVisibility(View.VISIBLE);
            ll_head.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.VISIBLE);
            tv_health_examination.setText(response.getData().getRecord().getName());
            tv_semester.setText(response.getData().getRecord().getYear());
            tv_time.setText(response.getData().getRecord().getStart_time() + " - " + response.getData().getRecord().getEnd_time());//设置时间

            // Both chip lists are cleared so a refresh does not stack chips from the previous
            // response.
            leftProjectList.clear();
            rightProjectList.clear();
            int i = 0;
            // 前13个项目左右交替排列，超出时在右侧追加“更多”
            for (GetHealthInfoResponse.DataBean.ProjectListBean resultListBean1 : response.getData().getProject_list()) {
                // i only advances inside this branch, so indexes 0 to 12 alternate: the left gets
                // 0,2,…,12 (7 chips) and the right gets 1,…,11 (6). A 14th project stops the loop
                // and adds 更多 on the right; with exactly 13 projects, no 更多 is added.
                if (i >= 0 && i < 13) {
                    HealthManProjectBean healthManProjectBean = new HealthManProjectBean();
                    healthManProjectBean.project_name = resultListBean1.getName();
                    healthManProjectBean.project_status = String.valueOf(resultListBean1.getAnalysis_result());
                    healthManProjectBean.project_id = resultListBean1.getProject_id();
                    if (i % 2 == 0)
                        leftProjectList.add(healthManProjectBean);
                    else {
                        rightProjectList.add(healthManProjectBean);
                    }
                    i++;
                } else {
                    HealthManProjectBean healthManProjectBean = new HealthManProjectBean();
                    healthManProjectBean.project_name = "更多";
                    // Status "0" makes setItem draw the blue arrow style and makes clickItem open
                    // the more-projects page.
                    healthManProjectBean.project_status = String.valueOf(0);
                    // The 更多 entry carries the id of the 14th project, the first one not shown.
                    healthManProjectBean.project_id = resultListBean1.getProject_id();
                    rightProjectList.add(healthManProjectBean);
                    break;
                }
            }
            // Containers are emptied before the chips are re-added, so each response redraws them
            // from scratch.
            list_left.removeAllViews();
            for (HealthManProjectBean resultListBean : leftProjectList) {
                setItem(resultListBean, list_left);
            }
            list_right.removeAllViews();
            for (HealthManProjectBean resultListBean : rightProjectList) {
                setItem(resultListBean, list_right);
            }

            List<HealthExaminationAdviseBean> dataList = new ArrayList<>();
            if (response.getData() != null) {
                // Each category with a non-null list produces rows; k counts rows added so far
                // within the current category.
                for (GetHealthAdviseResponse.CateBean cateBean : response.getData().getUnnormal_data()) {
                    String cate_name = cateBean.getCate_name();
                    int shop_id = cateBean.getShop_id();
                    int shop_type = cateBean.getShop_type();
                    if (cateBean.getList() != null) {
                        int k = 0;
                        for (GetHealthAdviseResponse.CateBean.ProjectBean projectBean : cateBean.getList()) {
                            String project_name = projectBean.getProject_name();
                            if (projectBean.getList() != null) {
                                // A project named 脊柱侧弯检测 becomes a single row, whatever its list
                                // length; even with an empty list a row is added, carrying only
                                // item_status.
                                if (project_name.equals("脊柱侧弯检测")) {
                                    HealthExaminationAdviseBean healthExaminationAdviseBean = new HealthExaminationAdviseBean();
                                    // item_status 1 marks the first row of a category and 2 the
                                    // first row of a later project in the same category.
                                    if (k == 0) {
                                        healthExaminationAdviseBean.item_status = 1;
                                    } else if (k > 0) {
                                        healthExaminationAdviseBean.item_status = 2;
                                    }
                                    if (projectBean.getList().size() > 0) {
                                        GetHealthAdviseResponse.CateBean.ProjectBean.AdviseBean adviseBean = projectBean.getList().get(0);
                                        healthExaminationAdviseBean.advice = adviseBean.getAdvice();
                                        healthExaminationAdviseBean.advice2 = adviseBean.getAdvice2();
                                        healthExaminationAdviseBean.result = adviseBean.getAnalysis_desc();
                                        healthExaminationAdviseBean.unit = adviseBean.getUnit();
                                        // For this project, init_result is labelled as
                                        // "attr：value" instead of the raw value.
                                        healthExaminationAdviseBean.init_result = adviseBean.getAttr_name() + "：" + adviseBean.getInit_result();
                                        healthExaminationAdviseBean.cate_name = cate_name;
                                        healthExaminationAdviseBean.shop_id = shop_id;
                                        healthExaminationAdviseBean.shop_type = shop_type;
                                        healthExaminationAdviseBean.project_name = project_name;
                                    }
                                    if (projectBean.getList().size() > 1) {
                                        GetHealthAdviseResponse.CateBean.ProjectBean.AdviseBean adviseBean = projectBean.getList().get(1);
                                        if (!StringUtils.isEmpty(adviseBean.getInit_result())) {
                                            // With a second entry that has an init result, both
                                            // are merged into result, e.g. init "A：5", unit "°",
                                            // analysis "mild" and second "B：3" give
                                            // "A：5°(mild)、B：3", and init_result is then cleared.
                                            healthExaminationAdviseBean.result = healthExaminationAdviseBean.init_result + healthExaminationAdviseBean.unit + "(" + healthExaminationAdviseBean.result + ")" + "、" + adviseBean.getAttr_name() + "：" + adviseBean.getInit_result();
                                            healthExaminationAdviseBean.init_result = "";
                                        }
                                    }
                                    dataList.add(healthExaminationAdviseBean);
                                    k++;
                                } else {
                                    // l counts rows within this project; since k and l rise
                                    // together and k starts at 0 or more, k is never below l, so
                                    // one of the three statuses is always set.
                                    int l = 0;
                                    for (GetHealthAdviseResponse.CateBean.ProjectBean.AdviseBean adviseBean : projectBean.getList()) {
                                        HealthExaminationAdviseBean healthExaminationAdviseBean = new HealthExaminationAdviseBean();
                                        // Example: a category with project A (two entries) then
                                        // project B (one entry) yields statuses 1, 3, 2.
                                        if (k == 0 && l == 0) {    // 同一个分类的第一个项目+第一条数据
                                            healthExaminationAdviseBean.item_status = 1;
                                        } else if (k > 0 && l == 0) {  //同一个分类+大于一个项目+第一条数据
                                            healthExaminationAdviseBean.item_status = 2;
                                        } else if (k > 0 && l > 0) {  // 同一个分类+大于一个项目+大于一条数据
                                            healthExaminationAdviseBean.item_status = 3;
                                        }
                                        healthExaminationAdviseBean.advice = adviseBean.getAdvice();
                                        healthExaminationAdviseBean.advice2 = adviseBean.getAdvice2();
                                        healthExaminationAdviseBean.result = adviseBean.getAnalysis_desc();
                                        healthExaminationAdviseBean.unit = adviseBean.getUnit();
                                        healthExaminationAdviseBean.init_result = adviseBean.getInit_result();
                                        healthExaminationAdviseBean.cate_name = cate_name;
                                        healthExaminationAdviseBean.shop_id = shop_id;
                                        healthExaminationAdviseBean.shop_type = shop_type;
                                        healthExaminationAdviseBean.project_name = project_name;
                                        dataList.add(healthExaminationAdviseBean);
                                        k++;
                                        l++;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The adapter is cleared in both branches, so old advice rows never survive a refresh.
            if (dataList.size() > 0) {
                adviseAdapter.clear();
                line.setVisibility(View.VISIBLE);
                // A HealthExaminationAdviseBean(1) is put in front of the rows, and the separator
                // line shows only when there are rows.
                dataList.add(0, new HealthExaminationAdviseBean(1));
                adviseAdapter.addAll(dataList);
            } else {
                adviseAdapter.clear();
                line.setVisibility(View.GONE);
            }
        } else {
            no_data.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one project chip, styles it by project_status and appends it to list with a 10dp
     * bottom margin.
     */
    private void setItem(HealthManProjectBean healthManProjectBean, LinearLayout list) {
        // Inflated without a parent; the layout params passed to addView below take effect
        // instead.
        View view = inflater.inflate(R.layout.item_health_man, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = DisplayUtil.dp2px(HealthDetailActivity.this, 10);
        RelativeLayout rl_bg = (RelativeLayout) ViewHodler.get(view, R.id.rl_bg);
        ImageView image_next = (ImageView) ViewHodler.get(view, R.id.image_next);
        TextView tv_content = (TextView) ViewHodler.get(view, R.id.tv_content);
        tv_content.setText(healthManProjectBean.project_name == null ? "" : healthManProjectBean.project_name);
        // Status 1 gives blue text on the normal background without an arrow, 2 gives white text
        // on the error background with a white arrow, and 0 gives blue text with a blue arrow. Any
        // other value keeps the layout's defaults.
        if (StringUtils.parseInt(healthManProjectBean.project_status) == 1) {
            image_next.setVisibility(View.GONE);
            rl_bg.setBackgroundResource(R.drawable.gj_label_bg_corner_5_health_normal2);
            tv_content.setTextColor(Color.parseColor("#5CA1FF"));
        } else if (StringUtils.parseInt(healthManProjectBean.project_status) == 2) {
            tv_content.setTextColor(Color.parseColor("#FFFFFF"));
            image_next.setVisibility(View.VISIBLE);
            image_next.setBackgroundResource(R.mipmap.image_more_white);
            rl_bg.setBackgroundResource(R.drawable.gj_label_bg_corner_5_health_error);
        } else if (StringUtils.parseInt(healthManProjectBean.project_status) == 0) {
            tv_content.setTextColor(Color.parseColor("#5CA1FF"));
            image_next.setVisibility(View.VISIBLE);
            image_next.setBackgroundResource(R.mipmap.image_next_blue);
            rl_bg.setBackgroundResource(R.drawable.gj_label_bg_corner_5_health_normal2);
        }
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap posts a type-2 HealthProjectItemClickEvent on the shared bus; clickItem in
                // this activity receives it.
                BusProvider.getBusInstance().post(new HealthProjectItemClickEvent(healthManProjectBean, 2));
            }
        });
        list.addView(view, layoutParams);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh repeats the same request; the null check covers a refresh before
        // initData has created the presenter.
        if (presenter != null) {
            presenter.getHealthInfo(new GetHealthInfoRequest(id));
        }
    }

    /**
     * position ends as the adapter data index of the matching advice row and is used for
     * scrolling.
     */
    int position = 0;
    boolean hasFind = false;

    @Subscribe
    public void clickItem(HealthProjectItemClickEvent healthProjectItemClickEvent) {
        // Bus events that arrive while isPaused is true are dropped.
        if (isPaused)
            return;
        if (healthProjectItemClickEvent.type == 2) {
            int statu = StringUtils.parseInt(healthProjectItemClickEvent.healthManProjectBean.project_status);
            // Status 0, including the 更多 chip, opens HealthMoreProjectDetailActivity with the
            // whole last response.
            if (statu == 0) { // 未查询到纪录
                Bundle bundle = new Bundle();
                bundle.putSerializable("response", response);
                toActivity(HealthMoreProjectDetailActivity.class, bundle);
            } else if (statu == 2) { // 异常
                position = 0;
                // Returns early when the chip has no name or the adapter holds no rows.
                if (StringUtils.isEmpty(healthProjectItemClickEvent.healthManProjectBean.project_name) || adviseAdapter.getAllData() == null || adviseAdapter.getAllData().size() <= 0) {// 没有异常
                    return;
                }
                for (HealthExaminationAdviseBean healthExaminationAdviseBean : adviseAdapter.getAllData()) {
                    if (!StringUtils.isEmpty(healthExaminationAdviseBean.project_name) && healthExaminationAdviseBean.project_name.equals(healthProjectItemClickEvent.healthManProjectBean.project_name)) {
                        hasFind = true;
                        break;
                    }
                    position++;
                }
                // The header is at adapter position 0, so data index n is at position n+1; e.g. a
                // match at index 3, counting the leading placeholder, scrolls to 4. With no match,
                // position equals the data size.
                linearLayoutManager.scrollToPositionWithOffset(position + 1, 0);
                linearLayoutManager.setStackFromEnd(false);
            }
        }
    }
}
