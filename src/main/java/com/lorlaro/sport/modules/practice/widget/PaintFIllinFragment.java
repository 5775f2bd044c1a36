/*
 * Runs a fill-in-the-blank question: the number of blanks comes from underscore runs in the
 * question text, and the adapter gets one row per blank. myAnswers splits the saved
 * comma-separated answer (select, or upload_answer in performance mode) into one entry per blank.
 * The entries prefill the rows when editing and, with check set, carry per-blank right or wrong
 * marks in performance mode. initData makes sure mAnswer and its correct list are never null,
 * which lets myAnswers index them freely.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.event.SubmitEvent;
import com.lorlaro.sport.modules.practice.adapter.FillInOptionAdapter;
import com.lorlaro.sport.modules.practice.beans.FillInAnswer;
import com.lorlaro.sport.modules.practice.beans.ItemWrapper;
import com.lorlaro.sport.modules.practice.beans.UserFillInBean;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 美术填空题：题干中每段三个及以上的下划线 "___" 是一个空，每个空一行输入框。
 * 输入由 FillInOptionViewHolder 以 PaintFillInAnswEvent 交给答题页记作本题的作答。
 */
public class PaintFIllinFragment extends BaseArtTestFragment<FillInAnswer> {

    /**
     * A greedy match of 3 or more underscores, so "a___b______c" has two blanks and "__" has none.
     */
    private static final Pattern BLANK = Pattern.compile("_{3,}");

    TextView tv_question;
    RecyclerView rv_option;
    FillInOptionAdapter adapter;

    /**
     * 题干中空的个数
     */
    public static int countBlanks(String content) {
        // find() walks non-overlapping matches, and each underscore run counts once however long
        // it is.
        int count = 0;
        if (content != null) {
            Matcher m = BLANK.matcher(content);
            while (m.find()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paint_fill_in;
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
    protected void generateDownloadBean(String url) {
    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        mAnswer = JsonUtils.deserialize(mActivity.getType() == ComeInTypeConstants.PERFORMANCE ? artPracticeBean.question_answer : artPracticeBean.answer, FillInAnswer.class);
        // Defaults keep later code from checking mAnswer or correct for null.
        if (mAnswer == null) {
            mAnswer = new FillInAnswer();
        }
        if (mAnswer.correct == null) {
            mAnswer.correct = new ArrayList<>();
        }
    }

    @Override
    public void initView() {
        tv_question = (TextView) rootView.findViewById(R.id.tv_question);
        rv_option = (RecyclerView) rootView.findViewById(R.id.rv_option);
        tv_question.setText(artPracticeBean.content);
        adapter = new FillInOptionAdapter(getContext(), index);
        // Rows are editable only outside performance mode and before the question has been
        // submitted.
        adapter.setCanEdit(mActivity.getType() != ComeInTypeConstants.PERFORMANCE && artPracticeBean.isSubmit != 1);
        adapter.setTextEd(myAnswers(false));
        int blanks = countBlanks(artPracticeBean.content);
        List<ItemWrapper<FillInAnswer.Item>> items = new ArrayList<>();
        // Rows carry only their position; the text shown comes from the list passed to setTextEd.
        for (int i = 0; i < blanks; i++) {
            items.add(new ItemWrapper<FillInAnswer.Item>(i, new FillInAnswer.Item()));
        }
        adapter.addAll(items);
        rv_option.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_option.setAdapter(adapter);
        super.initView();
    }

    /**
     * 我的各空答案；check 为 true 时按 correct 逐空判断对错（去掉空白后比较）
     */
    private List<UserFillInBean> myAnswers(boolean check) {
        String mine = mActivity.getType() == ComeInTypeConstants.PERFORMANCE ? artPracticeBean.upload_answer : artPracticeBean.select;
        // "-1" or empty means no answer. Split drops trailing empty parts, so "red,,blue" keeps
        // the empty middle blank, and "red," gives only one part.
        String[] parts = StringUtils.isEmpty(mine) || "-1".equals(mine) ? new String[0] : mine.split(",");
        List<UserFillInBean> list = new ArrayList<>();
        int blanks = countBlanks(artPracticeBean.content);
        for (int i = 0; i < blanks; i++) {
            UserFillInBean bean = new UserFillInBean();
            // Blanks without a matching part get "", so the list always has exactly one entry per
            // blank.
            bean.textEd = i < parts.length ? parts[i] : "";
            if (check) {
                String right = i < mAnswer.correct.size() ? mAnswer.correct.get(i) : null;
                // A blank is right only when a correct entry exists at its position and the answer
                // is not empty.
                bean.isRight = right != null && !StringUtils.isEmpty(bean.textEd)
                        && StringUtils.replaceBlank(right).equals(StringUtils.replaceBlank(bean.textEd));
            }
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void initPerformanceBySubClass() {
        adapter.setCanEdit(false);
        List<UserFillInBean> answers = myAnswers(true);
        adapter.setTextEd(answers);
        adapter.notifyDataSetChanged();
        int right = 0;
        for (UserFillInBean bean : answers) {
            if (bean.isRight) {
                right++;
            }
        }
        tv_result.setVisibility(View.VISIBLE);
        // Correct answers are joined with a full-width comma for display.
        tv_result.setText("正确答案: " + android.text.TextUtils.join("，", mAnswer.correct));
        // "回答正确" needs every blank right and at least one blank; e.g. 3 blanks with 2 right shows
        // "答对2空", and 0 blanks shows "答对0空".
        tv_right_wrong.setText(right == answers.size() && right > 0 ? "回答正确" : "答对" + right + "空");
        tv_right_wrong.setVisibility(mTActivity.collection == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event) {
        super.subscribeSubmitEvent(event);
    }
}
