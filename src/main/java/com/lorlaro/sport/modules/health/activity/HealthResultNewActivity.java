/*
 * Loads one health examination record through GetHealthResultNewPresenter and flattens the
 * response into an ordered list of HealthResultCateBean groups, which an ExpandableAdapter shows
 * in a RecyclerView. Header clicks either expand or collapse a group's rows, with arrow and colour
 * changes, or open another screen chosen by group_type. Otto @Subscribe methods react to other
 * screens: they scroll to a category, confirm and send an error report, open feedback popups, and
 * update the feedback group. A Handler defers the scroll and styling work until the expand or
 * collapse animations have had time to run. initPresenter must run before initData, which writes
 * into requests it creates, and initData must run before initEvent and initView, which attach
 * listeners to the adapter it builds.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.lorlaro.sport.common.groupedadapter.holder.BaseViewHolder;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.event.ShowHealthReportDialogEvent;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.archive.event.ShowFeedBackRecordEvent;
import com.lorlaro.sport.modules.archive.widget.HealthFeedBackScrollPopActivity;
import com.lorlaro.sport.modules.archive.widget.HealthHeartPopActivity;
import com.lorlaro.sport.modules.archive.widget.HealthPlanActivity;
import com.lorlaro.sport.modules.archive.widget.HealthQuestionActivity;
import com.lorlaro.sport.modules.archive.widget.XDTShowImageFragment;
import com.lorlaro.sport.modules.health.adapter.ExpandableAdapter;
import com.lorlaro.sport.modules.health.bean.HealthExaminationResultBean;
import com.lorlaro.sport.modules.health.bean.HealthResultCateBean;
import com.lorlaro.sport.modules.health.bean.HealthResultCateChildBean;
import com.lorlaro.sport.modules.health.bean.HealthResultChildItemType;
import com.lorlaro.sport.modules.health.bean.HealthResultGroupItemType;
import com.lorlaro.sport.modules.health.event.CheckDetailEvent;
import com.lorlaro.sport.modules.health.event.ShowHealthFeedBackPopEvent;
import com.lorlaro.sport.modules.health.iview.GetHealthResultView;
import com.lorlaro.sport.modules.health.iview.GetStuErrorProjectView;
import com.lorlaro.sport.modules.health.iview.GetXinliChildInfoView;
import com.lorlaro.sport.modules.health.iview.ICateRecordView;
import com.lorlaro.sport.modules.health.iview.IGetHealthResultView;
import com.lorlaro.sport.modules.health.iview.UploadHealthErrorView;
import com.lorlaro.sport.modules.health.presenter.GetEyeCateHealthPresenter;
import com.lorlaro.sport.modules.health.presenter.GetHealthAdviceResultPresenter;
import com.lorlaro.sport.modules.health.presenter.GetHealthResultNewPresenter;
import com.lorlaro.sport.modules.health.presenter.GetStuErrorProjectPresenter;
import com.lorlaro.sport.modules.health.presenter.GetXinliResultPresenter;
import com.lorlaro.sport.modules.health.presenter.UploadHealthErrorPresenter;
import com.lorlaro.sport.modules.health.request.CateRecordRequest;
import com.lorlaro.sport.modules.health.request.GetHealthAdviseRequest;
import com.lorlaro.sport.modules.health.request.GetStudentHealthErrorProjectRequest;
import com.lorlaro.sport.modules.health.request.GetXinliChildResultInfoRequest;
import com.lorlaro.sport.modules.health.request.UploadHealthErrorResquest;
import com.lorlaro.sport.modules.health.response.CateRecordResponse;
import com.lorlaro.sport.modules.health.response.GetHealthResultNewResponse;
import com.lorlaro.sport.modules.health.response.GetStudentHealthErrorProjectResponse;
import com.lorlaro.sport.modules.health.response.GetXinliChildInfoResultResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

/**
 * Each presenter is constructed with this activity as its view, so every presenter result comes
 * back through one of the interface callbacks implemented below.
 */
public class HealthResultNewActivity extends StuBaseActivity implements GetHealthResultView, SwipeRefreshLayout.OnRefreshListener, OnClickOkListener, OnClickCancleListener, UploadHealthErrorView,ICateRecordView, IGetHealthResultView
, GetStuErrorProjectView, GetXinliChildInfoView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    /**
     * Built in initData around cateBeanArrayList itself. The activity mutates that same list and
     * then notifies the adapter, so the list and the adapter share state.
     */
    ExpandableAdapter adapter;
    /**
     * A new fragment is created on every image callback and placed in fl_xdt. onBackPressed
     * dismisses it first while it is added.
     */
    XDTShowImageFragment xdtShowImageFragment;
    @BindView(R.id.fl_xdt)
    FrameLayout fl_xdt;
    DialogFragmentWithConfirm dialogFragmentWithConfirm;
    /**
     * The order of the groups in this list is the order of the headers on screen. Code below
     * relies on positions in it, such as index 2 and clickGroupPosition.
     */
    ArrayList<HealthResultCateBean> cateBeanArrayList;
    /**
     * Starts as the intent value and is overwritten with the server's record id once the result
     * loads. Request objects keep the int that was copied into them in initData.
     */
    int record_id;
    int result_id;
    /**
     * 0 hides all three filter buttons; any other value shows them.
     */
    int show_filter;
    @BindView(R.id.iv_fliter)
    TextView iv_fliter;
    @BindView(R.id.iv_fliter1)
    TextView iv_fliter1;
    @BindView(R.id.iv_fliter2)
    TextView iv_fliter2;
    GetHealthAdviseRequest request;
    GetHealthAdviceResultPresenter presenter;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_back1)
    ImageView iv_back1;
    @BindView(R.id.no_data)
    RelativeLayout no_data;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    /**
     * 1 sends from_eye=1 to the list screen and any other value sends 2. It is also copied into
     * both request objects in initData.
     */
    int is_yanke = 0;
    UploadHealthErrorPresenter uploadHealthErrorPresenter;
    UploadHealthErrorResquest uploadHealthErrorResquest;
    /**
     * When true, initView shows the empty view and never requests data.
     */
    boolean show_no_data=false;
    GetHealthResultNewPresenter newPresenter;
    ArrayList<HealthResultCateChildBean> childBeanList;
    String unormalJson;
    GetXinliResultPresenter getXinliResultPresenter;
    LinearLayoutManager linearLayoutManager;
    boolean is_from_check_detail=false;
    /**
     * Running total of vertical scroll in pixels. It drives the alpha of the top status views and
     * is reset to 0 whenever the list is back at its top.
     */
    int pianyi_y=0;
    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.view_status1)
    View view_status1;
    @BindView(R.id.fl_top_status)
    FrameLayout fl_top_status;
    @BindView(R.id.tv_test)
    TextView tv_test;
    CateRecordRequest cateRecordRequest;
    /**
     * clickGroupPosition and cur_holder are saved on each header click so that handler message 2
     * can restyle that same row 450 ms later.
     */
    int clickGroupPosition;
    BaseViewHolder cur_holder;
    /**
     * Taken from the loaded record and passed on to HealthAiEvaluateActivity.
     */
    String record_name;
    GetEyeCateHealthPresenter eyeCateHealthPresenter;
    GetStudentHealthErrorProjectRequest errorProjectRequest;
    GetStuErrorProjectPresenter errorProjectPresenter;
    GetXinliChildResultInfoRequest getXinliChildResultInfoRequest;
    @Override
    protected void initContentView() {
        setContentView(R.layout.fragment_health_result_new);
    }

    /**
     * cateRecordRequest and errorProjectRequest are created here rather than in initData because
     * initData assigns their record_id fields. Calling initData first would dereference null
     * requests.
     */
    @Override
    public void initPresenter() {
        getXinliResultPresenter=new GetXinliResultPresenter(this);
        eyeCateHealthPresenter=new GetEyeCateHealthPresenter(this);
        newPresenter=new GetHealthResultNewPresenter(this);
        cateRecordRequest=new CateRecordRequest();
        errorProjectPresenter=new GetStuErrorProjectPresenter(this);
        errorProjectRequest=new GetStudentHealthErrorProjectRequest();
    }



    /**
     * Wires the click and scroll listeners. adapter must already exist, so this needs initData to
     * have run.
     */
    @Override
    public void initEvent() {
        adapter.setShowPopListener(new ExpandableAdapter.ShowPopListener() {
            @Override
            public void showPop(String  record_id) {
                // The progress shown here is hidden in getXinliChildCallBack when the presenter
                // answers.
                showProgress();
                getXinliResultPresenter.getStudentWenChildResultInfo(new GetXinliChildResultInfoRequest(record_id));
            }
        });
        iv_fliter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // is_yanke picks the from_eye value for the list screen: 1 stays 1, and anything
                // else, including the default 0, becomes 2.
                if (is_yanke == 1) {
                    bundle.putInt("from_eye", 1);
                } else {
                    bundle.putInt("from_eye", 2);
                }
                toActivity(HealthViewPagerListActivity.class, bundle);
            }
        });
        iv_fliter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both extra filter views delegate to iv_fliter through performClick, so all three
                // share one behaviour and one from_eye rule.
                iv_fliter.performClick();
            }
        });
        iv_fliter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_fliter.performClick();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter.setXDTImgCheckListener(new ExpandableAdapter.XDTImgCheckListener() {
            @Override
            public void getXdtImgUrl(String xdtImgUrl) {
                Log.d(TAG, "getXdtImgUrl: " + xdtImgUrl);
                Bundle bundle=new Bundle();
                bundle.putString("xdtImgUrl",xdtImgUrl);
                xdtShowImageFragment=new XDTShowImageFragment();
                xdtShowImageFragment.setArguments(bundle);
                // replace removes whatever fragment fl_xdt held before, so only one image view is
                // stacked. The scale_up animation plays on enter only, since the exit animation is
                // 0.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.scale_up_animation, 0);
                transaction.replace(R.id.fl_xdt, xdtShowImageFragment);
                transaction.commit();

            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling back up, so the total falls again. For example,
                // scrolling down 200 px and then up 72 px leaves 128.
                pianyi_y = pianyi_y + dy;
                Log.e("onScrolled", "dy:" + dy+"  pianyi_y:"+pianyi_y);
               if( recyclerView.canScrollVertically(-1)){
                   Log.i(TAG, "direction -1: true");
               }else {
                   Log.i(TAG, "direction -1: false");
                   // Once the list cannot scroll up any further it is at its top, so the total is
                   // forced to 0 and any drift in the summed dy values is discarded.
                   pianyi_y=0;
               }

                // Alpha is the offset divided by 256. At 128 px the bar is half opaque, and it
                // reaches full opacity at 256 px.
                view_status.setAlpha(pianyi_y / (float) 256);
                fl_top_status.setAlpha(pianyi_y / (float) 256);
            }
        });


    }




    /**
     * All values come from the "bundle" extra. When that extra is missing, ids stay 0, show_filter
     * and is_yanke stay 0, and show_no_data stays false. The ints are then copied into each
     * request, and the adapter is built around the shared, still empty group list.
     */
    @Override
    public void initData() {
        if (getIntent().getBundleExtra("bundle") != null) {
            result_id = getIntent().getBundleExtra("bundle").getInt("id", 0);
            record_id = getIntent().getBundleExtra("bundle").getInt("record_id", 0);
            show_filter = getIntent().getBundleExtra("bundle").getInt("show_filter", 0);
            show_no_data=getIntent().getBundleExtra("bundle").getBoolean("show_no_data",false);
            is_yanke=getIntent().getBundleExtra("bundle").getInt("is_yanke",0);
        }
        cateBeanArrayList = new ArrayList<>();
        cateRecordRequest.record_id=record_id;
        uploadHealthErrorPresenter=new UploadHealthErrorPresenter(this);
        uploadHealthErrorResquest=new UploadHealthErrorResquest();
        uploadHealthErrorResquest.record_id=record_id;
        presenter = new GetHealthAdviceResultPresenter(this);
        request = new GetHealthAdviseRequest();
        request.record_id = record_id;
        request.result_id = result_id;
        request.is_yanke=is_yanke;
        errorProjectRequest.record_id=record_id;
        errorProjectRequest.is_yanke=is_yanke;
        adapter = new ExpandableAdapter(this, cateBeanArrayList,record_id);

    }

    @Override
    public void initView() {
        super.initView();
        // The top status views start fully transparent; only scrolling raises their alpha.
        view_status.setAlpha(0);
        fl_top_status.setAlpha(0);
        // On API 18 and above, both status spacer views are sized to the status bar height. On
        // older versions they are removed from layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            view_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
            view_status1.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            view_status.setVisibility(View.GONE);
            view_status1.setVisibility(View.GONE);
        }

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new SlideInUpAnimator());
        recyclerview.getItemAnimator().setAddDuration(300);
        recyclerview.getItemAnimator().setMoveDuration(300);
        // A header click can run two independent toggles, one for childCateBeans2 (animated inside
        // the header view) and one for childCateBeans (rows managed by the adapter). It then opens
        // a screen for some group types.
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder cur_holder, int groupPosition) {
                // Saved for handler message 2, which restyles this holder after the collapse
                // delay.
                HealthResultNewActivity.this.cur_holder = cur_holder;
                clickGroupPosition = groupPosition;
                HealthResultCateBean cateBean = cateBeanArrayList.get(groupPosition);
                // childCateBeans2 is filled only for the HEALTH_UNORMAL group, in
                // getHealthResultNewCallBack.
                if (cateBeanArrayList.get(groupPosition).childCateBeans2 != null && cateBeanArrayList.get(groupPosition).childCateBeans2.size() > 0) {

                    if (cateBean.group_type == HealthResultGroupItemType.HEALTH_UNORMAL) {
                        LinearLayout ll_zhongdian_child_item=  (LinearLayout) cur_holder.get(R.id.ll_zhongdian_child_item);
                    if (cateBean.isExpand2) {
                        cateBean.isExpand2 = false;
                        cur_holder.setBackgroundRes(R.id.iv_jiantou1, R.mipmap.image_health_result_jiantou1);
                        // The expanded height is measured only on the first collapse, while the
                        // view is still visible. Later expands reuse this cached value, and height
                        // stays 0 until that first collapse.
                        if (cateBean.height == 0) {
                            cateBean.height = ll_zhongdian_child_item.getHeight();
                        }
                        CommonUtils.translateHideImageAnimation(ll_zhongdian_child_item);



                    } else {
                        cateBean.isExpand2 = true;
                        cur_holder.setBackgroundRes(R.id.iv_jiantou1, R.mipmap.image_health_result_jiantou);
                        // The view is made visible before the show animation starts, because the
                        // hide animation may have left it hidden.
                        cur_holder.setVisible(R.id.ll_zhongdian_child_item,View.VISIBLE);
                        CommonUtils.translateShowAnimation(ll_zhongdian_child_item, cateBean.height);

                    }

                }}
                // The adapter tracks expansion per group position, so the toggle asks the adapter
                // rather than the bean.
                if (cateBeanArrayList.get(groupPosition).childCateBeans != null && cateBeanArrayList.get(groupPosition).childCateBeans.size() > 0) {
                    ExpandableAdapter newAdapter = (ExpandableAdapter) adapter;
                    if (newAdapter.isExpand(groupPosition)) {
                        newAdapter.collapseGroup(groupPosition);
                    } else {
                        newAdapter.expandGroup(groupPosition);
                    }
                    if (cateBean.group_type == HealthResultGroupItemType.HEALTH_RESULT) {
                        TextView tv_cate_name = (TextView) cur_holder.get(R.id.tv_cate_name);
                        // The styling follows cateBean.isExpand as read after the adapter toggle.
                        // A blue bold title with the open arrow marks an expanded group.
                        if (cateBean.isExpand) {

                            cur_holder.setTextColor(R.id.tv_cate_name, Color.parseColor("#FF5288F5"));
                            TextPaint paint = tv_cate_name.getPaint();
                            paint.setFakeBoldText(true);
                            cur_holder.setBackgroundRes(R.id.iv_jiantou_result, R.mipmap.image_health_result_jiantou);
                                cur_holder.setVisible(R.id.view_last, View.GONE);
                                cur_holder.setBackgroundColor(R.id.rl_result, Color.parseColor("#ffffff"));

                        } else {
                            // restore the last-item styling once the collapse animation has run
                            handler.sendEmptyMessageDelayed(2,450);
                            cur_holder.setTextColor(R.id.tv_cate_name, Color.parseColor("#333333"));
                            TextPaint paint = tv_cate_name.getPaint();
                            paint.setFakeBoldText(false);
                            cur_holder.setBackgroundRes(R.id.iv_jiantou_result, R.mipmap.image_health_result_jiantou1);
                        }
                    }

                }
                if (cateBean.group_type==HealthResultGroupItemType.HEALTH_FEEDBACK){


                } else if(cateBean.group_type==HealthResultGroupItemType.HEALTH_ADVISE){
                    // The advice group opens the detail screen with result_id and isShowFliter set
                    // to true.
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", result_id);
                    bundle.putBoolean("isShowFliter", true);
                    toActivity(HealthDetailActivity.class, bundle);
                }else if(cateBean.group_type==HealthResultGroupItemType.HEALTH_REPORT_DECODE){
                    // The report decode screen receives the record id and name that came from the
                    // loaded record, not from the intent.
                    Bundle bundle = new Bundle();
                    bundle.putInt("record_id", record_id);
                    bundle.putString("record_name",record_name);
                    toActivity(HealthAiEvaluateActivity.class,bundle);
                }else if(cateBean.group_type==HealthResultGroupItemType.HEALTH_PLAN){
                    toActivity(HealthPlanActivity.class);
                }else if(cateBean.group_type==HealthResultGroupItemType.HEALTH_ASK){
                    toActivity(HealthQuestionActivity.class);
                }
            }
        });

        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {

            }
        });

        recyclerview.setAdapter(adapter);
        // The filter buttons are shown only when show_filter is nonzero.
        if (show_filter == 0) {
            iv_fliter.setVisibility(View.GONE);
            iv_fliter1.setVisibility(View.GONE);
            iv_fliter2.setVisibility(View.GONE);
        } else {
            iv_fliter.setVisibility(View.VISIBLE);
            iv_fliter1.setVisibility(View.VISIBLE);
            iv_fliter2.setVisibility(View.VISIBLE);
        }
        // Either the empty view is shown at once, or the GIF progress is shown and the load
        // starts. That progress is hidden in getHealthResultNewCallBack or in
        // getHealthResultNewError.
        if (show_no_data){
            rl_bg.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }else {
            showGifProgress();
            newPresenter.getHealthNewResult(request);
        }

    }
    /**
     * Adapter position of the target group header, computed in subCheckDetailEvent and consumed by
     * handler message 1.
     */
    int need_scroll_to_position=0;
    @Subscribe
    public void subCheckDetailEvent(CheckDetailEvent checkDetailEvent){
        is_from_check_detail=true;
        // pos1 ends at the index of the first matching group. When no group matches, it ends at
        // cateBeanArrayList.size().
        int pos1 = 0;
        need_scroll_to_position=0;
        for(HealthResultCateBean  healthResultCateBean:cateBeanArrayList){
            if (healthResultCateBean.group_type == HealthResultGroupItemType.HEALTH_RESULT && healthResultCateBean.getCate_name().equals(checkDetailEvent.cate_name)) {
                break;
            }else {
                pos1++;
            }
        }
        int index=0;
       // The loop converts the group index into an adapter row position: one header row for each
       // earlier group, plus the child count of each earlier group that is expanded. For example,
       // with pos1 = 5 and only group 3 expanded with 4 children, the position is 5 + 4 = 9.
       for(HealthResultCateBean  healthResultCateBean:cateBeanArrayList){

               if (index<pos1){
                   need_scroll_to_position++;
                   if (healthResultCateBean.isExpand) {
                       need_scroll_to_position = need_scroll_to_position + healthResultCateBean.childCateBeans.size();
                   }
               }

           index++;
       }

        // The size check stops a missing match from being indexed. Only a collapsed target is
        // styled and expanded; an expanded one is scrolled to at once.
        if (pos1 < cateBeanArrayList.size() && !cateBeanArrayList.get(pos1).isExpand){
            int first = linearLayoutManager.findFirstVisibleItemPosition();
            int target = need_scroll_to_position;
            // The target header's index among the attached child views is its adapter position
            // minus the first visible position. getChildAt returns null when the target is not
            // currently laid out, and then the styling is skipped.
            if (target - first >= 0) {
                View childAt = recyclerview.getChildAt(target  - first);
                if (childAt!=null){
                    RecyclerView.ViewHolder vh = recyclerview.getChildViewHolder(childAt);
                    if (vh != null) {
                        BaseViewHolder  cur_holder= (BaseViewHolder) vh;
                        TextView tv_cate_name = (TextView) cur_holder.get(R.id.tv_cate_name);
                        cur_holder.setTextColor(R.id.tv_cate_name, Color.parseColor("#FF5288F5"));
                        TextPaint paint = tv_cate_name.getPaint();
                        paint.setFakeBoldText(true);
                        cur_holder.setBackgroundRes(R.id.iv_jiantou_result, R.mipmap.image_health_result_jiantou);
                        // Only the last result group drops view_last and gets the white row
                        // background while open.
                        if (cateBeanArrayList.get(pos1).isLast_result()) {
                            cur_holder.setVisible(R.id.view_last, View.GONE);
                            cur_holder.setBackgroundColor(R.id.rl_result, Color.parseColor("#ffffff"));
                        }
                    }
                }

            }
          adapter.expandGroup(pos1);
            // The scroll waits 350 ms so that the rows added by expandGroup exist before
            // positioning.
            handler.sendEmptyMessageDelayed(1,350);
        }else {
            handler.sendEmptyMessage(1);
        }
    }


    @Override
    public void getHealthResultCallBack(List<HealthExaminationResultBean> list, int code, String msg) {
        // Only a nonzero code has any effect: the server message is shown.
        if (code==0){

            if (list.size()>0){

            }else {

            }
        }else {
            showErrorToast(msg);
        }

    }

    @Override
    public void getHealthResultError() {
        showToast("请求失败");
    }


    @Override
    public void onRefresh() {
        // Re-requests through the advice presenter with the request built in initData.
        presenter.getHealthInfo(request);
    }

    @Subscribe
    public void subShowHealthReportDialogEvent(ShowHealthReportDialogEvent showHealthReportDialogEvent) {
        // The category id is stored now, but the upload is sent only if the user confirms the
        // dialog.
        uploadHealthErrorResquest.cate_id=showHealthReportDialogEvent.cate_id;
        showDialog();
    }


    /**
     * The dialog is built once and then reused. Its "reportError" flag comes back to onCLickOk and
     * onClickCancle, and setCancelable(false) forces the user to pick one of the two buttons.
     */
    public void showDialog() {
        if (dialogFragmentWithConfirm == null) {
            dialogFragmentWithConfirm = DialogHelp.newInstance("纠错后，工作人员将进行审查，是否确定纠错？", "确定", "取消", this, this, "reportError");
            dialogFragmentWithConfirm.setCancelable(false);
        }
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, getSupportFragmentManager(), "reportError");
    }

    @Override
    public void onCLickOk(String flag) {
        // Only the "reportError" flag starts the upload; any other flag falls to default and does
        // nothing.
        switch (flag) {
            default:break;
            case "reportError":
                showProgress("请稍等");
                // The progress shown above is hidden by uploadHealthErrorCallBack or by
                // uploadHealthError.
                uploadHealthErrorPresenter.uploadHealthError(uploadHealthErrorResquest);
                break;
        }
    }

    @Override
    public void onClickCancle(String flag) {
        switch (flag) {
            default:break;
            case "reportError":

                break;
        }
    }

    @Override
    public void uploadHealthErrorCallBack(CallbackBaseResponse callbackBaseResponse) {
        hideProgress();
        // Code 0 shows the fixed success toast; any other code shows the server's message.
        if (callbackBaseResponse.code==0){
            showToast("提交成功");
        }else {
            showToast(callbackBaseResponse.msg);
        }
    }

    @Override
    public void uploadHealthError() {
        hideProgress();
    }

    @Override
    public void getHealthResultNewCallBack(GetHealthResultNewResponse getHealthResultNewResponse) {
        hideGifProgress();
        boolean show_data=false;
        boolean has_unnormal=false;
        int healthDataNum=0;
        if (getHealthResultNewResponse.code==0&&getHealthResultNewResponse.getData()!=null){


            if (getHealthResultNewResponse.getData().getRecord()!=null){
                HealthResultCateBean cateBean=new HealthResultCateBean();
                cateBean.group_type=HealthResultGroupItemType.HEALTH_INFO;
                // The name and avatar come from the locally stored login info, not from the
                // response.
                cateBean.setName(AppContext.getInstance().getLoginInfoFromDb().name);
                cateBean.setHead_image(AppContext.getInstance().getLoginInfoFromDb().head_img);
                cateBean.setRecord_name(getHealthResultNewResponse.getData().getRecord().getRecord_name());
                cateBean.setJigou(getHealthResultNewResponse.getData().getRecord().getJigou());
                cateBean.setRecord_time("更新："+getHealthResultNewResponse.getData().getRecord().getCeeate_time());
                cateBeanArrayList.add(cateBean);
                // From here on, record_id holds the server's id. subShowFeedBackRecordEvent and
                // the feedback popup use that value.
                record_id=getHealthResultNewResponse.getData().getRecord().getRecord_id();
                record_name=getHealthResultNewResponse.getData().getRecord().getRecord_name();
            }

            HealthResultCateBean cateBean7=new HealthResultCateBean();
            cateBean7.group_type=HealthResultGroupItemType.HEALTH_ASK;
            cateBeanArrayList.add(cateBean7);
            // Each key item becomes a title row (item_type 1), then one row per string in its list
            // (item_type 2), then a tips row (item_type 3) when tips is non-empty. For example,
            // one item with 2 strings and tips plus one bare item give 1+2+1+1 = 5 rows.
            if (getHealthResultNewResponse.getData().getUnnormal_data()!=null&&getHealthResultNewResponse.getData().getUnnormal_data().size()>0){
                has_unnormal=true;
                HealthResultCateBean cateBean2=new HealthResultCateBean();
                cateBean2.group_type=HealthResultGroupItemType.HEALTH_UNORMAL;
                // The count shown is the number of key items, not the number of rows built for
                // them.
                cateBean2.setUnormal_num(getHealthResultNewResponse.getData().getUnnormal_data().size()+"项");
                cateBean2.setCate_name("重点关注项");
                childBeanList=new ArrayList<>();
                unormalJson =new Gson().toJson(getHealthResultNewResponse.getData().getUnnormal_data());
                for(GetHealthResultNewResponse.DataBean.UnnormalDataBean unnormalDataBean:getHealthResultNewResponse.getData().getUnnormal_data()){
                    HealthResultCateChildBean  childBean=new HealthResultCateChildBean();
                    childBean.item_type=1;
                    childBean.round_type=1;
                    childBean.setChild_cate_name(unnormalDataBean.getName());
                    childBeanList.add(childBean);
                    if (unnormalDataBean.getList()!=null){
                        for (String str:unnormalDataBean.getList()){
                            HealthResultCateChildBean  childBean1=new HealthResultCateChildBean();
                            childBean1.item_type=2;
                            childBean1.round_type=1;
                            childBean1.setChild_cate_name(str);
                            childBeanList.add(childBean1);
                        }
                    }
                    if ((unnormalDataBean.getTips()!=null)&&!unnormalDataBean.getTips().isEmpty()){
                        HealthResultCateChildBean  childBean2=new HealthResultCateChildBean();
                        childBean2.item_type=3;
                        childBean2.round_type=1;
                        childBean2.setTips(unnormalDataBean.getTips());
                        childBeanList.add(childBean2);
                    }
                }

                // Only the first row gets show_line. The last row's round_type becomes 2 while
                // every other row keeps 1.
                if (childBeanList.size()>0){
                    childBeanList.get(0).show_line=true;
                    childBeanList.get(childBeanList.size()-1).round_type=2;
                }
                cateBean2.childCateBeans2=childBeanList;
                cateBeanArrayList.add(cateBean2);
            }else {
                HealthResultCateBean cateBean6=new HealthResultCateBean();
                cateBean6.group_type=HealthResultGroupItemType.HEALTH_NO_UNORMAL;

                cateBeanArrayList.add(cateBean6);

            }
            HealthResultCateBean cateBean3=new HealthResultCateBean();
            cateBean3.group_type=HealthResultGroupItemType.HEALTH_ADVISE;
            cateBeanArrayList.add(cateBean3);

            // show_data becomes true only when health_data has at least one entry, and it alone
            // decides whether the list or the empty view is shown. healthDataNum later becomes the
            // plan group's cate_num.
            if (getHealthResultNewResponse.getData().getHealth_data()!=null){
                int healthSize=getHealthResultNewResponse.getData().getHealth_data().size();
                healthDataNum=healthSize;
                if(healthSize>0){
                    show_data=true;
                }
                for (int i=0;i<healthSize;i++){
                    GetHealthResultNewResponse.DataBean.HealthDataBean healthDataBean=getHealthResultNewResponse.getData().getHealth_data().get(i);
                    HealthResultCateBean cateBean4=new HealthResultCateBean();
                    cateBean4.group_type=HealthResultGroupItemType.HEALTH_RESULT;
                    cateBean4.setUnormal_num(String.valueOf(healthDataBean.getUnnormal_project_num()));
                    cateBean4.setCate_name(healthDataBean.getName());
                    cateBean4.setAbbreviation(healthDataBean.getAbbreviation());
                    cateBean4.setRecord_id(healthDataBean.getRecord_id());
                    // Picks the category icon from the abbreviation. An abbreviation not listed
                    // here leaves cate_res unset.
                    switch (healthDataBean.getAbbreviation()){
                    case "NK":
                            cateBean4.setCate_res(R.mipmap.image_result_neike);
                        break;
                    case "KQ":
                            cateBean4.setCate_res(R.mipmap.image_result_kouqiang);
                        break;
                    case "WZ":
                            cateBean4.setCate_res(R.mipmap.image_result_wenzhen);
                        break;
                        case "WK":
                            cateBean4.setCate_res(R.mipmap.image_result_waike);
                            break;
                        case "YK":
                            cateBean4.setCate_res(R.mipmap.image_result_yanke);
                            break;
                        case "XTZB":
                            cateBean4.setCate_res(R.mipmap.image_result_xingtizhibiao);
                            break;
                    case "SLZB":
                            cateBean4.setCate_res(R.mipmap.image_result_shenglizhibiao);
                        break;
                    case "XBXJC":
                            cateBean4.setCate_res(R.mipmap.image_result_xiongbuxguang);
                        break;
                        case "_XLJKPG":
                            cateBean4.setCate_res(R.mipmap.xinlipinggu);
                            break;
                    case "SYSJC":
                            cateBean4.setCate_res(R.mipmap.image_result_shiyanshijiancha);
                        break;
                    }
                    // The first result group gets hide_line and round_type 1, and every later
                    // group gets round_type 2. Only the final group is flagged last_result, which
                    // its last child row inherits below.
                    if (i==0){

                        cateBean4.hide_line=true;
                        cateBean4.round_type=1;
                    }else {
                        cateBean4.round_type=2;
                    }
                    if (i==healthSize-1){
			
                        cateBean4.setLast_result(true);
                    }else {
			
                        cateBean4.setLast_result(false);
                    }
                    if (healthDataBean.getList() != null && healthDataBean.getList().size() > 0) {
                        int childSize = healthDataBean.getList().size();
                        ArrayList<HealthResultCateChildBean> list = new ArrayList<>();
                        for (int j = 0; j < childSize; j++) {
                            GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX listBeanX = healthDataBean.getList().get(j);
                            HealthResultCateChildBean childBean = new HealthResultCateChildBean();
                            // SYSJC categories use their own child item type; all others use
                            // HEALTH_RESULT.
                            if (healthDataBean.getAbbreviation().equals("SYSJC")){
                                childBean.item_type=HealthResultChildItemType.HEALTH_SYSJC_RESULT;
                            }else {
                                childBean.item_type=HealthResultChildItemType.HEALTH_RESULT;
                            }
                            childBean.setChild_cate_name(listBeanX.getName());
                            childBean.setChild_cate_info(listBeanX.getInfo());
                            childBean.setContent(listBeanX.getContent());
                            childBean.setChild_cate_tips("提示：" + listBeanX.getTips());
                            childBean.setChild_cate_match(listBeanX.getIsmatch());
                            childBean.setUse_xy_new_normal(listBeanX.getUse_xy_new_normal());
                            childBean.setAnalysis_result(listBeanX.getAnalysis_result());
                            childBean.setAnalysis_val(listBeanX.getAnalysis_val());
                            // The tip image appears whenever info is present. The match text takes
                            // precedence over the tip text, which is shown only when ismatch is
                            // empty and tips is non-empty.
                            if (!StringUtils.isEmpty(listBeanX.getInfo())) {
                                childBean.show_tip_image = true;
                            }
                            if (!StringUtils.isEmpty(listBeanX.getIsmatch())) {
                                childBean.show_match_text = true;
                            } else {
                                childBean.show_match_text = false;
                                if (!StringUtils.isEmpty(listBeanX.getTips())) {
                                    childBean.show_tip_text = true;
                                } else {
                                    childBean.show_tip_text = false;
                                }
                            }
                            // The branches are checked in order. ZNKQ passes its nested list as
                            // JSON with projectType 1. A nested list of exactly one entry fills
                            // the value, normal range and status from that entry, with XDT and
                            // AITT adding an image URL. A list of two becomes a form with viewType
                            // 0. JZCWBZ becomes a form with viewType 1 only when neither size case
                            // matched.
                            if (listBeanX.getAbbreviation().equals("ZNKQ")){
                                childBean.setProjectType(1);
                                childBean.setProjectJson(StringUtils.buildGson().toJson(listBeanX.getList()));
                                childBean.setChild_cate_result_status(listBeanX.getAnalysis_result());
                                Log.d(TAG, "getHealthResultNewCallBack: "+listBeanX.getAbbreviation());
                            }else if (listBeanX.getList() != null && listBeanX.getList().size() == 1) {
                                childBean.setChild_cate_normal_val(listBeanX.getList().get(0).getNormal_val());
                                childBean.setChild_cate_result(listBeanX.getList().get(0).getVal());
                                childBean.setChild_cate_result_status(listBeanX.getList().get(0).getAnalysis_result());
                                childBean.show_form=false;
                                childBean.show_xdt=false;
                                if (listBeanX.getAbbreviation().equals("XDT")){
                                    childBean.setXdt_result_info(listBeanX.getList().get(0).getVal_desc());
                                    childBean.setXdt_img_url(listBeanX.getList().get(0).getOther_info());
                                    childBean.show_xdt=true;
                                }else if (listBeanX.getAbbreviation().equals("AITT")){
                                    childBean.setXdt_img_url(listBeanX.getList().get(0).getOther_info());
                                    childBean.setProjectType(2);
                                }
                            } else if (listBeanX.getList() != null && listBeanX.getList().size() == 2) {
                                childBean.show_form = true;
                                childBean.viewType = 0;
                                childBean.setList(listBeanX.getList());
                            } else if (listBeanX.getAbbreviation().equals("JZCWBZ")) {
                                childBean.show_form = true;
                                childBean.viewType = 1;
                                childBean.setList(listBeanX.getList());
                            }
                            childBean.round_type = 1;
                            childBean.show_xuxian = true;
                            // BMI adds a second row, named as set here, before the BMI row itself.
                            // When the nested list has one entry, that row shows init_result plus
                            // unit, and the BMI row shows a text built from analysis_remark and
                            // analysis_desc. Each BMI item therefore contributes two rows, and the
                            // added row always has status "1".
                            if (listBeanX.getAbbreviation().equals("BMI")) {
                                childBean.setChild_cate_name("BMI");
                                HealthResultCateChildBean childBean4 = new HealthResultCateChildBean();
                                childBean4.item_type=HealthResultChildItemType.HEALTH_RESULT;
                                childBean4.show_xuxian = true;
                                childBean4.setChild_cate_name("体重");
                                if (listBeanX.getList() != null && listBeanX.getList().size() == 1) {
                                    childBean4.setChild_cate_result(listBeanX.getList().get(0).getInit_result() + listBeanX.getList().get(0).getUnit());
                                    childBean.setChild_cate_result("体重指数：" + listBeanX.getList().get(0).getAnalysis_remark() + "(" + listBeanX.getList().get(0).getAnalysis_desc() + ")");
                                }
                                childBean4.setChild_cate_result_status("1");
                                list.add(childBean4);
                            }
                            // Only the last child of the last result group is flagged last_result.
                            // The extra BMI row is never flagged.
                            if (cateBean4.isLast_result()) {
                                if (j == childSize - 1) {

                                    childBean.setLast_result(true);
                                } else {

                                    childBean.setLast_result(false);
                                }
                            }
                            list.add(childBean);
                        }
                        // The first row gets showShallow, and the last row has show_xuxian
                        // cleared, although every row set it to true above.
                        if (list.size() > 0) {
                            list.get(0).showShallow = true;
                            list.get(list.size() - 1).show_xuxian = false;
                        }
                        cateBean4.childCateBeans = list;
                    }else if (healthDataBean.getAbbreviation().equals("SYSJC")){
                        ArrayList<HealthResultCateChildBean> list = new ArrayList<>();
                        HealthResultCateChildBean childBean = new HealthResultCateChildBean();
                        childBean.item_type=HealthResultChildItemType.HEALTH_NO_RESULT;
                        childBean.setChild_cate_tips(healthDataBean.getMsg());
                        if (cateBean4.isLast_result()) {
                            childBean.setLast_result(true);
                        }
                        list.add(childBean);
                        cateBean4.childCateBeans = list;
                    }

                    cateBeanArrayList.add(cateBean4);

                }
            }
            HealthResultCateBean cateBean5=new HealthResultCateBean();
            cateBean5.group_type=HealthResultGroupItemType.HEALTH_FEEDBACK;
            // The feedback group carries the record's error-report value;
            // subShowFeedBackRecordEvent changes it from 0 to 1 later.
            cateBean5.setStudent_project_result_error_record(getHealthResultNewResponse.getData().getStudent_project_result_error_record());
            cateBeanArrayList.add(cateBean5);
            HealthResultCateBean HealthResultCateBean9=new HealthResultCateBean();
            HealthResultCateBean9.group_type=HealthResultGroupItemType.HEALTH_REPORT_DECODE;
            if (getHealthResultNewResponse.getData().getRecord()!=null){
                // analysis_status and study_year are copied only when a record is present;
                // otherwise they keep their default values.
                HealthResultCateBean9.cate_num=getHealthResultNewResponse.getData().getRecord().getAnalysis_status();
                HealthResultCateBean9.study_year=getHealthResultNewResponse.getData().getRecord().getStudy_year();
            }
            cateBeanArrayList.add(HealthResultCateBean9);
            HealthResultCateBean HealthResultCateBean3=new HealthResultCateBean();
            HealthResultCateBean3.group_type=HealthResultGroupItemType.HEALTH_PLAN;
            HealthResultCateBean3.cate_num=healthDataNum;
            cateBeanArrayList.add(HealthResultCateBean3);
            // Notifies the adapter once, after all groups have been appended.
            adapter.notifyDataChanged();


        }
        if (show_data){
            rl_bg.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
            // Index 2 holds HEALTH_UNORMAL only when the INFO group took index 0 and ASK took
            // index 1, so the group_type test guards the no-record case. Setting isExpand2 makes
            // the key-items section start open, which is why its first click collapses it and
            // measures its height.
            if (has_unnormal&&!cateBeanArrayList.get(2).isExpand&&cateBeanArrayList.get(2).group_type==HealthResultGroupItemType.HEALTH_UNORMAL)
           cateBeanArrayList.get(2).isExpand2=true;
        }else {
            rl_bg.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void getHealthResultNewError() {
        // A failed load hides the progress and shows the empty view in place of the list.
        hideGifProgress();
        rl_bg.setVisibility(View.GONE);
        no_data.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void subShowHealthFeedBackPopEvent(ShowHealthFeedBackPopEvent showHealthFeedBackPopEvent){
        // Skipped while isPaused is true, so an instance that is not in front does not fetch or
        // open the popup. The answer arrives in getStuErrorProjectCallBack.
        if (!isPaused){
            showProgress();
            errorProjectPresenter.getStudentHealthErrorInfo(errorProjectRequest);
        }

    }

    @Subscribe
    public void subShowFeedBackRecordEvent(ShowFeedBackRecordEvent showFeedBackRecordEvent){
        // Compared against record_id, which holds the server id once loading has finished.
        if (record_id==showFeedBackRecordEvent.record_id){
            int pos=0;
            // Only the first HEALTH_FEEDBACK group is updated. Its flag goes from 0 to 1 and any
            // other value is left alone, then its header row is refreshed at the adapter position
            // that getPositionForGroup gives for that group index.
            for(HealthResultCateBean cateBean:cateBeanArrayList){
                if (cateBean.group_type==HealthResultGroupItemType.HEALTH_FEEDBACK){
                    if (cateBean.getStudent_project_result_error_record()==0){
                        cateBean.setStudent_project_result_error_record(1);
                    }
                    adapter.notifyItemChanged(adapter.getPositionForGroup(pos));
                    break;
                }
                pos++;
            }
        }
    }

    @Override
    public void cateRecordSuccess(CateRecordResponse cateRecordResponse) {

    }

    @Override
    public void cateRecordError() {

    }

    @Override
    public void getStuErrorProjectCallBack(GetStudentHealthErrorProjectResponse response) {
        hideProgress();
        // A null response only hides the progress. Code 0 opens the feedback popup with the
        // response and record_id and a fade transition, and any other code shows the server
        // message.
        if (response!= null) {
            if (response.code == 0) {
                Intent intent=new Intent(this,HealthFeedBackScrollPopActivity.class);
                intent.putExtra("data",response);
                intent.putExtra("record_id",record_id);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
            } else {
                showToast(response.msg);
            }
        }

    }

    @Override
    public void getXinliChildCallBack(GetXinliChildInfoResultResponse response) {
        hideProgress();
        if (response != null) {
            // Code 0 passes the whole response as a Serializable to HealthHeartPopActivity; any
            // other code shows the server message.
            if (response.code == 0) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("data", response);
                toActivity(HealthHeartPopActivity.class,bundle);
            } else {
                showErrorToast(response.msg);
            }
        }
    }
    // what 1: scroll to the requested group; what 2: refresh the clicked group's last-item styling
    Handler handler=new Handler(){
        // Message 1 places the header at need_scroll_to_position at the very top with offset 0.
        // Message 2 reads isLast_result of the group at clickGroupPosition to decide whether
        // cur_holder shows view_last on a blue row or hides it on a white row.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                linearLayoutManager.scrollToPositionWithOffset(need_scroll_to_position,0);
                linearLayoutManager.setStackFromEnd(false);
            }else if (msg.what==2){
                if (cateBeanArrayList.get(clickGroupPosition).isLast_result()){
                    cur_holder.setVisible(R.id.view_last,View.VISIBLE);
                    cur_holder.setBackgroundColor(R.id.rl_result,  Color.parseColor("#55AEFF"));
                }else {
                    cur_holder.setVisible(R.id.view_last, View.GONE);
                    cur_holder.setBackgroundColor(R.id.rl_result, Color.parseColor("#ffffff"));
                }

            }
        }
    };

    @Override
    public void onBackPressed() {
        // While the image fragment is added, Back only dismisses it; otherwise Back closes the
        // activity as usual.
        if (xdtShowImageFragment!=null&&xdtShowImageFragment.isAdded()){
            xdtShowImageFragment.dismiss();
        }else {
            super.onBackPressed();
        }

    }
}
