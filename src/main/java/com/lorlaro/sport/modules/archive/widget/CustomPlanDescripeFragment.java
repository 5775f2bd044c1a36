/*
 * Page that shows a plan's description text from a GetHealthPlanDetailResponse passed through
 * fragment arguments. newInstance stores the response and initData reads it back. initView writes
 * getData().getDescripe() into the TextView looked up in onCreateView, using the same layout as
 * the advice page but reading the other field.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.modules.archive.vo.GetHealthPlanDetailResponse;

/**
 * 计划介绍 page of CustomPlanListNewActivity: the plan's Descripe text.
 */
public class CustomPlanDescripeFragment extends StuBaseFragment {
    TextView tv_descripe;
    GetHealthPlanDetailResponse response;

    public static CustomPlanDescripeFragment newInstance(GetHealthPlanDetailResponse response) {
        Bundle args = new Bundle();
        args.putSerializable("response", response);
        CustomPlanDescripeFragment fragment = new CustomPlanDescripeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_plan_descripe;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused, after being detached from any previous
        // parent. A recreated view keeps its text and can be attached to the new container.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        tv_descripe = (TextView) rootView.findViewById(R.id.tv_descripe);
        return rootView;
    }

    @Override
    public void initData() {
        response = (GetHealthPlanDetailResponse) getArguments().getSerializable("response");
    }

    @Override
    public void initView() {
        // A null response, data or description leaves the TextView with its layout text rather
        // than throwing.
        if (response != null && response.getData() != null && response.getData().getDescripe() != null) {
            tv_descripe.setText(response.getData().getDescripe());
        }
    }

    @Override
    public void initEvent() {
    }
}
