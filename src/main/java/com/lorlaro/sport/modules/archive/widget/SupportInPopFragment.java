/*
 * Shows the likes list passed in the arguments; it does no loading or paging. initData reads the
 * list and builds the adapter, initView fills it in one call and hands the list view to
 * BaseDragPopFragment for drag handling. onCreateView reuses its root view and detaches it from
 * any old parent before binding.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.modules.archive.adapter.SupportInPopAdapter;
import com.lorlaro.sport.modules.archive.beans.ZoneSupportBean;

import java.io.Serializable;
import java.util.List;

/**
 * Like tab of AllCommentAndSupportActivity: the students who liked a post.
 */
public class SupportInPopFragment extends BaseDragPopFragment {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    List<ZoneSupportBean> supportBeanList;
    SupportInPopAdapter adapter;
    private int position;
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null)
            rootView = inflater.inflate(getLayoutId(), null);
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public static SupportInPopFragment newInstance(int type, int position, List<ZoneSupportBean> supportList) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        // The cast needs a Serializable list such as ArrayList, otherwise it throws
        // ClassCastException.
        bundle.putSerializable("supportList", (Serializable) supportList);
        SupportInPopFragment fragment = new SupportInPopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        type = getArguments().getInt("type");
        position = getArguments().getInt("position");
        // Unchecked cast back to the list type put in by newInstance.
        supportBeanList = (List<ZoneSupportBean>) getArguments().getSerializable("supportList");
        adapter = new SupportInPopAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        // No load-more listener is set, so only the no-more footer applies.
        adapter.setNoMore(R.layout.view_nomore);
        adapter.addAll(supportBeanList);
        setDragRecycleView(recyclerView);
    }

    @Override
    public int getLayoutId() {
        // Uses the layout fragment_in_health_comment_pop, which must hold an EasyRecyclerView with
        // id recyclerView.
        return R.layout.fragment_in_health_comment_pop;
    }
}
