/*
 * Shows one questionnaire question as a page: a title built from text and image pieces, an
 * optional picture and remark, and a list of text, audio or picture options to pick from.
 * newInstance packs the question into arguments. initData rebuilds the question and the option
 * adapter from them, and initView and initEvent read those fields, so they depend on initData
 * having run first. Each tap or typed note rewrites the question's select or desc string and posts
 * an HHChoiceEvent carrying this page's position. Audio options are downloaded to a local folder
 * with a SingleTag naming page and row. Playback runs through bus events, while a Handler polls
 * the host activity's player to draw progress.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.glide.GlideApp;
import com.lorlaro.sport.common.net.BaseTag;
import com.lorlaro.sport.common.net.SingleTag;
import com.lorlaro.sport.common.net.coreprogress.listener.impl.UIProgressListener;
import com.lorlaro.sport.common.net.download.DownloadProgressPresenterImpl;
import com.lorlaro.sport.common.views.FilterView;
import com.lorlaro.sport.common.views.FlowLayout;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.common.views.roundView.RoundAngelImageView;
import com.lorlaro.sport.interfaces.IDownloadProgressPersenter;
import com.lorlaro.sport.interfaces.IDownloadProgressView;
import com.lorlaro.sport.modules.health.activity.HeartHealthViewPageActivity;
import com.lorlaro.sport.modules.health.adapter.HeartHealthItemAdapter;
import com.lorlaro.sport.modules.health.bean.AssessmentMusicType;
import com.lorlaro.sport.modules.health.bean.DescriptionBean;
import com.lorlaro.sport.modules.health.bean.HHQuestType;
import com.lorlaro.sport.modules.health.bean.HeartHealthItemBean;
import com.lorlaro.sport.modules.health.bean.HeartHealthItemType;
import com.lorlaro.sport.modules.health.bean.QuestionOptionBean;
import com.lorlaro.sport.modules.health.event.ChangePageEvent;
import com.lorlaro.sport.modules.health.event.HHChoiceEvent;
import com.lorlaro.sport.modules.health.event.MusicItemClickEvent;
import com.lorlaro.sport.modules.health.event.PlayEndEvent;
import com.lorlaro.sport.modules.health.event.PlayStartEvent;
import com.lorlaro.sport.modules.health.event.StartPlayMusicEvent;
import com.lorlaro.sport.modules.health.event.StopPlayMusicEvent;
import com.lorlaro.sport.modules.health.holder.HeartHealthItemAudioHolder;
import com.lorlaro.sport.modules.health.holder.HeartHealthItemImageHolder;
import com.lorlaro.sport.modules.health.holder.HeartHealthItemTextHolder;
import com.lorlaro.sport.modules.main.beans.QuestionsBean;
import com.lorlaro.sport.utils.ArtTestUtil;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.SimpleTextWatcher;
import com.lorlaro.sport.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as the view of its own download presenter, so download completion and error callbacks for
 * the audio files it requests arrive in the overridden methods below.
 */
public class HeartHealthFragment extends StuBaseFragment implements IDownloadProgressView {
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.tv_index_totle)
    TextView tv_index_totle;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.rl_desc)
    RelativeLayout rl_desc;
    @BindView(R.id.iv_img)
    RoundAngelImageView iv_img;
    @BindView(R.id.fl_introduce)
    FlowLayout fl_introduce;
    /**
     * Holds one HeartHealthItemBean per option in JSON order, so a row index equals an option
     * index; that index is what select stores and what SingleTag.item_position points at.
     */
    HeartHealthItemAdapter adapter;
    /**
     * The question being answered; its select and desc fields are rewritten in place and sent with
     * each HHChoiceEvent.
     */
    QuestionsBean questionsBean;
    /**
     * Page index of this fragment among its siblings; bus events and audio item beans carry it so
     * a page can ignore events meant for another page.
     */
    int position;
    /**
     * Page count shown as the denominator when the question is in mode 1.
     */
    int totle_num;
    /**
     * Counts ticked options only while a positive max_num caps a multi-choice question; the
     * uncapped branch leaves it unchanged.
     */
    private int selectedCount = 0;
    /**
     * Option indices, as strings, whose selection reveals the note box; stays empty when
     * desc_index is empty, and then the box never shows.
     */
    List<String> desc_indexList = new ArrayList<>();

    /**
     * 初始化数据并传递数据
     */
    public static HeartHealthFragment newInstance(QuestionsBean questionsBean, int position, int totle_num) {
        // The keys written here must match the ones initData reads back.
        Bundle args = new Bundle();
        args.putSerializable("questionsBean", questionsBean);
        args.putInt("position", position);
        args.putInt("totle_num", totle_num);
        HeartHealthFragment fragment = new HeartHealthFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_heart_health;
    }

    @Override
    public void initEvent() {
        // post_type is 2 for multi-choice and 1 for single choice; the text watcher below uses 0,
        // so HHChoiceEvent listeners can tell which input changed the answer.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int post_type = 2;
                int type = StringUtils.parseInt(questionsBean.getType());
                // An empty or 0 max_num means no cap. With a cap, a tap toggles freely while below
                // it, and at the cap only un-ticking works. Example: max_num 2 with two ticked,
                // tapping a third shows the toast and changes nothing, while tapping a ticked one
                // clears it and selectedCount drops to 1.
                if (type == HHQuestType.MULTI_Q) {
                    //多选
                    //选中的个数
                    //如果是多选 可以选择多个答案
                    if (TextUtils.isEmpty(questionsBean.getMax_num()) || StringUtils.parseInt(questionsBean.getMax_num()) == 0) {
                        //不设置最大个数
                        if (adapter.getAllData().get(position).showCheckBg) {
                            adapter.getAllData().get(position).showCheckBg = false;
                        } else {
                            adapter.getAllData().get(position).showCheckBg = true;
                        }
                        multipleChoice(position);
                    } else {
                        if (selectedCount < StringUtils.parseInt(questionsBean.getMax_num())) {
                            if (adapter.getAllData().get(position).showCheckBg) {
                                adapter.getAllData().get(position).showCheckBg = false;
                                selectedCount--;
                            } else {
                                adapter.getAllData().get(position).showCheckBg = true;
                                selectedCount++;
                            }
                            multipleChoice(position);
                        } else {
                            if (adapter.getAllData().get(position).showCheckBg) {
                                adapter.getAllData().get(position).showCheckBg = false;
                                selectedCount--;
                                //重新计算选中的索引
                                multipleChoice(position);
                            } else {
                                if (StringUtils.parseInt(questionsBean.getMax_num()) != 0) {
                                    showToast("当前最多只能选择" + questionsBean.getMax_num() + "个");
                                }
                            }
                        }
                    }
                } else {
                    //单项选择
                    for (int i = 0; i < adapter.getAllData().size(); i++) {
                        if (adapter.getAllData().get(i).showCheckBg) {
                            //把上次选中设置为非选中
                            adapter.getAllData().get(i).showCheckBg = false;
                            updateItemSelectStatus(adapter.getAllData().get(i).item_type, i, false);
                        }
                    }
                    //把当前选中的设置为选中状态
                    adapter.getAllData().get(position).showCheckBg = true;
                    post_type = 1;
                    updateItemSelectStatus(adapter.getAllData().get(position).item_type, position, adapter.getAllData().get(position).showCheckBg);
                    // Single choice stores just the row index, e.g. tapping the third option gives
                    // select "2".
                    questionsBean.select = String.valueOf(position);
                }
                // Hides the note box, then shows it again if any index in desc_indexList is among
                // the selected ones. Wrapping both sides in commas makes the match exact: select
                // "1,12" becomes ",1,12,", which contains ",12," but not ",2,".
                rl_desc.setVisibility(View.GONE);
                for (String index : desc_indexList) {
                    String select = "," + questionsBean.select + ",";
                    if (select.contains("," + index + ",")) {
                        rl_desc.setVisibility(View.VISIBLE);
                    }
                }
                //发送答案事件
                sendEvent(new HHChoiceEvent(post_type, HeartHealthFragment.this.position, questionsBean));
            }
        });
        // Each change stores the whole text in desc, shows its length over 100 in the counter, and
        // posts an answer event with post_type 0.
        et_desc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Timber.e("onTextChanged: \ns:" + s + "start:" + start + "before:" + before + "count:" + count);
                Editable editable = et_desc.getText();
                String content = editable.toString();
                tv_count.setText(s.length() + "/100");
                questionsBean.desc = content;
                //发送答案事件
                sendEvent(new HHChoiceEvent(0, HeartHealthFragment.this.position, questionsBean));
            }
        });
        // Opens the question picture in the image browser as a one-item list starting at index 0.
        iv_img.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(questionsBean.getImg());
                gotoPop(getContext(), iv_img, imageUrls, 0);
            }
        });
    }

    /**
     * 多选
     *
     * @param position
     */
    public void multipleChoice(int position) {
        // Repaints the tapped row, then rebuilds select from scratch by scanning all rows, so the
        // string lists ticked indices in ascending order whatever order they were tapped in. Ticks
        // at rows 0 and 2 yield "0,2", and no ticks yield an empty string.
        updateItemSelectStatus(adapter.getAllData().get(position).item_type, position, adapter.getAllData().get(position).showCheckBg);
        int i = 0;
        String select_index_list = "";
        //遍历所有item获取索引
        for (HeartHealthItemBean item : adapter.getAllData()) {
            if (item.showCheckBg) {
                //选中
                select_index_list += i + ",";
            }
            i++;
        }
        if (!StringUtils.isEmpty(select_index_list)) {
            // Drops the trailing comma the loop leaves after the last index.
            select_index_list = select_index_list.substring(0, select_index_list.length() - 1);
            //选择的索引
            questionsBean.select = select_index_list;
        } else {
            questionsBean.select = "";
        }
    }

    @Override
    public void initData() {
        // The presenter reports back through this fragment's IDownloadProgressView methods.
        mIDownloadPersenter = new DownloadProgressPresenterImpl(this);
        position = getArguments().getInt("position");
        //总个数
        totle_num = getArguments().getInt("totle_num");
        QuestionsBean questionsBean = (QuestionsBean) getArguments().getSerializable("questionsBean");
        this.questionsBean = questionsBean;
        if (this.questionsBean != null) {
            if (!StringUtils.isEmpty(this.questionsBean.desc_index)) {
                // Splitting "1,3" gives ["1","3"]; Arrays.asList returns a fixed-size list over
                // that array, which is only iterated later.
                desc_indexList = Arrays.asList(this.questionsBean.desc_index.split(","));
            }
        }

        // Builds the adapter only once; if initData runs again on the same instance, the existing
        // rows keep their check and download state.
        if (adapter == null) {
            if (this.questionsBean != null) {
                adapter = new HeartHealthItemAdapter(getContext());
                List<HeartHealthItemBean> allData = new ArrayList<>();
                // The TypeToken supplies the generic list type Gson needs to parse the options
                // JSON array string into QuestionOptionBean objects.
                Type userListType = new TypeToken<ArrayList<QuestionOptionBean>>() {
                }.getType();
                List<QuestionOptionBean> options = CommonUtils.getGson().fromJson(this.questionsBean.getOptions(), userListType);
                if (options != null) {
                    for (QuestionOptionBean option : options) {
                        HeartHealthItemBean heartHealthItemBean = new HeartHealthItemBean();
                        // text keeps its content as the label; audio and pic use text as the label
                        // and content as the file or image URL. An option with a null or other
                        // type is still added as a row, with none of these fields set.
                        if (option.getType() != null) {
                            if (option.getType().equals("text")) {
                                heartHealthItemBean.item_type = HeartHealthItemType.TEXT;
                                heartHealthItemBean.text = option.getContent();
                            } else if (option.getType().equals("audio")) {
                                heartHealthItemBean.item_type = HeartHealthItemType.AUDIO;
                                heartHealthItemBean.text = option.getText();
                                heartHealthItemBean.audio = option.getContent();
                            } else if (option.getType().equals("pic")) {
                                heartHealthItemBean.item_type = HeartHealthItemType.IMAGE;
                                heartHealthItemBean.text = option.getText();
                                heartHealthItemBean.image = option.getContent();
                            }
                        }
                        // Stamps each row with this page's position, which subMusicItemClickEvent
                        // compares to ignore clicks from other pages.
                        heartHealthItemBean.position = position;
                        allData.add(heartHealthItemBean);
                    }
                }
                adapter.addAll(allData);
            }
        }
    }

    /**
     * item条目点击事件
     *
     * @param ev
     */
    @Subscribe
    public void subMusicItemClickEvent(MusicItemClickEvent ev) {
        // Acts on the clicked row's status: a failed or missing download restarts it, a downloaded
        // file starts playing, and a playing one stops. The status is read from the event's bean,
        // while the write goes to the adapter row at item_position.
        if (ev.itemBean.position == position) {
            if (ev.itemBean.music_status == AssessmentMusicType.DOWNLOADFAILURE) {
                //未下载
                adapter.getItem(ev.item_position).music_status = AssessmentMusicType.DOWNLOADING;

                //通过item_position 保存item_position index
                currTag = new SingleTag(ev.itemBean.audio, position, ev.item_position);
                // currTag is assigned just before the call because downloadWithProgress passes
                // whatever currTag holds at that moment.
                downloadWithProgress(ev.itemBean.audio);
            } else if (ev.itemBean.music_status == AssessmentMusicType.DOWNLOADSUCCESS) {
                //播放
                if (cur_play_position >= 0) {
                    //停止播放前正在播放的item
                    sendEvent(new StopPlayMusicEvent());
                    //重置当前播放的item
                    changeMusicItemPlayView(AssessmentMusicType.DOWNLOADSUCCESS, R.mipmap.image_play_in_health_heart, View.GONE, 0);
                }
                // Only one row plays at a time: the previous row is stopped and repainted before
                // cur_play_position moves to the new row, whose progress starts at 0.
                cur_play_position = ev.item_position;
                //更换当前播放的item
                changeMusicItemPlayView(AssessmentMusicType.PLAYING, R.mipmap.image_pause_in_health_heart, View.VISIBLE, 0);
                // Polling of progress starts only when a matching PlayStartEvent comes back.
                sendEvent(new StartPlayMusicEvent(ev.itemBean.audio));
            } else if (ev.itemBean.music_status == AssessmentMusicType.PLAYING) {
                // Clearing playing ends the Handler's polling loop at its next message.
                playing = false;
                //停止播放
                changeMusicItemPlayView(AssessmentMusicType.DOWNLOADSUCCESS, R.mipmap.image_play_in_health_heart, View.GONE, 0);
                cur_play_position = -1;
                sendEvent(new StopPlayMusicEvent());
            }
        }
    }

    @Subscribe
    public void subPlayStartEvent(PlayStartEvent ev) {
        // The first message is handled right away and then reposts itself, so progress is only
        // read once the player has reported a start for this page.
        if (ev.position == position) {
            playing = true;
            ui_handle.sendEmptyMessage(PLAYING_MUSIC);
        }
    }

    //页面切换 让当前页面 停止播放
    @Subscribe
    public void subChangePageEvent(ChangePageEvent ev) {
        // Reacts on both the page being left and the page being entered, returning any playing row
        // to its downloaded look.
        if (ev.old_position == position || ev.position == position) {
            playing = false;
            if (cur_play_position >= 0) {
                //重置当前播放的item
                changeMusicItemPlayView(AssessmentMusicType.DOWNLOADSUCCESS, R.mipmap.image_play_in_health_heart, View.GONE, 0);
            }
            cur_play_position = -1;
        }
    }

    @Subscribe
    public void subPlayEndEvent(PlayEndEvent ev) {
        // A finished track returns its row to the downloaded state and clears the current row
        // index.
        if (ev.position == position) {
            playing = false;
            //播放完成 重置Item
            if (cur_play_position >= 0) {
                //重置当前播放的item
                changeMusicItemPlayView(AssessmentMusicType.DOWNLOADSUCCESS, R.mipmap.image_play_in_health_heart, View.GONE, 0);
            }
            cur_play_position = -1;
        }
    }

    @Override
    public void onPause() {
        // Stops polling and repaints the playing row; no stop event is sent from here.
        super.onPause();
        playing = false;
        //页面暂停时 重置播放状态
        if (cur_play_position >= 0) {
            //重置当前播放的item
            changeMusicItemPlayView(AssessmentMusicType.DOWNLOADSUCCESS, R.mipmap.image_play_in_health_heart, View.GONE, 0);
        }
        cur_play_position = -1;
    }

    @Override
    public void initView() {

        // Reads questionsBean and attaches the adapter, both set in initData, so this must run
        // after it.
        if (StringUtils.isEmpty2(questionsBean.getRemark())) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(questionsBean.getRemark());
        }
        listview.setLayoutManager(new LinearLayoutManager(getContext()));
        listview.setAdapter(adapter);
        if (questionsBean != null) {
            // The type decides only the label text; both branches use the same color and
            // background.
            if (StringUtils.parseInt(questionsBean.getType()) == HHQuestType.MULTI_Q) {
                tv_tag.setText("多选");
                tv_tag.setTextColor(Color.parseColor("#446BEB"));
                tv_tag.setBackgroundResource(R.drawable.gj_bg_4_blue_heart);
            } else {
                tv_tag.setText("单选");
                tv_tag.setTextColor(Color.parseColor("#446BEB"));
                tv_tag.setBackgroundResource(R.drawable.gj_bg_4_blue_heart);
            }
            if (questionsBean.getTitle() != null) {
                setContent();
            }
        }
        // Mode 1 numbers by page: position 0 of 10 shows "1" and "/10". Otherwise it shows the
        // question's own index and total, also shifted by one.
        if (questionsBean.mode == 1) {
            tv_index.setText(String.valueOf(position + 1));
            tv_index_totle.setText("/" + totle_num);
        } else {
            tv_index.setText(String.valueOf(questionsBean.wenjuan_q_index + 1));
            tv_index_totle.setText("/" + questionsBean.wenjuan_q_totle);
        }

        if (StringUtils.isNotEmpty(questionsBean.img)) {
            iv_img.setVisibility(View.VISIBLE);
            GlideApp.loadImage(questionsBean.img, iv_img);
        } else {
            iv_img.setVisibility(View.GONE);
        }
        // Starts downloading every audio option not already on disk as soon as the view is set up.
        realDownLoadItemAudio();
        // The cast means this fragment must be hosted by HeartHealthViewPageActivity.
        if (position == 0) {
            //更新第一页完整答案个数
            ((HeartHealthViewPageActivity) getBaseActivity()).updateDataNum(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Created in initData; all audio downloads go through it.
     */
    protected IDownloadProgressPersenter mIDownloadPersenter;
    //当前下载的歌曲信息 token
    protected volatile BaseTag currTag;
    /**
     * Bound to the looper of the thread that created the fragment. Each PLAYING_MUSIC message
     * reads the host's player and reposts itself every 100 ms while playing stays true. Progress
     * is on a 0 to 10000 scale: 30000 ms into a 120000 ms track gives 2500.
     */
    Handler ui_handle = new Handler() {
        //播放音频的时间进度条
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PLAYING_MUSIC && playing) {
                if (((HeartHealthViewPageActivity) getBaseActivity()).mediaPlayer != null) {

                    //获取当前播放的时间
                    int cur_pos = (int) (((HeartHealthViewPageActivity) getBaseActivity()).mediaPlayer.getCurrentPosition() * 10000f /
                            ((HeartHealthViewPageActivity) getBaseActivity()).mediaPlayer.getDuration());
                    changeMusicItemPlayView(AssessmentMusicType.PLAYING, R.mipmap.image_pause_in_health_heart, View.VISIBLE, cur_pos);
                    // Reposting happens only inside both guards, so clearing playing or a null
                    // player ends the loop.
                    sendEmptyMessageDelayed(PLAYING_MUSIC, 100);
                }
            }
        }
    };
    /**
     * -1 means no row is playing, and changeMusicItemPlayView then returns at once.
     */
    int cur_play_position = -1;
    /**
     * Message code that the Handler checks and reposts.
     */
    int PLAYING_MUSIC = 1;

    /**
     * Sets the model status of the playing row, then repaints its holder only if that row is laid
     * out. Otherwise findViewHolderForLayoutPosition returns null and only the bean changes.
     */
    private void changeMusicItemPlayView(int music_status, int image_res_id, int progress_view_visibility, int progress) {
        if (cur_play_position < 0) return;

        adapter.getItem(cur_play_position).music_status = music_status;

        HeartHealthItemAudioHolder holder = (HeartHealthItemAudioHolder) listview.findViewHolderForLayoutPosition(cur_play_position);
        if (holder != null && holder.progress_music != null) {
            holder.iv_music_status.setImageResource(image_res_id);
            holder.progress_music.setVisibility(progress_view_visibility);
            holder.progress_music.setProgress(progress);
        }
    }

    /**
     * Image browser settings used by gotoPop: default page transition, number indicator and
     * portrait orientation.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType =  ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    /**
     * Loader the image browser uses to fetch the enlarged pictures.
     */
    private ImageEngine imageEngine= new GlideImageEngine();

    /**
     * 把图片放大
     *
     * @param context
     * @param iv
     * @param imageUrlList
     * @param position
     */
    private void gotoPop(Context context, ImageView iv, ArrayList<String> imageUrlList, int position) {

        // Opens a full-screen browser over imageUrlList at the given start index, animating from
        // iv; both callers pass a single URL and index 0.
        MNImageBrowser.with(context)
                //页面切换效果
                .setTransformType(transformType)
                //小圆点指示器、数字指示器
                .setIndicatorType(indicatorType)
                //是否需要预览和指示器分开显示
                .setIndicatorHide(false)
                //自定义阴影
                .setCustomShadeView(null)
                //默认显示的图片的位置
                .setCurrentPosition(position)
                //图片加载引擎
                .setImageEngine(imageEngine)
                //图片集合
                .setImageList(imageUrlList)
                //横竖屏
                .setScreenOrientationType(screenOrientationType)
                //点击的View--用于过渡动画
                .show(iv);
    }

    /**
     * 音频全部下载一遍
     */
    private void realDownLoadItemAudio() {
        // i counts every row, not just audio ones, so each tag's item_position matches the adapter
        // row. Rows already DOWNLOADING are skipped, so a repeated pass starts no second download
        // for them.
        int i = 0;
        for (HeartHealthItemBean item : adapter.getAllData()) {
            if (item.item_type == HeartHealthItemType.AUDIO) {
                //跳过正在下载的音频
                if (item.music_status != AssessmentMusicType.DOWNLOADING) {
                    String url = item.audio;
                    // The local path is the music folder plus the file name taken from the URL;
                    // deleteDownloadedFile builds the same path, so both point at one file.
                    File f = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(url));
                    if (f.exists()) {
                        //处理之前已下载的
                        item.music_status = AssessmentMusicType.DOWNLOADSUCCESS;
                        // A file already on disk marks the row downloaded and rebinds it without a
                        // network call.
                        updateListItem(new SingleTag(url, position, i), AssessmentMusicType.DOWNLOADSUCCESS);
                    } else {
                        item.music_status = AssessmentMusicType.DOWNLOADING;
                        // A new tag per row, set before the call, since downloadWithProgress reads
                        // currTag when it is invoked.
                        currTag = new SingleTag(url, position, i);
                        downloadWithProgress(url);
                    }
                }
            }
            i++;
        }
    }

    /**
     * 带进度的下载
     *
     * @param url
     */
    protected void downloadWithProgress(String url) {
        // On failure the listener marks the row failed and removes any partial file; progress is
        // forwarded to updateMusicDownProgressOptionList.
        mIDownloadPersenter.downloadWithTag(url,
                new UIProgressListener() {
                    @Override
                    public void onFailed(Object mTag) {
                        SingleTag tag = (SingleTag) mTag;
                        //下载失败
                        updateListItem(tag, AssessmentMusicType.DOWNLOADFAILURE);
                        //有下载失败的情况 若存在文件需要删除
                        deleteDownloadedFile(tag);
                    }

                    @Override
                    public void onUIProgress(long currentBytes, long contentLength, boolean done, Object tag) {
                        updateMusicDownProgressOptionList(currentBytes, contentLength, done, tag);
                    }
                }, currTag);
    }

    @Override
    public void downlaodWithProgressCallback(Object obj) {
        // A tag with isDownloaded set marks the row ready; otherwise the row shows failure and the
        // partial file is removed.
        SingleTag tag = (SingleTag) obj;
        if (tag.isDownloaded) {
            updateListItem(tag, AssessmentMusicType.DOWNLOADSUCCESS);
        } else {
            updateListItem(tag, AssessmentMusicType.DOWNLOADFAILURE);
            deleteDownloadedFile(tag);
        }
    }

    @Override
    public void downlaodWithProgressError(Object obj) {
        // Does the same clean-up as a completion whose tag is not marked downloaded.
        SingleTag tag = (SingleTag) obj;
        //下载失败
        updateListItem(tag, AssessmentMusicType.DOWNLOADFAILURE);

        //有下载失败的情况 若存在文件需要删除
        deleteDownloadedFile(tag);
    }

    private void deleteDownloadedFile(BaseTag tag) {
        // Deletes only when the tag reports the download unfinished, so a completed file is kept.
        if (!tag.isDownloaded) {
            File f = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(tag.url));
            if (f.exists()) {
                f.delete();
            }
        }
    }

    //下载进度条更新
    public void updateMusicDownProgressOptionList(long currentBytes, long contentLength, boolean done, Object tag) {
        // Progress is shown only for a visible row. The value is current over total times 100,
        // e.g. 512000 of 2048000 bytes gives 25, shown as "25%". With contentLength 0, the float
        // division gives Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
        int temp_position = ((SingleTag) tag).item_position;
        //显示下载进度
        HeartHealthItemAudioHolder holder = (HeartHealthItemAudioHolder) listview.findViewHolderForLayoutPosition(temp_position);
        if (holder != null && holder.progress_music != null) {
            int cur_progress = (int) (currentBytes * 100f / contentLength);
            adapter.getAllData().get(temp_position).download_progress = cur_progress;

            // While downloading, the row shows the reload icon and a text percentage instead of
            // the play progress bar.
            holder.iv_music_status.setImageResource(R.mipmap.image_item_music_reload);
            holder.progress_music.setVisibility(View.GONE);
            holder.tv_download_progress.setVisibility(View.VISIBLE);
            holder.tv_download_progress.setText(cur_progress + "%");
        }
    }

    /**
     * True from a matching PlayStartEvent until a stop, end, page change or pause; it gates the
     * Handler loop.
     */
    boolean playing = false;

    public void updateListItem(SingleTag tag, int music_status) {
        int item_position = tag.item_position;

        // Stores the status and asks RecyclerView to rebind that row.
        adapter.getAllData().get(item_position).music_status = music_status;
        adapter.notifyItemChanged(item_position);
    }

    /**
     * 更新选中状态
     *
     * @param item_type
     * @param position
     */
    public void updateItemSelectStatus(int item_type, int position, boolean item_is_select) {
        // Repaints only rows currently laid out, casting to the holder class that matches
        // item_type. Text rows also recolor the content, and picture rows toggle an overlay view.
        if (item_type == HeartHealthItemType.AUDIO) {
            HeartHealthItemAudioHolder holder = (HeartHealthItemAudioHolder) listview.findViewHolderForLayoutPosition(position);
            if (holder != null && holder.text_index != null) {
                if (item_is_select) {
                    holder.text_index.setBackgroundResource(R.drawable.dot_day_ask_check);
                    holder.text_index.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    holder.text_index.setTextColor(Color.parseColor("#333333"));
                    holder.text_index.setBackgroundResource(R.drawable.dot_day_ask_normal);
                }
            }
        } else if (item_type == HeartHealthItemType.TEXT) {
            HeartHealthItemTextHolder holder = (HeartHealthItemTextHolder) listview.findViewHolderForLayoutPosition(position);
            if (holder != null && holder.text_index != null) {
                if (item_is_select) {
                    holder.tv_content.setTextColor(Color.parseColor("#446BEB"));
                    holder.text_index.setBackgroundResource(R.drawable.dot_day_ask_check);
                    holder.text_index.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    holder.tv_content.setTextColor(Color.parseColor("#333333"));
                    holder.text_index.setTextColor(Color.parseColor("#333333"));
                    holder.text_index.setBackgroundResource(R.drawable.dot_day_ask_normal);
                }
            }
        } else if (item_type == HeartHealthItemType.IMAGE) {
            HeartHealthItemImageHolder holder = (HeartHealthItemImageHolder) listview.findViewHolderForLayoutPosition(position);
            if (holder != null && holder.text_index != null) {
                if (item_is_select) {
                    holder.view_status.setVisibility(View.VISIBLE);
                    holder.text_index.setBackgroundResource(R.drawable.dot_day_ask_check);
                    holder.text_index.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    holder.view_status.setVisibility(View.GONE);
                    holder.text_index.setTextColor(Color.parseColor("#333333"));
                    holder.text_index.setBackgroundResource(R.drawable.dot_day_ask_normal);
                }
            }
        }
    }

    /**
     * 更新页面信息
     *
     * @param position
     * @param totle_num
     */
    @Override
    public void updateData(int position, int totle_num) {
        // Shows position as given, with no +1 unlike initView, so callers pass the number to
        // display.
        tv_index.setText(String.valueOf(position));
        tv_index_totle.setText("/" + totle_num);
    }

    /**
     * 设置题目
     */
    public void setContent() {
        // Splits the title into pieces and lays them out in order in the flow layout, clearing
        // earlier views first. Type 0 is text and type 1 an image; other types add nothing.
        ArrayList<DescriptionBean> descriptions = ArtTestUtil.analysisContent(questionsBean.getTitle());
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        fl_introduce.removeAllViews();
        String url = null;
        for (int k = 0; k < descriptions.size(); k++) {
            switch (descriptions.get(k).type) {
                case 0:
                    //字符串
                    TextView tv = (TextView) inflater.inflate(R.layout.practice_description_tv, fl_introduce, false);
                    String content = descriptions.get(k).content;
                    // A nonzero max_num appends the cap to every text piece, e.g. max_num "3"
                    // appends （最多选3项）.
                    int maxCount = StringUtils.parseInt(questionsBean.getMax_num());
                    if (maxCount != 0) {
                        tv.setText(content + "（最多选" + maxCount + "项）");
                    } else {
                        tv.setText(content);
                    }
                    fl_introduce.addView(tv);
                    break;
                case 1:
                    final FilterView imageView = (FilterView) inflater.inflate(R.layout.practice_description_iv, fl_introduce, false);
                    imageView.setTag("0");
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    fl_introduce.addView(imageView);
                    //图片
                    url = descriptions.get(k).content;
                    // The URL gets a resize suffix: 200 by 180, quality 70, JPEG. The enlarged
                    // view at tap uses the original URL.
                    ImageLoaderUtils.displayPHeaderByGlide(mActivity, url + "?x-oss-process=image/resize,w_200,h_180/auto-orient,0/quality,q_70/format,jpg", imageView);
                    // Copied to a final local because url changes on each loop pass, and the click
                    // listener must keep this piece's address.
                    final String finalUrl = url;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> images = new ArrayList<>();
                            images.add(finalUrl);
                            gotoPop(getContext(), imageView, images, 0);
                        }
                    });
                    break;
            }
        }
    }

}
