/*
 * Lets the user build a filter for a student's records and then opens the filtered detail screen
 * with the chosen criteria. initData reads the label tree and ids from the intent bundle, fills
 * the seven record types and shows the first row of tags for the permitted subject. Tag selections
 * cascade through up to three TagFlowLayout rows: picking a tag shows that tag's children in the
 * next row and resets every deeper choice. The subject buttons and the record-type event from the
 * event bus rewrite sub_type, type1..type3 and the button states. The filter button packs this
 * shared state into a bundle.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.TagFlow.FlowLayout1;
import com.lorlaro.sport.common.views.TagFlow.TagAdapter;
import com.lorlaro.sport.common.views.TagFlow.TagFlowLayout;
import com.lorlaro.sport.event.LocaLabelChangeEvent;
import com.lorlaro.sport.modules.archive.adapter.GrowUpLabelLocaAdapter;
import com.lorlaro.sport.modules.archive.beans.LabelBean;
import com.lorlaro.sport.modules.archive.beans.LabelBeanNew;
import com.lorlaro.sport.utils.DisplayUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//筛选记录
public class FliterRecordActivity extends StuBaseActivity implements View.OnClickListener {
    @BindView(R.id.parent)
    View parent;
    /**
     * Subject buttons: text_music and text_paint select one subject, and text_all selects both
     * (sub_type "3"); their look is set by setBlue, setWhite and setGray.
     */
    @BindView(R.id.text_music)
    TextView text_music;
    @BindView(R.id.text_paint)
    TextView text_paint;
    @BindView(R.id.text_all)
    TextView text_all;
    @BindView(R.id.tf_archive_type1)
    TagFlowLayout tf_archive_type1;
    @BindView(R.id.tf_archive_type2)
    TagFlowLayout tf_archive_type2;
    @BindView(R.id.tf_archive_type3)
    TagFlowLayout tf_archive_type3;
    @BindView(R.id.tv_grow_up_filter)
    TextView tv_grow_up_filter;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_lable)
    LinearLayout ll_lable;
    @BindView(R.id.gv_recode_type)
    MyGridView gv_recode_type;
    @BindView(R.id.al_main)
    AppBarLayout al_main;

    /**
     * The tag lists shown in rows 1 to 3. Rows 2 and 3 hold the same list objects as the selected
     * parent's tags field, not copies, so changes made here stay in the label tree between
     * selections.
     */
    List<LabelBeanNew> labelBeanNews1, labelBeanNews2, labelBeanNews3;
    //记录类型adapter
    ArrayList<LabelBean> recoderLabels;
    GrowUpLabelLocaAdapter recoderAdapter;
    private LayoutInflater mInflater;
    private List<List<LabelBeanNew>> mLabelList;
    /**
     * mCanSelectType comes from the bundle key "stype": 1 allows music and 2 allows paint. For any
     * other value canSelect does nothing and the first tag row is never built.
     */
    private int mStudentId, mSchoolId, mCanSelectType;
    /**
     * sub_type is "1", "2" or "3" (both subjects). record_type starts as "2", but each filter
     * click replaces it with the id of the selected record type.
     */
    private String sTime, eTime, sDefaultYear, eDefaultYear, sub_type = "1", record_type = "2";
    private boolean allCanClick = false, isStartDay = true;
    /**
     * Ids of the tag selected in each row; "0" is the added "全部" entry. A change in a higher row
     * resets the rows below it to "0".
     */
    private String type1 = "0", type2 = "0", type3 = "0";

    private TagAdapter<LabelBeanNew> mType1Adapter, mType2Adapter, mType3Adapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_grow_up_filter1);
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        gv_recode_type.setAdapter(recoderAdapter);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        mInflater = LayoutInflater.from(this);
        // The label list must be a serializable List of List<LabelBeanNew>. Index 0 holds the
        // music labels and index 1 the paint labels, matching canSelect's setLable1(0) and
        // setLable1(1).
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mLabelList = (List<List<LabelBeanNew>>) bundle.getSerializable("data");
        sDefaultYear = bundle.getString("sDefaultYear");
        eDefaultYear = bundle.getString("eDefaultYear");
        mStudentId = bundle.getInt("stu_id");
        mSchoolId = bundle.getInt("sch_id");
        mCanSelectType = bundle.getInt("stype");
        // With no label data the screen closes at once, before any date range, record types or
        // adapter are set up.
        if (mLabelList == null || mLabelList.size() == 0) {
            finish();
            return;
        }
        // Builds a September-to-August span: the start year plus "-09-01" and the end year plus
        // "-08-31".
        sTime = sDefaultYear + "-09-01";
        eTime = eDefaultYear + "-08-31";
        // Only the first type starts selected, so a filter submitted at once sends record_type 1.
        // The ids do not follow list order (1, 2, 6, 4, 5, 7, 3).
        recoderLabels = new ArrayList<>();
        recoderLabels.add(new LabelBean("学生档案", "1", true));
        recoderLabels.add(new LabelBean("出勤记录", "2", false));
        recoderLabels.add(new LabelBean("题型训练记录", "6", false));
        recoderLabels.add(new LabelBean("考试记录", "4", false));
        recoderLabels.add(new LabelBean("练习记录", "5", false));
        recoderLabels.add(new LabelBean("复习记录", "7", false));
        recoderLabels.add(new LabelBean("得分记录", "3", false));
        // "All" starts disabled, to match allCanClick being false. Only record-type positions 3
        // and 4 enable it.
        text_all.setEnabled(false);
        recoderAdapter = new GrowUpLabelLocaAdapter(this, recoderLabels);
        canSelect(mCanSelectType);
    }

    /**
     * 是否有音乐美术权限
     *
     * @param canSelectType 1:音乐 2:美术
     */
    private void canSelect(int canSelectType) {
        // Only the permitted subject is highlighted, and the other subject button is disabled and
        // greyed. "All" turns white only if the current record type allows it. The tag rows are
        // then rebuilt for that subject.
        switch (canSelectType) {
            case 1:
                sub_type = "1";
                setBlue(text_music);
                text_paint.setEnabled(false);
                setGray(text_paint);
                if (allCanClick) {
                    setWhite(text_all);
                }
                setLable1(0);
                break;
            case 2:
                sub_type = "2";
                setBlue(text_paint);
                text_music.setEnabled(false);
                setGray(text_music);
                if (allCanClick) {
                    setWhite(text_all);
                }
                setLable1(1);
                break;
        }
    }

    /**
     * Rebuilds tag row 1 from mLabelList[roomIndex] and hides rows 2 and 3. roomIndex 1 needs a
     * label list with at least two entries. A null or empty subject list hides all three rows.
     */
    private void setLable1(int roomIndex) {
        LabelBeanNew lbn;
        //项目类型标签
        List<LabelBeanNew> roomsMusic = mLabelList.get(roomIndex);
        labelBeanNews1 = roomsMusic;
        if (labelBeanNews1 != null && labelBeanNews1.size() > 0) {
            //添加全选选项
            if (!labelBeanNews1.get(0).isAll) {
                lbn = new LabelBeanNew();
                lbn.name = "全部";
                lbn.id = "0";
                lbn.isAll = true;
                lbn.isSelected = true;
                labelBeanNews1.add(0, lbn);
            }
            // Clears any selection left in the shared beans from earlier visits, then selects
            // "全部". Reopening a subject therefore always starts on "全部".
            for (LabelBeanNew lb : labelBeanNews1) {
                lb.isSelected = false;
            }
            labelBeanNews1.get(0).isSelected = true;

            // Inflates one chip per tag. A selected tag gets the checked background with white
            // text; the others get the unchecked background with cyan text. notifyDataChanged
            // calls back here to redraw after a selection change.
            mType1Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews1) {
                @Override
                public View getView(FlowLayout1 parent, int position, LabelBeanNew contentBean) {
                    View view = mInflater.inflate(R.layout.item_grow_up_label, tf_archive_type1, false);
                    LinearLayout ll_grow_up_bg = (LinearLayout) view.findViewById(R.id.item_ll_grow_up_bg);
                    TextView label = (TextView) view.findViewById(R.id.item_tv_label);
                    setTagViewPadding(label, contentBean.name.length());
                    label.setText(contentBean.name);
                    if (contentBean.isSelected) {
                        ll_grow_up_bg.setBackground(ContextCompat.getDrawable(FliterRecordActivity.this, R.drawable
                                .border_item_checked));
                        label.setTextColor(ContextCompat.getColor(FliterRecordActivity.this, R.color.white));
                    } else {
                        ll_grow_up_bg.setBackground(ContextCompat.getDrawable(FliterRecordActivity.this, R.drawable
                                .border_item_no_checked));
                        label.setTextColor(ContextCompat.getColor(FliterRecordActivity.this, R.color.cyan));
                    }
                    return view;
                }
            };
            tf_archive_type1.setAdapter(mType1Adapter);
            tf_archive_type1.setVisibility(View.VISIBLE);
            ll_1.setVisibility(View.VISIBLE);
            tf_archive_type2.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
            tf_archive_type3.setVisibility(View.GONE);
            ll_3.setVisibility(View.GONE);
        } else {
            tf_archive_type1.setVisibility(View.GONE);
            ll_1.setVisibility(View.GONE);
            tf_archive_type2.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
            tf_archive_type3.setVisibility(View.GONE);
            ll_3.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        text_music.setOnClickListener(this);
        text_paint.setOnClickListener(this);
        text_all.setOnClickListener(this);
        // Submits the filter. The last selected record type sets record_type. Every id is parsed
        // with Integer.parseInt, so a tag or record-type id that is not numeric throws
        // NumberFormatException here.
        tv_grow_up_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (LabelBean lb : recoderLabels) {
                    if (lb.isSelected) {
                        record_type = lb.id;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putInt("stu_id", mStudentId);
                bundle.putInt("sch_id", mSchoolId);
                // The three tag ids go out under the keys "academic_type", "tag_type" and "type3".
                // Unselected levels send 0.
                bundle.putInt("record_type", Integer.parseInt(record_type));
                bundle.putInt("sub_type", Integer.parseInt(sub_type));
                bundle.putInt("academic_type", Integer.parseInt(type1));
                bundle.putInt("tag_type", Integer.parseInt(type2));
                bundle.putInt("type3", Integer.parseInt(type3));
                bundle.putString("stime", sTime);
                bundle.putString("etime", eTime);
                toActivity(FliterGrowUpDetailActivity.class, bundle);
            }
        });
        tf_archive_type1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                // A tap on the tag already selected returns early, so the rows below keep their
                // current selection instead of being rebuilt.
                if (labelBeanNews1.get(position).isSelected) {
                    return;
                }
                for (LabelBeanNew lb : labelBeanNews1) {
                    lb.isSelected = false;
                }
                labelBeanNews1.get(position).isSelected = true;
                mType1Adapter.notifyDataChanged();
                // Choosing a new tag in row 1 resets type2 and type3 to "0". Deeper ids from the
                // old branch cannot then be sent with the new row-1 tag.
                type1 = labelBeanNews1.get(position).id;
                type2 = "0";
                type3 = "0";
                // "全部" and tags without children hide rows 2 and 3. Tags with children fill row 2
                // from their tags list and hide row 3.
                if (labelBeanNews1.get(position).isAll) {
                    tf_archive_type2.setVisibility(View.GONE);
                    ll_2.setVisibility(View.GONE);
                    tf_archive_type3.setVisibility(View.GONE);
                    ll_3.setVisibility(View.GONE);
                } else if (labelBeanNews1.get(position).tags != null && labelBeanNews1.get(position).tags.size() > 0) {
                    //添加全选选项
                    labelBeanNews2 = labelBeanNews1.get(position).tags;
                    LabelBeanNew lbn;
                    // Same in-place "全部" insertion as in setLable1. The isAll check keeps repeated
                    // selections of the same parent from adding a second entry to its child list.
                    if (!labelBeanNews2.get(0).isAll) {
                        lbn = new LabelBeanNew();
                        lbn.name = "全部";
                        lbn.isAll = true;
                        lbn.id = "0";
                        lbn.isSelected = true;
                        labelBeanNews2.add(0, lbn);
                    }
                    for (LabelBeanNew lb : labelBeanNews2) {
                        lb.isSelected = false;
                    }
                    labelBeanNews2.get(0).isSelected = true;
                    mType2Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews2) {
                        @Override
                        public View getView(FlowLayout1 parent, int position, LabelBeanNew contentBean) {
                            View view = mInflater.inflate(R.layout.item_grow_up_label, tf_archive_type2, false);
                            LinearLayout ll_grow_up_bg = (LinearLayout) view.findViewById(R.id.item_ll_grow_up_bg);
                            TextView label = (TextView) view.findViewById(R.id.item_tv_label);
                            setTagViewPadding(label, contentBean.name.length());
                            label.setText(contentBean.name);
                            if (contentBean.isSelected) {
                                ll_grow_up_bg.setBackground(ContextCompat.getDrawable(FliterRecordActivity.this, R
                                        .drawable.border_item_checked));
                                label.setTextColor(ContextCompat.getColor(FliterRecordActivity.this, R.color.white));
                            } else {
                                ll_grow_up_bg.setBackground(ContextCompat.getDrawable(FliterRecordActivity.this, R
                                        .drawable.border_item_no_checked));
                                label.setTextColor(ContextCompat.getColor(FliterRecordActivity.this, R.color.cyan));
                            }
                            return view;
                        }
                    };
                    tf_archive_type2.setAdapter(mType2Adapter);
                    tf_archive_type2.setVisibility(View.VISIBLE);
                    ll_2.setVisibility(View.VISIBLE);
                    tf_archive_type3.setVisibility(View.GONE);
                    ll_3.setVisibility(View.GONE);
                } else {
                    tf_archive_type2.setVisibility(View.GONE);
                    ll_2.setVisibility(View.GONE);
                    tf_archive_type3.setVisibility(View.GONE);
                    ll_3.setVisibility(View.GONE);
                }
            }
        });
        tf_archive_type2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                // labelBeanNews2 is set only after a row-1 tag with children has been chosen. This
                // listener can only fire once row 2 is visible.
                if (labelBeanNews2.get(position).isSelected) {
                    return;
                }
                for (LabelBeanNew lb : labelBeanNews2) {
                    lb.isSelected = false;
                }
                labelBeanNews2.get(position).isSelected = true;
                mType2Adapter.notifyDataChanged();
                // The row-2 choice resets only type3; type1 stays. Row 3 is then shown or hidden
                // by the same rules as row 2.
                type2 = labelBeanNews2.get(position).id;
                type3 = "0";
                if (labelBeanNews2.get(position).isAll) {
                    tf_archive_type3.setVisibility(View.GONE);
                    ll_3.setVisibility(View.GONE);
                } else if (labelBeanNews2.get(position).tags != null && labelBeanNews2.get(position).tags.size() > 0) {
                    //添加全选选项
                    labelBeanNews3 = labelBeanNews2.get(position).tags;
                    LabelBeanNew lbn = new LabelBeanNew();
                    // The new bean is filled in and inserted only when row 3's list does not
                    // already start with a "全部" entry.
                    if (!labelBeanNews3.get(0).isAll) {
                        lbn.name = "全部";
                        lbn.isAll = true;
                        lbn.id = "0";
                        lbn.isSelected = true;
                        labelBeanNews3.add(0, lbn);
                    }
                    for (LabelBeanNew lb : labelBeanNews3) {
                        lb.isSelected = false;
                    }
                    labelBeanNews3.get(0).isSelected = true;
                    mType3Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews3) {
                        @Override
                        public View getView(FlowLayout1 parent, int position, LabelBeanNew contentBean) {
                            View view = mInflater.inflate(R.layout.item_grow_up_label, tf_archive_type3, false);
                            LinearLayout ll_grow_up_bg = (LinearLayout) view.findViewById(R.id.item_ll_grow_up_bg);
                            TextView label = (TextView) view.findViewById(R.id.item_tv_label);
                            setTagViewPadding(label, contentBean.name.length());
                            label.setText(contentBean.name);
                            if (contentBean.isSelected) {
                                ll_grow_up_bg.setBackground(ContextCompat.getDrawable(FliterRecordActivity.this, R
                                        .drawable.border_item_checked));
                                label.setTextColor(ContextCompat.getColor(FliterRecordActivity.this, R.color.white));
                            } else {
                                ll_grow_up_bg.setBackground(ContextCompat.getDrawable(FliterRecordActivity.this, R
                                        .drawable.border_item_no_checked));
                                label.setTextColor(ContextCompat.getColor(FliterRecordActivity.this, R.color.cyan));
                            }
                            return view;
                        }
                    };
                    tf_archive_type3.setAdapter(mType3Adapter);
                    tf_archive_type3.setVisibility(View.VISIBLE);
                    ll_3.setVisibility(View.VISIBLE);
                } else {
                    tf_archive_type3.setVisibility(View.GONE);
                    ll_3.setVisibility(View.GONE);
                }
            }
        });
        tf_archive_type3.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                // Row 3 is the last level: a selection only records type3 and redraws the row.
                if (labelBeanNews3.get(position).isSelected) {
                    return;
                }
                for (LabelBeanNew lb : labelBeanNews3) {
                    lb.isSelected = false;
                }
                labelBeanNews3.get(position).isSelected = true;
                mType3Adapter.notifyDataChanged();
                type3 = labelBeanNews3.get(position).id;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_music:
                // Subject buttons rebuild the tag rows only when the subject actually changes.
                // canSelect disables the other subject, so one of these cases cannot be reached
                // through a click.
                if (!sub_type.equals("1")) {
                    canSelect(1);
                }
                break;
            case R.id.text_paint:
                if (!sub_type.equals("2")) {
                    canSelect(2);
                }
                break;
            case R.id.text_all:
                // "All" sets sub_type to "3" and restyles the buttons, but keeps the current tag
                // rows and type ids.
                sub_type = "3";
                setBlue(text_all);
                // The permitted subject goes back to white so it can be chosen again; the other
                // subject stays grey.
                if (mCanSelectType == 1) {
                    setWhite(text_music);
                    setGray(text_paint);
                } else {
                    setWhite(text_paint);
                    setGray(text_music);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Used for record types that have no "all" option. It forces sub_type to the permitted subject
     * and rebuilds tag row 1 from the start.
     */
    private void selectedMusicOrArt() {
        if (mCanSelectType == 1) {
            sub_type = "1";
            text_music.setEnabled(true);
            text_paint.setEnabled(false);
            setBlue(text_music);
            setGray(text_paint);
            setLable1(0);
        } else {
            sub_type = "2";
            text_music.setEnabled(false);
            text_paint.setEnabled(true);
            setBlue(text_paint);
            setGray(text_music);
            setLable1(1);
        }
    }

    /**
     * Same as selectedMusicOrArt, but also enables "All" and shows it white (unselected).
     */
    private void selectedMusicAllCan() {
        if (mCanSelectType == 1) {
            sub_type = "1";
            text_music.setEnabled(true);
            text_paint.setEnabled(false);
            text_all.setEnabled(true);
            setBlue(text_music);
            setGray(text_paint);
            setWhite(text_all);
            setLable1(0);
        } else {
            sub_type = "2";
            text_music.setEnabled(false);
            text_paint.setEnabled(true);
            text_all.setEnabled(true);
            setGray(text_music);
            setBlue(text_paint);
            setWhite(text_all);
            setLable1(1);
        }
    }

    /**
     * Disables and greys "All" as well, but does not call setLable1. The tag rows keep whatever
     * state they had.
     */
    private void selectedMusicAllNot() {
        if (mCanSelectType == 1) {
            sub_type = "1";
            text_music.setEnabled(true);
            text_paint.setEnabled(false);
            text_all.setEnabled(false);
            setBlue(text_music);
            setGray(text_paint);
            setGray(text_all);
        } else {
            sub_type = "2";
            text_music.setEnabled(false);
            text_paint.setEnabled(true);
            text_all.setEnabled(false);
            setBlue(text_paint);
            setGray(text_music);
            setGray(text_all);
        }
    }

    /**
     * Selected look. The 8dp vertical padding is set again after the background change because a
     * new background drawable can replace the view's padding; setWhite and setGray do the same.
     */
    public void setBlue(TextView view) {
        view.setBackgroundResource(R.drawable.border_item_checked);
        view.setTextColor(Color.parseColor("#FFFFFF"));
        view.setPadding(0, DisplayUtil.dp2px(this, 8.0F), 0, DisplayUtil.dp2px(this, 8.0F));
    }

    public void setWhite(TextView view) {
        view.setBackgroundResource(R.drawable.border_item_no_checked);
        view.setTextColor(Color.parseColor("#6bc5b8"));
        view.setPadding(0, DisplayUtil.dp2px(this, 8.0F), 0, DisplayUtil.dp2px(this, 8.0F));
    }

    public void setGray(TextView view) {
        view.setBackgroundResource(R.drawable.border_item_not_check);
        view.setTextColor(Color.parseColor("#808080"));
        view.setPadding(0, DisplayUtil.dp2px(this, 8.0F), 0, DisplayUtil.dp2px(this, 8.0F));
    }

    /*
    记录类型切换
     */
    @Subscribe
    public void locaLabelChangeEvent(LocaLabelChangeEvent event) {
        // Changing the record type clears all three tag ids. setLable1 resets the row selections
        // to "全部" only in the first two groups of cases below.
        type1 = "0";
        type2 = "0";
        type3 = "0";
        List<LabelBean> list = recoderAdapter.getList();
        for (int i = 0; i < list.size(); i++) {
            if (event.positon == i) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
        }
        recoderAdapter.notifyDataSetChanged();
        // Positions 0, 1, 2 and 5 lock "All" off, 3 and 4 allow it, and 6 disables it without
        // touching allCanClick or the tag rows. Other positions only update the selection.
        switch (event.positon) {
            case 0:
            case 1:
            case 2:
            case 5:
                allCanClick = false;
                text_all.setEnabled(false);
                setGray(text_all);
                // The tag area is shown only for position 0; every other record type hides it, but
                // type1 to type3 are still sent as 0.
                if (event.positon == 0) {
                    ll_lable.setVisibility(View.VISIBLE);
                } else {
                    ll_lable.setVisibility(View.GONE);
                }
                selectedMusicOrArt();
                break;
            case 3:
            case 4:
                allCanClick = true;
                selectedMusicAllCan();
                ll_lable.setVisibility(View.GONE);
                break;
            case 6:
                selectedMusicAllNot();
                ll_lable.setVisibility(View.GONE);
                break;
        }
    }

    /*
   使短标签的宽度一致
    */
    public void setTagViewPadding(TextView view, int leng) {
        if (leng <= 4) {
            int width = DisplayUtil.dp2px(this, 75.0F);
            view.getLayoutParams().width = width;
        }
    }
}
