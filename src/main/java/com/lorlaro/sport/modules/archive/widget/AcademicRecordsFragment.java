/*
 * Shows a student's academic score archive for one record type as two lists of per-grade or
 * per-semester rows that share one list of row beans. newInstance packs the record type, semester
 * mode and two server lists into arguments, and initData reads them back. initView waits until
 * rl_max has been laid out so its width is known. initChart then places the A–D level labels and
 * dividers at quarter marks, builds the rows from the logged-in grade, and fills totals from
 * response2 and levels and bar widths from response. The stage picker feeds fixed index ranges of
 * the shared row list to both adapters, and grade click events from the event bus open a detail
 * activity.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.MyEasyRecycleView;
import com.lorlaro.sport.common.views.MyScrollView;
import com.lorlaro.sport.common.views.SelectPopupWindow1;
import com.lorlaro.sport.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.sport.event.ItemClickGradeEvent;
import com.lorlaro.sport.modules.archive.adapter.ScoreStatistic2Adapter;
import com.lorlaro.sport.modules.archive.adapter.ScoreStatisticAdapter;
import com.lorlaro.sport.modules.archive.beans.ScoreStatisticsBean;
import com.lorlaro.sport.modules.archive.vo.StudentArchivesScoreResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AcademicRecordsFragment extends StuBaseFragment {


    @BindView(R.id.recyclerView)
    MyEasyRecycleView recyclerView;
    @BindView(R.id.main)
    MyScrollView parent;
    @BindView(R.id.rl_max)
    RelativeLayout rl_max;
    @BindView(R.id.ll_show_pop)
    LinearLayout ll_show_pop;

    @BindView(R.id.text_a)
    TextView text_a;
    @BindView(R.id.text_b)
    TextView text_b;
    @BindView(R.id.text_c)
    TextView text_c;
    @BindView(R.id.text_d)
    TextView text_d;
    @BindView(R.id.v_1)
    View v_1;
    @BindView(R.id.v_2)
    View v_2;
    @BindView(R.id.v_3)
    View v_3;
    @BindView(R.id.v_4)
    View v_4;
    @BindView(R.id.tv_study_stage)
    TextView tv_study_stage;
    @BindView(R.id.recyclerView2)
    MyEasyRecycleView recyclerView2;

    /**
     * Draws the level bars, so it is built with max_width to scale bar lengths to the same quarter
     * marks as the labels.
     */
    ScoreStatisticAdapter adapter;
    ScoreStatistic2Adapter adapter2;

    /**
     * Per grade and semester score entries, each with a total score and a grade_conf list of
     * min/max ranges used to pick a level.
     */
    List<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean> response;
    /**
     * Per grade and semester summaries carrying total score, full score, record count and school
     * year, used for row totals and the detail date window.
     */
    List<StudentArchivesScoreResponse.DataBean.ScoreRecordBeanXX._$1BeanX.ScoreRecordBean> response2;
    /**
     * Pixel position of the rightmost (A) mark, set once in initChart. Bar widths and label
     * positions are all fractions of it.
     */
    int max_width;
    /**
     * 0 builds one row per grade; any other value builds two rows per grade (semester 1 and 2),
     * which doubles every picker offset.
     */
    private int semeIndex;
    private int recordType;
    /**
     * Index into stageDatas of the last stage picked; starts at 0, the "全部" entry.
     */
    private int selectedStageIndex = 0;
    /**
     * Picker labels: "全部" first, then one label per stage the student has reached, in school
     * order.
     */
    private String[] stageDatas;
    private ArrayList<String> grades;

    /**
     * Rows in ascending grade order, appended stage by stage; the picker slices it by fixed
     * offsets, so its order must not change.
     */
    List<ScoreStatisticsBean> statisticsBeanList = new ArrayList<>();
    SelectPopupWindow1 selectStagePopupWindow;

    public static final String A = "A";

    @Override
    public int getLayoutId() {
        return R.layout.content_academic_records;
    }

    @Override
    public void initData() {
        grades = new ArrayList<>();
        // Arguments always come from newInstance; a missing "testType" reads as 0.
        recordType = getArguments().getInt("testType");
        semeIndex = getArguments().getInt("semeIndex", 0);
        // Both lists are later iterated without null checks, so callers must always supply them.
        response = (List<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean>) getArguments().getSerializable("response");
        response2 = (List<StudentArchivesScoreResponse.DataBean.ScoreRecordBeanXX._$1BeanX.ScoreRecordBean>) getArguments().getSerializable("response2");
    }

    @Override
    public void initView() {
        // Views report zero width before layout, and max_width depends on rl_max's width. Removing
        // the listener on first call makes initChart, and its appends to grades and
        // statisticsBeanList, run only once.
        rl_max.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl_max.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                initChart();
            }
        });
    }

    @Override
    public void initEvent() {
        ll_show_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectedNumber();
            }
        });
    }

    private void initChart() {
        // Example: if rl_max is 1000 px wide and dp2px returns 60 for 20 dp, max_width is 940 px.
        max_width = rl_max.getWidth() - DisplayUtil.dp2px(getContext(), 20);
        //设置等级标识位置
        RelativeLayout.LayoutParams dParams = (RelativeLayout.LayoutParams) text_d.getLayoutParams();
        int labelWidth = text_d.getWidth();
        // Each label is centred on its quarter mark. With max_width 940 and a 40 px label, D gets
        // margin 215, C 450, B 685 and A 920.
        dParams.leftMargin = (int) (max_width * 0.25 - labelWidth / 2d);
        RelativeLayout.LayoutParams cParams = (RelativeLayout.LayoutParams) text_c.getLayoutParams();
        cParams.leftMargin = (int) (max_width * 0.5 - labelWidth / 2d);
        RelativeLayout.LayoutParams bParams = (RelativeLayout.LayoutParams) text_b.getLayoutParams();
        bParams.leftMargin = (int) (max_width * 0.75 - labelWidth / 2d);
        RelativeLayout.LayoutParams aParams = (RelativeLayout.LayoutParams) text_a.getLayoutParams();
        aParams.leftMargin = (int) (max_width - labelWidth / 2d);
        //设置分割线位置
        RelativeLayout.LayoutParams v1 = (RelativeLayout.LayoutParams) v_1.getLayoutParams();
        v1.leftMargin = (int) (max_width * 0.25);
        RelativeLayout.LayoutParams v2 = (RelativeLayout.LayoutParams) v_2.getLayoutParams();
        v2.leftMargin = (int) (max_width * 0.5);
        RelativeLayout.LayoutParams v3 = (RelativeLayout.LayoutParams) v_3.getLayoutParams();
        v3.leftMargin = (int) (max_width * 0.75);
        RelativeLayout.LayoutParams v4 = (RelativeLayout.LayoutParams) v_4.getLayoutParams();
        v4.leftMargin = max_width;
        // The margins were changed in place on existing LayoutParams, so a new layout pass is
        // requested to apply them.
        text_a.invalidate();
        text_a.requestLayout();
        adapter = new ScoreStatisticAdapter(getContext(), max_width, recordType);
        recyclerView.setLayoutManager(new NoScroolLinearManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter2 = new ScoreStatistic2Adapter(getContext(), recordType);
        recyclerView2.setLayoutManager(new NoScroolLinearManager(getContext()));
        recyclerView2.setItemAnimator(new DefaultItemAnimator());
        recyclerView2.setAdapter(adapter2);
        // Stage thresholds: grade 1 or more adds primary, 7 or more junior, 10 to 12 senior, and
        // 13 or more vocational. So grade 8 gives 全部, 小学, 初中 and 9 annual rows, and grade 14 skips
        // senior and gives 小学, 初中, 中职.
        int grade = StringUtils.getGradeInt(AppContext.getInstance().getLoginInfoFromDb().grade);
        grades.add("全部");
        if (grade >= 1) {
            grades.add("小学");
            if (semeIndex == 0) {
                // The numeric arguments key each row by grade and by semester, 0 here because
                // annual mode has one row per grade.
                statisticsBeanList.add(new ScoreStatisticsBean("一年级", "", 1, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("二年级", "", 2, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("三年级", "", 3, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("四年级", "", 4, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("五年级", "", 5, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("六年级", "", 6, 0, 0));
            } else {
                // In semester mode each grade gets two rows, semester 1 and then semester 2,
                // matching the semester values in the server records.
                statisticsBeanList.add(new ScoreStatisticsBean("一年级上学期", "", 1, 1, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("一年级下学期", "", 1, 2, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("二年级上学期", "", 2, 1, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("二年级下学期", "", 2, 2, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("三年级上学期", "", 3, 1, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("三年级下学期", "", 3, 2, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("四年级上学期", "", 4, 1, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("四年级下学期", "", 4, 2, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("五年级上学期", "", 5, 1, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("五年级下学期", "", 5, 2, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("六年级上学期", "", 6, 1, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("六年级下学期", "", 6, 2, 0));
            }
        }
        if (grade >= 7) {
            grades.add("初中");
            if (semeIndex == 0) {
                statisticsBeanList.add(new ScoreStatisticsBean("七年级", "", 7, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("八年级", "", 8, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("九年级", "", 9, 0, 0));
            } else {
                statisticsBeanList.add(new ScoreStatisticsBean("七年级上学期", "", 7, 1, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("七年级下学期", "", 7, 2, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("八年级上学期", "", 8, 1, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("八年级下学期", "", 8, 2, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("九年级上学期", "", 9, 1, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("九年级下学期", "", 9, 2, 0));
            }
        }
        if (grade >= 10 && grade < 13) {
            grades.add("高中");
            if (semeIndex == 0) {
                statisticsBeanList.add(new ScoreStatisticsBean("高一", "", 10, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("高二", "", 11, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("高三", "", 12, 0, 0));
            } else {
                statisticsBeanList.add(new ScoreStatisticsBean("高一上学期", "", 10, 1, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("高一下学期", "", 10, 2, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("高二上学期", "", 11, 1, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("高二下学期", "", 11, 2, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("高三上学期", "", 12, 1, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("高三下学期", "", 12, 2, 0));
            }
        }
//            如果到了职中
        if (grade >= 13) {
            grades.add("中职");
            if (semeIndex == 0) {
                statisticsBeanList.add(new ScoreStatisticsBean("专一", "", 13, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("专二", "", 14, 0, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("专三", "", 15, 0, 0));
            } else {
                statisticsBeanList.add(new ScoreStatisticsBean("专一上学期", "", 13, 1, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("专一下学期", "", 13, 2, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("专二上学期", "", 14, 1, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("专二下学期", "", 14, 2, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("专三上学期", "", 15, 1, 0));
                statisticsBeanList.add(new ScoreStatisticsBean("专三下学期", "", 15, 2, 0));
            }
        }

        //按年级和学期填入总分、满分和记录次数
        for (ScoreStatisticsBean bean : statisticsBeanList) {
            for (StudentArchivesScoreResponse.DataBean.ScoreRecordBeanXX._$1BeanX.ScoreRecordBean record : response2) {
                if (bean.gradeIndex == record.getGrade() && bean.semeIndex == record.getSemester()) {
                    if (!StringUtils.isEmpty(record.getMy_total_score())){
                        bean.my_score = StringUtils.parseInt(record.getMy_total_score());
                    }
                    if (!StringUtils.isEmpty(record.getFull_score())) {
                        bean.totle_score = StringUtils.parseInt(record.getFull_score());
                    }
                    bean.recode_num=record.getRecord_count();
                }
            }
        }
        // Converted to an array because the wheel picker takes a String array.
        stageDatas = new String[grades.size()];
        grades.toArray(stageDatas);
        // Levels are computed only after the rows exist and max_width is known, since bar widths
        // derive from it.
        getArchivesCallBack(response);
    }

    public void getArchivesCallBack(List<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean> response) {
        // Pads each grade_conf list in place to four entries so that indexes 0 to 3 can be read
        // below. Lists already holding four or more are left as they are.
        for (StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean data : response) {
            int size = data.getGrade_conf().size();
            for (int i = 0; i < 4 - size; i++) {
                data.getGrade_conf().add(new StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.GradeConfBean());
            }
        }
        //按分数区间计算等级与进度条宽度
        for (ScoreStatisticsBean item : statisticsBeanList) {
            for (StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean data : response) {
                List<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.GradeConfBean> gradeConf = data.getGrade_conf();
                if (item.gradeIndex == data.getGrade() && item.semeIndex == data.getSemester()) {
                    // The total score is tested against each of the four ranges, from the lowest
                    // level (index 3) to the highest (index 0).
                    int a = data.getMy_total_score();
                    //最多四项
                    for (int i = 0; i < 4; i++) {
                        // i = 0 checks index 3 (D, a quarter-width bar) and i = 3 checks index 0
                        // (A, full width). Example: max_width 940 and a score inside index 1's
                        // range match at i = 2, giving a 705 px bar and level B.
                        int minIdx = 3 - i;
                        int min = StringUtils.parseInt(gradeConf.get(minIdx).getMin());
                        int max = StringUtils.parseInt(gradeConf.get(minIdx).getMax());
                        // Every range is tested without breaking, so if ranges overlap the highest
                        // matching level wins. A score in no range leaves the row's width and
                        // level unchanged.
                        if (a >= min && a <= max) {
                            item.progress_width = (int) (max_width * 0.25 * (i + 1));
                            switch (minIdx){
                                case 0:item.score_level="A";
                                    break;
                                case 1:item.score_level="B";
                                    break;
                                case 2:item.score_level="C";
                                    break;
                                case 3:item.score_level="D";
                            }

                        }
                    }
                }
            }
        }
        // Both lists show the same row objects, so the updates made here appear in both.
        adapter.clear();
        adapter.addAll(statisticsBeanList);
        adapter2.clear();
        adapter2.addAll(statisticsBeanList);
    }

    /**
     * Delivered through the Otto bus. Events for a different record type are ignored, since
     * several of these fragments can be subscribed at once.
     */
    @Subscribe
    public void subscribeItemClick(ItemClickGradeEvent item) {
        if (item.type != recordType) {
            return;
        }
        Intent cIntent = new Intent(getContext(), AcademicViewPagerActivity.class);
        boolean showFlag = false;
        boolean showFlag2 = false;
        // The first score entry for the clicked grade and semester supplies the detail list and
        // the two totals, sent as strings.
        for (StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean data : response) {
            if (data.getGrade() != item.grade || data.getSemester() != item.seme)
                continue;
            cIntent.putExtra("data", (Serializable) data.getDetail());
            cIntent.putExtra("mMytotal", data.getMy_total_score() + "");
            cIntent.putExtra("mSemetotal", data.getFull_score() + "");
            cIntent.putExtra("gradeS", item.gradeS);
            showFlag = true;
            break;
        }
        // The first summary for the clicked grade and semester supplies the grade and a date
        // window derived from its school year Y.
        for (StudentArchivesScoreResponse.DataBean.ScoreRecordBeanXX._$1BeanX.ScoreRecordBean data : response2) {
            if (data.getGrade() != item.grade || data.getSemester() != item.seme)
                continue;
            cIntent.putExtra("mStype", recordType);
            cIntent.putExtra("mGrade", data.getGrade());
            String mSTime;
            String mETime;
            // Semester 1 spans Y-09-01 to (Y+1)-03-01, semester 2 spans (Y+1)-03-01 to
            // (Y+1)-09-01, and any other semester value, including annual rows, spans the whole
            // year from Y-09-01 to (Y+1)-09-01.
            if (data.getSemester() == 1) {
                mSTime = data.getYear() + "-09-01";
                mETime = (data.getYear() + 1) + "-03-01";
            } else if (data.getSemester() == 2) {
                mSTime = (data.getYear() + 1) + "-03-01";
                mETime = (data.getYear() + 1) + "-09-01";
            } else {
                mSTime = data.getYear() + "-09-01";
                mETime = (data.getYear() + 1) + "-09-01";
            }
            cIntent.putExtra("mSTime", mSTime);
            cIntent.putExtra("mETime", mETime);
            showFlag2 = true;
            break;
        }
        // The activity opens if either list matched, so it can receive only one of the two groups
        // of extras. A toast is shown when neither matched.
        if (showFlag || showFlag2) {
            startActivity(cIntent);
        } else {
            showErrorToast("暂无数据");
        }
    }


    private void showSelectedNumber() {
        // A new popup is built on each tap. Its wheel starts at the last chosen stage.
        selectStagePopupWindow = new SelectPopupWindow1(mActivity);
        selectStagePopupWindow.addWheelView("", stageDatas, new int[]{selectedStageIndex == -1 ? 0 : selectedStageIndex});
        selectStagePopupWindow.setType("选择阶段");
        selectStagePopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        selectStagePopupWindow.setOnClickOk(new SelectPopupWindow1.OnClickOk() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();
                // Wheel values are keyed by the label passed to addWheelView, here the empty
                // string.
                selectedStageIndex = selectStagePopupWindow.getValues().get("");
                tv_study_stage.setText(stageDatas[selectedStageIndex]);
                // Stages are recognised by label, not position, because the labels present depend
                // on the student's grade.
                if ("全部".equals(stageDatas[selectedStageIndex])) {
                    adapter.clear();
                    adapter.addAll(statisticsBeanList);
                    adapter2.clear();
                    adapter2.addAll(statisticsBeanList);
                } else if ("小学".equals(stageDatas[selectedStageIndex])) {
                    if (semeIndex == 0) {
                        adapter.clear();
                        adapter.addAll(statisticsBeanList.subList(0, 6));
                        adapter2.clear();
                        adapter2.addAll(statisticsBeanList.subList(0, 6));
                    } else {
                        adapter.clear();
                        adapter.addAll(statisticsBeanList.subList(0, 12));
                        adapter2.clear();
                        adapter2.addAll(statisticsBeanList.subList(0, 12));
                    }
                } else if ("初中".equals(stageDatas[selectedStageIndex])) {
                    if (semeIndex == 0) {
                        adapter.clear();
                        adapter.addAll(statisticsBeanList.subList(6, 9));
                        adapter2.clear();
                        adapter2.addAll(statisticsBeanList.subList(6, 9));
                    } else {
                        adapter.clear();
                        adapter.addAll(statisticsBeanList.subList(12, 18));
                        adapter2.clear();
                        adapter2.addAll(statisticsBeanList.subList(12, 18));
                    }
                } else if ("高中".equals(stageDatas[selectedStageIndex])) {
                    if (semeIndex == 0) {
                        adapter.clear();
                        adapter.addAll(statisticsBeanList.subList(9, 12));
                        adapter2.clear();
                        adapter2.addAll(statisticsBeanList.subList(9, 12));
                    } else {
                        adapter.clear();
                        adapter.addAll(statisticsBeanList.subList(18, 24));
                        adapter2.clear();
                        adapter2.addAll(statisticsBeanList.subList(18, 24));
                    }
                } else if ("中职".equals(stageDatas[selectedStageIndex])) {
                    // A student who reaches vocational rows never has senior rows, so the
                    // vocational rows sit at the same offsets as senior rows.
                    if (semeIndex == 0) {
                        adapter.clear();
                        adapter.addAll(statisticsBeanList.subList(9, 12));
                        adapter2.clear();
                        adapter2.addAll(statisticsBeanList.subList(9, 12));
                    } else {
                        adapter.clear();
                        adapter.addAll(statisticsBeanList.subList(18, 24));
                        adapter2.clear();
                        adapter2.addAll(statisticsBeanList.subList(18, 24));
                    }
                }
            }
        });
        selectStagePopupWindow.setOnClickCancel(new SelectPopupWindow1.OnClickCancel() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();
            }
        });
        // Whether the popup is confirmed, cancelled or dismissed otherwise, the window is returned
        // to full opacity.
        selectStagePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole host activity window, not only to this fragment's views.
        WindowManager.LayoutParams lp = getBaseActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getBaseActivity().getWindow().setAttributes(lp);
    }

    /**
     * The two lists are cast to Serializable, so they must be serializable implementations such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static AcademicRecordsFragment newInstance(int type, int semeIndex, List<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean> response, List<StudentArchivesScoreResponse.DataBean.ScoreRecordBeanXX._$1BeanX.ScoreRecordBean> response2) {
        Bundle args = new Bundle();
        args.putInt("testType", type);
        args.putInt("semeIndex", semeIndex);
        args.putSerializable("response", (Serializable) response);
        args.putSerializable("response2", (Serializable) response2);
        AcademicRecordsFragment fragment = new AcademicRecordsFragment();
        fragment.setArguments(args);
        return fragment;
    }


}
