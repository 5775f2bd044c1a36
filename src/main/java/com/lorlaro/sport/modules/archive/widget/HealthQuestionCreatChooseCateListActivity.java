/*
 * Lets the user pick one health-question category from a four-column grid, then passes it back
 * through an event. The categories are fetched through the presenter when the view is set up and
 * arrive in getHQCateCallBack. Tapping a cell clears every selection flag and sets only that
 * cell's flag. Confirm posts SelectHQCateEvent with the selected bean and closes the screen, or
 * shows a toast when nothing is selected. initView uses the adapter from initData and the
 * presenter from initPresenter, so both must have run first.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.adapter.HealthQuestionCateAdapter;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionCateBean;
import com.lorlaro.sport.modules.archive.event.SelectHQCateEvent;
import com.lorlaro.sport.modules.archive.presenter.GetHealthQuestionCateImpl;
import com.lorlaro.sport.modules.archive.vo.GetHealthQuestionCateView;
import com.lorlaro.sport.modules.archive.vo.HealthQCateResponse;

public class HealthQuestionCreatChooseCateListActivity extends StuBaseActivity implements GetHealthQuestionCateView {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    HealthQuestionCateAdapter adapter;
    GetHealthQuestionCateImpl getHealthQuestionCate;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_question_cate_list);
    }


    @Override
    protected void initData() {
        super.initData();
        adapter = new HealthQuestionCateAdapter(this);
    }


    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clearing every flag before setting one keeps the selection to a single category.
                for(HealthQuestionCateBean bean:adapter.getAllData()){
                    bean.is_selected=false;
                }

                adapter.getAllData().get(position).is_selected = true;
                adapter.notifyDataSetChanged();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = false;
                // Only the first selected bean is sent. The break stops the search after it, and
                // selected then decides between closing and the toast.
                for(HealthQuestionCateBean bean:adapter.getAllData()){
                    if(bean.is_selected){
                        selected=true;
                        sendEvent(new SelectHQCateEvent(bean));
                        break;
                    }
                }
                if(selected){
                    finish();
                }else{
                    showToast("请选择类别");
                }


            }
        });
    }


    @Override
    public void initPresenter() {
        getHealthQuestionCate = new GetHealthQuestionCateImpl(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Four cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        showProgress();
        // The progress indicator shown here is hidden by either the success callback or the error
        // callback.
        getHealthQuestionCate.getBaikeCate();

    }

    @Override
    public void getHQCateCallBack(HealthQCateResponse response) {
        hideProgress();
        if(response.code==0){
            // Rows are added to whatever the adapter already holds, without clearing it first.
            adapter.addAll(response.getData());
        }else{
            showToast(response.msg);
        }

    }

    @Override
    public void getHQCateError() {
        hideProgress();
    }
}
