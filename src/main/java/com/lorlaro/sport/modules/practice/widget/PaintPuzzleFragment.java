/*
 * Shows a picture-puzzle practice question and keeps track of the order of the puzzle pieces.
 * initData reads the answer JSON into PaintPuzzleAnswer and reads the column, row and
 * default-piece values from it. It then rebuilds any uploaded order from a comma-separated string
 * into indexList, with the default piece pinned to its own slot. A PaintPuzzleEvent on the Otto
 * bus for this question's index replaces that order and passes it on to puzzleLayout. In
 * performance mode, initPerformanceBySubClass swaps the answer controls for a result view that
 * shows the score or accuracy.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.common.views.ArtPuzzleLayout;
import com.lorlaro.sport.event.PaintPuzzleEvent;
import com.lorlaro.sport.event.SubmitEvent;
import com.lorlaro.sport.modules.practice.beans.PaintPuzzleAnswer;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PaintPuzzleFragment extends BaseArtTestFragment<PaintPuzzleAnswer> {
    @Bind(R.id.tv_answer)
    TextView tv_answer;
    @Bind(R.id.ll_answer)
    LinearLayout ll_answer;
    @Bind(R.id.iv_answer)
    ImageView iv_answer;

    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.puzzleLayout)
    ArtPuzzleLayout puzzleLayout;
    @Bind(R.id.iv_puzzle_right_anwer)
    ImageView iv_puzzle_right_anwer;
    @Bind(R.id.image_load)
    ImageView image_load;
    private int mColumn;

    private int mRow;

    private int mDefulatIndex;

    private int mWidth;

    private int mHight;
    private float puzzleWidth;
    private float puzzleHight;
    private int lineWidth;
    private int bitWidth;
    private int bitHeight;

    private Bitmap mIntactBitMap;
    private List<Integer> indexList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paint_puzzle;
    }

    @Override
    public void initData() {
        super.initData();
        // Performance mode reads the stored question_answer; any other entry type reads answer.
        if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.question_answer, PaintPuzzleAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.answer, PaintPuzzleAnswer.class);
        }

        mColumn = StringUtils.parseInt(mAnswer.getPt_art_pic_frag_x());
        mRow = StringUtils.parseInt(mAnswer.getPt_art_pic_frag_y());
        mDefulatIndex = StringUtils.parseInt(mAnswer.getDefault_no());
        // Usable width is the screen width minus 56dp; the line width is 1dp converted to pixels.
        mWidth = DisplayUtil.getWidthInPx(getContext()) - DisplayUtil.dp2px(getContext(), 56);
        lineWidth = DisplayUtil.dp2px(getContext(), 1);
        //初始化数据
        if (!StringUtils.isEmpty(artPracticeBean.upload_answer) && !"-1".equals(artPracticeBean.upload_answer)) {
            String[] indexStr = artPracticeBean.upload_answer.split(",");
            if (indexStr != null && indexStr.length > 0) {
                indexList = new ArrayList<>();
                for (int i = 0; i < indexStr.length; i++) {
                    indexList.add(StringUtils.parseInt(indexStr[i]));
                }
            }
        }
        //默认视图
        if (indexList != null && indexList.size() > 0 && mDefulatIndex >= 1) {
            indexList.set(mDefulatIndex - 1, mDefulatIndex);
        }

    }

    @Override
    public void initView() {
            super.initView();
        // The answer text starts out disabled.
        tv_answer.setEnabled(false);
        getIntactBitMap();

    }

    private void getIntactBitMap() {
    }

    @Override
    public void initEvent() {
        super.initEvent();

        ll_answer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });
        image_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the load image shows the loading picture and calls getIntactBitMap
                // again.
                image_load.setImageResource(R.mipmap.image_loading_new);
                getIntactBitMap();
            }
        });
    }


    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    protected void initPerformanceBySubClass() {
        ll_answer.setVisibility(View.GONE);
        rl_record.setVisibility(View.GONE);
        tv_result.setVisibility(View.VISIBLE);
        iv_puzzle_right_anwer.setVisibility(View.VISIBLE);
        // A collection value of 1 hides the score line; any other value shows it.
        if (mTActivity.collection == 1) {
            tv_right_wrong.setVisibility(View.GONE);
        } else {
            tv_right_wrong.setVisibility(View.VISIBLE);
        }
        // real_score is parsed as a float and rounded, so "87.6" shows as 88分. A value that is not
        // a number throws NumberFormatException. Without a score, the accuracy percentage is shown
        // instead.
        if (!StringUtils.isEmpty(artPracticeBean.real_score)) {
            float f = Float.parseFloat(artPracticeBean.real_score);
            tv_right_wrong.setText(Math.round(f) + "分");
        } else {
            tv_right_wrong.setText("正确率:  " + artPracticeBean.accuracy + "%");
        }
        // This check runs after the score text is set, so an answer of "0" overrides it with the
        // unanswered label in orange.
        if (artPracticeBean.answer.equals("0")) {
            tv_right_wrong.setText("未答题");
            tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.orange));
        } else {
            tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.black_text));
        }
        tv_result.setText("正确答案:");
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    protected String getDownloadUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String bangouPath) {

    }

    @Override
    public void checkIfBackGroundFileExist() {

    }

    @Subscribe
    public void subscribePuzzleEvent(PaintPuzzleEvent event) {
        // Every puzzle fragment on the bus receives the event, so only an active fragment whose
        // index matches the event's testIndex acts on it.
        if (!isPaused && index == event.testIndex) {
            if (event.sortList != null && event.sortList.size() > 0) {
                // indexList now refers to the event's own list, so the pin below also changes
                // event.sortList. That means puzzleLayout receives the order with the default
                // piece fixed.
                indexList = event.sortList;
                //默认视图
                if (mDefulatIndex >= 1) {
                    indexList.set(mDefulatIndex - 1, mDefulatIndex);
                }
                puzzleLayout.updataRealIndex(event.sortList);
            }
        }
    }

    @Subscribe
    @Override
    public void subscribeSubmitEvent(SubmitEvent event) {
        // Submit handling is left entirely to the base fragment.
        super.subscribeSubmitEvent(event);
    }

}
