/*
 * Lists the exercise videos passed in through the intent and opens a player screen for the tapped
 * one, passing on the record, disease and plan ids. initData must run before initEvent and
 * initView, because it creates the adapter they use. The adapter is filled from vedios, so adapter
 * positions index vedios directly. When a RefreshVideoPlanListEvent arrives, matching videos are
 * marked complete and the adapter is rebuilt from vedios.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.adapter.AssessmentVideoDetailListAdapter;
import com.lorlaro.sport.modules.health.bean.VediosListBean;
import com.lorlaro.sport.modules.health.event.RefreshVideoPlanListEvent;
import com.lorlaro.sport.modules.health.iview.StudentShopSignListView;
import com.lorlaro.sport.modules.health.presenter.GetShopSignListPresenter;
import com.lorlaro.sport.modules.health.request.GetShopSignListRequest;
import com.lorlaro.sport.modules.health.response.GetStudentHealthShopSignListResponse;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

public class AssessmentVideoListActivity extends StuBaseActivity implements StudentShopSignListView {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    AssessmentVideoDetailListAdapter adapter;
    GetShopSignListPresenter presenter;
    GetShopSignListRequest request;
    /**
     * All three ids come from the intent and are only forwarded to HVideoPlayActivity; a missing
     * key reads as 0.
     */
    int record_id, disease_id, plan_id;
    List<VediosListBean> vedios;
    String project_name, time;

    @Override
    protected void initData() {
        super.initData();
        record_id = getIntent().getBundleExtra("bundle").getInt("record_id");
        disease_id = getIntent().getBundleExtra("bundle").getInt("disease_id");
        plan_id = getIntent().getBundleExtra("bundle").getInt("plan_id");
        project_name = getIntent().getBundleExtra("bundle").getString("project_name");
        time = getIntent().getBundleExtra("bundle").getString("time");
        vedios = (List<VediosListBean>) getIntent().getBundleExtra("bundle").getSerializable("video_list");
        // Created here rather than in initView, because initEvent attaches its click listener to
        // it.
        adapter = new AssessmentVideoDetailListAdapter(this);
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes vedios directly, which holds because the adapter is filled from
                // this list in order and is only ever rebuilt from it.
                VediosListBean vediosListBean = vedios.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("record_id", record_id);
                bundle.putInt("disease_id", disease_id);
                bundle.putInt("plan_id", plan_id);
                bundle.putSerializable("vediosListBean", vediosListBean);
                toActivity(HVideoPlayActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_assessment_video_result_list);
    }

    @Override
    public void initPresenter() {
        presenter = new GetShopSignListPresenter(this);
        request = new GetShopSignListRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        // project_name and time are stored only on the first video. A null or empty list skips
        // this step and leaves the list empty.
        if (vedios != null && vedios.size() > 0) {
            vedios.get(0).project_name = project_name;
            vedios.get(0).time = time;
            adapter.addAll(vedios);
        }
    }

    @Override
    public void getStudentShopSignListCallBack(GetStudentHealthShopSignListResponse object) {
        // Both presenter callbacks only stop the refresh indicator; the list contents come from
        // the intent, not from them.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void getStudentShopSignList() {
        recyclerView.setRefreshing(false);
    }

    @Subscribe
    public void subRefreshVideoPlanListEvent(RefreshVideoPlanListEvent refreshVideoPlanListEvent) {
        // Changes the shared bean objects in place. For example, a bean with id "12" is marked
        // complete when the event's plan_vedio_id is 12, and every bean with a matching id is
        // marked.
        for (VediosListBean bean:vedios) {
            if (StringUtils.parseInt(bean.id) == refreshVideoPlanListEvent.plan_vedio_id){
                bean.is_complete = 1;
            }
        }
        // Clearing and re-adding makes the adapter show the updated completion flags.
        adapter.clear();
        adapter.addAll(vedios);
        adapter.notifyDataSetChanged();
    }
}
