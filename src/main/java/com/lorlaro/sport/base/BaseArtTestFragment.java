/*
 * One question page of a practice or test, hosted by ArtTestActivity, which is cast in onAttach.
 * It inflates a shared frame, puts the subclass layout into it, finds the shared views by hand,
 * binds the subclass views with ButterKnife and then runs the init hooks. The host drives the
 * audio: waitFiveUI starts a countdown, and timeEnd, if this page is still current and the host is
 * still waiting, moves the host to its main state. checkIfBackGroundFileExist then plays the local
 * file or downloads it first. The UI methods show waiting, playing, idle and recording. Answers
 * appear on a SubmitEvent or when the page is entered for review. Dialogs, toasts and download
 * callbacks go to the host.
 */
package com.lorlaro.sport.base;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.views.TimeButton;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.SubmitEvent;
import com.lorlaro.sport.modules.practice.beans.ArtPracticeBean;
import com.lorlaro.sport.modules.practice.beans.DownloadBean;
import com.lorlaro.sport.modules.practice.view.IPracticeDownloadView;
import com.lorlaro.sport.modules.practice.widget.ArtTestActivity;
import com.lorlaro.sport.modules.practice.widget.BaseArtTestActivity;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.StringUtils;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * 练习/测试中一道题的页面基类，由 BaseArtTestActivity 的 ViewPager 承载。
 * 页面共用的控件（题号、播放/倒计时、解析、录音/开始栏）在 fragment_art_test_base 中，
 * 子类自己的布局（getLayoutId）放进其中的 fl_art_test_content。
 * 题目音频按 BaseArtTestActivity 的状态播放：倒计时结束后播题干音频，放完后可点击重播。
 */
public abstract class BaseArtTestFragment<T> extends Fragment implements IBaseFragment, IPracticeDownloadView,
        TimeButton.TimeCallback {

    protected final String TAG = getClass().getSimpleName();
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String KEY_PRACTICE = "practice";
    private static final String KEY_INDEX = "index";
    /**
     * 进入题目后等待的秒数，之后开始播放题干音频
     */
    private static final int WAIT_SECONDS = 3;

    /**
     * Both fields hold the same host, set in onAttach. The audio flow goes through mTActivity and
     * the view delegation goes through mActivity.
     */
    public ArtTestActivity mActivity;
    public ArtTestActivity mTActivity;
    public ArtPracticeBean artPracticeBean;
    public T mAnswer;
    public int index;
    public DownloadBean downloadBean;
    public String fileName;
    public boolean isPaused = false;
    /**
     * Set to true by the replay button before the host restarts the audio.
     */
    public boolean isClickedReplay = false;
    /**
     * Mirrored onto rb_record by myRecordStatus.
     */
    public boolean is_play_my_record = false;
    /**
     * Spins iv_rotate while audio waits or plays; built in onCreateView.
     */
    public ValueAnimator operatingAnim;
    /**
     * 页面的根视图（含子类布局），onCreateView 中先于 initData 设好
     */
    public View rootView;

    public TextView tv_index;
    public TimeButton tb_time_remaining;
    public ImageView ib_replay;
    public ImageView iv_rotate;
    public CompoundButton rb_record;
    public TextView tv_right_wrong;
    public View rl_record;
    public TextView tv_result;
    public View ll_analysis;
    public TextView tv_longclick;
    public ImageView iv_audio_record;
    public ImageView iv_start_exam;
    public View fl_record;
    public View fl_bottom;
    public ImageView iv_music_recording_ripple;
    public ImageView iv_record_bg;
    public ImageView iv_animation;
    public View fl_music_reupload;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable waitRunnable;

    /**
     * Stores the practice bean and the index in the arguments so they survive re-creation, and
     * returns the same fragment it was given.
     */
    public static <F extends BaseArtTestFragment> F newInstance(F fragment, ArtPracticeBean p, int index) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_PRACTICE, p);
        args.putInt(KEY_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 题型常量，与 DownloadBean 的 type 一致
     */
    protected abstract int getPracticeTypeConstants();

    /**
     * 题干（背景）音频地址
     */
    protected abstract String getDownloadUrl();

    protected abstract void generateDownloadBean(String url);

    /**
     * 伴奏地址，演唱类题目用
     */
    protected abstract String getBanzouUrl();

    /**
     * 查看答案（已提交或回看）时子类的界面
     */
    protected abstract void initPerformanceBySubClass();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an ArtTestActivity, or this cast throws.
        mActivity = (ArtTestActivity) context;
        mTActivity = mActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Reads back what newInstance stored. A missing index reads as 0.
            artPracticeBean = args.getParcelable(KEY_PRACTICE);
            index = args.getInt(KEY_INDEX);
        }
        // Registered for the fragment's whole life, which matches the unregister in onDestroy
        // rather than the view's life.
        BusProvider.getBusInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager attaches the returned root.
        View root = inflater.inflate(R.layout.fragment_art_test_base, container, false);
        rootView = root;
        FrameLayout content = (FrameLayout) root.findViewById(R.id.fl_art_test_content);
        // The subclass layout gets the content frame's layout params and is then added to it.
        View child = inflater.inflate(getLayoutId(), content, false);
        content.addView(child);
        tv_index = (TextView) root.findViewById(R.id.tv_index);
        tb_time_remaining = (TimeButton) root.findViewById(R.id.tb_time_remaining);
        ib_replay = (ImageView) root.findViewById(R.id.ib_replay);
        iv_rotate = (ImageView) root.findViewById(R.id.iv_rotate);
        rb_record = (CompoundButton) root.findViewById(R.id.rb_record);
        tv_right_wrong = (TextView) root.findViewById(R.id.tv_right_wrong);
        rl_record = root.findViewById(R.id.rl_record);
        tv_result = (TextView) root.findViewById(R.id.tv_result);
        ll_analysis = root.findViewById(R.id.ll_analysis);
        tv_longclick = (TextView) root.findViewById(R.id.tv_longclick);
        iv_audio_record = (ImageView) root.findViewById(R.id.iv_audio_record);
        iv_start_exam = (ImageView) root.findViewById(R.id.iv_start_exam);
        fl_record = root.findViewById(R.id.fl_record);
        fl_bottom = root.findViewById(R.id.fl_bottom);
        iv_music_recording_ripple = (ImageView) root.findViewById(R.id.iv_music_recording_ripple);
        iv_record_bg = (ImageView) root.findViewById(R.id.iv_record_bg);
        iv_animation = (ImageView) root.findViewById(R.id.iv_animation);
        fl_music_reupload = root.findViewById(R.id.fl_music_reupload);
        // ButterKnife is bound only to the subclass layout, so subclass bindings resolve inside
        // it; the shared views are found by hand above.
        ButterKnife.bind(this, child);

        // One full turn per second, repeated without end and at a steady speed, giving a waiting
        // spinner.
        operatingAnim = ObjectAnimator.ofFloat(iv_rotate, "rotation", 0f, 360f);
        operatingAnim.setDuration(1000);
        operatingAnim.setRepeatCount(ValueAnimator.INFINITE);
        operatingAnim.setInterpolator(new LinearInterpolator());

        // The hooks run after every shared view and the animator are ready, so they may use them.
        initData();
        initView();
        initEvent();
        return root;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Shows a 1-based position: index 2 with a total of 10 reads "3/10".
        tv_index.setText((index + 1) + "/" + mActivity.total);
        ib_replay.setImageResource(R.mipmap.image_new_play);
        tb_time_remaining.setTimeCallback(this);
        // setContent is called only when full_content is not empty.
        if (!StringUtils.isEmpty(artPracticeBean.full_content)) {
            setContent();
        }
        // 回看（type 5）或已提交的题目直接显示答案
        if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE || artPracticeBean.isSubmit == 1) {
            ll_analysis.setVisibility(View.VISIBLE);
            initPerformanceBySubClass();
        }
    }

    @Override
    public void initEvent() {
        ib_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay marks the click, clears the host's pending messages and releases its
                // player before the host starts the audio pass again.
                isClickedReplay = true;
                mTActivity.removeCallbacksAndMessages();
                mTActivity.realseMediaPlayer();
                mTActivity.firstPassAudio();
            }
        });
    }

    /**
     * 带 full_content 的题目（教材条目）显示其内容，由子类实现
     */
    public void setContent() {
    }

    /**
     * 整卷提交后显示答案解析
     */
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event) {
        // Marked as submitted so that a view built later also shows the answers through initView.
        artPracticeBean.isSubmit = 1;
        releaseRunnable();
        // A null fl_bottom means the view has not been created yet; the answers then come from
        // initView.
        if (fl_bottom != null) {
            fl_bottom.setVisibility(View.GONE);
            tv_longclick.setVisibility(View.INVISIBLE);
            ll_analysis.setVisibility(View.VISIBLE);
            initPerformanceBySubClass();
        }
    }

    public int getIndex() {
        return index;
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    // ---------------- 音频流程（由 BaseArtTestActivity 调用） ----------------

    /**
     * 首次进入当前题目
     */
    public void firstEnterUI(int type) {
        // The play prompt appears only for questions that have stem audio.
        tb_time_remaining.setStaticText(StringUtils.isEmpty(getDownloadUrl()) ? "" : "点击播放");
    }

    /**
     * 等待几秒后自动播放题干音频；没有音频的题目不等待
     */
    public void waitFiveUI() {
        // Cancels any pending wait runnable before starting over.
        releaseRunnable();
        // A question without audio skips the countdown, and the host is set straight to
        // STATE_WAIT_THREE_DONE.
        if (StringUtils.isEmpty(getDownloadUrl())) {
            tb_time_remaining.setStaticText("");
            mTActivity.currState = BaseArtTestActivity.STATE_WAIT_THREE_DONE;
            return;
        }
        ib_replay.setVisibility(View.GONE);
        // The countdown reads as the seconds followed by "秒后播放" and runs 3000 ms; its end is
        // handled in timeEnd.
        tb_time_remaining.setTimebefore("");
        tb_time_remaining.setTimeafter("秒后播放");
        tb_time_remaining.setLength(WAIT_SECONDS * 1000L);
        tb_time_remaining.initTimer();
    }

    @Override
    public void timeStart() {
    }

    @Override
    public void timeGo(long time) {
    }

    /**
     * 倒计时结束：播放题干音频
     */
    @Override
    public void timeEnd() {
        // Acts only when the page is not paused, the host is still waiting and the host's current
        // item is this page. A countdown left on a page the user has swiped away does nothing.
        if (!isPaused && mTActivity.currState == BaseArtTestActivity.STATE_WAIT_THREE
                && mTActivity.currItem == index) {
            // The state moves on before playback, so a repeated timeEnd does not start the audio
            // twice.
            mTActivity.currState = BaseArtTestActivity.STATE_MAIN;
            checkIfBackGroundFileExist();
        }
    }

    /**
     * 题干音频已在本地则直接播放，否则先下载（下载完成后由 BaseArtTestActivity.downloadMp3Callback 播放）
     */
    public void checkIfBackGroundFileExist() {
        String url = getDownloadUrl();
        if (StringUtils.isEmpty(url)) {
            setPlayTextStatus();
            return;
        }
        fileName = StringUtils.getHttpFileName(url);
        generateDownloadBean(url);
        // A local file plays at once. Otherwise the spinner shows while the host downloads the
        // file.
        if (new File(GJConstant.APP_MUSIC + File.separator + fileName).exists()) {
            mTActivity.currTag = null;
            mTActivity.realMainAudio(fileName);
        } else {
            waitMoment();
            mTActivity.downloadMusic(url);
        }
    }

    /**
     * 演唱题的伴奏：本地已有则倒数后开始，否则先下载
     */
    public void checkIfBanzouFileExist() {
        String url = getBanzouUrl();
        // With no accompaniment the singing step is skipped and the page returns to idle.
        if (StringUtils.isEmpty(url)) {
            endExamUI();
            return;
        }
        if (new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(url)).exists()) {
            // Passes the URL; caculatorDaojishi derives the file name from it itself.
            caculatorDaojishi(url);
        } else {
            waitMoment();
            mTActivity.downloadMusic(url);
        }
    }

    /**
     * 伴奏就绪：播放伴奏并开始录音
     */
    public void caculatorDaojishi(String url) {
        if (fl_record != null) {
            fl_record.setVisibility(View.VISIBLE);
            iv_music_recording_ripple.setVisibility(View.VISIBLE);
        }
        tb_time_remaining.setStaticText("演唱中...");
        // Recording starts before the accompaniment plays.
        mTActivity.startRecord();
        mTActivity.realBanzouAudio(StringUtils.getHttpFileName(url));
    }

    /**
     * 节奏题进入打拍子，由节奏题子类实现
     */
    public void toBit() {
    }

    public void waitMoment() {
        ib_replay.setVisibility(View.GONE);
        iv_rotate.setVisibility(View.VISIBLE);
        // Starts the spinner with the waiting text.
        operatingAnim.start();
        tb_time_remaining.setStaticText(R.string.wait_moment);
    }

    /**
     * 题干音频开始播放
     */
    public void realMainAudioUI() {
        ib_replay.setVisibility(View.GONE);
        iv_rotate.setVisibility(View.VISIBLE);
        // Leaves a spinner already started by waitMoment running instead of restarting it from 0°.
        if (!operatingAnim.isStarted()) {
            operatingAnim.start();
        }
        tb_time_remaining.setStaticText("播放中...");
    }

    /**
     * 播放结束或停止后：可点击重播
     */
    public void setPlayTextStatus() {
        // end() stops the endlessly repeating animator.
        operatingAnim.end();
        iv_rotate.setVisibility(View.GONE);
        // Questions without stem audio never show the replay button.
        ib_replay.setVisibility(StringUtils.isEmpty(getDownloadUrl()) ? View.GONE : View.VISIBLE);
        tb_time_remaining.setStaticText(StringUtils.isEmpty(getDownloadUrl()) ? "" : "点击播放");
    }

    public void downloadFailUI(String url) {
        setPlayTextStatus();
        showErrorToast("音频下载失败，请点击重新播放");
    }

    public void pauseUI() {
        // Cancels the pending wait and returns the page to idle.
        releaseRunnable();
        setPlayTextStatus();
    }

    public void startExamAndWaitUI() {
        tb_time_remaining.setStaticText(R.string.wait_moment);
    }

    public void endExamUI() {
        if (fl_record != null) {
            fl_record.setVisibility(View.GONE);
        }
        setPlayTextStatus();
    }

    public void singleDoneUI() {
        setPlayTextStatus();
    }

    public void releaseHandler() {
        releaseRunnable();
        // Stops the countdown and the spinner along with the pending runnable.
        tb_time_remaining.clearTimer();
        operatingAnim.end();
    }

    public void releaseRunnable() {
        if (waitRunnable != null) {
            handler.removeCallbacks(waitRunnable);
            waitRunnable = null;
        }
    }

    /**
     * 切题或暂停时复位子类的作答状态，默认无
     */
    public void resetSubClassStatus() {
    }

    public void resetRecycleViewItemStatus() {
    }

    /**
     * 我的录音的播放状态
     */
    public void myRecordStatus() {
        if (rb_record != null) {
            // Skipped when the view has no record button.
            rb_record.setChecked(is_play_my_record);
        }
    }

    /**
     * 五线谱/简谱图片的切换，默认无
     */
    public void setWXJP() {
    }

    // ---------------- 图片预览 ----------------

    public void showPreviewDialog(ImageView imageView, ArrayList<String> urls, int position) {
        // Opens the image browser on the list at the given position, with the indicator shown and
        // images loaded by Glide.
        MNImageBrowser.with(mActivity)
                .setIndicatorHide(false)
                .setCurrentPosition(position)
                .setImageEngine(new GlideImageEngine())
                .setImageList(urls)
                .show(imageView);
    }

    /**
     * 网页中点击图片时调用（在 WebView 的线程上），cur 为被点的图片
     */
    public void showPreviewDialog(final ArrayList<String> urls, final int position, final String cur) {
        // Uses the clicked image's position in the list and falls back to position when it is
        // absent. For example, with urls [a, b, c], cur b gives 1, while cur d gives position.
        final int current = urls.indexOf(cur) >= 0 ? urls.indexOf(cur) : position;
        // Moves to the UI thread before opening the browser.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passes no source view, so the browser opens without one.
                showPreviewDialog(null, urls, current);
            }
        });
    }

    // ---------------- IPracticeDownloadView / IBaseView：交给所在页面 ----------------

    @Override
    public void downloadMp3Callback(String success, Object tag) {
        mActivity.downloadMp3Callback(success, tag);
    }

    @Override
    public void loadMp3Callback(DownloadBean downloadBean, String practiceResponses) {
    }

    @Override
    public void downloadMp3ErrorCallback(Object tag) {
        mActivity.downloadMp3ErrorCallback(tag);
    }

    public void toActivity(Class<?> cls, Bundle bundle) {
        mActivity.toActivity(cls, bundle);
    }

    @Override
    public <E extends BaseEvent> void sendEvent(E e) {
        // Posts straight to the bus, without the host's hold and release around it.
        BusProvider.getBusInstance().post(e);
    }

    @Override
    public void showProgress() {
        mActivity.showProgress();
    }

    @Override
    public void showProgress(String content) {
        mActivity.showProgress(content);
    }

    @Override
    public void showProgress(boolean cancelable) {
        mActivity.showProgress(cancelable);
    }

    @Override
    public void showProgress(boolean cancelable, String content) {
        mActivity.showProgress(cancelable, content);
    }

    @Override
    public void hideProgress() {
        mActivity.hideProgress();
    }

    @Override
    public void hideProgressSuccess(String successText) {
        mActivity.hideProgressSuccess(successText);
    }

    @Override
    public void hideProgressFailure(String failureText) {
        mActivity.hideProgressFailure(failureText);
    }

    @Override
    public void close() {
        mActivity.close();
    }

    @Override
    public void cancelToast() {
        mActivity.cancelToast();
    }

    @Override
    public void showToast(int msgId) {
        mActivity.showToast(msgId);
    }

    @Override
    public void showToast(String msg) {
        mActivity.showToast(msg);
    }

    @Override
    public void showRightToast(String msg) {
        mActivity.showRightToast(msg);
    }

    @Override
    public void showErrorToast(String msg) {
        mActivity.showErrorToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read by timeEnd to ignore a countdown that ends while the page is paused.
        isPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onDestroyView() {
        // Stops the timer and the spinner and detaches the callback before the view goes, so the
        // countdown cannot call back into a page without views.
        releaseHandler();
        tb_time_remaining.setTimeCallback(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Matches the register in onCreate.
        BusProvider.getBusInstance().unregister(this);
        super.onDestroy();
    }
}
