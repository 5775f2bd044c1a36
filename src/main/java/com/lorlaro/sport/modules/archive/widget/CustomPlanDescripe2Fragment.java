/*
 * Page that shows a plan's advice text from a GetHealthPlanDetailResponse passed through fragment
 * arguments. newInstance stores the response and initData reads it back. initView then writes
 * getData().getAdvice() into the single TextView looked up in onCreateView.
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
 * 健康建议 page of CustomPlanListNewActivity: the plan's Advice text.
 */
public class CustomPlanDescripe2Fragment extends StuBaseFragment {
    TextView tv_descripe;
    GetHealthPlanDetailResponse response;

    public static CustomPlanDescripe2Fragment newInstance(GetHealthPlanDetailResponse response) {
        Bundle args = new Bundle();
        args.putSerializable("response", response);
        CustomPlanDescripe2Fragment fragment = new CustomPlanDescripe2Fragment();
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
        // parent. A recreated view therefore keeps its text and can be added to the new container.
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
        // A null response, data or advice leaves the TextView with its layout text instead of
        // throwing.
        if (response != null && response.getData() != null && response.getData().getAdvice() != null) {
            tv_descripe.setText(response.getData().getAdvice());
        }
    }

    @Override
    public void initEvent() {
    }
}
