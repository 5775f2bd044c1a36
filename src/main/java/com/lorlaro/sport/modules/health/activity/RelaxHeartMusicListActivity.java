/*
 * Shows a list of music tracks, either loaded page by page from a presenter (list types 0 and 1)
 * or passed in the launching bundle (type 2), and marks the playing row by copying state from
 * PlayService's static fields. initData reads the bundle and creates the adapter, and
 * initPresenter builds the presenters and a shared request; both must run before initView and
 * initEvent, which use the adapter. initView starts the first load, whose result arrives in
 * getRelaxMusicList or getRelaxMusicError. Row taps go through checkMusicStatus, which either
 * broadcasts to a live PlayService or starts it with the list and position. A broadcast receiver
 * and the @Subscribe handlers keep the row flags, collect counts and comment counts in step with
 * playback and with actions taken elsewhere.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.modules.health.adapter.MusicListAdapter;
import com.lorlaro.sport.modules.health.bean.MusicHeadViewBean;
import com.lorlaro.sport.modules.health.event.ChangeListMusicEvent;
import com.lorlaro.sport.modules.health.event.ClickCollectMusicEvent;
import com.lorlaro.sport.modules.health.event.ClickMusicListPlayEvent;
import com.lorlaro.sport.modules.health.event.CollectMusicEvent;
import com.lorlaro.sport.modules.health.event.FinishQiTianEvent;
import com.lorlaro.sport.modules.health.event.RefreshMusicPlanListEvent;
import com.lorlaro.sport.modules.health.event.SendMusicCommentSuccessEvent;
import com.lorlaro.sport.modules.health.iview.CollectMusicView;
import com.lorlaro.sport.modules.health.iview.GetRelaxMusicListView;
import com.lorlaro.sport.modules.health.presenter.CollectMusicPresenter;
import com.lorlaro.sport.modules.health.presenter.GetRelaxMusicListPresenter;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.health.request.CollectMusicRequest;
import com.lorlaro.sport.modules.health.request.GetMuiscListRequest;
import com.lorlaro.sport.modules.health.response.GetMusicListResponse;
import com.lorlaro.sport.modules.health.util.RemoteMusicToLocalUtil;
import com.lorlaro.sport.modules.health.weight.DraggableFloatWindow;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;
import com.zhouwei.blurlibrary.EasyBlur;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback view for both the list presenter and the collect presenter, and as the
 * list's pull-to-refresh and load-more listener.
 */
public class RelaxHeartMusicListActivity extends StuBaseActivity implements GetRelaxMusicListView,SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener,CollectMusicView{

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.tv_day)
    TextView tv_day;

    @BindView(R.id.tv_theme)
    TextView tv_theme;

    @BindView(R.id.tv_music_num)
    TextView tv_music_num;

    @BindView(R.id.tv_play_num)
    TextView tv_play_num;

    @BindView(R.id.ll_play_all)
    LinearLayout ll_play_all;

    @BindView(R.id.recycle_view)
    EasyRecyclerView recycle_view;

    @BindView(R.id.iv_theme)
    ImageView iv_theme;

    @BindView(R.id.iv_xunlian_mohu)
    ImageView iv_xunlian_mohu;

    @BindView(R.id.head_image_recycle)
    FrameLayout head_image_recycle;

    @BindView(R.id.view_status)
    View view_status;

    /**
     * music_list_type picks the behaviour: 0 and 1 page through a presenter (getMentalSongs and
     * getfavoriteSongsList), while 2 shows a fixed list from the bundle with no refresh or load
     * more, and stops the service on back.
     */
    String cate_id,cate_name,f_name,image_url;
    int music_list_type,plan_done,plan_totle;
    GetRelaxMusicListPresenter getRelaxMusicListPresenter;
    /**
     * The adapter's data decides which rows exist and holds the music_status flag (1 marks the
     * playing row, 0 the rest).
     */
    MusicListAdapter musicH1Adapter;
    GetMuiscListRequest request;
    /**
     * Whether a row in this list is marked as playing; the receiver reads it to decide between
     * clearing marks and restoring them.
     */
    boolean is_play = false;
    /**
     * True for a page-1 reload, false for load more; it decides whether old rows are cleared and
     * whether a failed call rolls the page number back.
     */
    boolean is_refresh = false;
    ScreenBroadcastReceiver screenBroadcastReceiver;
    /**
     * Created with the activity, so posted runnables run on the main thread.
     */
    Handler handler = new Handler();
    /**
     * Kept in the same order as the adapter and sent to PlayService as the play queue;
     * subCollectMusicEvent relies on the indices of the two lists matching.
     */
    List<MusicEntity> musicBeanList;
    private CollectMusicPresenter collectMusicPresenter;
    private CollectMusicRequest collectMusicRequest;
    /**
     * Remembers the tapped track so that collectMusicSuccess can report it once the asynchronous
     * response arrives.
     */
    MusicEntity curCollectBean;

    /**
     * Mirrors play and pause changes onto the list marks; it is registered in onCreate for three
     * actions, but only ACTION_PLAY_PAUSE does anything here.
     */
    public class ScreenBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_PLAY_PAUSE".equals(intent.getAction())) {
                // A pause while a row is marked clears every mark; the next toggle restores the
                // mark from the service's state.
                if(is_play){
                    is_play = false;
                    for(MusicEntity musicH1Bean:musicH1Adapter.getAllData()){
                        musicH1Bean.music_status = 0;
                    }
                    musicH1Adapter.notifyDataSetChanged();
                } else {
                    // A mark is restored only when the service is in list mode with a non-empty
                    // queue; the row whose music_id equals the queue's entry at cur_play_position
                    // gets status 1. For example, with the queue at position 2 holding id 7, the
                    // row with id 7 is marked.
                    if(PlayService.cur_play_mode == PlayService.LIST_MUSIC && PlayService.getMusicList(RelaxHeartMusicListActivity.this).size() > 0){
                        for(MusicEntity musicH1Bean:musicH1Adapter.getAllData()){
                            musicH1Bean.music_status = 0;
                            if(musicH1Bean.music_id == PlayService.getMusicList(RelaxHeartMusicListActivity.this).get(PlayService.cur_play_position).music_id){
                                is_play = true;
                                musicH1Bean.music_status = 1;
                            }
                        }
                        musicH1Adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    @Override
    public void getRelaxMusicList(GetMusicListResponse response) {
        // The refresh spinner is stopped first, so even a response that is ignored below stops it.
        recycle_view.setRefreshing(false);
        if(response.code == 0){
            // A success without a list is dropped without touching the rows or the page number.
            if(response.getData() == null || response.getData().getList() == null){
                return;
            }
            List<MusicEntity> musicBeans = RemoteMusicToLocalUtil.toLocalMusicList(response.getData().getList());
            // A refresh replaces both lists and a load more appends to both, so the adapter and
            // musicBeanList keep the same order and length.
            if(is_refresh){
                musicH1Adapter.clear();
                musicBeanList.clear();
            }
            musicH1Adapter.addAll(musicBeans);
            musicBeanList.addAll(musicBeans);

            // Runs over all rows, not only the new page, so the playing track is re-marked
            // wherever it sits once the page containing it is loaded.
            if(PlayService.cur_play_mode == PlayService.LIST_MUSIC && PlayService.cur_play_status == PlayService.PLAYING && PlayService.getMusicList(this) != null && PlayService.getMusicList(this).size() > 0){
                for(MusicEntity musicBean:musicH1Adapter.getAllData()){
                    musicBean.music_status = 0;
                    if(musicBean.music_id == PlayService.getMusicList(this).get(PlayService.cur_play_position).music_id){
                        is_play = true;
                        musicBean.music_status = 1;
                    }
                }
                musicH1Adapter.notifyDataSetChanged();
            }

            // The empty view appears only when no rows exist at all after merging, not when a
            // later page comes back empty.
            if(musicH1Adapter.getAllData().size() == 0){
                recycle_view.showEmpty();
            }
            // The count shown comes from the server total cnt, not from the number of rows loaded
            // so far.
            tv_music_num.setText("共"+ CommonUtils.formatNum(response.getData().getCnt() + "",false)+"首");

            // Each listener avatar is shifted 15dp further right than the one before, so the
            // avatars overlap.
            int distance = DisplayUtil.dp2px(this,15);
            if(response.getData().getData() != null && response.getData().getData().getView_data() != null){
                tv_play_num.setText(CommonUtils.formatNum(response.getData().getData().getPlay_num()+"",false)+"人收听");
                // Old avatars are removed so that each refresh rebuilds the strip instead of
                // stacking duplicates.
                head_image_recycle.removeAllViews();
                int index = 0;
                // The loop walks view_data from last to first while index counts up. With 3
                // entries, entry 2 sits at 0dp, entry 1 at 15dp and entry 0 at 30dp, and because
                // later children draw on top, entry 0 ends up topmost at the right.
                for(int i = response.getData().getData().getView_data().size() - 1; i >= 0; i--){
                    MusicHeadViewBean musicHeadViewBean = response.getData().getData().getView_data().get(i);
                    RelativeLayout item_head_layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_head_image_in_music_list,head_image_recycle,false);
                    SimpleDraweeView simpleDraweeView = item_head_layout.findViewById(R.id.head_view);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) item_head_layout.getLayoutParams();
                    layoutParams.leftMargin = index * distance;
                    simpleDraweeView.setImageURI(Uri.parse(musicHeadViewBean.getHead_img()));
                    head_image_recycle.addView(item_head_layout);
                    index ++;
                }

                //more num
                if(response.getData().getData().getPlay_num() > 4){
                    RelativeLayout item_head_layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_head_image_in_music_list,head_image_recycle,false);
                    SimpleDraweeView simpleDraweeView = item_head_layout.findViewById(R.id.head_view);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) item_head_layout.getLayoutParams();
                    layoutParams.leftMargin = index * distance;
                    simpleDraweeView.setImageResource(R.mipmap.image_music_more_head);
                    head_image_recycle.addView(item_head_layout);
                }
            }
        } else {
            // On a non-zero code, a failed load more undoes the page increment made in onLoadMore
            // so the same page is asked for next time, and the adapter's more footer is paused.
            showToast(response.msg);
            if(!is_refresh){
                request.page --;
                musicH1Adapter.pauseMore();
            }
        }
    }

    @Override
    public void getRelaxMusicError() {
        recycle_view.setRefreshing(false);
        // A network error takes the same rollback path; a failed refresh needs none, because it
        // always asks for page 1.
        if(!is_refresh){
            request.page --;
            musicH1Adapter.pauseMore();
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging to page 1; list types other than 0 and 1 send no request, but the page is
        // still reset.
        is_refresh = true;
        request.page = 1;
        if(music_list_type == 0){
            request.cate_id = cate_id;
            getRelaxMusicListPresenter.getMentalSongs(request);
        } else if(music_list_type == 1){
            request.cate_id = cate_id;
            getRelaxMusicListPresenter.getfavoriteSongsList(request);
        }
    }

    @Override
    public void onLoadMore() {
        is_refresh = false;
        // The page is raised before the request and lowered again by either failure path.
        request.page ++;
        if(music_list_type == 0){
            request.cate_id = cate_id;
            getRelaxMusicListPresenter.getMentalSongs(request);
        } else if(music_list_type == 1){
            request.cate_id = cate_id;
            getRelaxMusicListPresenter.getfavoriteSongsList(request);
        }
    }

    @Override
    public void collectMusicSuccess(BaseResponse data) {
        hideProgress();
        // Only code 0 posts CollectMusicEvent, carrying the bean saved in
        // subClickCollectMusicEvent; subCollectMusicEvent then flips the collect state.
        if(data.code == 0){
            sendEvent(new CollectMusicEvent(curCollectBean));
        }
    }

    @Override
    public void collectMusicError() {
        hideProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating window appears only while something plays outside list mode; in list mode,
        // or when nothing plays, it is removed, since the marks in this list already show what is
        // playing.
        if(PlayService.cur_play_status == PlayService.PLAYING) {
            if (PlayService.cur_play_mode != PlayService.LIST_MUSIC) {
                DraggableFloatWindow.attachFloatViewToWindow(this);
            } else {
                DraggableFloatWindow.detachFloatViewFromWindow();
            }
        } else {
            DraggableFloatWindow.detachFloatViewFromWindow();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the list type that initData published on PlayService.
        PlayService.music_list_type = -1;
        super.onDestroy();
        unregisterReceiver(screenBroadcastReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregisterReceiver in onDestroy; dropping either side
        // leaves a receiver leaked or makes the unregister call throw.
        screenBroadcastReceiver = new ScreenBroadcastReceiver();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("ACTION_PLAY_PAUSE");//开始播放、暂停
        filter1.addAction("ACTION_PLAY_NEXT");//下一首
        filter1.addAction("ACTION_PLAY_LIST");
        registerReceiver(screenBroadcastReceiver, filter1);
    }

    @Override
    public void onBackPressed() {
        // Only the fixed type-2 list stops playback on back, by broadcasting ACTION_PAUSE and then
        // stopping PlayService.
        if(music_list_type == 2){
            sendBroadcast(new Intent("ACTION_PAUSE"));
            Intent startIntent = new Intent(RelaxHeartMusicListActivity.this, PlayService.class);
            stopService(startIntent);
        }
        super.onBackPressed();
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ll_play_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play-all starts at row 0, so it expects at least one row, because
                // checkMusicStatus reads index 0.
                checkMusicStatus(0,true);
                toActivity(RelaxHeartMusicPlayActivity.class);
            }
        });

        musicH1Adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An item tap passes is_click_item true, so tapping a row that is already playing
                // keeps it playing and just opens the player.
                checkMusicStatus(position,true);
                toActivity(RelaxHeartMusicPlayActivity.class);
            }
        });
    }

    /**
     * For an unmarked row: if the service's current track is this row, it sends ACTION_PLAY_LIST,
     * otherwise ACTION_PLAY_NEXT, and when the service is not live it starts it with the same
     * three extras instead; then only this row is marked. For a marked row, only the play-icon
     * path (is_click_item false) pauses.
     */
    private void checkMusicStatus(int position,boolean is_click_item) {
        // The floating window is removed, because playback is now shown by the list itself.
        DraggableFloatWindow.detachFloatViewFromWindow();
        if(musicH1Adapter.getAllData().get(position).music_status == 0){
            is_play = true;
            // The service's current track is compared before choosing the action, so re-selecting
            // the track already queued resumes the list rather than jumping to it.
            if(PlayService.getMusicList(this) != null && PlayService.getMusicList(this).size() > 0 &&
                    PlayService.getMusicList(this).get(PlayService.cur_play_position).music_id == musicH1Adapter.getAllData().get(position).music_id){
                if(PlayService.serviceIsLive){
                    Intent intent = new Intent("ACTION_PLAY_LIST");
                    intent.putExtra("mode",PlayService.LIST_MUSIC);
                    // The whole list and the tapped index go together, so the service receives the
                    // full queue and the position to play from.
                    intent.putExtra("music_list", (Serializable) musicBeanList);
                    intent.putExtra("cur_play_position",position);
                    sendBroadcast(intent);
                } else {
                    Intent startIntent = new Intent(RelaxHeartMusicListActivity.this, PlayService.class);
                    startIntent.putExtra("mode",PlayService.LIST_MUSIC);
                    startIntent.putExtra("music_list", (Serializable) musicBeanList);
                    startIntent.putExtra("cur_play_position",position);
                    startService(startIntent);
                }
            } else {
                if(PlayService.serviceIsLive){
                    Intent intent = new Intent("ACTION_PLAY_NEXT");
                    intent.putExtra("mode",PlayService.LIST_MUSIC);
                    intent.putExtra("music_list", (Serializable) musicBeanList);
                    intent.putExtra("cur_play_position",position);
                    sendBroadcast(intent);
                } else {
                    Intent startIntent = new Intent(RelaxHeartMusicListActivity.this, PlayService.class);
                    startIntent.putExtra("mode",PlayService.LIST_MUSIC);
                    startIntent.putExtra("music_list", (Serializable) musicBeanList);
                    startIntent.putExtra("cur_play_position",position);
                    startService(startIntent);
                }
            }
            // All flags are cleared before the tapped one is set, so at most one row shows as
            // playing.
            for(MusicEntity musicH1Bean:musicH1Adapter.getAllData()){
                musicH1Bean.music_status = 0;
            }
            musicH1Adapter.getAllData().get(position).music_status = 1;
            musicH1Adapter.notifyDataSetChanged();
        } else {
            // Pausing happens only from the play icon; it sends ACTION_PAUSE_LIST with the current
            // list and position, then clears every mark.
            if(!is_click_item){ //点击播放图标
                is_play = false;
                Intent intent = new Intent("ACTION_PAUSE_LIST");
                intent.putExtra("mode",PlayService.LIST_MUSIC);
                intent.putExtra("music_list", (Serializable) musicBeanList);
                intent.putExtra("cur_play_position",position);
                sendBroadcast(intent);
                for(MusicEntity musicH1Bean:musicH1Adapter.getAllData()){
                    musicH1Bean.music_status = 0;
                }
                musicH1Adapter.getAllData().get(position).music_status = 0;
                musicH1Adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Every field comes from the "bundle" extra, so the launching intent must include it;
        // image_url falls back to an empty string so the empty check in initView skips Glide.
        cate_id = getIntent().getBundleExtra("bundle").getString("cate_id");
        music_list_type = getIntent().getBundleExtra("bundle").getInt("music_list_type");
        plan_done = getIntent().getBundleExtra("bundle").getInt("plan_done");
        plan_totle = getIntent().getBundleExtra("bundle").getInt("plan_totle");
        cate_name = getIntent().getBundleExtra("bundle").getString("cate_name");
        f_name = getIntent().getBundleExtra("bundle").getString("f_name");
        image_url = getIntent().getBundleExtra("bundle").getString("image_url","");
        // The adapter is created here rather than in initView because initView and initEvent both
        // use it.
        musicH1Adapter = new MusicListAdapter(this);
        // Publishes the list type on a static PlayService field; onDestroy resets it to -1.
        PlayService.music_list_type = music_list_type;
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_relax_heart_music_list);
    }

    @Override
    public void initPresenter() {
        collectMusicPresenter = new CollectMusicPresenter(this);
        getRelaxMusicListPresenter = new GetRelaxMusicListPresenter(this);
        // One request object is reused for every page, and onRefresh and onLoadMore change its
        // page and cate_id before each call.
        request = new GetMuiscListRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        // On API 18 and above the spacer view takes the status bar height; below that it is
        // hidden.
        if(Build.VERSION.SDK_INT >= 18){
            view_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            view_status.setVisibility(View.GONE);
        }

        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setAdapterWithProgress(musicH1Adapter);
        // The fixed type-2 list registers neither the refresh listener nor the load-more and
        // no-more footers.
        if(music_list_type != 2){
            recycle_view.setRefreshListener(this);
            musicH1Adapter.setMore(R.layout.view_more, this);
            musicH1Adapter.setNoMore(R.layout.view_nomore);
        }

        // Created empty for the paged types; type 2 replaces it below with the bundled list.
        musicBeanList = new ArrayList<>();

        // Type 2 uses a bundled image and shows a copy blurred with radius 10 and scale 4 as the
        // background.
        if(music_list_type == 2){
            iv_theme.setImageResource(R.mipmap.image_qiri);
            Bitmap newBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.image_qiri,null);
            // 模糊背景图
            Bitmap blurBitmap = EasyBlur.with(this)
                    .bitmap(newBitmap)
                    .radius(10)
                    .scale(4)
                    .policy(EasyBlur.BlurPolicy.FAST_BLUR)
                    .blur();
            iv_xunlian_mohu.setImageBitmap(blurBitmap);
        } else if(!StringUtils.isEmpty(image_url)){
            Glide.with(this)
                    .load(image_url)
                    .asBitmap()
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>(){
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            iv_theme.setImageBitmap(resource);
                            // 模糊背景图
                            Bitmap blurBitmap = EasyBlur.with(RelaxHeartMusicListActivity.this)
                                    .bitmap(resource)
                                    .radius(10)
                                    .scale(4)
                                    .policy(EasyBlur.BlurPolicy.FAST_BLUR)
                                    .blur();
                            iv_xunlian_mohu.setImageBitmap(blurBitmap);
                        }
                    });
        }

        // Types 0 and 1 trigger the first load through the refresh control, while type 2 fills the
        // adapter straight from the bundle, so both lists hold the same converted entries.
        if(music_list_type == 0) {
            tv_theme.setText(f_name);
            tv_day.setText(cate_name);
            recycle_view.startRefresh();
        } else if(music_list_type == 1) {
            tv_theme.setText(f_name);
            tv_day.setText(cate_name);
            recycle_view.startRefresh();
        } else if(music_list_type == 2){
            tv_theme.setText(f_name);
            tv_day.setText("第" + cate_name + "天") ;
            toolbar_title.setText("七日心理疏导计划");
            musicBeanList = RemoteMusicToLocalUtil.toLocalMusicList((List) getIntent().getBundleExtra("bundle").getSerializable("music_list"));
            musicH1Adapter.addAll(musicBeanList);
        }
    }

    @Subscribe
    public void subCollectMusicEvent(CollectMusicEvent event) {
        // In type 0, the matching entry in musicBeanList at the same index flips is_collect and
        // moves collect_num by one (for example "12" becomes "13" on collect and "11" on
        // uncollect). Type 1 reloads the favorites instead, so a removed favorite disappears from
        // the list.
        if(music_list_type == 0) {
            for (int i = 0; i < musicH1Adapter.getAllData().size(); i++) {
                if (event.musicBean.music_id == musicH1Adapter.getAllData().get(i).music_id) {
                    if (musicBeanList.get(i).is_collect == 0) {
                        musicBeanList.get(i).is_collect = 1;
                        musicBeanList.get(i).collect_num = StringUtils.parseInt(musicBeanList.get(i).collect_num) + 1 + "";
                    } else {
                        musicBeanList.get(i).is_collect = 0;
                        musicBeanList.get(i).collect_num = StringUtils.parseInt(musicBeanList.get(i).collect_num) - 1 + "";
                    }
                }
            }
            musicH1Adapter.notifyDataSetChanged();
        } else if(music_list_type == 1){
            onRefresh();
        }
    }

    @Subscribe
    public void subClickMusicListPlayEvent(ClickMusicListPlayEvent event){
        // Comes from a row's play icon, so is_click_item is false and a playing row pauses instead
        // of staying on.
        checkMusicStatus(event.position,false);
    }

    @Subscribe
    public void subChangeListMusicEvent(ChangeListMusicEvent event){
        // The service moved to another track, so only the row with that music_id is marked.
        for(MusicEntity musicBean:musicH1Adapter.getAllData()){
            musicBean.music_status = 0;
            if(musicBean.music_id == event.musicBean.music_id){
                is_play = true;
                musicBean.music_status = 1;
            }
        }
        musicH1Adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void subRefreshVideoPlanListEvent(RefreshMusicPlanListEvent event){
        // Only the first entry whose parsed wsfs_id equals the event's id gets state "1", then the
        // list redraws.
        if(musicBeanList != null){
            for(MusicEntity musicBean:musicBeanList){
                if(StringUtils.parseInt(musicBean.wsfs_id) == event.wsfs_id){
                    musicBean.wsfs_state = "1";
                    break;
                }
            }
            musicH1Adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void subFinishQiTianEvent(FinishQiTianEvent event){
        // Every mark is cleared at once; the message follows 500ms later through the handler, with
        // one text for a completed plan and another for a stopped one.
        is_play = false;
        for(MusicEntity musicBean:musicH1Adapter.getAllData()){
            musicBean.music_status = 0;
        }
        musicH1Adapter.notifyDataSetChanged();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(event.is_complete){
                    showToast("完成第"+cate_name+"天计划");
                } else {
                    showToast("结束播放");
                }
            }
        },500);
    }

    @Subscribe
    public void subClickCollectMusicEvent(ClickCollectMusicEvent event){
        // A collect request is sent only if the tapped track is in this list, matched on both
        // cs_id and music_id, and the break limits it to one request per event.
        curCollectBean = event.musicBean;
        for(MusicEntity musicBean:musicH1Adapter.getAllData()){
            if(StringUtils.parseInt(event.musicBean.getCs_id()) == StringUtils.parseInt(musicBean.getCs_id()) &&
                    musicBean.music_id == event.musicBean.music_id){
                showProgress();
                collectMusicRequest = new CollectMusicRequest();
                collectMusicRequest.cs_id = event.musicBean.cs_id;
                collectMusicPresenter.collectSong(collectMusicRequest);
                break;
            }
        }
    }

    @Subscribe
    public void subSendMusicCommentSuccessEvent(SendMusicCommentSuccessEvent event){
        // The first row with the commented track's music_id gains one reply (for example "4"
        // becomes "5").
        for(MusicEntity musicBean:musicH1Adapter.getAllData()){
            if(musicBean.music_id == event.musicBean.music_id){
                musicBean.setReply_num(StringUtils.parseInt(musicBean.getReply_num()) + 1 + "");
                musicH1Adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
