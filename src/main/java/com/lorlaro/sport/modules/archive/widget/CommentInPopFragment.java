/*
 * Shows a post's comment list inside a draggable pop-up page and turns taps into reply requests.
 * newInstance packs the list into arguments. initData unpacks it, builds the adapter and reads the
 * logged-in student id, and initView and initEvent both use that adapter, so initData has to run
 * before them. A tap on someone else's comment sends a ReplayCommentFromPopEvent, while a tap on
 * one's own only shows a toast. New comments arrive on the bus as RefreshCommentFromPopEvent and
 * are appended to the list.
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
import com.lorlaro.sport.modules.archive.adapter.CommentInPopAdapter;
import com.lorlaro.sport.modules.archive.beans.CommentsBean;
import com.lorlaro.sport.modules.archive.event.RefreshCommentFromPopEvent;
import com.lorlaro.sport.modules.archive.event.ReplayCommentFromPopEvent;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.List;

/**
 * Comment tab of AllCommentAndSupportActivity: lists a post's comments; a tap on another
 * student's comment starts a reply to it.
 */
public class CommentInPopFragment extends BaseDragPopFragment {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    List<CommentsBean> commentsBeanList;
    CommentInPopAdapter adapter;
    private String m_student_id;
    private int position;
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused. When the fragment's view is recreated, the
        // old view is first detached from its previous parent, because a view that still has a
        // parent cannot be added to the new container.
        if (rootView == null)
            rootView = inflater.inflate(getLayoutId(), null);
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public static CommentInPopFragment newInstance(int type, int position, List<CommentsBean> commentList) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        // The cast means the list passed in must be Serializable (an ArrayList, for example), or
        // newInstance throws ClassCastException.
        bundle.putSerializable("commentList", (Serializable) commentList);
        CommentInPopFragment fragment = new CommentInPopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CommentsBean item = adapter.getItem(position);
                // Compares the author's student id with the logged-in one read in initData, so
                // only comments by other students start a reply.
                if (!item.getM_student_id().equals(m_student_id)) {
                    sendEvent(new ReplayCommentFromPopEvent(item));
                } else {
                    showToast("不能回复自己");
                }
            }
        });
    }

    @Override
    public void initData() {
        type = getArguments().getInt("type");
        position = getArguments().getInt("position");
        commentsBeanList = (List<CommentsBean>) getArguments().getSerializable("commentList");
        adapter = new CommentInPopAdapter(getContext());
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
    public void subRefreshCommentFromPopEvent(RefreshCommentFromPopEvent event) {
        // Appends at the end, so a comment added from the pop-up shows below the ones passed in at
        // creation.
        adapter.add(event.commentsBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_health_comment_pop;
    }
}
