/*
 * Builds and submits a health-record feedback list. initData turns the response from the intent
 * into rows: a header, one row per un-uploaded project, and, when data exists, a second header
 * plus a single flow-tag row holding every category. Otto events then change the rows: a picked
 * tag adds an error row, a deselected tag removes it, and any text edit clears the red flag. On an
 * upload tap, the filled rows of both kinds go into the request as two JSON lists for the
 * presenter. uploadErrorCallBack sends ShowFeedBackRecordEvent and finishes on code 0. initView
 * depends on the list and adapter that initData creates.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.views.FlowLayout;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.event.AddNoCheckProjectEvent;
import com.lorlaro.sport.modules.archive.adapter.HealthNoCheckAdapter;
import com.lorlaro.sport.modules.archive.beans.HealthCheckFeedBackType;
import com.lorlaro.sport.modules.archive.beans.HealthErrorBean;
import com.lorlaro.sport.modules.archive.beans.HealthNoCheckBean;
import com.lorlaro.sport.modules.archive.beans.HealthUnUploadBean;
import com.lorlaro.sport.modules.archive.event.DelNoCheckEvent;
import com.lorlaro.sport.modules.archive.event.ScrollToCheckErrorUploadEvent;
import com.lorlaro.sport.modules.archive.event.ShowFeedBackRecordEvent;
import com.lorlaro.sport.modules.health.event.ChangeEditTextEvent;
import com.lorlaro.sport.modules.health.iview.UploadErrorView;
import com.lorlaro.sport.modules.health.presenter.UploadErrorProjectPresenter;
import com.lorlaro.sport.modules.health.request.UploadErrorRequest;
import com.lorlaro.sport.modules.health.response.GetStudentHealthErrorProjectResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.Toast;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Pop-up list screen that passes itself to UploadErrorProjectPresenter and gets the upload result
 * back through uploadErrorCallBack.
 */
public class HealthFeedBackScrollPopActivity extends BaseRecyclePopActivity implements UploadErrorView {
    @BindView(R.id.tv_upload)
    TextView tv_upload;

    /**
     * Rows built once in initData and handed to the adapter in initView; later reads and edits go
     * through noCheckAdapter.getAllData() and getItem.
     */
    List<HealthNoCheckBean> noCheckBeanList;

    HealthNoCheckAdapter noCheckAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * record_id is set once in initData, while un_upload and error_upload are overwritten on each
     * upload tap that has at least one filled row.
     */
    UploadErrorRequest request;

    GetStudentHealthErrorProjectResponse response;

    /**
     * Read from the "record_id" extra, defaulting to 0; sent both in the request and in
     * ShowFeedBackRecordEvent.
     */
    int record_id;

    UploadErrorProjectPresenter uploadErrorProjectPresenter;



    /**
     * Both are set by the upload tap to the adapter position of the first HEALTH_NO_CHECK or
     * HEALTH_ERROR row, and stay -1 when no such row exists.
     */
    int firstNoCheckPosition = -1;
    int firstErrorPosition = -1;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_pop_health_feedback);
    }

    @Override
    protected void initData() {
        // Assigned before super.initData(), so any use of it there already sees the 125dp value;
        // canDrag is set after the super call so it overrides the base value.
        cur_top_margin = DisplayUtil.dp2px(this,125);
        super.initData();
        canDrag = false;
        record_id = getIntent().getIntExtra("record_id",0);
        uploadErrorProjectPresenter = new UploadErrorProjectPresenter(this);
        request = new UploadErrorRequest();
        request.record_id = record_id;
        // Serialized response under the "data" extra; its un_upload list and cate_arr decide which
        // rows are built.
        response = (GetStudentHealthErrorProjectResponse) getIntent().getSerializableExtra("data");
        noCheckBeanList = new ArrayList<>();

        // The first header is always added, so the list never starts empty, even when
        // response.data is null.
        noCheckBeanList.add(new HealthNoCheckBean("未检查项目反馈",HealthCheckFeedBackType.HEALTH_TAG));
        if (response.data != null) {
            if (response.data.un_upload != null) {
                for (HealthUnUploadBean unUploadBean : response.data.un_upload) {
                    HealthNoCheckBean healthNoCheckBean = new HealthNoCheckBean();
                    healthNoCheckBean.type = HealthCheckFeedBackType.HEALTH_NO_CHECK;
                    healthNoCheckBean.project_name = unUploadBean.getName();
                    healthNoCheckBean.project_id = unUploadBean.getProject_id();
                    noCheckBeanList.add(healthNoCheckBean);
                }
            }
            // Added only when response.data is non-null; with an empty un_upload it lands at
            // position 1, right after the first header.
            noCheckBeanList.add(new HealthNoCheckBean("数据纠错",HealthCheckFeedBackType.HEALTH_TAG));
            if (response.data.cate_arr != null) {
                // All categories share one flow-tag row; subDelNoCheckEvent later writes into this
                // row's tags list by index.
                HealthNoCheckBean healthNoCheckBean = new HealthNoCheckBean(HealthCheckFeedBackType.HEALTH_FLOW_tAG);
                healthNoCheckBean.tags = new ArrayList<>();
                healthNoCheckBean.tags.addAll(response.data.cate_arr);
                noCheckBeanList.add(healthNoCheckBean);
            }
        }
        noCheckAdapter = new HealthNoCheckAdapter(this);
    }

    @Subscribe
    public void subScrollToCheckErrorUploadEvent(ScrollToCheckErrorUploadEvent event) {
    }

    @Subscribe
    public void subAddNoCheckProjectEvent(AddNoCheckProjectEvent event) {
        // Appends a HEALTH_ERROR row that copies the chosen tag's name, id, abbreviation and
        // current value, then scrolls to the new last row.
        HealthNoCheckBean healthNoCheckBean = new HealthNoCheckBean(HealthCheckFeedBackType.HEALTH_ERROR);
        healthNoCheckBean.project_name = event.tag_name.getName();
        healthNoCheckBean.project_id = event.tag_name.getId();
        healthNoCheckBean.abbreviation = event.tag_name.getAbbreviation();
        healthNoCheckBean.edit_content = event.tag_name.getVal();
        noCheckAdapter.add(healthNoCheckBean);
        recyclerView.smoothScrollToPosition(noCheckAdapter.getCount()-1);
    }

    @Subscribe
    public void subDelNoCheckEvent(DelNoCheckEvent event) {
        // getChildAt only indexes attached children, so the adapter position is shifted by the
        // first visible position. For example, position 5 with first visible 3 gives child 2; an
        // off-screen row gives null and no tag is reset.
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        View view = recyclerView.getChildAt(event.position - first);

        // Stays -1 when the row is not on screen or no tag text equals the event's tag name, and
        // then the stored tag data is left unchanged.
        int tags_index = -1;

        // Reset the matching tag in the visible flow layout to its unselected look
        if (view != null) {
            FlowLayout flowLayout = (FlowLayout) recyclerView.getChildAt(event.position - first).findViewById(R.id.flow_layout);
            if (flowLayout != null) {
                for (int j = 0; j < flowLayout.getChildCount(); j++) {
                    LinearLayout linearLayout = (LinearLayout) flowLayout.getChildAt(j);
                    RoundTextView tv_tag = linearLayout.findViewById(R.id.tv_tag);
                    if (tv_tag.getText().toString().equals(event.tags.getName())) {
                        tags_index = j;
                        tv_tag.setTag("1");
                        tv_tag.setTextColor(Color.parseColor("#2A8CF8"));
                        tv_tag.setBackgroungColor(Color.parseColor("#ffffff"));
                        break;
                    }
                }
            }
        }


        // Finds the HEALTH_ERROR row whose project_id equals the tag id. index counts every row
        // scanned, and break leaves it on the match. With rows header, project, header, flow,
        // error, it ends at 4.
        List<HealthNoCheckBean> dataList = noCheckAdapter.getAllData();

        int index = 0;
        for (HealthNoCheckBean healthNoCheckBean : dataList) {
            if (healthNoCheckBean.type == HealthCheckFeedBackType.HEALTH_ERROR)
                if (!StringUtils.isEmpty(healthNoCheckBean.project_id)) {
                    if (healthNoCheckBean.project_id.equals(event.tags.getId())) {

                        // Before the error row is removed, its typed value and the "1" mark are
                        // copied into the tag at the same index in the flow row (event.position),
                        // so that data outlives the deleted row.
                        if (tags_index >= 0 && healthNoCheckBean.edit_content != null) {
                            noCheckAdapter.getItem(event.position).tags.get(tags_index).setTag("1");
                            noCheckAdapter.getItem(event.position).tags.get(tags_index).setVal(healthNoCheckBean.edit_content);
                        }
                        break;
                    }
                }
            index++;
        }
        noCheckAdapter.remove(index);
    }

    @Override
    protected void initView() {
        super.initView();
        // Kept in a field because subDelNoCheckEvent needs findFirstVisibleItemPosition to map
        // positions to child views.
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(noCheckAdapter);
        noCheckAdapter.addAll(noCheckBeanList);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        tv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counters are reset on each tap so repeated taps do not add up; feed_back_num is
                // reported later in the success toast.
                feed_back_num = 0;
                firstNoCheckPosition = -1;
                firstErrorPosition = -1;
                int postion = 0;
                boolean first_no_check = false;
                boolean first_error = false;

                List<HealthUnUploadBean> feedBackList = new ArrayList<>();
                List<HealthErrorBean> errorBeanList = new ArrayList<>();

                // A single pass over all rows, with postion counting headers too, so the first
                // positions are adapter positions. Empty rows still set a first position but are
                // not uploaded. For example, with header, A empty, B filled: feed_back_num is 1
                // and firstNoCheckPosition is 1.
                for (HealthNoCheckBean healthNoCheckBean : noCheckAdapter.getAllData()) {
                    if (healthNoCheckBean.type ==HealthCheckFeedBackType.HEALTH_NO_CHECK) {
                        if (!StringUtils.isEmpty(healthNoCheckBean.edit_content)) {
                            feed_back_num++;

                            HealthUnUploadBean healthUnUploadBean = new HealthUnUploadBean();
                            healthUnUploadBean.setName(healthNoCheckBean.project_name);
                            healthUnUploadBean.setProject_id(healthNoCheckBean.project_id);
                            healthUnUploadBean.setVal(healthNoCheckBean.edit_content);

                            feedBackList.add(healthUnUploadBean);
                        }
                        if (!first_no_check) {
                            firstNoCheckPosition = postion;
                            first_no_check = true;
                        }
                    }
                    if (healthNoCheckBean.type ==HealthCheckFeedBackType.HEALTH_ERROR) {
                        if (!StringUtils.isEmpty(healthNoCheckBean.edit_content)) {
                            feed_back_num++;

                            HealthErrorBean healthErrorBean = new HealthErrorBean();
                            healthErrorBean.setId(healthNoCheckBean.project_id);
                            healthErrorBean.setAbbreviation(healthNoCheckBean.abbreviation);
                            healthErrorBean.setName(healthNoCheckBean.project_name);
                            healthErrorBean.setVal(healthNoCheckBean.edit_content);

                            errorBeanList.add(healthErrorBean);
                        }
                        if (!first_error) {
                            firstErrorPosition = postion;
                            first_error = true;
                        }
                    }
                    postion ++;
                }

                // When nothing is filled, row 1, if present, is flagged red until the next
                // ChangeEditTextEvent clears it. If un_upload was empty, position 1 holds the second header instead.
                if (feed_back_num <=0) {
                    showToast("未填写反馈信息");
                    if (noCheckAdapter.getCount() > 1) {
                        show_red_position = 1;
                        noCheckAdapter.getItem(show_red_position).show_error = true;
                        noCheckAdapter.notifyItemChanged(show_red_position);
                    }
                } else {
                    showProgress();
                    // Both lists are serialized even when one is empty, and Gson turns an empty
                    // list into "[]".
                    Gson gson = new Gson();
                    request.un_upload = gson.toJson(feedBackList);
                    request.error_upload = gson.toJson(errorBeanList);
                    uploadErrorProjectPresenter.uploadStudentHealthErrorInfo(request);
                }

            }
        });
    }

    /**
     * A field rather than a local, so uploadErrorCallBack can show the count from the last tap.
     */
    int feed_back_num = 0;

    /**
     * -1 means no row is flagged; it holds one position at most, so only one row is highlighted at
     * a time.
     */
    int show_red_position = -1;

    @Subscribe
    public void subChangeEditTextEvent(ChangeEditTextEvent event) {
        if (show_red_position >= 0) {
            noCheckAdapter.getItem(show_red_position).show_error = false;
            noCheckAdapter.notifyItemChanged(show_red_position);
            show_red_position = -1;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void uploadErrorCallBack(BaseResponse baseResponse) {
        hideProgress();
        if (baseResponse != null) {
            if (baseResponse.code == 0) {
                sendEvent(new ShowFeedBackRecordEvent(record_id));
                Toast.makeText(this,"反馈成功 "+feed_back_num+" 条信息",0).show();
                finish();
            } else
                showToast(baseResponse.msg);
        }
    }
}
