/*
 * Turns practice data into one ViewPager page per question and keeps artPracticeBeanArrayList
 * aligned with those pages, so a page position also indexes its question bean. Audio plays through
 * a bound TestingService. MP3s come from the download presenter, whose callbacks are matched
 * against currTag and routed by currState. canPlayAudio gates each playback start, and the pause
 * and headset-hint paths clear it. Recording fills tempVolumeList, while mUploadList and
 * volumeList hold per-question upload states and volume ratios behind the upload indicators.
 * artPracticeBeanArrayList and mBaseTestingFragment must be set before the pager or the service
 * callbacks use them.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.animations.DepthPageTransformer;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.constants.PracticeType;
import com.lorlaro.sport.common.net.BaseTag;
import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.net.SingTag;
import com.lorlaro.sport.common.service.TestingService;
import com.lorlaro.sport.common.views.DialogFragmentWithSingleConfirm;
import com.lorlaro.sport.common.views.TestingViewPager;
import com.lorlaro.sport.event.UploadMusicEvent;
import com.lorlaro.sport.modules.practice.adapter.PracticeFragmentPagerAdapter;
import com.lorlaro.sport.modules.practice.beans.ArtPracticeBean;
import com.lorlaro.sport.modules.practice.beans.DownloadBean;
import com.lorlaro.sport.modules.practice.beans.PracticeTypeConstants;
import com.lorlaro.sport.modules.practice.beans.Upload;
import com.lorlaro.sport.modules.practice.beans.UploadState;
import com.lorlaro.sport.modules.practice.presenter.IPracticeDownloadPresenter;
import com.lorlaro.sport.modules.practice.presenter.PracticeDownloadPresenterImpl;
import com.lorlaro.sport.modules.practice.view.IPracticeDownloadView;
import com.lorlaro.sport.modules.practice.vo.response.LoadPracticesResponse;
import com.lorlaro.sport.utils.ArtTestUtil;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.audio.AudioRecordFunc;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Subclasses supply the playback, recording and hint steps through the abstract hooks further
 * down. This class owns the shared state that those hooks and the fragments read, such as
 * currState, currItem and the upload maps.
 */
public abstract class BaseArtTestActivity extends StuBaseActivity implements IPracticeDownloadView, DialogFragmentWithSingleConfirm.OnSingleConfirmClickListener {
    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_PAUSE = 2;
    public static final int STATUS_STOP = 3;
    public static final int STATUS_DESTROY = 4;
    /**
     * Filled in by onServiceConnected. reBind treats null as no service yet and binds again.
     */
    public TestingService mTestingService;
    public boolean isServiceConnected = false;
    /**
     * Connection callback for TestingService. onServiceDisconnected does nothing, so
     * mTestingService keeps its last value after a disconnect.
     */
    public ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only the first connection runs the intro flow. Later connections, such as the one
            // started by reBind, just refresh mTestingService, because firstBind is already false.
            isServiceConnected = true;
            mTestingService = ((TestingService.MyBinder) service).getService();
            if (firstBind) {
                firstBind = false;
                // Performance types skip the intro entirely. Returning from the scantron consumes
                // isFromScantron once without playing the description. In game mode the
                // description also plays only while startNext is false.
                if (!StringUtils.isPerformance(type)) {
                    if (!isFromScantron) {
                        if (isGame == 1) {
                            if (!startNext) {
                                Log.d("BaseFragment", "[Service-descriptionAudio]");
                                descriptionAudio();
                            }
                        } else {
                            descriptionAudio();
                        }
                    } else {
                        isFromScantron = false;
                    }
                    // Non-game sessions outside types 8 and 9 also get the first-enter UI, even
                    // when the scantron return skipped the description. mBaseTestingFragment must
                    // already be assigned at this point.
                    if (isGame == 0 && type != 8 && type != 9) {
                        mBaseTestingFragment.firstEnterUI(type);
                    }
                }
            }
        }
    };
    /**
     * Cleared on the first connection, so the intro flow above runs once per activity instance.
     */
    public boolean firstBind = true;
    /**
     * Read only by the connection callback above. When it is true in game mode, the first bind
     * does not play the description.
     */
    public boolean startNext = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_testing);
    }

    @Override
    protected void initData() {
        super.initData();
        // The recorder is created here, so startRecord depends on initData having run. On Android
        // 6.0 and later the recorder is told that the device runs that version or newer.
        audioRecordFunc = new AudioRecordFunc();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioRecordFunc.setAfterAndroidM(true);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The toolbar height becomes 45dp plus the status bar height. For example, if 45dp is
        // 135px and the status bar is 72px, the bar gets 207px. The params object is changed in
        // place, and below API 18 the inflated height stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ViewGroup.LayoutParams layoutParams = rel_tool_bar.getLayoutParams();
            layoutParams.height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Practice data whose questions map setupViewPager flattens into pages. It must be set before
     * that call.
     */
    public LoadPracticesResponse.Data data;
    public PracticeFragmentPagerAdapter adapter;
    /**
     * Question beans in page order. setPracticeIndex and setEBookViewPager append to it, so it
     * must exist before a pager is built.
     */
    public ArrayList<ArtPracticeBean> artPracticeBeanArrayList;

    @Override
    public void initPresenter() {
        // The presenter receives this activity as its IPracticeDownloadView; the download
        // callbacks overridden below belong to that view.
        mIPracticeDownloadPresenter = new PracticeDownloadPresenterImpl(this);
    }

    public AudioManager mAudioManager;

    /**
     * BIND_AUTO_CREATE starts TestingService when needed. mServiceConnection stores the service
     * only once the binding completes, so mTestingService can still be null right after this call
     * returns.
     */
    public void bindServiceConnection() {
        Intent intent = new Intent(this, TestingService.class);
        Log.d("BaseFragment", "Service-bindService");
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public ArrayList<ArtPracticeBean> eBookPracticeList;
    /**
     * Next page position for initFragment. Only setPracticeIndex advances it, and setupViewPager
     * copies it into total after all pages are added.
     */
    int index = 0;
    public boolean isAudioEnabled = true;
    public int total;
    /**
     * The question fragment that the UI helpers below act on. Most of them dereference it without
     * a null check.
     */
    public BaseArtTestFragment mBaseTestingFragment;
    public GJDialogBitFragment mDialogBitFragment;
    public ArtPracticeBean question;

    /**
     * Adds at most one page for a question, choosing the fragment class from stype (painting or
     * not) and question_type; several types share SingleTestingFragment or SingFragment. Each
     * added page is created with the current index, and setPracticeIndex then records the bean and
     * advances index. Page position, list position and bean.index therefore stay equal. An unknown
     * question_type adds neither a page nor a bean, which keeps that alignment.
     */
    public void initFragment(ArtPracticeBean p) {
        if (p.stype == PracticeType.TYPE_PAINTING) {
            switch (p.question_type) {
                case PracticeTypeConstants.PAINTING_SINGLE:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new SingleTestingFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.PAINTING_MULTI:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new SingleTestingFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.PAINTING_JUDGE:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new SingleTestingFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.PAINTING_LIGATURE:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new GJLigatureFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.PAINTING_EXPRESSION:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new PaintExpressionFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.PAINTING_SORT:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new PaintSortFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.PAINTING_PUZZLE:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new PaintPuzzleFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.PAINTING_DRAG_LINE:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new PaintDragLineFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.PAINTING_FILL_COLOR:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new PaintFillColorFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.PAINTING_MATCH_COLOR:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new PaintMatchColorFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.PAINTING_FILL_IN:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new PaintFIllinFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                default:
                    break;
            }
        } else {
            switch (p.question_type) {
                case PracticeTypeConstants.SINGLE:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new SingleTestingFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.MULTI:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new SingleTestingFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.SNIPPET:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new SingFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.THE_HIGH_MOCHANG:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new SingFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.COOPERATION_SING:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new SingFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.DUO:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new SingFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.ACCOMPANIMENT:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new SingFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.RHYTHM:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new RhythmFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.RHYTHM_MONICA:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new RhythmMonicaFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.JUDGE:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new SingleTestingFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                case PracticeTypeConstants.LIGATURE:
                    adapter.addFragment(BaseArtTestFragment.newInstance(new GJLigatureFragment(), p, index));
                    setPracticeIndex(p);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Picks the e-book fragment: 1 selects EBookMusicFragment and 2 selects
     * EbookAppreciationFragment. Other values add no page.
     */
    public int ttype;

    /**
     * Builds the e-book pages from eBookPracticeList with its own local counter, so the index
     * field is untouched. Each bean is appended to artPracticeBeanArrayList whatever ttype is, and
     * total becomes the bean count. For example, three beans with ttype 1 give pages 0 to 2 and a
     * total of 3.
     */
    public void setEBookViewPager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            viewpager.setPageTransformer(true, new DepthPageTransformer());
        }
        int index = 0;
        adapter = new PracticeFragmentPagerAdapter(getSupportFragmentManager());
        for (ArtPracticeBean artPracticeBean : eBookPracticeList) {
            artPracticeBeanArrayList.add(artPracticeBean);
            if (ttype == 1) {
                adapter.addFragment(BaseArtTestFragment.newInstance(new EBookMusicFragment(), artPracticeBean, index));
            } else if (ttype == 2) {
                adapter.addFragment(BaseArtTestFragment.newInstance(new EbookAppreciationFragment(), artPracticeBean, index));
            }
            index++;
        }
        total = index;
        viewpager.setAdapter(adapter);
    }

    /**
     * Game mode shows one page, built from question. Here the page transformer is applied on every
     * SDK level, unlike in the other setup methods.
     */
    public void setupGameViewPager(ViewPager mViewPager) {
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        FragmentManager fm = getSupportFragmentManager();
        adapter = new PracticeFragmentPagerAdapter(fm);
        ArtPracticeBean p = question;
        initFragment(p);
        mViewPager.setAdapter(adapter);
    }

    /**
     * Flattens data.questions into pages. The outer keys are sorted ascending, so {3, 1, 2} is
     * visited as 1, 2, 3. Each group is expanded by ArtTestUtil.generateIntegrate into a TreeMap
     * whose entries come out in key order. Every question then passes through initFragment, so
     * page order equals this nested order.
     */
    public void setupViewPager(ViewPager mViewPager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mViewPager.setPageTransformer(true, new DepthPageTransformer());
        }
        adapter = new PracticeFragmentPagerAdapter(getSupportFragmentManager());

        //遍历data.question 保存里面的所有数据
        Set<Integer> keySets = data.questions.keySet();
        Integer[] arrs = keySets.toArray(new Integer[0]);
        Arrays.sort(arrs, new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                // Plain subtraction orders the keys from smallest to largest. The result stays
                // exact as long as the difference of two keys fits in an int.
                return lhs - rhs;
            }
        });
        for (int m = 0, outCount = arrs.length; m < outCount; m++) {
            LinkedHashMap<Integer, ArrayList<ArtPracticeBean>> questionMap = data.questions.get(arrs[m]);


            TreeMap<Integer, ArrayList<ArtPracticeBean>> treeMap = ArtTestUtil.generateIntegrate(arrs[m], questionMap);
            Set<Map.Entry<Integer, ArrayList<ArtPracticeBean>>> entries = treeMap.entrySet();
            for (Map.Entry<Integer, ArrayList<ArtPracticeBean>> entry : entries) {
                ArrayList<ArtPracticeBean> ps = entry.getValue();
                for (int i = 0, count = ps.size(); i < count; i++) {
                    ArtPracticeBean p = ps.get(i);
                    initFragment(p);
                }
            }
        }
        // total is the shared index after the loop, that is, the number of pages initFragment has
        // added since index was last zero.
        total = index;
        mViewPager.setAdapter(adapter);
    }

    /**
     * Stamps the bean with its page position and appends it. This lets
     * artPracticeBeanArrayList.get(currItem) or get(viewpager.getCurrentItem()) find the question
     * on screen.
     */
    public void setPracticeIndex(ArtPracticeBean p) {
        p.index = index;
        artPracticeBeanArrayList.add(p);
        index++;
    }

    public AudioRecordFunc audioRecordFunc;
    /**
     * Name of the current recording file, set by startRecord.
     */
    public String fileName;
    public List<Float> tempVolumeList;

    /**
     * 分贝
     */
    public double getMaxAmplitude(byte[] buffer, int readSize) {

        short[] shorts = new short[readSize / 2];
        //to turn bytes to shorts as either big endian or little endian.
        ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
        // Starts at 0 and only rises, so only non-negative samples can set the peak. A buffer of
        // only negative samples keeps it at 0.
        int nMaxAmp = 0;
        //find out the max amplitude/volumn of this buffer.
        for (short s : shorts) {
            if (s >= nMaxAmp) {
                nMaxAmp = s;
            }
            float v = s / 32767f;
            if (tempVolumeList == null) {
                tempVolumeList = new ArrayList<>();
            }
            tempVolumeList.add(Math.abs(v));
        }

        // Computes 20 * log10(peak / 0.6), truncated to int. A peak of 6000 gives log10(10000) =
        // 4, so the result is 80. A peak of 0 makes the log negative infinity, which the int cast
        // turns into Integer.MIN_VALUE.
        double soundDb = (int) (20 * Math.log10(nMaxAmp / 0.6));
        return soundDb;

    }

    /**
     * Used by resumeStatus for the question types routed here. It hides the recording controls and
     * leaves the label in layout but invisible. The tv_longclick check stands in for the
     * fragment's views being bound, so nothing happens before then.
     */
    public void initSingle() {
        if (mBaseTestingFragment != null && mBaseTestingFragment.tv_longclick != null) {
            isAudioEnabled = true;
            mBaseTestingFragment.tv_longclick.setVisibility(View.INVISIBLE);
            mBaseTestingFragment.iv_audio_record.setVisibility(View.GONE);
            mBaseTestingFragment.iv_start_exam.setVisibility(View.GONE);
            mBaseTestingFragment.fl_record.setVisibility(View.GONE);
        }

    }

    /**
     * For the types resumeStatus routes here: hides every recording and animation view, leaves
     * tv_longclick invisible but enabled with its reset label, and enables tv_finish_or_scantron.
     */
    public void initLigature() {
        if (mBaseTestingFragment != null && mBaseTestingFragment.tv_longclick != null) {
            mBaseTestingFragment.iv_audio_record.setVisibility(View.GONE);
            mBaseTestingFragment.iv_start_exam.setVisibility(View.GONE);
            mBaseTestingFragment.fl_bottom.setVisibility(View.GONE);
            mBaseTestingFragment.fl_record.setVisibility(View.GONE);
            mBaseTestingFragment.iv_music_recording_ripple.setVisibility(View.GONE);
            mBaseTestingFragment.iv_record_bg.setVisibility(View.GONE);
            mBaseTestingFragment.iv_animation.setVisibility(View.GONE);
            mBaseTestingFragment.tv_longclick.setVisibility(View.INVISIBLE);
            mBaseTestingFragment.tv_longclick.setText("重置连线");
            mBaseTestingFragment.tv_longclick.setEnabled(true);
            tv_finish_or_scantron.setEnabled(true);
        }

    }

    /**
     * For type 10, a bean whose type string parses to 3 hides the bottom bar, and any other bean
     * gets an enabled start button. For other non-performance types the start button is shown but
     * enabled only for type 12, which also gets its own label. Performance types are left
     * unchanged, and nothing happens until fl_bottom is bound.
     */
    public void initRecord() {
        if (mBaseTestingFragment != null && mBaseTestingFragment.fl_bottom != null) {
            if (type == 10) {
                if (3 == StringUtils.parseInt(artPracticeBeanArrayList.get(currItem).type)) {
                    mBaseTestingFragment.fl_bottom.setVisibility(View.GONE);
                    mBaseTestingFragment.tv_longclick.setVisibility(View.INVISIBLE);
                } else {
                    mBaseTestingFragment.fl_bottom.setVisibility(View.VISIBLE);
                    isAudioEnabled = true;
                    mBaseTestingFragment.fl_record.setVisibility(View.GONE);
                    mBaseTestingFragment.iv_audio_record.setEnabled(true);
                    mBaseTestingFragment.iv_audio_record.setVisibility(View.GONE);
                    mBaseTestingFragment.iv_start_exam.setVisibility(View.VISIBLE);
                    mBaseTestingFragment.tv_longclick.setVisibility(View.VISIBLE);
                    setEBookStartTextColor();
                    mBaseTestingFragment.iv_start_exam.setEnabled(true);
                }
            } else {
                if (!StringUtils.isPerformance(type)) {
                    mBaseTestingFragment.fl_bottom.setVisibility(View.VISIBLE);
                    isAudioEnabled = true;
                    mBaseTestingFragment.fl_record.setVisibility(View.GONE);
                    mBaseTestingFragment.iv_audio_record.setEnabled(true);
                    mBaseTestingFragment.iv_audio_record.setVisibility(View.GONE);
                    mBaseTestingFragment.iv_start_exam.setVisibility(View.VISIBLE);
                    mBaseTestingFragment.tv_longclick.setVisibility(View.VISIBLE);
                    setEBookStartTextColor();
                    if (type == 12) {
                        mBaseTestingFragment.iv_start_exam.setEnabled(true);
                        mBaseTestingFragment.tv_longclick.setText("开始演唱");
                    } else {
                        mBaseTestingFragment.iv_start_exam.setEnabled(false);
                    }
                }
            }

        }
    }

    /**
     * Only the label text changes here: type 10 gets one start label and every other type gets the
     * other. initRecord calls this before type 12 replaces the text again.
     */
    public void setEBookStartTextColor() {

        if (mBaseTestingFragment != null && mBaseTestingFragment.fl_bottom != null) {

            if (type == 10) {
                mBaseTestingFragment.tv_longclick.setText("开始练习");
            } else {
                mBaseTestingFragment.tv_longclick.setText("开始答题");
            }
        }
    }

    /**
     * Shows the ready image at scale 1, so a scale set on iv_animation elsewhere does not carry
     * over.
     */
    public void initReadyDaojishiAnimation() {
        mBaseTestingFragment.iv_animation.setVisibility(View.VISIBLE);
        mBaseTestingFragment.iv_animation.setImageResource(R.mipmap.record_animation_ready);
        mBaseTestingFragment.iv_animation.setScaleX(1);
        mBaseTestingFragment.iv_animation.setScaleY(1);
    }

    /**
     * Switches the bottom area from the start button to the recording frame with the ready image.
     * Sing questions also get the ready-to-sing label, and then the fragment starts its waiting
     * UI. banzouAudio calls this for sing questions before it checks for the accompaniment file.
     */
    public void initRecordAnimation() {
        mBaseTestingFragment.iv_audio_record.setVisibility(View.GONE);
        mBaseTestingFragment.iv_start_exam.setVisibility(View.GONE);
        mBaseTestingFragment.fl_record.setVisibility(View.VISIBLE);
        mBaseTestingFragment.iv_music_recording_ripple.setVisibility(View.GONE);
        mBaseTestingFragment.iv_record_bg.setVisibility(View.GONE);
        initReadyDaojishiAnimation();
        if (StringUtils.isSing(artPracticeBeanArrayList.get(currItem), type)) {
            mBaseTestingFragment.tv_longclick.setVisibility(View.VISIBLE);
            mBaseTestingFragment.tv_longclick.setText(R.string.ready_sing);
        }
        mBaseTestingFragment.startExamAndWaitUI();
    }

    /**
     * True for the first question, or when the question type differs from the previous one. Types
     * [1, 1, 3] give true, false, true for items 0, 1 and 2. currItem must be a valid list
     * position.
     */
    public boolean needPlayDescriptionAudio() {
        boolean needPlay = false;
        ArtPracticeBean curr = artPracticeBeanArrayList.get(currItem);
        if (currItem == 0) {
            needPlay = true;
        } else {
            int previousType = StringUtils.getQuestionType(artPracticeBeanArrayList.get(currItem - 1));
            int currentType = StringUtils.getQuestionType(curr);
            needPlay = previousType != currentType;
        }
        return needPlay;
    }

    /**
     * Current playback step, one of the STATE_ codes. It is volatile, so a write on one thread is
     * seen on another. downloadMp3Callback reads it to decide what a finished download starts.
     */
    public volatile int currState = STATE_DESCRIPTION;
    public static final int STATE_DESCRIPTION = 11;
    public static final int STATE_FISRT = 21;
    public static final int STATE_SENCON = 31;
    public static final int STATE_MAIN = 41;
    public static final int STATE_BANZOU = 51;
    public static final int STATE_REPLAY = 61;
    public static final int STATE_START_EXAM = 71;
    public static final int STATE_SINGLE_BG = 81;
    public static final int STATE_WAIT_THREE = 91;
    public static final int STATE_ITEM = 101;
    public static final int STATE_PERFORMANCE = 111;
    public static final int STATE_BIT = 121;
    public static final int STATE_SINGLE_CLICK_REPLAY = 131;
    public static final int STATE_NOT_SINGLE_CLICK_REPLAY = 141;
    public static final int STATE_CLICK_PERFORMANCE_REPLAY = 151;
    public static final int STATE_RECORD = 161;
    /**
     * Each DONE code is its step code times 10 plus 1; for example, STATE_MAIN 41 gives 411.
     */
    public static final int STATE_DESCRIPTION_DONE = STATE_DESCRIPTION * 10 + 1;
    public static final int STATE_FISRT_DONE = STATE_FISRT * 10 + 1;
    public static final int STATE_SENCON_DONE = STATE_SENCON * 10 + 1;
    public static final int STATE_MAIN_DONE = STATE_MAIN * 10 + 1;
    public static final int STATE_BANZOU_DONE = STATE_BANZOU * 10 + 1;
    public static final int STATE_REPLAY_DONE = STATE_REPLAY * 10 + 1;
    public static final int STATE_START_EXAM_DONE = STATE_START_EXAM * 10 + 1;
    public static final int STATE_SINGLE_BG_DONE = STATE_SINGLE_BG * 10 + 1;
    public static final int STATE_WAIT_THREE_DONE = STATE_WAIT_THREE * 10 + 1;
    public static final int STATE_ITEM_DONE = STATE_ITEM * 10 + 1;
    public static final int STATE_PERFORMANCE_DONE = STATE_PERFORMANCE * 10 + 1;
    public static final int STATE_BIT_DONE = STATE_BIT * 10 + 1;
    public static final int STATE_SINGLE_CLICK_REPLAY_DONE = STATE_SINGLE_CLICK_REPLAY * 10 + 1;
    public static final int STATE_NOT_SINGLE_CLICK_REPLAY_DONE = STATE_NOT_SINGLE_CLICK_REPLAY * 10 + 1;
    public static final int STATE_CLICK_PERFORMANCE_REPLAY_DONE = STATE_CLICK_PERFORMANCE_REPLAY * 10 + 1;
    public static final int STATE_RECORD_DONE = STATE_RECORD * 10 + 1;

    /**
     * Restores the bottom controls after a pause. The parameter shadows the type field and is
     * compared as a question type, and the current bean's stype decides between painting and music
     * handling. For example, 4 gives initLigature for painting and initRecord for music, while 5
     * to 9 act only for music. Values without a case fall through to initRecord.
     */
    public void resumeStatus(int type) {
        ArtPracticeBean curr = artPracticeBeanArrayList.get(viewpager.getCurrentItem());

        switch (type) {
            case 1:
                initSingle();
                break;
            case 10:
                if (curr.stype != PracticeType.TYPE_PAINTING) {
                    if (curr.stype == PracticeType.TYPE_MUSIC) {
                        initSingle();
                    }
                }
                break;
            case 2:
                initSingle();
                break;
            case 3:
                if (curr.stype == PracticeType.TYPE_PAINTING) {
                    initSingle();
                } else if (curr.stype == PracticeType.TYPE_MUSIC) {
                    initRecord();
                }
                break;
            case 4:
                if (curr.stype == PracticeType.TYPE_PAINTING) {
                    initLigature();
                } else if (curr.stype == PracticeType.TYPE_MUSIC) {
                    initRecord();
                }
                break;
            case 5:
                if (curr.stype != PracticeType.TYPE_PAINTING) {
                    if (curr.stype == PracticeType.TYPE_MUSIC) {
                        initRecord();
                    }
                }
                break;
            case 6:
                if (curr.stype != PracticeType.TYPE_PAINTING) {
                    if (curr.stype == PracticeType.TYPE_MUSIC) {
                        initRecord();
                    }
                }
                break;
            case 7:
                if (curr.stype != PracticeType.TYPE_PAINTING) {
                    if (curr.stype == PracticeType.TYPE_MUSIC) {
                        initRecord();
                    }
                }
                break;
            case 8:
                if (curr.stype != PracticeType.TYPE_PAINTING) {
                    if (curr.stype == PracticeType.TYPE_MUSIC) {
                        initRecord();
                    }
                }
                break;
            case 9:
                if (curr.stype != PracticeType.TYPE_PAINTING) {
                    if (curr.stype == PracticeType.TYPE_MUSIC) {
                        initRecord();
                    }
                }
                break;
            case 11:
                if (curr.stype == PracticeType.TYPE_PAINTING) {
                    initSingle();
                } else if (curr.stype == PracticeType.TYPE_MUSIC) {
                    initLigature();
                }
                break;
            default:
                initRecord();
                break;
        }

    }

    @Bind(R.id.content_view)
    CoordinatorLayout content_view;

    /**
     * Serializes line pairs as key-target items joined by commas, in the map's iteration order:
     * {1=[2, 3], 4=[5]} gives "1-2,1-3,4-5". The trailing comma is removed. A map with no pairs
     * yields "-1", the same marker that calcNumberHaveNotDone counts as unanswered. A null value
     * list throws.
     */
    public String generateDrawed(Map<Integer, List<Integer>> linesMap) {
        Set<Integer> keys = linesMap.keySet();
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer key : keys) {
            List<Integer> rights = linesMap.get(key);
            for (Integer in : rights) {
                stringBuilder.append(String.valueOf(key)).append("-").append(String.valueOf(in)).append(",");
            }
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
        } else {
            stringBuilder.append("-1");
        }
        return stringBuilder.toString();
    }

    /**
     * Counts beans whose select is exactly "-1". A null select is not counted, because the literal
     * is the receiver of equals.
     */
    public int calcNumberHaveNotDone() {
        int sum = 0;
        for (ArtPracticeBean bean : artPracticeBeanArrayList) {
            if ("-1".equals(bean.select)) {
                sum++;
            }
        }
        return sum;
    }

    @Bind(R.id.upload_red)
    View upload_red;
    @Bind(R.id.fl_upload)
    View fl_upload;
    /**
     * Upload entries keyed by question index; the TreeMap keeps them in index order.
     * dealUploadError marks entries as failed and checkVoice removes them.
     */
    public Map<Integer, Upload> mUploadList = new TreeMap<>();

    /**
     * Only types 7 and 2 show the indicators. Any entry in UPLOADING, UPLOADFAILED, CHECKING or
     * CHECKFAILED shows both upload_red and fl_upload. An empty map, or one whose entries are all
     * in other states, hides them. States are compared by their value field.
     */
    public void showUploadState() {
        if (7 == type || 2 == type) {
            boolean uploading = false, uploadFailed = false, checking = false, checkFailed = false;
            for (Map.Entry<Integer, Upload> integerUploadEntry : mUploadList.entrySet()) {
                if (integerUploadEntry.getValue().state.value == UploadState.UPLOADING.value) {
                    uploading = true;
                }
                if (integerUploadEntry.getValue().state.value == UploadState.UPLOADFAILED.value) {
                    uploadFailed = true;
                }
                if (integerUploadEntry.getValue().state.value == UploadState.CHECKFAILED.value) {
                    checkFailed = true;
                }
                if (integerUploadEntry.getValue().state.value == UploadState.CHECKING.value) {
                    checking = true;
                }
            }
            if (!uploading && !uploadFailed && !checking && !checkFailed) {
                upload_red.setVisibility(View.GONE);
                fl_upload.setVisibility(View.GONE);
            } else {
                upload_red.setVisibility(View.VISIBLE);
                fl_upload.setVisibility(View.VISIBLE);
            }
        }

    }

    public IPracticeDownloadPresenter mIPracticeDownloadPresenter;
    /**
     * The tag of the latest downloadMusic call. Results for any other url are not played, so only
     * the newest request can start playback.
     */
    public volatile BaseTag currTag;

    @Override
    public void downloadMp3Callback(String url, Object tag) {
        if (!isClickStartExam || type == 12) {
            if (currState != STATE_ITEM) {
                removeTags(url);
                SingTag singTag = (SingTag) tag;
                if (singTag.url.equals(currTag.url)) {
                    // Without braces this if guards the whole switch, so while canPlayAudio is
                    // false the finished download starts nothing.
                    if (canPlayAudio)
                        switch (currState) {
                            case STATE_BANZOU:

                                mBaseTestingFragment.caculatorDaojishi(url);
                                break;
                            case STATE_BIT:
                                mBaseTestingFragment.toBit();
                                break;
                            default:
                                realMainAudio(StringUtils.getHttpFileName(url));
                                break;
                        }
                }

            }
        }

    }

    @Override
    public void downloadMp3ErrorCallback(Object tag) {
        if (StringUtils.isRhythm(artPracticeBeanArrayList.get(currItem).question_type, artPracticeBeanArrayList.get(currItem).stype)) {
            if (type != 8 && type != 9) {
                viewpager.setNoScroll(false);
            }
        }
        BaseTag t = (BaseTag) tag;
        deleteDownloadedFile(t);
        mBaseTestingFragment.downloadFailUI(t.url);
    }

    /**
     * Cleared by dealPauseStatus and showHeadsetHint. canStartPlay and downloadMp3Callback start
     * nothing while it is false. Nothing in this class sets it back to true.
     */
    public volatile boolean canPlayAudio = true;
    /**
     * While this is false, or for type 12, finished downloads may start playback.
     */
    public volatile boolean isClickStartExam = false;

    @Override
    public void loadMp3Callback(DownloadBean downloadBean, String tag) {

    }

    /**
     * Pending download tags. downloadMusic appends them; removeTags removes them one at a time,
     * and cancelTags clears them all.
     */
    public List<BaseTag> urlRequests = new ArrayList<>();

    /**
     * Removes only the first tag whose url matches, then returns. Returning right after the remove
     * also keeps the loop from running on with the old count. An empty url leaves the list
     * unchanged.
     */
    public void removeTags(String url) {
        if (!StringUtils.isEmpty(url)) {
            int count = urlRequests.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    if (urlRequests.get(i).url.equals(url)) {
                        urlRequests.remove(i);
                        return;
                    }
                }
            }
        }

    }

    /**
     * Targets the file in APP_MUSIC named after the url's file name. A tag marked isDownloaded
     * keeps its file, so only incomplete downloads are removed.
     */
    public void deleteDownloadedFile(BaseTag t) {
        if (!t.isDownloaded) {
            File file = new File(GJConstant.APP_MUSIC + File.separator + StringUtils.getHttpFileName(t.url));
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public boolean cancelDownByHand = false;

    /**
     * cancelDownByHand is set first and stays true until the next downloadMusic call. Each pending
     * tag is cancelled with a listener that deletes its partial file. The list is cleared right
     * away rather than in the listener.
     */
    public void cancelTags() {
        cancelDownByHand = true;
        int count = urlRequests.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                mIPracticeDownloadPresenter.cancleTag(new OkHttpNetCenter.OnTagCalcelListener() {
                    @Override
                    public void onTagCalcel(Object tag) {
                        deleteDownloadedFile((BaseTag) tag);
                    }
                }, urlRequests.get(i));
            }
        }
        urlRequests.clear();
    }

    /**
     * currTag is replaced before the permission check, so older downloads no longer match from
     * this point on. On Android 6.0 and later without both storage permissions, only the request
     * with code 1001 is made and no download starts. Nothing in this method retries the download.
     */
    public void downloadMusic(String url) {
        cancelDownByHand = false;
        currTag = new SingTag(url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(BaseArtTestActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(BaseArtTestActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                urlRequests.add(currTag);
                mIPracticeDownloadPresenter.downloadMp3New(url, currTag);
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            }
        } else {
            urlRequests.add(currTag);
            mIPracticeDownloadPresenter.downloadMp3New(url, currTag);
        }
    }

    /**
     * Cleared at the end of the first showHeadsetHint call.
     */
    public boolean needHeadOnHint = true;
    public DialogFragmentWithSingleConfirm dialogFragmentWithSingleConfirm;
    public boolean isPauseStatus = false;

    /**
     * needHeadOnHint is cleared at the end of every call, so only the first call can show the
     * headset dialog, and later calls go straight to the answer check. With no wired headset the
     * dialog is built once, and playback stops on that first build. The screen is then marked
     * paused, downloads are cancelled and canPlayAudio is cleared.
     */
    public void showHeadsetHint() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        boolean isWiredHeadsetOn = audioManager.isWiredHeadsetOn();
        if (!isWiredHeadsetOn && needHeadOnHint) {
            if (dialogFragmentWithSingleConfirm == null) {
                dialogFragmentWithSingleConfirm = DialogFragmentWithSingleConfirm.newInstance("检测到你没有插入耳机进行测试，不插入耳机将会影响听取音乐伴奏");
                dialogFragmentWithSingleConfirm.setOnSingleConfirmClickListener(this);
                dialogFragmentWithSingleConfirm.setCancelable(false);
                stopMusicAndAnimator();
            }
            DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithSingleConfirm, fragmentManager, "headset");
            isPauseStatus = true;
            cancelTags();
            canPlayAudio = false;
        } else {
            ArtPracticeBean artPracticeBean = artPracticeBeanArrayList.get(currItem);
            // A bean with custom_select "1" that already holds an answer (select set and not "-1")
            // only gets the warning toast. The exam audio starts in every other case.
            if (!StringUtils.isEmpty(artPracticeBean.custom_select) && "1".equals(artPracticeBean.custom_select)) {
                if (!StringUtils.isEmpty(artPracticeBean.select) && !"-1".equals(artPracticeBean.select)) {
                    showToast("该题已有曲目作答，重新作答将会清除已有曲目答案，确定要重新作答吗？");
                } else {
                    startExamAudio();
                }
            } else {
                startExamAudio();
            }
        }
        needHeadOnHint = false;
    }


    /**
     * Hooks for subclasses. onCompletionCallback is attached to each player this class prepares,
     * and removeCallbacksAndMessages runs first in pauseStatus and in dealPauseStatus.
     */
    public abstract void startExamAudio();

    public abstract void playDescriptionAudio();

    public abstract void stopRecord(int question_type, int stype);

    public abstract void onCompletionCallback(MediaPlayer mp);

    public abstract void showCheckVoicePop();

    public abstract void removeCallbacksAndMessages();

    public abstract void showTHint();

    /**
     * Delegates to the fragment's releaseHandler. showHeadsetHint calls it once, when it first
     * builds the headset dialog.
     */
    public void stopMusicAndAnimator() {
        mBaseTestingFragment.releaseHandler();
    }

    /**
     * Moves to the accompaniment step. Performance types use STATE_PERFORMANCE and check for the
     * background file. Every other type uses STATE_BANZOU: sing questions switch to earpiece
     * routing when no headset is plugged, show the record animation and check for the
     * accompaniment file. Single-fragment questions check for the background file, and any other
     * question goes straight to the bit step.
     */
    public void banzouAudio() {
        if (StringUtils.isPerformance(type)) {
            currState = STATE_PERFORMANCE;
            mBaseTestingFragment.checkIfBackGroundFileExist();
        } else {
            currState = STATE_BANZOU;
            ArtPracticeBean curr = artPracticeBeanArrayList.get(currItem);
            if (StringUtils.isSing(curr, type)) {
                headSetMode();
                initRecordAnimation();
                mBaseTestingFragment.checkIfBanzouFileExist();
            } else if (StringUtils.isSingleFragment(curr)) {
                mBaseTestingFragment.checkIfBackGroundFileExist();
            } else {
                mBaseTestingFragment.toBit();
            }
        }
    }

    public boolean isAudioPlayDone = false;

    /**
     * Routing changes only when no wired headset is plugged. The change runs on a new thread, and
     * mAudioManager is fetched before that thread starts, so the runnable started here finds it
     * set.
     */
    public void headSetMode() {
        if (mAudioManager == null)
            mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        boolean wiredHeadsetOn = mAudioManager.isWiredHeadsetOn();
        if (!wiredHeadsetOn) {
            new Thread(headSetModeRunnable).start();
        }
    }

    /**
     * tempVolumeList is reset so that the samples getMaxAmplitude adds belong to this recording.
     * The file name joins practice_id, "_", id, the current time in milliseconds, the user id and
     * "_record.wav"; for practice 12 and question 34 it starts with "12_34". On Android 6.0 and
     * later, any missing audio or storage permission is requested with code 1000, and recording
     * does not start in this call.
     */
    public void startRecord() {
        if (tempVolumeList == null)
            tempVolumeList = new ArrayList<>();
        else
            tempVolumeList.clear();
        ArtPracticeBean curr = artPracticeBeanArrayList.get(viewpager.getCurrentItem());
        fileName = curr.practice_id + "_" + curr.id + System.currentTimeMillis() + AppContext.getUserId_2() + "_record.wav";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            audioRecordFunc.startRecordAndFile(GJConstant.APP_RECORD, fileName);
        } else {
            Set<String> ps = new HashSet<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ps.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ps.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ps.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ps.size() > 0) {
                requestPermissions(ps.toArray(new String[0]), 1000);
            } else {
                audioRecordFunc.startRecordAndFile(GJConstant.APP_RECORD, fileName);
            }
        }
    }

    /**
     * Routes sound to the earpiece: communication mode on API 21 and later, in-call mode before
     * that. It also turns the speakerphone off and binds the volume keys to the voice-call stream.
     */
    public Runnable headSetModeRunnable = new Runnable() {
        @Override
        public void run() {
            if (Build.VERSION.SDK_INT >= 21) {
                mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                mAudioManager.setMode(AudioManager.MODE_IN_CALL);
            }
            mAudioManager.setSpeakerphoneOn(false);
            setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        }
    };

    public void singleBgEnd() {
        mBaseTestingFragment.endExamUI();
    }

    /**
     * Builds the bit dialog from the bundle, keeps it in mDialogBitFragment and shows it under the
     * tag "bit".
     */
    public void realToBit(Bundle bundle) {
        mDialogBitFragment = GJDialogBitFragment.newInstance(bundle);
        DialogHelp.showSpecifiedFragmentDialog(mDialogBitFragment, fragmentManager, "bit");
    }

    public void initMediaPlayer(int resId) {
        mTestingService.initMediaPlayer(resId);
    }

    /**
     * Freezes the current question's controls. Pending callbacks are removed first. The question
     * type and the current bean's stype then pick the pause action: 3 and 4 split painting from
     * music, 5 to 9 act only for music, with 8 and 9 going to pauseRhythm, and 11 acts only for
     * music. needSubmit is passed to pauseRecord, where false also stops the recording.
     */
    public void pauseStatus(int question_type, boolean needSubmit) {
        removeCallbacksAndMessages();
        switch (question_type) {
            case 1:
                pauseSingle();
                break;
            case 10:
                if (artPracticeBeanArrayList.get(viewpager.getCurrentItem()).stype != PracticeType.TYPE_PAINTING) {
                    if (artPracticeBeanArrayList.get(viewpager.getCurrentItem()).stype == PracticeType.TYPE_MUSIC) {
                        pauseSingle();
                    }
                }
                break;
            case 2:
                pauseSingle();
                break;
            case 3:
                if (artPracticeBeanArrayList.get(viewpager.getCurrentItem()).stype == PracticeType.TYPE_PAINTING) {
                    pauseSingle();
                } else if (artPracticeBeanArrayList.get(viewpager.getCurrentItem()).stype == PracticeType.TYPE_MUSIC) {
                    pauseRecord(needSubmit);
                }
                break;
            case 4:
                if (artPracticeBeanArrayList.get(viewpager.getCurrentItem()).stype == PracticeType.TYPE_PAINTING) {
                    pauseLigature();
                } else if (artPracticeBeanArrayList.get(viewpager.getCurrentItem()).stype == PracticeType.TYPE_MUSIC) {
                    pauseRecord(needSubmit);
                }

                break;
            case 5:
                if (artPracticeBeanArrayList.get(viewpager.getCurrentItem()).stype != PracticeType.TYPE_PAINTING) {
                    if (artPracticeBeanArrayList.get(viewpager.getCurrentItem()).stype == PracticeType.TYPE_MUSIC) {
                        pauseRecord(needSubmit);
                    }
                }
                break;
            case 6:
                if (artPracticeBeanArrayList.get(viewpager.getCurrentItem()).stype != PracticeType.TYPE_PAINTING) {
                    if (artPracticeBeanArrayList.get(viewpager.getCurrentItem()).stype == PracticeType.TYPE_MUSIC) {
                        pauseRecord(needSubmit);
                    }
                }
                break;
            case 7:
                if (artPracticeBeanArrayList.get(viewpager.getCurrentItem()).stype != PracticeType.TYPE_PAINTING) {
                    if (artPracticeBeanArrayList.get(viewpager.getCurrentItem()).stype == PracticeType.TYPE_MUSIC) {
                        pauseRecord(needSubmit);
                    }
                }
                break;
            case 8:
                if (artPracticeBeanArrayList.get(viewpager.getCurrentItem()).stype != PracticeType.TYPE_PAINTING) {
                    if (artPracticeBeanArrayList.get(viewpager.getCurrentItem()).stype == PracticeType.TYPE_MUSIC) {
                        pauseRhythm();
                    }
                }
                break;
            case 9:
                if (artPracticeBeanArrayList.get(viewpager.getCurrentItem()).stype != PracticeType.TYPE_PAINTING) {
                    if (artPracticeBeanArrayList.get(viewpager.getCurrentItem()).stype == PracticeType.TYPE_MUSIC) {
                        pauseRhythm();
                    }
                }
                break;
            case 11:
                if (artPracticeBeanArrayList.get(viewpager.getCurrentItem()).stype == PracticeType.TYPE_MUSIC) {
                    pauseLigature();
                }
                break;
            default:
                pauseRecord(needSubmit);
                break;
        }
    }

    public void pauseSingle() {
        mBaseTestingFragment.fl_bottom.setVisibility(View.GONE);
        mBaseTestingFragment.tv_longclick.setVisibility(View.INVISIBLE);
    }

    /**
     * Asks the fragment on the current page, through the adapter, to reset its subclass status.
     */
    public void pauseLigature() {
        adapter.getItem(viewpager.getCurrentItem()).resetSubClassStatus();
    }

    /**
     * When needSubmit is false, stopRecord(0, 0) runs before the UI changes. Non-performance types
     * then show a disabled start button with its label. Type 10 beans whose type parses to 3 hide
     * the bottom bar instead.
     */
    public void pauseRecord(boolean needSubmit) {
        if (!needSubmit) {
            stopRecord(0, 0);
        }
        if (!StringUtils.isPerformance(type)) {
            mBaseTestingFragment.fl_bottom.setVisibility(View.VISIBLE);
            mBaseTestingFragment.fl_record.setVisibility(View.GONE);
            mBaseTestingFragment.iv_audio_record.setVisibility(View.GONE);
            mBaseTestingFragment.iv_start_exam.setVisibility(View.VISIBLE);
            mBaseTestingFragment.iv_start_exam.setEnabled(false);
            mBaseTestingFragment.tv_longclick.setVisibility(View.VISIBLE);
            if (type == 10) {
                if (3 == StringUtils.parseInt(artPracticeBeanArrayList.get(currItem).type)) {
                    mBaseTestingFragment.fl_bottom.setVisibility(View.GONE);
                    mBaseTestingFragment.tv_longclick.setVisibility(View.INVISIBLE);
                }
            }

            setEBookStartTextColor();
        }
    }

    public void pauseRhythm() {
        //不做处理
    }

    /**
     * Handles a failed recording upload. Game mode and types 8, 9 and 12 show the reupload frame
     * and a reupload label; type 11 only shows a toast. Other types update the upload list: the
     * tag must be a String whose part before the first "-" is the question index, so "3-2" and "3"
     * both mark entry 3 as failed. The change is then broadcast with UploadMusicEvent and the
     * indicators are refreshed. An empty list just hides them.
     */
    public void dealUploadError(Object tag, boolean showToast) {
        if (isGame == 1 || 8 == type || 9 == type || 12 == type) {
            hideProgress();
            isPauseStatus = false;
            if (showToast)
                showErrorToast("录音上传失败");
            mBaseTestingFragment.fl_music_reupload.setVisibility(View.VISIBLE);
            mBaseTestingFragment.iv_audio_record.setVisibility(View.GONE);
            mBaseTestingFragment.iv_start_exam.setVisibility(View.GONE);
            mBaseTestingFragment.tv_longclick.setVisibility(View.VISIBLE);
            mBaseTestingFragment.tv_longclick.setText("重新上传");
        } else {
            if (11 == type) {
                showErrorToast("录音上传失败");
            } else {
                if (mUploadList.size() == 0) {
                    upload_red.setVisibility(View.GONE);
                    fl_upload.setVisibility(View.GONE);
                } else {
                    String tags = (String) tag;
                    int index;
                    if (tags.contains("-")) {
                        String[] stag = tags.split("-");
                        index = StringUtils.parseInt(stag[0]);
                    } else {
                        index = StringUtils.parseInt(tags);
                    }
                    if (mUploadList.get(index) != null) {
                        mUploadList.get(index).isUploaded = false;
                        mUploadList.get(index).state = UploadState.UPLOADFAILED;
                    }
                    sendEvent(new UploadMusicEvent(mUploadList));
                    showUploadState();
                }
            }
        }


    }

    /**
     * Starts the pre-question countdown. Types 10 and 12 skip it, and types 11, 3 and 4 whose
     * question is already submitted show the done UI instead. A non-game session outside types 8
     * and 9 waits unless the type is a performance type. isGame 1, or types 8 and 9, always waits.
     */
    public void descriptionAudio() {
        if (type != 10 && type != 12) {
            if ((type == 11 || type == 3 || type == 4) && artPracticeBeanArrayList.get(currItem).isSubmit == 1) {
                // already submitted: show the done state without playing audio
                mBaseTestingFragment.singleDoneUI();
                mBaseTestingFragment.fl_bottom.setVisibility(View.GONE);
                mBaseTestingFragment.tv_longclick.setVisibility(View.INVISIBLE);
            } else {
                if (isGame == 0 && type != 8 && type != 9) {
                    //单机
                    if (!StringUtils.isPerformance(type)) {
                        waitThree();
                    }
                } else if (isGame == 1 || type == 8 || type == 9) {
                    waitThree();
                }
            }
        }
    }

    /**
     * Enters STATE_WAIT_THREE before the fragment's waitFiveUI runs, so a download that finishes
     * during the wait reaches the main-audio branch of downloadMp3Callback.
     */
    public void waitThree() {
        currState = STATE_WAIT_THREE;
        mBaseTestingFragment.waitFiveUI();
    }

    public boolean isUploaded = false;
    /**
     * Consumed by the first service connection, which then skips the description audio.
     */
    public boolean isFromScantron = false;

    /**
     * Set by reload, reBind and realRecordAudioInPath before they click the pause button.
     */
    public boolean musicError = false;

    /**
     * Uses the recorded volume ratio of the question at index. Above 0.1 sets voice_low to 0;
     * otherwise it is 1, so both 0.08 and exactly 0.1 mark the question as low. The upload entry
     * is removed in both cases. In single-upload mode only a low ratio shows the low-voice popup;
     * the other mode refreshes the indicators and posts UploadMusicEvent. volumeList must hold
     * index, because a missing entry fails when unboxed.
     */
    public void checkVoice(final String music_url, final int q_id, final int index) {
        float ratio = volumeList.get(index);
        if (StringUtils.isSingleUploadAnswer(isGame, type)) {
            //提交录音
            if (ratio > 0.1) {
                mUploadList.remove(index);
                artPracticeBeanArrayList.get(index).voice_low = 0;
            } else {
                mUploadList.remove(index);
                artPracticeBeanArrayList.get(index).voice_low = 1;
                showCheckVoicePop();
            }

        } else {
            if (ratio > 0.1) {
                mUploadList.remove(index);
                artPracticeBeanArrayList.get(index).voice_low = 0;
            } else {
                mUploadList.remove(index);
                //小于0.1也要打红点
                artPracticeBeanArrayList.get(index).voice_low = 1;
            }
            showUploadState();
            sendEvent(new UploadMusicEvent(mUploadList));
        }
        hideProgress();

    }

    /**
     * Starts the accompaniment file. Without storage permission the fragment is paused. Otherwise,
     * when the service and player exist, the prepared listener updates the main-audio UI and
     * starts playback, and completion goes to onCompletionCallback. The listeners are attached
     * after initMediaPlayer returns.
     */
    public void realBanzouAudio(String fileName) {
        boolean hasPermission = initMediaPlayer(fileName);
        if (!hasPermission) {
            mBaseTestingFragment.pauseUI();
        } else {
            if (hasPermission && !reBind() && !reload(fileName)) {
                mTestingService.getmMediaPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mBaseTestingFragment.realMainAudioUI();
                        canStartPlay();
                    }
                });
                mTestingService.getmMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        onCompletionCallback(mp);
                    }
                });

            }

        }
    }

    /**
     * A null player after initMediaPlayer means the file could not be opened. The cached file is
     * deleted, musicError is set and the pause button is clicked. Returning true tells the caller
     * to attach no listeners.
     */
    public boolean reload(String fileName) {
        if (mTestingService.getmMediaPlayer() == null) {
            //删除原先文件
            File file = new File(GJConstant.APP_MUSIC + File.separator + fileName);
            if (file.exists()) {
                file.delete();
            }
            musicError = true;
            tv_pause.performClick();
            return true;
        }
        return false;
    }

    /**
     * With no service yet, binding starts again and the screen is paused through tv_pause with
     * musicError set. Returning true tells the caller to stop. firstBind is already false by then,
     * so the new connection does not replay the intro.
     */
    public boolean reBind() {
        if (mTestingService == null) {
            bindServiceConnection();
            musicError = true;
            tv_pause.performClick();
            return true;
        }
        return false;
    }

    /**
     * Every playback start in this class goes through here. It clears isAudioPlayDone and does
     * nothing while canPlayAudio is false.
     */
    public void canStartPlay() {
        if (canPlayAudio) {
            isAudioPlayDone = false;
            mTestingService.getmMediaPlayer().start();
        }
    }

    /**
     * On Android 6.0 and later, the player is built only when both storage permissions are
     * granted. Otherwise they are requested with code 1002 and false is returned. Earlier versions
     * always build the player and return true.
     */
    public boolean initMediaPlayer(String fileName) {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(BaseArtTestActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(BaseArtTestActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
                mTestingService.initMediaPlayer(fileName);
            } else {
                hasPermission = false;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            }
        } else {
            mTestingService.initMediaPlayer(fileName);
        }
        return hasPermission;
    }

    /**
     * Pauses the current question. The reupload frame is hidden and canPlayAudio cleared before
     * callbacks are dropped and the player released, so canStartPlay cannot restart playback in
     * between. pauseStatus then runs with needSubmit false, which also stops a running recording.
     * The fl_music_reupload check skips all of this until the fragment views are bound.
     */
    public void dealPauseStatus() {
        if (mBaseTestingFragment != null && mBaseTestingFragment.fl_music_reupload != null) {
            mBaseTestingFragment.fl_music_reupload.setVisibility(View.GONE);
            canPlayAudio = false;
            removeCallbacksAndMessages();
            realseMediaPlayer();
            mBaseTestingFragment.pauseUI();
            pauseStatus(artPracticeBeanArrayList.get(viewpager.getCurrentItem()).question_type, false);
        }
    }

    public void initMediaPlayerByPath(String path) {
        mTestingService.initMediaPlayerByPath(path);
    }

    public void realseMediaPlayer() {
        if (mTestingService != null)
            mTestingService.releaseMediaPlayer();
    }

    /**
     * With a wired headset this calls headSetMode, which changes nothing while the headset is
     * plugged in. Without one, true switches to speaker routing and false to earpiece routing.
     */
    public void setSpeakerphoneOn(boolean on) {
        if (mAudioManager == null)
            mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        boolean wiredHeadsetOn = mAudioManager.isWiredHeadsetOn();
        if (wiredHeadsetOn) {
            headSetMode();
        } else {
            if (on) {
                speakerMode();
            } else {
                headSetMode();
            }
        }
    }

    public void mainAudio() {
        mBaseTestingFragment.checkIfBackGroundFileExist();
    }

    public void speakerMode() {
        new Thread(speakerModeRunnable).start();
    }

    /**
     * Returns to normal routing: speakerphone on, normal mode and the default volume stream. It
     * fetches mAudioManager itself when it is not set yet.
     */
    public Runnable speakerModeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAudioManager == null)
                mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

            mAudioManager.setSpeakerphoneOn(true);
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        }
    };

    /**
     * Joins the selected items with commas in the set's iteration order, so {1, 3} gives "1,3".
     * Unlike generateDrawed, an empty set gives an empty string.
     */
    public String generateSelected(Set<Integer> selectedItems) {
        StringBuilder sb = new StringBuilder();
        for (Integer i : selectedItems) {
            sb.append(i).append(",");
        }
        if (sb.length() > 0)
            sb.deleteCharAt(sb.lastIndexOf(","));
        return sb.toString();
    }

    /**
     * Sets STATE_ITEM first, which makes downloadMp3Callback ignore finished downloads while item
     * audio plays. Playback starts once the player is prepared.
     */
    public void realItemAudio(String fileName) {
        currState = STATE_ITEM;
        boolean hasPermission = initMediaPlayer(fileName);
        if (hasPermission && !reBind() && !reload(fileName)) {
            mTestingService.getmMediaPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    canStartPlay();
                }
            });
            mTestingService.getmMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onCompletionCallback(mp);
                }
            });
        }
    }

    /**
     * Sets STATE_RECORD and starts playback right after attaching the completion listener, without
     * waiting for a prepared callback.
     */
    public void realRecordAudio(String fileName) {
        currState = STATE_RECORD;
        boolean hasPermission = initMediaPlayer(fileName);
        if (hasPermission && !reBind() && !reload(fileName)) {
            mTestingService.getmMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onCompletionCallback(mp);
                }
            });
            canStartPlay();
        }
    }

    /**
     * Plays a file given by its full path. A null player deletes that file, sets musicError and
     * clicks pause, as reload does for cached files. The storage permission check of
     * initMediaPlayer is not made here.
     */
    public void realRecordAudioInPath(String path) {
        currState = STATE_RECORD;
        initMediaPlayerByPath(path);
        if (!reBind()) {
            if (mTestingService.getmMediaPlayer() == null) {
                //删除原先文件
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                musicError = true;
                tv_pause.performClick();
            } else {
                mTestingService.getmMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        onCompletionCallback(mp);
                    }
                });
                canStartPlay();
            }
        }
    }

    /**
     * Main-audio entry point, also reached from downloadMp3Callback. Without storage permission
     * the fragment pauses. When the service and player exist, the prepared listener updates the UI
     * and starts playback.
     */
    public void realMainAudio(String fileName) {
        boolean hasPermission = initMediaPlayer(fileName);
        if (!hasPermission) {
            mBaseTestingFragment.pauseUI();
        } else if (!reBind() && !reload(fileName)) {
            // 服务不存在，或者mediaplayer不存在，都会点击暂停按钮
            mTestingService.getmMediaPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mBaseTestingFragment.realMainAudioUI();
                    canStartPlay();
                }
            });
            mTestingService.getmMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onCompletionCallback(mp);
                }
            });
        }
    }

    /**
     * Game flag, compared only with 0 and 1 in this class. The value 1 changes the intro,
     * countdown and upload-error paths.
     */
    public int isGame = 0;

    public int lastItem = 0;
    /**
     * Position of the question that most helpers read from artPracticeBeanArrayList. Some methods
     * read viewpager.getCurrentItem() instead.
     */
    public int currItem = 0;
    /**
     * Volume ratio per question index, which checkVoice compares against the 0.1 threshold.
     */
    public Map<Integer, Float> volumeList = new TreeMap<>();
    public boolean isFirstEnter = true;
    /**
     * These four views and the two upload views are assigned by the ViewBinder's bind and cleared
     * by its unbind.
     */
    @Bind(R.id.tv_finish_or_scantron)
    TextView tv_finish_or_scantron;
    @Bind(R.id.tv_pause)
    TextView tv_pause;
    @Bind(R.id.viewpager)
    TestingViewPager viewpager;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
}
