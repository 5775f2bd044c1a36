/*
 * Shows the user's collected relaxation-music categories in a pull-to-refresh list and decides
 * when the floating playback window is visible. Data comes from GetCollectMusicCateListPresenter.
 * A refresh gesture or a CollectMusicEvent asks it for the favourite list, and the result arrives
 * in getCollectMusicCateSuccess or getCollectMusicCateError. onResume shows or hides the float
 * window according to PlayService.cur_play_status. A GotoMusicListEvent hides the window, stops it
 * from reappearing, and opens the category's music list. initData must run before initView and
 * initEvent, because those use the adapter and presenter it creates.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.modules.health.activity.RelaxHeartMusicListActivity;
import com.lorlaro.sport.modules.health.bean.MusicThemeBean;
import com.lorlaro.sport.modules.health.bean.MusicThemeListBean;
import com.lorlaro.sport.modules.health.event.CollectMusicEvent;
import com.lorlaro.sport.modules.health.event.GotoMusicListEvent;
import com.lorlaro.sport.modules.health.iview.GetCollectMusicCateListView;
import com.lorlaro.sport.modules.health.presenter.GetCollectMusicCateListPresenter;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.health.response.HeartRelaxResponse;
import com.lorlaro.sport.modules.health.weight.DraggableFloatWindow;
import com.lorlaro.sport.modules.personal.adapter.MyCollectHealthRelaxAdapter;
import com.squareup.otto.Subscribe;

public class CollectRelaxHealthMusicFragment extends StuBaseFragment implements  GetCollectMusicCateListView , SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    MyCollectHealthRelaxAdapter adapter;
    private GetCollectMusicCateListPresenter getCollectMusicCateListPresenter;
    DraggableFloatWindow mFloatWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is inflated only once and reused when the fragment's view is recreated. It
        // is inflated with a null parent, so the container passed in is not used for layout
        // params.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        // A reused root may still be attached to its old container. Android throws
        // IllegalStateException when a view that already has a parent is added again, so it is
        // detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Argument keys are fixed here: position is stored under "type" and classid under "position",
     * and any reader must use these same keys.
     */
    public static CollectRelaxHealthMusicFragment newInstance(int position, int classid) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", position);
        arguments.putInt("position", classid);
        CollectRelaxHealthMusicFragment mFragment = new CollectRelaxHealthMusicFragment();
        mFragment.setArguments(arguments);
        return mFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This turns showing back on after subGotoMusicListEvent turned it off before leaving for
        // the list screen.
        DraggableFloatWindow.setCan_show(true);
        // If playback is paused, the window is hidden, if one exists. Any other status creates the
        // window on first need and shows it.
        if (PlayService.cur_play_status==PlayService.PAUSE){
            if (mFloatWindow!=null){
                mFloatWindow.dismiss();
            }
        }else {
            if (mFloatWindow==null){
                mFloatWindow= DraggableFloatWindow.getDraggableFloatWindow(getContext(), null);
            }
            mFloatWindow.show();
        }
    }

    /**
     * Called from the Otto bus when a collected category is chosen. It swaps the floating window
     * for the full music-list screen.
     */
    @Subscribe
    public void subGotoMusicListEvent(GotoMusicListEvent event){
        // A window is created even here so it can be dismissed at once. This leaves mFloatWindow
        // set for the next onResume.
        if (mFloatWindow==null){
            mFloatWindow= DraggableFloatWindow.getDraggableFloatWindow(getContext(), null);
        }
        if (mFloatWindow!=null){
            mFloatWindow.dismiss();
        }
        // This blocks the float window while the list activity is in front. onResume on returning
        // allows it again.
        DraggableFloatWindow.setCan_show(false);
        Bundle bundle=new Bundle();
        // f_name is the parent group name. getCollectMusicCateSuccess copies it into every item,
        // so the bundle carries the group the tapped item came from.
        bundle.putInt("music_list_type",1);
        bundle.putString("cate_id",event.musicThemeBean.getId());
        bundle.putString("cate_name",event.musicThemeBean.getName());
        bundle.putString("f_name",event.musicThemeBean.getF_name());
        bundle.putString("image_url",event.musicThemeBean.getImg());
        toActivity(RelaxHeartMusicListActivity.class,bundle);

    }

    @Override
    public void initData() {
        getCollectMusicCateListPresenter=new GetCollectMusicCateListPresenter(this);
        adapter=new MyCollectHealthRelaxAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        // Puts the list into its refreshing state for the first load. Data itself arrives through
        // the presenter callbacks below.
        recyclerView.startRefresh();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_health_relax;
    }


    @Subscribe
    public void subCollectMusicEvent(CollectMusicEvent event){
        // A change to the user's collection reloads the whole category list, so the screen
        // reflects additions and removals.
        getCollectMusicCateListPresenter.getfavoriteCatesList();
    }


    @Override
    public void onRefresh() {
        getCollectMusicCateListPresenter.getfavoriteCatesList();
    }

    @Override
    public void getCollectMusicCateSuccess(HeartRelaxResponse response) {
        recyclerView.setRefreshing(false);
        // Content is shown only when code is 0 and the list is non-null and non-empty. Otherwise
        // the empty view is shown and the adapter is not cleared.
        if (response.code==0&&response.getData().getList()!=null&&response.getData().getList().size()>0){
            // Only the last group is flagged need_show = 1. With three groups, index 2 is flagged
            // and indexes 0 and 1 keep whatever the response set.
            response.getData().getList().get(response.getData().getList().size()-1).need_show=1;
            for (MusicThemeListBean bean:response.getData().getList()){
                   // Each item gets its group's name as f_name. If a group named "Sleep" holds
                   // four items, all four get f_name "Sleep".
                   for (MusicThemeBean musicThemeBean:bean.getMusicBeanList()){
                       musicThemeBean.setF_name(bean.getName());
                   }
            }
            // Clearing first makes a reload replace the list instead of appending to it.
            adapter.clear();
            adapter.addAll(response.getData().getList());
        }else {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getCollectMusicCateError() {
        // On error only the refreshing state is stopped, and the list keeps whatever it showed
        // before.
        recyclerView.setRefreshing(false);
    }
}
