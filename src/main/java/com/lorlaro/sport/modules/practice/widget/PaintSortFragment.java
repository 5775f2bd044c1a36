/*
 * Shows a picture-ordering practice question. The options from the answer JSON become
 * PaintSortBean items, and each item keeps its 1-based option index. In practice mode the items
 * are shuffled and sortList holds the chosen order, starting with -1 in every slot. The ll_answer
 * popup edits that order, and a matching PaintSortEvent copies the order back and renumbers each
 * bean's sort_index. Performance mode and submitting both show a second grid in option order as
 * the correct answer. Submitting also puts the user's beans back into option order and turns on
 * error display.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.event.PaintSortEvent;
import com.lorlaro.sport.event.PreviewEevnt;
import com.lorlaro.sport.event.SubmitEvent;
import com.lorlaro.sport.modules.practice.adapter.PaintSortAdapter;
import com.lorlaro.sport.modules.practice.beans.PaintSortAnswer;
import com.lorlaro.sport.modules.practice.beans.PaintSortBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PaintSortFragment extends BaseArtTestFragment<PaintSortAnswer> {

    @Bind(R.id.gridview_sort)
    MyGridView gridview_sort;
    @Bind(R.id.analysis_gridview_sort)
    MyGridView analysis_gridview_sort;

    @Bind(R.id.ll_answer)
    LinearLayout ll_answer;
    @Bind(R.id.tv_answer)
    TextView tv_answer;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.fl_sort)
    FrameLayout fl_sort;

    /**
     * sortBeanList backs the user's grid. analysisSortBeanList backs the correct-answer grid.
     * sortList holds, by position, the option index the user chose, or -1 for an empty slot.
     */
    List<PaintSortBean> sortBeanList;
    List<PaintSortBean> analysisSortBeanList;
    List<Integer> sortList;
    PaintSortAdapter adapter;
    PaintSortAdapter analysis_adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paint_sort;
    }

    @Override
    public void initData() {
        super.initData();
        if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.question_answer, PaintSortAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.answer, PaintSortAnswer.class);
        }
        // The null check keeps a repeated initData from rebuilding or reshuffling the options and
        // their adapter.
        if (adapter == null) {
            if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
                setRightAnswer();
                sortBeanList = new ArrayList<PaintSortBean>();
                for (int i = 1; i <= mAnswer.getOptions().size(); i++) {
                    PaintSortBean paintSortBean = new PaintSortBean();
                    paintSortBean.image_url = mAnswer.getOptions().get(i - 1).getImage();
                    paintSortBean.index = i;
                    sortBeanList.add(paintSortBean);
                }
                // Each uploaded position i gets sort_index i+1 on the option whose index matches.
                // For example, "2,3,1" gives option 2 sort_index 1, option 3 sort_index 2 and
                // option 1 sort_index 3. Values that match no option are skipped.
                if (!StringUtils.isEmpty(artPracticeBean.upload_answer) && !"-1".equals(artPracticeBean.upload_answer)) {
                    String[] mSort = artPracticeBean.upload_answer.split(",");
                    for (int i = 0; i < mSort.length; i++) {
                        for (PaintSortBean paintSortBean : sortBeanList) {
                            if (StringUtils.parseInt(mSort[i]) == paintSortBean.index) {
                                paintSortBean.sort_index = i + 1;
                                break;
                            }
                        }
                    }
                }
                adapter = new PaintSortAdapter(sortBeanList, getContext(), true, index);
            } else {
                sortList = new ArrayList<Integer>();
                sortBeanList = new ArrayList<PaintSortBean>();
                for (int i = 1; i <= mAnswer.getOptions().size(); i++) {
                    PaintSortBean paintSortBean = new PaintSortBean();
                    paintSortBean.image_url = mAnswer.getOptions().get(i - 1).getImage();
                    paintSortBean.index = i;
                    sortBeanList.add(paintSortBean);
                    // Every option starts with an empty slot (-1), so sortList is as long as the
                    // option list.
                    sortList.add(-1);
                }
                // Shuffling changes only the display order; each bean keeps its option index,
                // which the later sort relies on.
                Collections.shuffle(sortBeanList);
                adapter = new PaintSortAdapter(sortBeanList, getContext(), false, index);
            }
        }
    }

    /**
     * Builds the correct-answer grid, where each option's sort_index equals its own index.
     */
    private void setRightAnswer() {
        analysisSortBeanList = new ArrayList<PaintSortBean>();
        for (int i = 1; i <= mAnswer.getOptions().size(); i++) {
            PaintSortBean paintSortBean = new PaintSortBean();
            paintSortBean.image_url = mAnswer.getOptions().get(i - 1).getImage();
            paintSortBean.index = i;
            paintSortBean.sort_index = i;
            analysisSortBeanList.add(paintSortBean);
        }
        analysis_adapter = new PaintSortAdapter(analysisSortBeanList, getContext(), false, index);
    }

    @Override
    public void initView() {
        super.initView();
        gridview_sort.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        ll_answer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The popup gets the live sortBeanList and sortList for this question index. The
                // chosen order comes back through PaintSortEvent.
                PopupArtSort artSort = new PopupArtSort(getActivity());
                artSort.setIndex(index);
                artSort.initView(sortBeanList, sortList);
                artSort.showAsDropDown(mTActivity.mToolbar, 0, 0);
            }
        });

    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    protected void initPerformanceBySubClass() {
        tv_answer.setVisibility(View.GONE);
        rl_record.setVisibility(View.GONE);
        ll_answer.setVisibility(View.GONE);
        fl_sort.setVisibility(View.VISIBLE);
        tv_result.setVisibility(View.VISIBLE);
        // analysis_adapter already exists here because the performance branch of initData calls
        // setRightAnswer.
        analysis_gridview_sort.setAdapter(analysis_adapter);
        if (mTActivity.collection == 1) {
            tv_right_wrong.setVisibility(View.GONE);
        } else {
            tv_right_wrong.setVisibility(View.VISIBLE);
        }
        // A numeric real_score is rounded for display, otherwise the accuracy percentage is shown.
        // An answer of "0" below replaces either one with the unanswered label.
        if (!StringUtils.isEmpty(artPracticeBean.real_score)) {
            float f = Float.parseFloat(artPracticeBean.real_score);
            tv_right_wrong.setText(Math.round(f) + "分");
        } else {
            tv_right_wrong.setText("正确率:  " + artPracticeBean.accuracy + "%");
        }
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
    public void subscribeSortEvent(PaintSortEvent event) {
        // Only the active fragment whose index matches testIndex handles the event. sortList must
        // be at least as long as event.sortList, which holds in practice mode because sortList has
        // one slot per option.
        if (!isPaused && index == event.testIndex) {
            for (int i = 0; i < event.sortList.size(); i++) {
                sortList.set(i, event.sortList.get(i));
                sortBeanList.get(i).sort_index = -1;
            }
            int sortSize = event.sortList.size();
            for (int i = 0; i < sortSize; i++) {
                // Marks each bean with its 1-based position in the new order. For example,
                // [3,1,-1] gives option 3 sort_index 1 and option 1 sort_index 2, and the -1
                // matches no option.
                for (PaintSortBean paintSortBean : sortBeanList) {
                    if ((event.sortList.get(i) == paintSortBean.index)) {
                        paintSortBean.sort_index = i + 1;
                        break;
                    }
                }
            }
            adapter.updateList(sortBeanList);
        }
    }

    @Subscribe
    @Override
    public void subscribeSubmitEvent(SubmitEvent event) {
        super.subscribeSubmitEvent(event);
        tv_answer.setVisibility(View.GONE);
        fl_sort.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);
        // setRightAnswer is rebuilt here because in practice mode initData never created the
        // correct-answer grid.
        setRightAnswer();
        analysis_gridview_sort.setAdapter(analysis_adapter);
        adapter.setShowError(true);
        // Sorting by option index undoes the shuffle, so the user's grid lines up item by item
        // with the correct-answer grid.
        Collections.sort(sortBeanList, new Comparator<PaintSortBean>() {
            @Override
            public int compare(PaintSortBean o1, PaintSortBean o2) {
                return o1.index - o2.index;
            }
        });
        adapter.updateList(sortBeanList);

    }

    @Subscribe
    public void subscribePreviewEevnt(PreviewEevnt eevnt) {
        // Previews are opened only for events carrying this fragment's question index.
        if (eevnt.index == index)
            showPreviewDialog(eevnt.imageView, eevnt.imageUrls, eevnt.curr);
    }


}
