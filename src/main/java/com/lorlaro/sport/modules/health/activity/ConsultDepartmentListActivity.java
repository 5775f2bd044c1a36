/*
 * Shows a two-level department picker: a parent list and a child list filled from one presenter
 * request, which is sent in initView and answered in getDepartmentCallBack. initData reads an
 * optional "bundle" extra. When it is present, from_create is set and the extra supplies the
 * parent and child ids to preselect. Tapping a parent swaps the child list. Tapping a child either
 * posts a SelectCateEvent or opens CreatConsultDepartmentActivity with the chosen name and ids,
 * then closes this screen. Selection lives on the beans' is_selected flags, and each change is
 * followed by notifyDataSetChanged.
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
import com.lorlaro.sport.modules.archive.adapter.ConsultDepartmentAdapter;
import com.lorlaro.sport.modules.archive.adapter.ConsultDepartmentChildAdapter;
import com.lorlaro.sport.modules.archive.presenter.GetHealthConsultDepartmentImpl;
import com.lorlaro.sport.modules.archive.widget.CreatConsultDepartmentActivity;
import com.lorlaro.sport.modules.health.bean.ConsultDepartmentBean;
import com.lorlaro.sport.modules.health.bean.ConsultDepartmentChildBean;
import com.lorlaro.sport.modules.health.event.SelectCateEvent;
import com.lorlaro.sport.modules.health.iview.HealthConsultDepartmentView;
import com.lorlaro.sport.modules.health.response.HealthConsultDepartmentResponse;
import com.lorlaro.sport.utils.ClickUtil;
import com.lorlaro.sport.utils.StringUtils;

/**
 * 咨询科室列表
 */
public class ConsultDepartmentListActivity extends StuBaseActivity implements HealthConsultDepartmentView {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.recyclerView_child)
    EasyRecyclerView recyclerView_child;

    ConsultDepartmentChildAdapter childAdapter;
    ConsultDepartmentAdapter adapter;

    private GetHealthConsultDepartmentImpl impl;//获取科室列表


    /**
     * The ids to preselect start as empty strings and are replaced only when the intent carries
     * the bundle.
     */
    private String cate_id = "";
    private String child_cate_id = "";
    /**
     * True only when the launching intent had a "bundle" extra. It decides both how the callback
     * preselects rows and where a child tap sends its result.
     */
    boolean from_create = false;

    @Override
    protected void initData() {
        super.initData();
        if (getIntent().hasExtra("bundle")) {
            from_create = true;
            Bundle bundle = getIntent().getBundleExtra("bundle");
            cate_id = bundle.getString("cate_id");
            child_cate_id = bundle.getString("child_cate_id");
        }
        // initView and initEvent dereference these adapters and the presenter, so they depend on
        // this method having run first.
        childAdapter = new ConsultDepartmentChildAdapter(this);
        adapter = new ConsultDepartmentAdapter(this);
        impl = new GetHealthConsultDepartmentImpl(this);
    }

    @Override
    protected void initEvent() {
        // A tap on the parent that is already selected does nothing, and ClickUtil.isNotFastClick
        // filters rapid repeat taps.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickUtil.isNotFastClick()) {
                    if (!adapter.getItem(position).isIs_selected()) {
                        //选中改变

                        for (ConsultDepartmentBean consultDepartmentBean : adapter.getAllData()) {
                            // Every flag is cleared before one is set, so at most one parent row
                            // shows as selected.
                            consultDepartmentBean.setIs_selected(false);
                        }

                        adapter.getItem(position).setIs_selected(true);
                        adapter.notifyDataSetChanged();


                        // The child list is rebuilt from the tapped parent, so any child chosen
                        // under the previous parent disappears from view.
                        childAdapter.clear();
                        childAdapter.addAll(adapter.getItem(position).getChild());
                    }
                }
            }
        });
        childAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickUtil.isNotFastClick()) {
                    // Only the flags depend on this check. The name and ids below are read and
                    // sent even when the tapped child was already selected, so tapping the current
                    // choice still confirms it.
                    if (!childAdapter.getItem(position).isIs_selected()) {
                        //选中改变

                        for (ConsultDepartmentChildBean consultDepartmentBean : childAdapter.getAllData()) {
                            consultDepartmentBean.setIs_selected(false);
                        }

                        childAdapter.getItem(position).setIs_selected(true);
                        childAdapter.notifyDataSetChanged();//更新列表
                    }
                    //获取名称
                    String service_name = childAdapter.getItem(position).getDepart_name();
                    //获取选中的父科室
                    String depart_fid = childAdapter.getItem(position).getFid();
                    //获取选中的子科室
                    String depart_id = childAdapter.getItem(position).getId();

                    // When opened with the bundle, the choice goes back by event. Otherwise it is
                    // handed as extras to CreatConsultDepartmentActivity under the keys initData
                    // reads.
                    if (from_create) {
                        //如果是创建
                        sendEvent(new SelectCateEvent(service_name, depart_fid, depart_id));
                    } else {
                        //如果是新增
                        Bundle bundle = new Bundle();
                        //分类名称
                        bundle.putString("cate_name", service_name);
                        //分类父id
                        bundle.putString("cate_id", depart_fid);
                        //分类名称子id
                        bundle.putString("child_cate_id", depart_id);

                        toActivity(CreatConsultDepartmentActivity.class, bundle);
                    }
                    // Runs in both branches, so any debounced child tap closes the picker.
                    finish();
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_consult_department);
    }

    @Override
    protected void initView() {
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);


        recyclerView_child.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_child.setItemAnimator(new DefaultItemAnimator());
        recyclerView_child.setAdapterWithProgress(childAdapter);

        // The departments are requested once the lists and their adapters are set up. The response
        // arrives in getDepartmentCallBack.
        impl.getExpertAllDepartment();

    }

    /**
     * Left empty because the presenter is created in initData.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public void getDepartmentCallBack(HealthConsultDepartmentResponse result) {
        // The loading state is stopped first, whatever the outcome. A null result is ignored, and
        // a non-zero code only shows the message.
        recyclerView.setRefreshing(false);
        if (result != null) {
            if (result.code == 0) {
                // If data is missing or the list is empty, both lists keep their current contents.
                if (result.getData() != null && result.getData().getInfo() != null && result.getData().getInfo().size() > 0) {
                    adapter.clear();
                    childAdapter.clear();
                    // Ids are compared as parsed integers, not as strings. Only the first matching
                    // parent is marked, and under it only the first matching child. The child list
                    // is filled only for that parent, so if no parent matches, nothing is selected
                    // and the child list stays empty.
                    if (from_create) {
                        if (result.getData().getInfo() != null) {
                            for (ConsultDepartmentBean info : result.getData().getInfo()) {
                                if (StringUtils.parseInt(info.getId()) == StringUtils.parseInt(cate_id)) {
                                    info.setIs_selected(true);

                                    if (info.getChild() != null) {
                                        for (ConsultDepartmentChildBean bean : info.getChild()) {
                                            if (StringUtils.parseInt(bean.getId()) == StringUtils.parseInt(child_cate_id)) {
                                                bean.setIs_selected(true);
                                                break;
                                            }
                                        }
                                        childAdapter.addAll(info.getChild());
                                    }
                                    break;
                                }
                            }
                        }
                        // Parents are added after their flags are set, so the list is shown with
                        // the preselection already in place.
                        adapter.addAll(result.getData().getInfo());
                    } else {
                        //默认选中第一个
                        result.getData().getInfo().get(0).setIs_selected(true);
                        adapter.addAll(result.getData().getInfo());

                        if (result.getData().getInfo().get(0).getChild() != null) {
                            childAdapter.addAll(result.getData().getInfo().get(0).getChild());
                        }
                    }
                }
            } else {
                showErrorToast(result.msg);
            }
        }
    }
}
