/*
 * Shows a list of health Q&A comments inside a draggable popup and lets the user pick one to reply
 * to. newInstance packs the comment list into the arguments; initData unpacks it and builds the
 * adapter, initView fills the list, and initEvent wires row clicks. A click on someone else's
 * comment posts a reply event on the Otto bus, and a refresh event from the bus appends a new
 * comment to the adapter.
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

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.adapter.HealthCommentInPopAdapter;
import com.lorlaro.sport.modules.archive.beans.HealthQACommentBean;
import com.lorlaro.sport.modules.archive.event.RefreshHealthCommentFromPopEvent;
import com.lorlaro.sport.modules.archive.event.ReplayHealthCommentFromPopEvent;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.List;

public class HealthCommentInPopFragment extends BaseDragPopFragment {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    List<HealthQACommentBean> commentsBeanList;
    private boolean isLoaded = false;
    private String m_student_id;
    HealthCommentInPopAdapter adapter;
    private int position;
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused when the view is re-created; it is detached
        // from any earlier parent because a view can only have one parent at a time.
        if (rootView == null)
            rootView = inflater.inflate(getLayoutId(), null);
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    public static HealthCommentInPopFragment newInstance(int type, int position, List<HealthQACommentBean> commentList) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        // The list is stored as a Serializable, so this cast throws ClassCastException if the
        // given List implementation is not serializable.
        bundle.putSerializable("commentList", (Serializable)commentList);
        HealthCommentInPopFragment fragment = new HealthCommentInPopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HealthQACommentBean item = adapter.getItem(position);
                // Compares the comment's answerer with the logged-in student id read in initData;
                // a match means the row is the user's own comment.
                if (!item.getAnswerer_id().equals(m_student_id)) {
                    sendEvent(new ReplayHealthCommentFromPopEvent(item));
                }else{
                    // 不能回复自己的评论
                    showToast("不能回复自己");
                }

            }
        });
    }

    /**
     * initView and initEvent both use the adapter and list set here, so this has to run before
     * them.
     */
    @Override
    public void initData() {
        type = getArguments().getInt("type");
        position = getArguments().getInt("position");
        commentsBeanList = (List<HealthQACommentBean>) getArguments().getSerializable("commentList");
        adapter = new HealthCommentInPopAdapter(getContext());
        m_student_id = AppContext.getInstance().getLoginInfoFromDb().student_id;

    }


    @Override
    public void initView() {


        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.addAll(commentsBeanList);
        setDragRecycleView(recyclerView);
    }

    @Subscribe
    public void subRefreshCommentFromPopEvent(RefreshHealthCommentFromPopEvent event) {
        // New comments are appended at the end of the adapter, after the rows passed in at
        // creation.
        adapter.add(event.commentsBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_health_comment_pop;
    }

}
