/*
 * Drives one practice or test session on top of BaseArtTestActivity. initData reads the session
 * from the intent, and initView builds either the e-book pager or the question pager. Each page
 * change runs changeQuestion, which stops the old question's audio, records its time and starts
 * the new question's flow. Answers come in through the @Subscribe handlers and are written into
 * the matching bean's select string, with "-1" meaning unanswered. toScantron copies them back
 * into data before opening the answer sheet. currItem, mBaseTestingFragment, enterTime and
 * currState are the state these paths share.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.RedLine;
import com.lorlaro.sport.common.views.TimeTextView;
import com.lorlaro.sport.event.FillColorEvent;
import com.lorlaro.sport.event.HideColorBanEvent;
import com.lorlaro.sport.event.OptionSelectedEvent;
import com.lorlaro.sport.event.PaintDragLineEvent;
import com.lorlaro.sport.event.PaintFillInAnswEvent;
import com.lorlaro.sport.event.PaintPuzzleEvent;
import com.lorlaro.sport.event.PaintSortEvent;
import com.lorlaro.sport.event.ShowMatchColorOptionEvent;
import com.lorlaro.sport.modules.practice.beans.ArtPracticeBean;
import com.lorlaro.sport.modules.practice.beans.PaintFillColorAnswer;
import com.lorlaro.sport.modules.practice.vo.response.LoadPracticesResponse;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 练习/测试答题页：按题型逐题作答（ViewPager 一页一题），记录每题的作答（select）和用时，
 * 最后打开答题卡（ScantronActivity）交卷。type 10 为教材学习（e-book），逐条浏览教材内容。
 * 入参在 intent 的 "bundle" 里：type、practice_id、questions（LoadPracticesResponse.Data）；
 * 教材学习另带 ebook（条目列表）、ttype（1 音乐教材，2 欣赏）与 isAppreciation。
 */
public class ArtTestActivity extends BaseArtTestActivity {

    /**
     * Request code for the answer sheet; onActivityResult matches it to jump back to a question
     * tapped there.
     */
    public static final int REQUEST_SCANTRON = 100;

    AppBarLayout al_main;
    SimpleDraweeView sdv_hint_slide_right;
    TimeTextView tv_timer;
    LinearLayout ll_collect;
    LinearLayout ll_review_my_pass;
    TextView tv_review_my_pass;
    ProgressBar pb_review_my_pass;
    LinearLayout ll_finish;
    ImageView iv_finish;
    TextView practice_num;
    LinearLayout testing_bottom;
    TextView tv_collect;
    ImageView iv_collect_or_remove;
    TextView toolbar_title;
    TextView tv_e_book_mulu;
    LinearLayout ll_bottom;
    FrameLayout ll_review;
    TextView tv_review;
    FrameLayout fl_upload;
    TextView tv_upload;
    View upload_red;
    LinearLayout ll_color_option;
    ImageView image_close;
    MyGridView gridview_color;

    /**
     * 1：查看收藏的题目（不显示对错）
     */
    public int collection;
    /**
     * 教材欣赏（1）不显示单元
     */
    public int isAppreciation;
    /**
     * Session id from the intent, forwarded to the answer sheet.
     */
    private String practice_id;
    /**
     * This activity's own handler; removeCallbacksAndMessages clears everything posted on it when
     * switching questions or on destroy.
     */
    private final Handler handler = new Handler();
    /**
     * 当前题开始作答的时间，切题时把用时记到题目的 time（秒）
     */
    private long enterTime;
    /**
     * 填色、填空题每题各处的作答：题目下标 -> (位置 -> 答案)
     */
    private final Map<Integer, TreeMap<Integer, String>> partAnswers = new HashMap<>();

    @Override
    protected void initData() {
        super.initData();
        // A missing bundle becomes an empty one, so every value below falls back to its default
        // (type 0, ttype 1, null ids) instead of throwing.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            bundle = new Bundle();
        }
        type = bundle.getInt("type");
        practice_id = bundle.getString("practice_id");
        collection = bundle.getInt("collection");
        isAppreciation = bundle.getInt("isAppreciation");
        ttype = bundle.getInt("ttype", 1);
        data = bundle.getParcelable("questions");
        // With no questions passed, an empty Data carrying the session id keeps later reads of
        // data from hitting null.
        if (data == null) {
            data = new LoadPracticesResponse.Data();
            data.practice_id = practice_id;
        }
        eBookPracticeList = bundle.getParcelableArrayList("ebook");
        if (eBookPracticeList == null) {
            eBookPracticeList = new ArrayList<>();
        }
        // Starts empty; every answer handler, recordUsedTime and stopRecord bounds-check against
        // it, so nothing is recorded for an index it does not hold.
        artPracticeBeanArrayList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        super.initView();
        // E-book mode hides the answer bar and starts no timer; every other type gets the question
        // pager and a running timer.
        if (type == ComeInTypeConstants.E_BOOK) {
            toolbar_title.setText("教材学习");
            testing_bottom.setVisibility(View.GONE);
            setEBookViewPager();
        } else {
            // The title stays blank when data arrived without a practice_id.
            toolbar_title.setText(data.practice_id == null ? "" : "练习");
            tv_e_book_mulu.setVisibility(View.GONE);
            setupViewPager(viewpager);
            tv_timer.initTimer();
        }
        ll_color_option.setVisibility(View.GONE);
        upload_red.setVisibility(View.GONE);
        fl_upload.setVisibility(View.GONE);
        tv_finish_or_scantron.setText("答题卡");
        showPracticeNum();
        // Starts the clock for the first question; recordUsedTime measures from here.
        enterTime = System.currentTimeMillis();
        // With no pages there is no first question, so neither the current fragment nor the audio
        // service is set up.
        if (total > 0) {
            mBaseTestingFragment = adapter.getItem(0);
            // 首页的控件在第一次布局时才建好，之后再连音频服务（连上后开始第一题的流程）
            viewpager.post(new Runnable() {
                @Override
                public void run() {
                    bindServiceConnection();
                }
            });
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Every page change, by swipe or by the answer sheet's jump, goes through changeQuestion;
        // setting the page already shown fires no onPageSelected.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeQuestion(position);
            }
        });
        tv_finish_or_scantron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScantron();
            }
        });
        tv_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealPauseStatus();
            }
        });
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideColorBan();
            }
        });
    }

    public int getType() {
        return type;
    }

    public LoadPracticesResponse.Data getData() {
        return data;
    }

    private void showPracticeNum() {
        // Shows a 1-based position, e.g. currItem 2 of 10 questions reads "3/10"; with no
        // questions it reads "0/0".
        practice_num.setText(total == 0 ? "0/0" : (currItem + 1) + "/" + total);
    }

    /**
     * 切到第 position 题：停掉上一题的音频，记下用时，开始新题的流程
     */
    void changeQuestion(int position) {
        // Runs while currItem still points at the question being left, so the time is charged to
        // that question.
        recordUsedTime();
        lastItem = currItem;
        // Clears this activity's queued callbacks and stops playback before currItem moves, so
        // nothing queued for the old question runs on the new one.
        removeCallbacksAndMessages();
        cancelTags();
        realseMediaPlayer();
        // Only fragments with a non-null tb_time_remaining get their handler released and play
        // text reset; others are left as they are.
        if (mBaseTestingFragment != null && mBaseTestingFragment.tb_time_remaining != null) {
            mBaseTestingFragment.releaseHandler();
            mBaseTestingFragment.setPlayTextStatus();
        }
        // Closes any open colour bar; its HideColorBanEvent still carries the old currItem because
        // currItem changes only after this.
        hideColorBan();
        currItem = position;
        mBaseTestingFragment = adapter.getItem(position);
        showPracticeNum();
        // Fresh flags for the new question: audio may play and the exam part has not been started
        // yet.
        canPlayAudio = true;
        isClickStartExam = false;
        // Only pages with tb_time_remaining enter the description stage and play its audio; other
        // pages start no audio here.
        if (mBaseTestingFragment.tb_time_remaining != null) {
            currState = STATE_DESCRIPTION;
            descriptionAudio();
        }
    }

    /**
     * Adds whole seconds since enterTime to the current bean, e.g. entering at 10000 ms and
     * leaving at 15800 ms adds 5 and drops the remainder. It then restarts the clock even when
     * currItem is out of range, so no span is ever counted twice.
     */
    private void recordUsedTime() {
        if (currItem < artPracticeBeanArrayList.size()) {
            long seconds = (System.currentTimeMillis() - enterTime) / 1000;
            artPracticeBeanArrayList.get(currItem).time += (int) seconds;
        }
        enterTime = System.currentTimeMillis();
    }

    /**
     * 打开答题卡；未答题数（select 为 "-1"）由答题卡提示
     */
    void toScantron() {
        // Charges the current question's time before leaving; since the clock restarts here, time
        // spent on the sheet counts toward the question shown on return.
        recordUsedTime();
        // Has to run before data is packed into the bundle, since the sheet builds its result from
        // data.
        syncAnswersToData();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        bundle.putInt("type", type);
        bundle.putString("practice_id", practice_id);
        bundle.putInt("sum", calcNumberHaveNotDone());
        toActivityForResult(ScantronActivity.class, bundle, REQUEST_SCANTRON);
    }

    /**
     * 作答记在页面用的题目上；答题卡按 data.questions 拼结果，这里按题目 id 把作答和用时写回去
     */
    private void syncAnswersToData() {
        // Indexes the page beans by id; with duplicate ids the later bean wins.
        Map<String, ArtPracticeBean> answered = new HashMap<>();
        for (ArtPracticeBean bean : artPracticeBeanArrayList) {
            answered.put(bean.id, bean);
        }
        // data.questions is nested two levels deep, and every bean anywhere in it is matched by
        // id.
        for (Map<Integer, ArrayList<ArtPracticeBean>> group : data.questions.values()) {
            for (List<ArtPracticeBean> list : group.values()) {
                for (ArtPracticeBean bean : list) {
                    ArtPracticeBean a = answered.get(bean.id);
                    // Skips beans the page already uses directly (same object), which need no
                    // copy, and ids with no page bean, which keep their values.
                    if (a != null && a != bean) {
                        bean.select = a.select;
                        bean.time = a.time;
                        bean.custom_select_id = a.custom_select_id;
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 在答题卡上点了某题：回到那一题
        if (requestCode == REQUEST_SCANTRON && resultCode == RESULT_OK && intent != null && intent.hasExtra("index")) {
            int index = intent.getIntExtra("index", 0);
            // Out-of-range indexes are ignored; false turns off the scroll animation, and the jump
            // still runs changeQuestion through the page listener.
            if (index >= 0 && index < total) {
                viewpager.setCurrentItem(index, false);
            }
        }
    }

    // ---------------- 作答 ----------------

    private ArtPracticeBean beanAt(int index) {
        // Returns null for any index outside the page beans, so each handler below ignores events
        // for questions it does not hold.
        return index >= 0 && index < artPracticeBeanArrayList.size() ? artPracticeBeanArrayList.get(index) : null;
    }

    /**
     * 选择题：选中的选项序号（从 1 开始，多选以逗号分隔）；全部取消为未答
     */
    @Subscribe
    public void subscribeOptionSelectedEvent(OptionSelectedEvent event) {
        ArtPracticeBean bean = beanAt(event.index);
        if (bean != null) {
            // The TreeSet sorts and de-duplicates the chosen indexes, so picking 3 then 1 gives
            // the same answer as picking 1 then 3.
            String selected = generateSelected(new java.util.TreeSet<>(event.option_index));
            bean.select = StringUtils.isEmpty(selected) ? "-1" : selected;
        }
    }

    /**
     * 排序题：按排好的顺序列出图片序号，还有空位时为未答
     */
    @Subscribe
    public void subscribePaintSortEvent(PaintSortEvent event) {
        setOrderAnswer(event.testIndex, event.sortList);
    }

    /**
     * Puzzle answers use the same order encoding as sort answers.
     */
    @Subscribe
    public void subscribePaintPuzzleEvent(PaintPuzzleEvent event) {
        setOrderAnswer(event.testIndex, event.sortList);
    }

    /**
     * Builds "a,b,c" from the slots in order, and any null or negative slot turns the whole answer
     * into "-1". For example, [2,0,1] gives "2,0,1", [2,-1,1] gives "-1", and an empty list also
     * gives "-1".
     */
    private void setOrderAnswer(int testIndex, List<Integer> order) {
        ArtPracticeBean bean = beanAt(testIndex);
        if (bean == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Integer i : order) {
            if (i == null || i < 0) {
                bean.select = "-1";
                return;
            }
            sb.append(i).append(",");
        }
        // Drops the trailing comma left by the loop.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        bean.select = sb.length() == 0 ? "-1" : sb.toString();
    }

    /**
     * 连线题：每条线 "x1^y1,x2^y2"（按 600x400 的画布），线之间以 ';' 分隔
     */
    @Subscribe
    public void subscribePaintDragLineEvent(PaintDragLineEvent event) {
        ArtPracticeBean bean = beanAt(event.test_index);
        if (bean == null) {
            return;
        }
        // No lines or no measured canvas counts as unanswered; the size check also keeps scale
        // from dividing by zero.
        if (event.redLines == null || event.redLines.isEmpty() || event.canvasW <= 0 || event.canvasH <= 0) {
            bean.select = "-1";
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (RedLine line : event.redLines) {
            if (sb.length() > 0) {
                sb.append(";");
            }
            // Screen coordinates are mapped onto the fixed 600x400 grid, e.g. x = 540 on a
            // 1080-wide canvas becomes 300.
            sb.append(scale(line.startX, event.canvasW, 600)).append("^").append(scale(line.startY, event.canvasH, 400));
            // Type 3 lines are written as their start point only, with no stop coordinate.
            if (line.type != 3) {
                sb.append(",").append(scale(line.stopX, event.canvasW, 600)).append("^").append(scale(line.stopY, event.canvasH, 400));
            }
        }
        bean.select = sb.toString();
    }

    /**
     * Float math then rounding, e.g. 100 on a 1080-wide canvas to a 600 grid gives 55.55, stored
     * as 56.
     */
    private static int scale(float v, int canvas, int grid) {
        return Math.round(v * grid / canvas);
    }

    /**
     * 填空题：各空的答案按顺序以逗号连接，有空没填为未答
     */
    @Subscribe
    public void subscribePaintFillInAnswEvent(PaintFillInAnswEvent event) {
        ArtPracticeBean bean = beanAt(event.testIndex);
        if (bean == null) {
            return;
        }
        TreeMap<Integer, String> parts = partsOf(event.testIndex);
        // Null becomes empty and answers are trimmed, so a blank-only entry counts as not filled.
        parts.put(event.position, event.answer == null ? "" : event.answer.trim());
        // The blank count is recounted from the question text on every event, so select becomes a
        // real answer only once blanks 0 through count-1 all have text.
        bean.select = joinParts(parts, blankCount(bean));
    }

    /**
     * Creates the per-question map on first use; it lives as long as the activity and is shared by
     * fill-in and fill-colour answers, keyed by question index.
     */
    private TreeMap<Integer, String> partsOf(int testIndex) {
        TreeMap<Integer, String> parts = partAnswers.get(testIndex);
        if (parts == null) {
            parts = new TreeMap<>();
            partAnswers.put(testIndex, parts);
        }
        return parts;
    }

    private static int blankCount(ArtPracticeBean bean) {
        return PaintFIllinFragment.countBlanks(bean.content);
    }

    /**
     * Walks positions 0 to size-1 and returns "-1" at the first missing or empty one. With size 3,
     * {0:"a",2:"c"} gives "-1" and {0:"a",1:"b",2:"c"} gives "a,b,c". Size 0 gives "-1", and
     * entries at or above size are ignored.
     */
    private static String joinParts(TreeMap<Integer, String> parts, int size) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            String part = parts.get(i);
            if (StringUtils.isEmpty(part)) {
                return "-1";
            }
            if (i > 0) {
                sb.append(",");
            }
            sb.append(part);
        }
        return sb.length() == 0 ? "-1" : sb.toString();
    }

    /**
     * 填色题：点了某个区域，在底部列出该区域可选的颜色
     */
    @Subscribe
    public void subscribeShowMatchColorOptionEvent(final ShowMatchColorOptionEvent event) {
        // Only paint type 2 is handled; a missing option list or a region index past its end is
        // ignored.
        if (event.paint_type != 2 || event.optionsBeans == null || event.image_index >= event.optionsBeans.size()) {
            return;
        }
        final List<PaintFillColorAnswer.OptionsBean.ColorsBean> colors = event.optionsBeans.get(event.image_index).getColors();
        if (colors == null) {
            return;
        }
        // A fresh adapter and listener per tap, each capturing this event's colours and indexes.
        gridview_color.setAdapter(new ColorAdapter(colors));
        gridview_color.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String rgb = colors.get(position).getRgb();
                // First tells the question page to paint the region, then records the colour's
                // position in the list as that region's answer.
                sendEvent(new FillColorEvent(event.test_index, event.image_index, position, event.size, rgb));
                TreeMap<Integer, String> parts = partsOf(event.test_index);
                parts.put(event.image_index, String.valueOf(position));
                ArtPracticeBean bean = beanAt(event.test_index);
                if (bean != null) {
                    // The region count comes from event.size here, not from the question text,
                    // e.g. 3 regions given colours 2, 0 and 1 give "2,0,1".
                    bean.select = joinParts(parts, event.size);
                }
                hideColorBan();
            }
        });
        ll_color_option.setVisibility(View.VISIBLE);
    }

    public void hideColorBan() {
        // Acts only while the bar is showing, so each opening sends at most one HideColorBanEvent;
        // the null check covers calls before the bar's view is set.
        if (ll_color_option != null && ll_color_option.getVisibility() == View.VISIBLE) {
            ll_color_option.setVisibility(View.GONE);
            sendEvent(new HideColorBanEvent(currItem));
        }
    }

    /**
     * Minimal grid adapter: each cell is a plain View of 40 dp square filled with one candidate
     * colour.
     */
    private static class ColorAdapter extends BaseAdapter {
        private final List<PaintFillColorAnswer.OptionsBean.ColorsBean> colors;

        ColorAdapter(List<PaintFillColorAnswer.OptionsBean.ColorsBean> colors) {
            this.colors = colors;
        }

        @Override
        public int getCount() {
            return colors.size();
        }

        @Override
        public Object getItem(int position) {
            return colors.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled cell when one is given; no view holder is needed since only the
            // background changes.
            View v = convertView != null ? convertView : new View(parent.getContext());
            // 40 dp converted to pixels, e.g. 120 px at density 3.
            int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
            v.setLayoutParams(new AdapterView.LayoutParams(size, size));
            try {
                // rgb is stored without '#'; a value Color.parseColor rejects shows as grey
                // instead of throwing.
                v.setBackgroundColor(Color.parseColor("#" + colors.get(position).getRgb()));
            } catch (IllegalArgumentException e) {
                v.setBackgroundColor(Color.GRAY);
            }
            return v;
        }
    }

    // ---------------- 音频流程 ----------------

    /**
     * 从头播放当前题的题干音频（重播）
     */
    public void firstPassAudio() {
        currState = STATE_MAIN;
        canPlayAudio = true;
        mBaseTestingFragment.checkIfBackGroundFileExist();
    }

    /**
     * Like firstPassAudio, except for the state it sets before asking the fragment to check the
     * audio file.
     */
    public void setCurrStateReplay() {
        currState = STATE_REPLAY;
        canPlayAudio = true;
        mBaseTestingFragment.checkIfBackGroundFileExist();
    }

    /**
     * Only changes the state; nothing is played here.
     */
    public void setCurrStateBit() {
        currState = STATE_BIT;
    }

    /**
     * 节奏题作答时不能暂停
     */
    public void canPause(boolean can) {
        tv_pause.setEnabled(can);
    }

    @Override
    public void startExamAudio() {
        // Marks the exam part as started (changeQuestion resets this flag) and starts the
        // accompaniment.
        isClickStartExam = true;
        canPlayAudio = true;
        banzouAudio();
    }

    @Override
    public void playDescriptionAudio() {
        descriptionAudio();
    }

    /**
     * 演唱结束：录音存为本题的作答
     */
    @Override
    public void stopRecord(int question_type, int stype) {
        // Recording stops first; the file is tied to the question only when a file name exists and
        // currItem is within the page beans.
        audioRecordFunc.stop();
        if (fileName != null && currItem < artPracticeBeanArrayList.size()) {
            File file = new File(GJConstant.APP_RECORD, fileName);
            ArtPracticeBean bean = artPracticeBeanArrayList.get(currItem);
            // Replaces any earlier recording path for this question.
            bean.local_wave_path = file.getAbsolutePath();
        }
        if (mBaseTestingFragment != null && mBaseTestingFragment.tb_time_remaining != null) {
            mBaseTestingFragment.endExamUI();
        }
    }

    @Override
    public void onCompletionCallback(MediaPlayer mp) {
        isAudioPlayDone = true;
        // When the accompaniment ends, recording ends with it and the file is saved as the answer;
        // any other finished audio on a timed page marks the main audio done and resets the play
        // text.
        if (currState == STATE_BANZOU) {
            stopRecord(0, 0);
        } else if (mBaseTestingFragment != null && mBaseTestingFragment.tb_time_remaining != null) {
            currState = STATE_MAIN_DONE;
            mBaseTestingFragment.setPlayTextStatus();
        }
    }

    @Override
    public void showCheckVoicePop() {
        showErrorToast("录音声音太小，请重新作答");
    }

    @Override
    public void removeCallbacksAndMessages() {
        // A null token removes every callback and message queued on this activity's handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showTHint() {
        showToast("请先完成当前题目");
    }

    /**
     * 没插耳机的提示确认后继续
     */
    @Override
    public void onConfirmClick(String text) {
        if (dialogFragmentWithSingleConfirm != null) {
            dialogFragmentWithSingleConfirm.dismiss();
        }
        // Leaves the pause state before the exam audio restarts.
        isPauseStatus = false;
        startExamAudio();
    }

    @Override
    protected void onDestroy() {
        // Queued work is cleared first so nothing runs after teardown; the player is released and
        // the service unbound only while connected, and the flag is reset afterwards.
        removeCallbacksAndMessages();
        cancelTags();
        if (isServiceConnected) {
            realseMediaPlayer();
            unbindService(mServiceConnection);
            isServiceConnected = false;
        }
        // The timer is paused only if its view field is set.
        if (tv_timer != null) {
            tv_timer.pause();
        }
        super.onDestroy();
    }
}
