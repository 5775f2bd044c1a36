/*
 * Shows an answer sheet for a questionnaire of totle_num questions: a progress bar, an answered
 * count and a grid with one cell per question. Tapping a cell tells the host
 * HeartHealthViewPageActivity to move to that position. updateData is called from outside with the
 * current question list. It counts the questions whose select is non-empty and redraws the bar,
 * the counter and the grid. The grid starts with an empty list, so cells appear only after the
 * first updateData.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.modules.health.activity.HeartHealthViewPageActivity;
import com.lorlaro.sport.modules.health.adapter.AnswerSheetAdapter;
import com.lorlaro.sport.modules.main.beans.QuestionsBean;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HeartHealthAnswerSheetFragment extends BaseFragment{
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.tv_index_totle)
    TextView tv_index_totle;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.gv_data)
    GridView gv_data;
    int totle_num;

    public static HeartHealthAnswerSheetFragment newInstance(int totle_num) {

        Bundle args = new Bundle();
        args.putInt("totle_num", totle_num);
        HeartHealthAnswerSheetFragment fragment = new HeartHealthAnswerSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        totle_num=getArguments().getInt("totle_num");
    }

    @Override
    public void initView() {
        progress_bar.setMax(totle_num);
        progress_bar.setProgress(0);
        tv_index.setText("0");
        // The total label is fixed at setup; only the answered count changes later.
        tv_index_totle.setText("/"+totle_num);
        adapter = new AnswerSheetAdapter(getContext(),list);
        gv_data.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        gv_data.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast requires the host to be HeartHealthViewPageActivity; any other host
                // throws ClassCastException on a tap. The grid position is used directly as the
                // page index.
                Log.e("onItemClick",position+"");
                ((HeartHealthViewPageActivity)getLifecycleActivity()).setCurrentItem(position);
            }
        });
    }


    public void scrollTop(){
        gv_data.scrollTo(0, 0);
    }
    QuestionsBean questionsBean;
    List<QuestionsBean> list = new ArrayList<>();
    AnswerSheetAdapter adapter;

    /**
     * Example: with 10 questions and select set on 3 of them, the bar shows 3 of a maximum of 10
     * and the counter reads "3" beside "/10". The method touches the views and the adapter, so
     * initView must have run first.
     */
    public void updateData(List<QuestionsBean> list){
        int num=0;
        for (QuestionsBean bean:list
                ) {
            if (!StringUtils.isEmpty(bean.select)){
                num++;
            }
        }
        // The caller's list is kept by reference and handed to the adapter, so later edits to it
        // show up on the next notify.
        this.list = list;
        progress_bar.setProgress(num);
        tv_index.setText(num+"");
        adapter.setList(this.list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_heart_health_answer_sheet;
    }
}
