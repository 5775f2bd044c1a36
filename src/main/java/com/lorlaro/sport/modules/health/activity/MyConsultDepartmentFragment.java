package com.lorlaro.sport.modules.health.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.HealthQaQuestionRedEntity;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.db.greendao.HealthQaQuestionRedEntityDao;
import com.lorlaro.sport.modules.archive.adapter.MyConsultDepartmentAdapter;
import com.lorlaro.sport.modules.archive.db.HealthMsgType;
import com.lorlaro.sport.modules.archive.event.HideHealthQaRedEvent;
import com.lorlaro.sport.modules.archive.event.ShowHealthQaRedEvent;
import com.lorlaro.sport.modules.archive.holders.MyConsultDepartmentHolder;
import com.lorlaro.sport.modules.health.bean.MyConsultDepartmentBean;
import com.lorlaro.sport.modules.health.event.RefreshMineConsultEvent;
import com.lorlaro.sport.modules.health.event.RefreshMyHealthQaListEvent;
import com.lorlaro.sport.modules.health.iview.GetConsultDepartmentView;
import com.lorlaro.sport.modules.health.presenter.GetConsultDepartmentListImpl;
import com.lorlaro.sport.modules.health.request.GetConsultDepartmentRequest;
import com.lorlaro.sport.modules.health.response.GetConsultDepartmentListResponse;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * Describe :  我的问诊科目
 */

public class MyConsultDepartmentFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, GetConsultDepartmentView, MyConsultDepartmentHolder.OnItemClick {


    /**
     * Lists the user's consultations. They can be filtered by the state tabs and by a time event,
     * and each row shows a red dot from the local database and bus events.
     */
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_all)
    RoundTextView tv_all;
    @BindView(R.id.tv_zixun_ing)
    RoundTextView tv_zixun_ing;
    @BindView(R.id.tv_zixun_end)
    RoundTextView tv_zixun_end;

    MyConsultDepartmentAdapter adapter;
    //1全部；    2进行中的咨询；
    //3已结束的咨询  默认全部
    public int state = 1;
    /**
     * Starts at 0. RefreshMyHealthQaListEvent replaces it in the request.
     */
    public int time_type = 0;

    boolean isRefresh = false;
    /**
     * Set by RefreshMineConsultEvent and acted on in onResume. The reload waits until the fragment
     * resumes.
     */
    boolean needRefresh = false;

    private GetConsultDepartmentListImpl presenter;
    private GetConsultDepartmentRequest request;
    LoginEntity mLoginInfo;

    public static MyConsultDepartmentFragment newInstance(int module) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", module);
        MyConsultDepartmentFragment fragment = new MyConsultDepartmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_consult_department;
    }

    @Override
    public void initData() {
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        presenter = new GetConsultDepartmentListImpl(this);
        // The tabs later change request.state directly. The state field keeps its starting value.
        request = new GetConsultDepartmentRequest(state,time_type);
        //科目
        adapter = new MyConsultDepartmentAdapter(getContext(),this);
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        // Each tab sets the state, highlights itself, then starts a refresh. The refresh resets
        // the page to 1.
        tv_all.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //全部
                request.state = 1;
                setTvView(tv_all,tv_zixun_ing,tv_zixun_end);
                recyclerView.startRefresh();
            }
        });
        tv_zixun_ing.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //进行中
                request.state = 2;
                setTvView(tv_zixun_ing,tv_all,tv_zixun_end);
                recyclerView.startRefresh();
            }
        });
        tv_zixun_end.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //已结束
                request.state = 3;
                setTvView(tv_zixun_end,tv_zixun_ing,tv_all);
                recyclerView.startRefresh();
            }
        });
    }

    /**
     * 设置选项卡状态
     */
    private void setTvView(RoundTextView v_tv,RoundTextView v_tv1,RoundTextView v_tv2){
        // The first argument gets the selected colours. The other two are reset, in either order.
        v_tv.setBackgroungColor(Color.parseColor("#DFE4F9"));
        v_tv.setTextColor(Color.parseColor("#3A61FF"));
        v_tv1.setBackgroungColor(Color.parseColor("#F9F9F9"));
        v_tv1.setTextColor(Color.parseColor("#696969"));
        v_tv2.setBackgroungColor(Color.parseColor("#F9F9F9"));
        v_tv2.setTextColor(Color.parseColor("#696969"));
    }

    @Override
    public void initView() {
        iv_no_data.setImageResource(R.mipmap.image_no_zixun);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        request.page = 1;
        presenter.getStudentOnlineNoteList(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after one refresh. Several events before a resume cause only one
        // reload.
        if (needRefresh) {
            recyclerView.startRefresh();
            needRefresh = false;
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        request.page++;
        presenter.getStudentOnlineNoteList(request);
    }

    @Override
    public void itemClick(int position) {
        // Only the in-memory dot is cleared here. The database count is not changed.
        if (adapter.getItem(position).isShow_red()) {
            adapter.getItem(position).setShow_red(false);
            adapter.notifyDataSetChanged();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("note_id",StringUtils.parseInt(adapter.getItem(position).getId()));
        bundle.putInt("expert_id",StringUtils.parseInt(adapter.getItem(position).getExpert_id()));
        bundle.putInt("consult_state",StringUtils.parseInt(adapter.getItem(position).getState()));
        toActivity( ConsultDocMsgActivity.class,bundle);
    }

    @Subscribe
    public void subShowHealthQaRedEvent(ShowHealthQaRedEvent event){
        //小铃铛
        if (event.type == StringUtils.parseInt(HealthMsgType.RtcMsg)){
            //咨询
            if (adapter.getAllData() == null)
                return;
            for (MyConsultDepartmentBean myHealthQABean:adapter.getAllData()
                    ) {
                // The match uses qa_id and stops at the first matching row.
                if (StringUtils.parseInt(myHealthQABean.getId()) == (event.qa_id)){
                    myHealthQABean.setShow_red(true);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 根据时间筛选数据
     */
    @Subscribe
    public void refreshListByFliterEvent(RefreshMyHealthQaListEvent event){
        // The new time filter replaces the old one, and the reload starts again at page 1.
        request.time_type = event.time;
        //刷新数据
        recyclerView.startRefresh();
    }

    @Override
    public void getConsultDepartCallBack(GetConsultDepartmentListResponse response) {
        recyclerView.setRefreshing(false);
        // A null reply stops the spinner; a failed load-more also gives back its page and pauses
        // the footer.
        if (response == null) {
            if (!isRefresh) {
                request.page--;
                adapter.pauseMore();
            }
            return;
        }
        if (response.code == 0) {
            // Here the list is cleared before the data is checked. A refresh with no items leaves
            // the list empty.
            if (isRefresh) {
                adapter.clear();
            }
            if (response.getData() != null && response.getData().getInfo() != null && response.getData().getInfo().size() > 0){
                //数据库红点
                adapter.addAll(response.getData().getInfo());
                // Dots are applied again after every add, because new rows arrive with no database
                // state applied.
                setPersonalRedDotView();
            }
            else {
                // An empty refresh does not stop paging. Only an empty load-more does.
                if (!isRefresh)
                    adapter.stopMore();
            }
        }else {
            // An error code also stops paging.
            adapter.stopMore();
            showErrorToast(response.msg);
        }
        if (adapter.getAllData() == null || adapter.getAllData().size() <= 0)
            recyclerView.showEmpty();
    }

    /**
     * 根据数据库中的数据加载红点
     */
    private void setPersonalRedDotView() {
        //按uid和type查询
        List<HealthQaQuestionRedEntity> rEntityList = GreenDBUtil.getDaoSession().getHealthQaQuestionRedEntityDao().queryBuilder().where(HealthQaQuestionRedEntityDao.Properties.Uid.eq(mLoginInfo.uid),HealthQaQuestionRedEntityDao.Properties.Type.eq(HealthMsgType.RtcMsg)).list();
        // This needs mLoginInfo, which is set in initData. Rows are matched on the current uid and
        // type "99", the same type the bus events check.
        if (rEntityList != null && rEntityList.size()>0){
            for (HealthQaQuestionRedEntity healthQaQuestionRedEntity:rEntityList
                 ) {
                if (adapter.getAllData() != null && adapter.getAllData().size() > 0){
                    for (MyConsultDepartmentBean myConsultDepartmentBean:adapter.getAllData()
                         ) {
                        // Each database row marks only the first bean with the same note_id. Beans
                        // with no row keep their current flag.
                        if (StringUtils.parseInt(healthQaQuestionRedEntity.note_id) == StringUtils.parseInt(myConsultDepartmentBean.getId())){
                            // A positive num shows the dot. Zero or less hides it.
                            if (healthQaQuestionRedEntity.num > 0){
                                myConsultDepartmentBean.setShow_red(true);
                            }
                            else {
                                myConsultDepartmentBean.setShow_red(false);
                            }
                            break;
                        }
                    }
                }
            }
            // One notify after all rows are applied.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 清除红点
     */
    @Subscribe
    public void subHideHealthQaRedEvent(HideHealthQaRedEvent event){
        // With no data there is nothing to clear, so the method returns early.
        if (adapter.getAllData() == null || adapter.getAllData().size() <= 0)
            return;
        //科目小铃铛
        if (event.type == StringUtils.parseInt(HealthMsgType.RtcMsg)){
            for (MyConsultDepartmentBean myConsultDepartmentBean:adapter.getAllData()
            ) {
                // The match uses note_id and stops at the first matching row.
                if (event.note_id == StringUtils.parseInt(myConsultDepartmentBean.getId())){
                    myConsultDepartmentBean.setShow_red(false);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 订阅刷新事件
     */
    @Subscribe
    public void subRefreshMineConsultEvent(RefreshMineConsultEvent event){
        //标志为需要刷新
        needRefresh = true;
    }
}
