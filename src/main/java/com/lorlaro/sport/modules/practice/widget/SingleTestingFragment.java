/*
 * Runs a choice question: options from mAnswer are shown through PracticeOptionAdapter with
 * 0-based positions, while answers and correct values use 1-based option numbers. initView checks
 * the options saved in select. A click goes to choose, which updates the adapter's checked
 * positions and posts the 1-based set in an OptionSelectedEvent. The question counts as
 * multiple-choice when the correct value contains a comma. initPerformanceBySubClass shows the
 * correct options as checked, marks the user's other picks as wrong and sets the verdict. Audio
 * buttons on options go through playOption, which plays a cached file or asks the activity to
 * download it.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.event.OptionSelectedEvent;
import com.lorlaro.sport.event.SubmitEvent;
import com.lorlaro.sport.modules.practice.adapter.PracticeOptionAdapter;
import com.lorlaro.sport.modules.practice.beans.DownloadBean;
import com.lorlaro.sport.modules.practice.beans.ItemWrapper;
import com.lorlaro.sport.modules.practice.beans.SingleAnswer;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择题（单选、多选、听音选择）：题干、可带音频的题干录音和 A/B/C… 选项。
 * 选中的选项以从 1 开始的序号通过 OptionSelectedEvent 交给答题页记作本题的作答。
 */
public class SingleTestingFragment extends BaseArtTestFragment<SingleAnswer> {

    TextView tv_question;
    RecyclerView rv_option;
    PracticeOptionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_testing;
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 1;
    }

    @Override
    protected String getDownloadUrl() {
        return mAnswer == null ? null : mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String url) {
        // The download entry uses the base fileName with kind 1.
        downloadBean = new DownloadBean(url, fileName, 1);
    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // type 5（回看）读 question_answer，其余读 answer
        mAnswer = JsonUtils.deserialize(mActivity.getType() == ComeInTypeConstants.PERFORMANCE ? artPracticeBean.question_answer : artPracticeBean.answer, SingleAnswer.class);
        // Defaults keep initView and later code from checking mAnswer or options for null.
        if (mAnswer == null) {
            mAnswer = new SingleAnswer();
        }
        if (mAnswer.options == null) {
            mAnswer.options = new ArrayList<>();
        }
    }

    /**
     * 正确答案含多个选项（"1,3"）时为多选
     */
    private boolean isMultiple() {
        // A correct value of "1,3" makes the question multiple-choice, while "2" or null makes it
        // single-choice.
        return mAnswer.correct != null && mAnswer.correct.contains(",");
    }

    private boolean canAnswer() {
        return mActivity.getType() != ComeInTypeConstants.PERFORMANCE && artPracticeBean.isSubmit != 1;
    }

    @Override
    public void initView() {
        tv_question = (TextView) rootView.findViewById(R.id.tv_question);
        rv_option = (RecyclerView) rootView.findViewById(R.id.rv_option);
        tv_question.setText(artPracticeBean.content);
        adapter = new PracticeOptionAdapter(getContext(), mTActivity.collection);
        adapter.setOnImagePreivewListener(new com.lorlaro.sport.modules.practice.holder.PracticeOptionViewHolder.OnImagePreivewListener() {
            @Override
            public void onImageClick(int position, ImageView imageView, String imageUr) {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(imageUr);
                showPreviewDialog(imageView, urls, 0);
            }
        });
        adapter.setOnRadioButtonClick(new PracticeOptionAdapter.OnRadioButtonClickListener() {
            @Override
            public void OnRadioButtonClick(int position, boolean isCheck) {
                playOption(position, isCheck);
            }
        });
        List<ItemWrapper<SingleAnswer.Item>> items = new ArrayList<>();
        for (int i = 0; i < mAnswer.options.size(); i++) {
            ItemWrapper<SingleAnswer.Item> wrapper = new ItemWrapper<>(i, mAnswer.options.get(i));
            wrapper.enalbe = true;
            wrapper.status = 1;
            items.add(wrapper);
        }
        adapter.addAll(items);
        // Saved 1-based numbers become 0-based positions, e.g. select "1,3" checks positions 0 and
        // 2.
        for (Integer n : parseOptions(artPracticeBean.select)) {
            adapter.addCheckedPosition(n - 1);
        }
        rv_option.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_option.setAdapter(adapter);
        super.initView();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks are ignored in performance mode and after submission.
                if (canAnswer()) {
                    choose(position);
                }
            }
        });
    }

    /**
     * 单选替换已选项；多选再点一次取消
     */
    void choose(int position) {
        // Single choice replaces the checked set, e.g. [0] becomes [2] after clicking 2; multiple
        // choice toggles, e.g. [0,2] becomes [0] after clicking 2.
        Set<Integer> checked = adapter.getCheckedItems();
        if (isMultiple()) {
            if (checked.contains(position)) {
                checked.remove(position);
            } else {
                checked.add(position);
            }
        } else {
            checked.clear();
            checked.add(position);
        }
        adapter.notifyDataSetChanged();
        // Positions are turned into 1-based option numbers in the set's iteration order, and
        // LinkedHashSet keeps that order.
        Set<Integer> options = new LinkedHashSet<>();
        for (Integer i : checked) {
            options.add(i + 1);
        }
        sendEvent(new OptionSelectedEvent(index, options, artPracticeBean.question_type));
    }

    /**
     * 音频选项：播放或停止该选项的音频
     */
    private void playOption(int position, boolean play) {
        // Current playback always stops first; a stop request only clears the playing mark.
        mTActivity.realseMediaPlayer();
        adapter.setmPlayCheckPosition(play ? position : -1);
        if (!play) {
            return;
        }
        String url = mAnswer.options.get(position).audio;
        String name = StringUtils.getHttpFileName(url);
        // A file already cached in APP_MUSIC is played by name; otherwise the activity downloads
        // it from the option's URL.
        if (new File(GJConstant.APP_MUSIC + File.separator + name).exists()) {
            mTActivity.realItemAudio(name);
        } else {
            mTActivity.downloadMusic(url);
        }
    }

    /**
     * Empty or "-1" gives no options, and numbers below 1 are dropped, so "2,0,3" gives [2, 3].
     */
    private static List<Integer> parseOptions(String value) {
        List<Integer> result = new ArrayList<>();
        if (!StringUtils.isEmpty(value) && !"-1".equals(value)) {
            for (String s : value.split(",")) {
                int n = StringUtils.parseInt(s.trim());
                if (n > 0) {
                    result.add(n);
                }
            }
        }
        return result;
    }

    /**
     * 显示答案：正确选项为选中状态，选错的选项标为错误
     */
    @Override
    protected void initPerformanceBySubClass() {
        String mine = mActivity.getType() == ComeInTypeConstants.PERFORMANCE ? artPracticeBean.upload_answer : artPracticeBean.select;
        List<Integer> my = parseOptions(mine);
        List<Integer> right = parseOptions(mAnswer.correct);
        adapter.clearCheckedItems();
        List<Integer> wrong = new ArrayList<>();
        // The correct options are shown as checked; user picks outside them are collected as
        // 0-based wrong positions.
        for (Integer n : right) {
            adapter.addCheckedPosition(n - 1);
        }
        for (Integer n : my) {
            if (!right.contains(n)) {
                wrong.add(n - 1);
            }
        }
        adapter.setMultiPrevSelected(wrong);
        adapter.notifyDataSetChanged();

        StringBuilder letters = new StringBuilder();
        for (Integer n : right) {
            // Option numbers map to letters, e.g. [1, 3] gives "AC".
            letters.append((char) ('A' + n - 1));
        }
        tv_result.setVisibility(View.VISIBLE);
        tv_result.setText("正确答案: " + letters);
        if (my.isEmpty()) {
            tv_right_wrong.setText("未答题");
            tv_right_wrong.setTextColor(getResources().getColor(R.color.orange));
        } else if (my.size() == right.size() && wrong.isEmpty()) {
            tv_right_wrong.setText("回答正确");
            tv_right_wrong.setTextColor(getResources().getColor(R.color.theme_blue));
        } else {
            tv_right_wrong.setText("回答错误");
            tv_right_wrong.setTextColor(getResources().getColor(R.color.orange));
        }
        // The verdict is hidden when collection is 1.
        tv_right_wrong.setVisibility(mTActivity.collection == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event) {
        super.subscribeSubmitEvent(event);
    }
}
