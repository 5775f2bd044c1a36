/*
 * Shows a three-row tag filter for two categories and opens FilteredMineGrowUpActivity with the
 * chosen ids. initData reads a list of tag lists from the intent, and setLable1 fills the first
 * row from list 0 or list 1, depending on whether text_music or text_paint is active. Picking a
 * tag in one row rebuilds the row below from that tag's tags and hides any deeper row. Each row
 * starts with an "all" tag whose id is "0". sub_type, type1, type2 and type3 hold the current
 * choice as strings, and every level below the one that changed is reset to "0".
 */
package com.lorlaro.sport.modules.archive.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.TagFlow.FlowLayout1;
import com.lorlaro.sport.common.views.TagFlow.TagAdapter;
import com.lorlaro.sport.common.views.TagFlow.TagFlowLayout;
import com.lorlaro.sport.modules.archive.beans.LabelBeanNew;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public class GrowUpFilterActivity extends StuBaseActivity implements View.OnClickListener {

    /**
     * "1" while text_music is the active category and "2" while text_paint is; onClick also uses
     * it to pick index 0 or 1 of mLabelList.
     */
    private String sub_type = "1";
    /**
     * type1, type2 and type3 hold the id of the tag selected in rows 1, 2 and 3; "0" is the id
     * given to the inserted "all" tag, so it means no narrowing at that level.
     */
    private String type1 = "0";
    private String type2 = "0";
    private String type3 = "0";

    @BindView(R.id.al_main)
    AppBarLayout al_main;

    @BindView(R.id.text_music)
    TextView text_music;
    @BindView(R.id.text_paint)
    TextView text_paint;

    @BindView(R.id.ed_key)
    EditText ed_key;

    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;

    @BindView(R.id.tf_archive_type1)
    TagFlowLayout tf_archive_type1;
    @BindView(R.id.tf_archive_type2)
    TagFlowLayout tf_archive_type2;
    @BindView(R.id.tf_archive_type3)
    TagFlowLayout tf_archive_type3;

    @BindView(R.id.tv_grow_up_filter)
    TextView tv_grow_up_filter;
    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;

    /**
     * The outer index is the category (0 for text_music, 1 for text_paint); each inner list is a
     * first-row tag list, and each tag's tags field holds the next row.
     */
    private List<List<LabelBeanNew>> mLabelList;   //筛选数据
    private LayoutInflater mInflater;
    private TagAdapter mType1Adapter;
    private TagAdapter mType2Adapter;
    private TagAdapter mType3Adapter;
    /**
     * These are the lists currently shown in each row, taken straight from mLabelList and the tags
     * fields, so the "all" entries and isSelected flags written here change those lists in place.
     */
    List<LabelBeanNew> labelBeanNews1;
    List<LabelBeanNew> labelBeanNews2;
    List<LabelBeanNew> labelBeanNews3;

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mToolbar is read only after super.onCreate, so it must already have been set up by then.
        mToolbar.setFitsSystemWindows(false);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_grow_up_filter);

    }

    @Override
    protected void initData() {
        super.initData();
        // The inflater must exist before setLable1 runs, because every adapter's getView inflates
        // through it.
        mInflater = LayoutInflater.from(this);
        // The unchecked cast requires a List of Lists stored under "labelList" inside a Bundle
        // extra named "bundle".
        mLabelList = (List<List<LabelBeanNew>>) getIntent().getBundleExtra("bundle").getSerializable("labelList");
        if (mLabelList != null && mLabelList.size() > 0) {
            setLable1(0);
        } else {
            // With no categories there is nothing to filter, so the screen closes at once.
            finish();
        }
    }

    /**
     * pos is the category index. Row 1 is rebuilt with "all" selected, and rows 2 and 3 are hidden
     * because no narrower tag is chosen yet.
     */
    private void setLable1(int pos) {
        labelBeanNews1 = mLabelList.get(pos);
        if (labelBeanNews1 != null && labelBeanNews1.size() > 0) {
            LabelBeanNew label = null;
            // The "all" tag is inserted only when index 0 is not already one, so switching
            // categories back does not add a second one. For example, [A, B] becomes [all, A, B]
            // the first time and stays that way on later calls.
            if (!labelBeanNews1.get(0).isAll) {
                label = new LabelBeanNew();
                label.name = "全部";
                label.id = "0";
                label.isAll = true;
                label.isSelected = true;
                labelBeanNews1.add(0, label);
            }
            // Clears any earlier selection so that only "all" is marked, which matches type1 being
            // "0".
            for (LabelBeanNew labelBeanNew : labelBeanNews1) {
                labelBeanNew.isSelected = false;
            }
            labelBeanNews1.get(0).isSelected = true;

            mType1Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews1) {
                @Override
                public View getView(FlowLayout1 parent, int position, LabelBeanNew s) {
                    // Inflating against the row with attachToRoot false gives the view its layout
                    // params without adding it; TagFlowLayout adds the returned view itself.
                    View view = mInflater.inflate(R.layout.item_grow_up_label, tf_archive_type1, false);
                    LinearLayout item_ll_grow_up_bg = (LinearLayout) view.findViewById(R.id.item_ll_grow_up_bg);
                    TextView tv = (TextView) view.findViewById(R.id.item_tv_label);
                    // Short names get a fixed width; see setTagViewPadding.
                    setTagViewPadding(tv,s.name.length());
                    tv.setText(s.name);
                    // The selected tag gets the checked drawable with white text, and every other
                    // tag gets the unchecked drawable with cyan text.
                    if (s.isSelected) {
                        item_ll_grow_up_bg.setBackground(ContextCompat.getDrawable(GrowUpFilterActivity.this, R.drawable.border_item_checked));
                        tv.setTextColor(ContextCompat.getColor(GrowUpFilterActivity.this, R.color.white));
                    } else {
                        item_ll_grow_up_bg.setBackground(ContextCompat.getDrawable(GrowUpFilterActivity.this, R.drawable.border_item_no_checked));
                        tv.setTextColor(ContextCompat.getColor(GrowUpFilterActivity.this, R.color.cyan));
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
            // A null or empty category list hides all three rows.
            tf_archive_type1.setVisibility(View.GONE);
            ll_1.setVisibility(View.GONE);
            tf_archive_type2.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
            tf_archive_type3.setVisibility(View.GONE);
            ll_3.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initEvent() {
        text_music.setOnClickListener(this);
        text_paint.setOnClickListener(this);

        tv_grow_up_filter.setOnClickListener(this);
        tf_archive_type1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(int position) {
                // Tapping the tag that is already selected does nothing, so the rows below keep
                // their choices.
                if (labelBeanNews1.get(position).isSelected) {
                    return;
                } else {
                    for (LabelBeanNew labelBeanNew : labelBeanNews1) {
                        labelBeanNew.isSelected = false;
                    }
                    labelBeanNews1.get(position).isSelected = true;
                    // Redraws row 1 so that only the tapped tag shows as checked.
                    mType1Adapter.notifyDataChanged();
                    type1 = labelBeanNews1.get(position).id;
                    // The lower ids are reset because they belonged to the previous parent tag.
                    type2 = "0";
                    type3 = "0";
                    // "all" has no children, so both lower rows are hidden.
                    if (labelBeanNews1.get(position).isAll) {
                        tf_archive_type2.setVisibility(View.GONE);
                        ll_2.setVisibility(View.GONE);
                        tf_archive_type3.setVisibility(View.GONE);
                        ll_3.setVisibility(View.GONE);
                    } else {
                        LabelBeanNew label2;
                        // A tag without tags hides the rows below and leaves type2 at "0".
                        if (labelBeanNews1.get(position).tags == null || labelBeanNews1.get(position).tags.size() <= 0) {
                            tf_archive_type2.setVisibility(View.GONE);
                            ll_2.setVisibility(View.GONE);
                            tf_archive_type3.setVisibility(View.GONE);
                            ll_3.setVisibility(View.GONE);
                        } else {
                            labelBeanNews2 = labelBeanNews1.get(position).tags;
                            // The same insert-once "all" rule as in setLable1 applies here.
                            if (!labelBeanNews2.get(0).isAll) {
                                label2 = new LabelBeanNew();
                                label2.name = "全部";
                                label2.isAll = true;
                                label2.id = "0";
                                label2.isSelected = true;
                                labelBeanNews2.add(0, label2);
                            }
                            // Row 2 returns to "all" every time its parent is picked, even when
                            // revisiting a parent chosen before.
                            for (LabelBeanNew labelBeanNew : labelBeanNews2) {
                                labelBeanNew.isSelected = false;
                            }
                            labelBeanNews2.get(0).isSelected = true;
                            mType2Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews2) {
                                @Override
                                public View getView(FlowLayout1 parent, int position, LabelBeanNew s) {
                                    View view = mInflater.inflate(R.layout.item_grow_up_label, tf_archive_type2, false);
                                    LinearLayout item_ll_grow_up_bg = (LinearLayout) view.findViewById(R.id.item_ll_grow_up_bg);
                                    TextView tv = (TextView) view.findViewById(R.id.item_tv_label);
                                    setTagViewPadding(tv,s.name.length());
                                    tv.setText(s.name);
                                    if (s.isSelected) {
                                        item_ll_grow_up_bg.setBackground(ContextCompat.getDrawable(GrowUpFilterActivity.this, R.drawable.border_item_checked));
                                        tv.setTextColor(ContextCompat.getColor(GrowUpFilterActivity.this, R.color.white));
                                    } else {
                                        item_ll_grow_up_bg.setBackground(ContextCompat.getDrawable(GrowUpFilterActivity.this, R.drawable.border_item_no_checked));
                                        tv.setTextColor(ContextCompat.getColor(GrowUpFilterActivity.this, R.color.cyan));
                                    }
                                    return view;
                                }
                            };
                            tf_archive_type2.setAdapter(mType2Adapter);
                            tf_archive_type2.setVisibility(View.VISIBLE);
                            ll_2.setVisibility(View.VISIBLE);
                            // Row 3 stays hidden until a tag in row 2 is chosen.
                            tf_archive_type3.setVisibility(View.GONE);
                            ll_3.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // Mirrors the row 1 listener one level down: only type3 is reset, and only row 3 is
        // rebuilt or hidden.
        tf_archive_type2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(int position) {
                if (labelBeanNews2.get(position).isSelected) {
                    return;
                } else {
                    for (LabelBeanNew labelBeanNew : labelBeanNews2) {
                        labelBeanNew.isSelected = false;
                    }
                    labelBeanNews2.get(position).isSelected = true;
                    mType2Adapter.notifyDataChanged();
                    type2 = labelBeanNews2.get(position).id;
                    type3 = "0";
                    if (labelBeanNews2.get(position).isAll) {
                        tf_archive_type3.setVisibility(View.GONE);
                        ll_3.setVisibility(View.GONE);
                    } else {
                        LabelBeanNew label3;
                        if (labelBeanNews2.get(position).tags == null || labelBeanNews2.get(position).tags.size() <= 0) {
                            tf_archive_type3.setVisibility(View.GONE);
                            ll_3.setVisibility(View.GONE);
                        } else {
                            // label3 is built on every pass but is added only when index 0 is not
                            // already an "all" tag.
                            labelBeanNews3 = labelBeanNews2.get(position).tags;
                            label3 = new LabelBeanNew();
                            if (!labelBeanNews3.get(0).isAll) {
                                label3.name = "全部";
                                label3.isAll = true;
                                label3.id = "0";
                                label3.isSelected = true;
                                labelBeanNews3.add(0, label3);
                            }
                            for (LabelBeanNew labelBeanNew : labelBeanNews3) {
                                labelBeanNew.isSelected = false;
                            }
                            labelBeanNews3.get(0).isSelected = true;
                            mType3Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews3) {
                                @Override
                                public View getView(FlowLayout1 parent, int position, LabelBeanNew s) {
                                    View view = mInflater.inflate(R.layout.item_grow_up_label, tf_archive_type3, false);
                                    LinearLayout item_ll_grow_up_bg = (LinearLayout) view.findViewById(R.id.item_ll_grow_up_bg);
                                    TextView tv = (TextView) view.findViewById(R.id.item_tv_label);
                                    setTagViewPadding(tv,s.name.length());
                                    tv.setText(s.name);
                                    if (s.isSelected) {
                                        item_ll_grow_up_bg.setBackground(ContextCompat.getDrawable(GrowUpFilterActivity.this, R.drawable.border_item_checked));
                                        tv.setTextColor(ContextCompat.getColor(GrowUpFilterActivity.this, R.color.white));
                                    } else {
                                        item_ll_grow_up_bg.setBackground(ContextCompat.getDrawable(GrowUpFilterActivity.this, R.drawable.border_item_no_checked));
                                        tv.setTextColor(ContextCompat.getColor(GrowUpFilterActivity.this, R.color.cyan));
                                    }
                                    return view;
                                }
                            };
                            tf_archive_type3.setAdapter(mType3Adapter);
                            tf_archive_type3.setVisibility(View.VISIBLE);
                            ll_3.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });


        // Row 3 is the last level, so a pick only moves the check mark and records the id.
        tf_archive_type3.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(int position) {
                if (labelBeanNews3.get(position).isSelected) {
                    return;
                } else {
                    for (LabelBeanNew labelBeanNew : labelBeanNews3) {
                        labelBeanNew.isSelected = false;
                    }
                    labelBeanNews3.get(position).isSelected = true;
                    mType3Adapter.notifyDataChanged();
                    type3 = labelBeanNews3.get(position).id;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.text_music:  //音乐
                // Tapping the active category is ignored so the current selections survive.
                if (sub_type.equals("1")) {
                    return;
                } else {
                    sub_type = "1";
                    // Switching category resets every level and rebuilds row 1 from the other
                    // list.
                    type1 = "0";
                    type2 = "0";
                    type3 = "0";
                    setBlue(text_music);
                    setWhite(text_paint);
                    setLable1(0);
                }
                break;
            case R.id.text_paint:  //美术
                if (sub_type.equals("2")) {
                    return;
                } else {
                    sub_type = "2";
                    type1 = "0";
                    type2 = "0";
                    type3 = "0";
                    setBlue(text_paint);
                    setWhite(text_music);
                    setLable1(1);
                }
                break;
            case R.id.tv_grow_up_filter:
                // Each id string is sent as an int; a value of "0" at any level means "all" at
                // that level.
                Bundle bundle = new Bundle();
                bundle.putInt("sub_type", StringUtils.parseInt(sub_type));
                bundle.putInt("e_type", StringUtils.parseInt(type1));
                bundle.putInt("tag", StringUtils.parseInt(type2));
                bundle.putInt("type3", StringUtils.parseInt(type3));
                String ed_keyword = ed_key.getText().toString();
                // The keyword is added only when it is non-empty, so a missing "ed_key" means no
                // keyword.
                if (!StringUtils.isEmpty(ed_keyword)) {
                    bundle.putString("ed_key", ed_keyword);
                }
                toActivity(FilteredMineGrowUpActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 添加蓝色背景
     */
    public void setBlue(TextView textView) {
        // Padding is set after the background because setting a background resource can replace a
        // view's padding with the drawable's own.
        textView.setBackgroundResource(R.drawable.border_item_checked);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setPadding(0, DisplayUtil.dp2px(this, 8.0F),
                0, DisplayUtil.dp2px(this, 8.0F));
    }

    /**
     * 添加白色背景
     */
    public void setWhite(TextView textView) {
        textView.setBackgroundResource(R.drawable.border_item_no_checked);
        // Same layout as setBlue, but with the unchecked drawable and this text color for the
        // inactive category.
        textView.setTextColor(Color.parseColor("#6bc5b8"));
        textView.setPadding(0, DisplayUtil.dp2px(this, 8.0F),
                0, DisplayUtil.dp2px(this, 8.0F));
    }



    public void setTagViewPadding(TextView tagView, int length) {
        // Only names of four characters or fewer get a fixed 75dp width; a five-character name
        // keeps its layout width.
        if (length <= 4) {
            tagView.getLayoutParams().width = DisplayUtil.dp2px(this, 75.0F);
        }
    }
}
