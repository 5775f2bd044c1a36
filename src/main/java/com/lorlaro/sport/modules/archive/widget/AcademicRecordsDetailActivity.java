/*
 * Fragment, despite its class name, that shows a list of score details and a highlighted
 * earned-over-total line. newInstance packs the two totals, a grade string and the detail list
 * into the arguments. initData reads the arguments back and creates the adapter, and initView then
 * uses both of them. The lifecycle therefore has to call initData before initView.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.modules.archive.adapter.AcademicDetailAdapter;
import com.lorlaro.sport.modules.archive.vo.StudentArchivesScoreResponse;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;

/**
 * 学业详情
 */
public class AcademicRecordsDetailActivity extends BaseFragment{

    AcademicDetailAdapter adapter;

    ArrayList<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean> detailBeanArrayList;

    /**
     * The ArrayList goes in through putSerializable and is cast back in initData; a null or empty
     * list is accepted and leads to the empty state.
     */
    public static AcademicRecordsDetailActivity newInstance(String mMytotal,String mSemetotal,String gradeS, ArrayList<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean> data) {
        Bundle args = new Bundle();
        args.putString("mMytotal", mMytotal);
        args.putString("mSemetotal", mSemetotal);
        args.putString("gradeS", gradeS);
        args.putSerializable("data",data);
        AcademicRecordsDetailActivity fragment = new AcademicRecordsDetailActivity();
        fragment.setArguments(args);
        return fragment;
    }

    public static final String TAG = "AcademicRecordsDetailActivity";

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @BindView(R.id.tv_acade_record_seme)
    TextView tv_acade_record_seme;

    @BindView(R.id.tv_acade_record_total)
    TextView tv_acade_record_total;

    @BindView(R.id.line)
    View line;

    String mMytotal;
    String mSemetotal;
    String gradeS;

    @Override
    public void initData() {
        adapter = new AcademicDetailAdapter(getContext());
        // Unchecked cast back to the element type that newInstance stored. getArguments() is null
        // for an instance created without newInstance, and the call would then throw here.
        detailBeanArrayList = (ArrayList<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean>) getArguments().getSerializable("data");
        mMytotal = getArguments().getString("mMytotal");
        mSemetotal = getArguments().getString("mSemetotal");
        gradeS = getArguments().getString("gradeS");

    }

    @Override
    public void initView() {

        // 显示实得分数/总分，实得分数部分高亮
        if(!StringUtils.isEmpty(mMytotal)&&!StringUtils.isEmpty(mSemetotal)){
            tv_acade_record_seme.setText("总分：");
            String show ;
            show = mMytotal+"分/"+mSemetotal+"分";
            SpannableString s = new SpannableString(show);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#6bc5b8"));
            s.setSpan(span,0,mMytotal.length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_acade_record_total.setText(s);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // A null or empty list shows the empty view and hides the divider line. Otherwise the
        // items go into the adapter, which is already attached to the list.
        if(detailBeanArrayList==null||detailBeanArrayList.size()==0){
            recyclerView.showEmpty();
            line.setVisibility(View.GONE);
        } else
        adapter.addAll(detailBeanArrayList);


    }

    @Override
    public int getLayoutId() {
        return R.layout.content_academic_records_detail;
    }

    @Override
    public void initEvent() {

    }



}
