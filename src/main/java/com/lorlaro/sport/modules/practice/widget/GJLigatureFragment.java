/*
 * Runs a matching question: two columns of numbered options, where a click on the left picks a
 * source and a click on the right adds a line to linesMap. initData parses the saved answer
 * (select, or upload_answer in performance mode) into linesMap. Every change goes through
 * updateAnswer, which rewrites artPracticeBean.select with generateDrawed and refreshes the
 * highlight, the lines text and the reset button. In performance mode, initPerformanceBySubClass
 * compares the lines with the correct pairs as sets, so the order of pairs does not matter.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.event.SubmitEvent;
import com.lorlaro.sport.modules.practice.beans.LigatureAnswer;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * 连线题：左右两列选项，先点左边一项再点右边一项连一条线（序号从 1 开始）。
 * 作答为 "左-右" 以逗号连接（BaseArtTestActivity.generateDrawed），没有连线为 "-1"；
 * correct 列出正确的 "左-右"。底部按钮可重置连线。
 */
public class GJLigatureFragment extends BaseArtTestFragment<LigatureAnswer> {

    TextView tv_question;
    LinearLayout ll_ligature_left;
    LinearLayout ll_ligature_right;
    TextView tv_ligature_lines;
    /**
     * 左边序号 -> 连到的右边序号
     */
    final Map<Integer, List<Integer>> linesMap = new TreeMap<>();
    /**
     * 1-based number of the left option waiting for a right click; -1 means none is selected.
     */
    private int selectedLeft = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ligature;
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
        // Performance mode reads the question's stored answer data from question_answer; other
        // modes read it from answer.
        mAnswer = JsonUtils.deserialize(mActivity.getType() == ComeInTypeConstants.PERFORMANCE ? artPracticeBean.question_answer : artPracticeBean.answer, LigatureAnswer.class);
        linesMap.clear();
        String mine = mActivity.getType() == ComeInTypeConstants.PERFORMANCE ? artPracticeBean.upload_answer : artPracticeBean.select;
        linesMap.putAll(parseLines(mine));
    }

    private static Map<Integer, List<Integer>> parseLines(String value) {
        Map<Integer, List<Integer>> map = new TreeMap<>();
        // Empty or "-1" gives an empty map; a pair needs exactly one '-', so "1-2,3-1,x" gives
        // {1:[2], 3:[1]} and "x" is skipped.
        if (!StringUtils.isEmpty(value) && !"-1".equals(value)) {
            for (String pair : value.split(",")) {
                String[] lr = pair.split("-");
                if (lr.length == 2) {
                    int l = StringUtils.parseInt(lr[0].trim());
                    List<Integer> rights = map.get(l);
                    if (rights == null) {
                        map.put(l, rights = new ArrayList<>());
                    }
                    rights.add(StringUtils.parseInt(lr[1].trim()));
                }
            }
        }
        return map;
    }

    @Override
    public void initView() {
        tv_question = (TextView) rootView.findViewById(R.id.tv_question);
        ll_ligature_left = (LinearLayout) rootView.findViewById(R.id.ll_ligature_left);
        ll_ligature_right = (LinearLayout) rootView.findViewById(R.id.ll_ligature_right);
        tv_ligature_lines = (TextView) rootView.findViewById(R.id.tv_ligature_lines);
        tv_question.setText(artPracticeBean.content);
        // Needs at least two option lists, with the first on the left and the second on the right;
        // otherwise both columns stay empty and no lines can be drawn.
        if (mAnswer != null && mAnswer.options != null && mAnswer.options.size() >= 2) {
            addColumn(ll_ligature_left, mAnswer.options.get(0), true);
            addColumn(ll_ligature_right, mAnswer.options.get(1), false);
        }
        showLines();
        super.initView();
    }

    private void addColumn(LinearLayout column, List<LigatureAnswer.OptionsBean> options, final boolean left) {
        column.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            // 1-based and captured per row, so a click reports the same number that the label
            // shows.
            final int number = i + 1;
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(10, 20, 10, 20);
            LigatureAnswer.OptionsBean option = options.get(i);
            tv.setText(number + ". " + (option.text == null ? "" : option.text));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (left) {
                        clickLeft(number);
                    } else {
                        clickRight(number);
                    }
                }
            });
            column.addView(tv);
        }
    }

    private boolean canAnswer() {
        // Answering is allowed only outside performance mode and before the question has been
        // submitted.
        return mActivity.getType() != ComeInTypeConstants.PERFORMANCE && artPracticeBean.isSubmit != 1;
    }

    void clickLeft(int number) {
        if (canAnswer()) {
            // Clicking another left option just moves the selection; nothing is recorded until a
            // right option is clicked.
            selectedLeft = number;
            highlight();
        }
    }

    void clickRight(int number) {
        // A right click with no left selection is ignored.
        if (!canAnswer() || selectedLeft < 0) {
            return;
        }
        List<Integer> rights = linesMap.get(selectedLeft);
        if (rights == null) {
            linesMap.put(selectedLeft, rights = new ArrayList<>());
        }
        // One left option may connect to several right options, but the same pair is never added
        // twice. The selection is cleared after each line, so the next line needs a fresh left
        // click.
        if (!rights.contains(number)) {
            rights.add(number);
        }
        selectedLeft = -1;
        updateAnswer();
    }

    private void updateAnswer() {
        artPracticeBean.select = mTActivity.generateDrawed(linesMap);
        highlight();
        showLines();
        if (tv_longclick != null) {
            // The reset button is shown only while at least one line exists.
            tv_longclick.setVisibility(linesMap.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            tv_longclick.setText("重置连线");
        }
    }

    private void highlight() {
        for (int i = 0; i < ll_ligature_left.getChildCount(); i++) {
            // Child i shows option i + 1, so the row matching selectedLeft is tinted and all the
            // others are cleared.
            ll_ligature_left.getChildAt(i).setBackgroundColor(i + 1 == selectedLeft ? Color.parseColor("#D6E0FF") : Color.TRANSPARENT);
        }
    }

    private void showLines() {
        String drawn = mTActivity.generateDrawed(linesMap);
        // "-1" (no lines) shows nothing instead of an empty label.
        tv_ligature_lines.setText("-1".equals(drawn) ? "" : "连线：" + drawn);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // tv_longclick serves as the reset button here, and it does nothing once answering is
        // locked.
        tv_longclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canAnswer()) {
                    resetSubClassStatus();
                }
            }
        });
    }

    /**
     * 重置连线
     */
    @Override
    public void resetSubClassStatus() {
        linesMap.clear();
        selectedLeft = -1;
        // If the views are not bound yet, only the state is cleared; updateAnswer would otherwise
        // touch null views.
        if (tv_ligature_lines != null) {
            updateAnswer();
        }
    }

    @Override
    protected void initPerformanceBySubClass() {
        List<String> correct = mAnswer == null || mAnswer.correct == null ? new ArrayList<String>() : mAnswer.correct;
        // The correct pairs are joined and parsed the same way as the user's answer, e.g.
        // ["1-2","2-1"] gives {1:[2], 2:[1]}.
        Map<Integer, List<Integer>> right = new LinkedHashMap<>(parseLines(android.text.TextUtils.join(",", correct)));
        // Comparing as sets ignores order and repeats, so "2-1,1-2" matches a correct
        // ["1-2","2-1"]; no lines is never counted as right.
        boolean allRight = !linesMap.isEmpty() && asSets(right).equals(asSets(linesMap));
        tv_result.setVisibility(View.VISIBLE);
        tv_result.setText("正确答案: " + android.text.TextUtils.join(",", correct));
        tv_right_wrong.setText(linesMap.isEmpty() ? "未答题" : allRight ? "回答正确" : "回答错误");
        // The verdict is hidden when collection is 1.
        tv_right_wrong.setVisibility(mTActivity.collection == 1 ? View.GONE : View.VISIBLE);
    }

    private static Map<Integer, Set<Integer>> asSets(Map<Integer, List<Integer>> map) {
        Map<Integer, Set<Integer>> sets = new TreeMap<>();
        for (Map.Entry<Integer, List<Integer>> e : map.entrySet()) {
            sets.put(e.getKey(), new TreeSet<>(e.getValue()));
        }
        return sets;
    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event) {
        super.subscribeSubmitEvent(event);
    }
}
