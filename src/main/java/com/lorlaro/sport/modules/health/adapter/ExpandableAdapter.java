/*
 * Binds a grouped, expandable RecyclerView of health result sections: each HealthResultCateBean in
 * mGroups becomes one header, and its childCateBeans become child rows only while that group is
 * expanded. onBindHeaderViewHolder picks one section of a shared header layout by group_type.
 * onBindChildViewHolder fills a shared child layout by item_type and projectType, building table
 * rows through setFromData, setXFormData and addRow. Info taps in child rows and table cells all
 * go to showDialog, which reuses a single dialog fragment. Other clicks leave the adapter through
 * bus events, started activities and the two listener interfaces, which callers set after
 * construction.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.lorlaro.sport.common.groupedadapter.holder.BaseViewHolder;
import com.lorlaro.sport.common.views.DialogFragmentInHealthResult;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.health.activity.HealthFeedBackRecordActivity;
import com.lorlaro.sport.modules.health.activity.HealthJianceActivity;
import com.lorlaro.sport.modules.health.bean.HealthResultCateBean;
import com.lorlaro.sport.modules.health.bean.HealthResultCateChildBean;
import com.lorlaro.sport.modules.health.bean.HealthResultChildCateRemoteBean;
import com.lorlaro.sport.modules.health.bean.HealthResultChildItemType;
import com.lorlaro.sport.modules.health.bean.HealthResultGroupItemType;
import com.lorlaro.sport.modules.health.event.CheckDetailEvent;
import com.lorlaro.sport.modules.health.event.ShowHealthFeedBackPopEvent;
import com.lorlaro.sport.modules.health.response.GetHealthResultNewResponse;
import com.lorlaro.sport.modules.health.response.RiskMonitorResponse;
import com.lorlaro.sport.modules.znkq.adapter.ZNKQArchivesAdapter;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.gson.reflect.TypeToken;

import io.noties.markwon.Markwon;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * mGroups is kept as passed, not copied, so a caller that changes the list must notify the adapter
 * itself before the change shows.
 */
public class ExpandableAdapter extends GroupedRecyclerViewAdapter {
    private ArrayList<HealthResultCateBean> mGroups;
    LayoutInflater inflate;
    Context context;
    /**
     * Only forwarded to the feedback record screen as an intent extra; headers never read it for
     * display.
     */
    int record_id = 0;

    /**
     * Receives the URL when a child image is tapped; the click handler calls it directly, so it
     * has to be set before an image with a URL can be tapped.
     */
    private XDTImgCheckListener xdtImgCheckListener;

    public void setXDTImgCheckListener(XDTImgCheckListener xdtImgCheckListener) {
        this.xdtImgCheckListener = xdtImgCheckListener;
    }


    public ExpandableAdapter(Context context, ArrayList<HealthResultCateBean> mGroups, int record_id) {
        super(context);
        this.context = context;
        inflate = LayoutInflater.from(context);
        this.mGroups = mGroups;
        this.record_id = record_id;
        // Built once here with the constructor's context, so markdown rendering in child rows does
        // not create a new instance per bind.
        markwon = Markwon.create(context);

    }


    /**
     * 获取组的个数
     *
     * @return 组的个数
     */
    @Override
    public int getGroupCount() {
        // A null list is treated as zero groups.
        return (mGroups == null) ? 0 : mGroups.size();
    }

    /**
     * @param groupPosition 组的位置
     * @return 组内子项的个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // 如果没展开，则子项的个数为 0，展开的话需要判断非空
        return !isExpand(groupPosition) ? 0 :
                mGroups.get(groupPosition).childCateBeans != null ?
                        mGroups.get(groupPosition).childCateBeans.size() : 0;
    }

    /**
     * @param holder        ViewHolder
     * @param groupPosition 组的位置
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // 头部数据绑定，完全同 RecyclerView
        HealthResultCateBean entity = mGroups.get(groupPosition);
        // Holders are recycled across group types, so every section is hidden first and each
        // branch below reveals only its own; without this reset one header could show two sections
        // at once.
        holder.setVisible(R.id.rl_type_5, View.GONE);
        holder.setVisible(R.id.rl_type_1, View.GONE);
        holder.setVisible(R.id.rl_type_2, View.GONE);
        holder.setVisible(R.id.rl_type_3, View.GONE);
        holder.setVisible(R.id.rl_bottom, View.GONE);
        holder.setVisible(R.id.view_bottom, View.GONE);
        holder.setVisible(R.id.rl_type_4, View.GONE);
        holder.setVisible(R.id.rl_type_6, View.GONE);
        holder.setVisible(R.id.rl_type_7, View.GONE);
        holder.setVisible(R.id.v_divider, View.GONE);
        holder.setVisible(R.id.rl_report_ai_decode, View.GONE);
        holder.setVisible(R.id.rl_type_health_ask, View.GONE);


        if (entity.group_type == HealthResultGroupItemType.HEALTH_INFO) {
            holder.setVisible(R.id.rl_type_1, View.VISIBLE);
            ImageView headimg = ((ImageView) holder.get(R.id.head_img));
            ImageLoaderUtils.displayPhotoByGlide(mContext, entity.getHead_image(), "", headimg);

            ((TextView) holder.get(R.id.tv_name)).setText(entity.getName());
            ((TextView) holder.get(R.id.tv_tijian_name)).setText(entity.getRecord_name());
            ((TextView) holder.get(R.id.tv_tijian_time)).setText(entity.getRecord_time());

            TextView tvJigou = (TextView) holder.get(R.id.tv_jigou);
            // An empty value clears the view instead of leaving the previous holder's text;
            // otherwise a fixed label is prefixed.
            if (StringUtils.isEmpty(entity.getJigou())) {
                tvJigou.setText("");
            } else {
                tvJigou.setText("体检机构：" + entity.getJigou());
            }

        } else if (entity.group_type == HealthResultGroupItemType.HEALTH_ADVISE) {
            holder.setVisible(R.id.rl_type_2, View.VISIBLE);
        } else if (entity.group_type == HealthResultGroupItemType.HEALTH_REPORT_DECODE) { //AI解读
            holder.setVisible(R.id.rl_report_ai_decode, View.VISIBLE);
            TextView tvAi = ((TextView) holder.get(R.id.tv_report_ai_decode_get));
            ((TextView) holder.get(R.id.tv_report_ai_decode)).setText(entity.study_year + "报告AI健康解读");
            // cate_num equal to 2 selects the first button label; any other value selects the
            // second.
            if (entity.cate_num == 2) {
                tvAi.setText("立即查看");
            } else {
                tvAi.setText("一键获取");
            }

        } else if (entity.group_type == HealthResultGroupItemType.HEALTH_PLAN) {
            holder.setVisible(R.id.rl_type_3, View.VISIBLE);
            holder.setVisible(R.id.rl_bottom, View.VISIBLE);
            holder.setVisible(R.id.view_bottom, View.VISIBLE);
            View view = holder.get(R.id.view_bottom);
            // The spacer shrinks as cate_num grows: cate_num 3 gives (6 - 3) * 45dp = 135dp,
            // cate_num 5 gives 45dp, and from 6 upward it is a fixed 10dp.
            if (entity.cate_num < 6) {
                view.getLayoutParams().height = (6 - entity.cate_num) * DisplayUtil.dp2px(context, 45);
            } else {
                view.getLayoutParams().height = DisplayUtil.dp2px(context, 10);
            }
        } else if (entity.group_type == HealthResultGroupItemType.HEALTH_RISK_MONITOR) { //风险监测
            // Shares rl_type_4 with the HEALTH_UNORMAL branch, so the count, icon and arrow it
            // does not use are hidden explicitly; otherwise a holder last bound there would keep
            // them.
            holder.setVisible(R.id.rl_type_4, View.VISIBLE);
            holder.setVisible(R.id.v_divider, View.VISIBLE);
            holder.setVisible(R.id.tv_num, View.GONE);
            holder.setVisible(R.id.iv_jingao, View.GONE);
            holder.setVisible(R.id.iv_jiantou1, View.GONE);
            holder.setText(R.id.tv_zhongdian, "风险监测");
            LinearLayout ll_zhongdian_child_item = (LinearLayout) holder.get(R.id.ll_zhongdian_child_item);
            // Cleared first so a rebind does not stack a second summary view into the container.
            ll_zhongdian_child_item.removeAllViews();
            // Inflated against the container for its layout params but not attached, since addView
            // attaches it just below.
            View riskView = inflate.inflate(R.layout.item_health_result_risk_monitor, ll_zhongdian_child_item, false);
            bindRiskMonitor(riskView, entity);
            ll_zhongdian_child_item.addView(riskView);
        }else if (entity.group_type == HealthResultGroupItemType.HEALTH_UNORMAL) {//重点关注项
            // This group's entries are drawn inline into ll_zhongdian_child_item from
            // getChildCateBeans2() rather than as adapter child rows, and their visibility follows
            // isExpand2, not isExpand.
            holder.setVisible(R.id.rl_type_4, View.VISIBLE);
            holder.setVisible(R.id.tv_num, View.VISIBLE);
            holder.setVisible(R.id.iv_jingao, View.VISIBLE);
            holder.setVisible(R.id.iv_jiantou1, View.VISIBLE);
            holder.setText(R.id.tv_zhongdian, "重点关注项");

            TextView tvnum = (TextView) holder.get(R.id.tv_num);
            tvnum.setText(entity.getUnormal_num());

            LinearLayout ll_zhongdian_child_item = (LinearLayout) holder.get(R.id.ll_zhongdian_child_item);
            // Setting a listener, even an empty one, makes the container clickable.
            ll_zhongdian_child_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Emptied and rebuilt on each bind, so the inline list matches the current
            // getChildCateBeans2() contents.
            ll_zhongdian_child_item.removeAllViews();
            if (entity.getChildCateBeans2() != null) {
                int size = entity.getChildCateBeans2().size();
                for (int i = 0; i < size; i++) {
                    HealthResultCateChildBean childCateBean = entity.getChildCateBeans2().get(i);
                    View view = inflate.inflate(R.layout.item_zhongdian_layout, null);
                    View view_line = view.findViewById(R.id.view_line);
                    RelativeLayout rl_cate = (RelativeLayout) view.findViewById(R.id.rl_cate);
                    TextView tv_cate_result = (TextView) view.findViewById(R.id.tv_cate_result);
                    TextView tv_unormal_cate_name = (TextView) view.findViewById(R.id.tv_unormal_cate_name);
                    TextView tv_check_detail = (TextView) view.findViewById(R.id.tv_check_detail);
                    TextView tv_tips = (TextView) view.findViewById(R.id.tv_tips);
                    RelativeLayout rl_tips = (RelativeLayout) view.findViewById(R.id.rl_tips);

                    // Each iteration's childCateBean is captured, so every detail link posts the
                    // name of its own entry onto the shared bus.
                    tv_check_detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BusProvider.getBusInstance().post(new CheckDetailEvent(childCateBean.getChild_cate_name()));
                        }
                    });
                    // Only the first entry shows the top line; an item_type 3 entry with tips
                    // hides it again, even at index 0.
                    if (i == 0) {
                        view_line.setVisibility(View.VISIBLE);
                    } else {
                        view_line.setVisibility(View.GONE);
                    }
                    // item_type 1 shows the name inside rl_cate, 2 shows it as plain result text,
                    // and 3 shows getTips() only when non-empty; for 3 with empty tips, or any
                    // other value, the sub-views keep their inflated visibility.
                    if (childCateBean.item_type == 1) {
                        rl_tips.setVisibility(View.GONE);
                        rl_cate.setVisibility(View.VISIBLE);
                        tv_cate_result.setVisibility(View.GONE);
                        tv_unormal_cate_name.setText(childCateBean.getChild_cate_name());
                    } else if (childCateBean.item_type == 2) {
                        rl_tips.setVisibility(View.GONE);
                        rl_cate.setVisibility(View.GONE);
                        tv_cate_result.setVisibility(View.VISIBLE);
                        tv_cate_result.setText(childCateBean.getChild_cate_name());
                    } else if (childCateBean.item_type == 3) {
                        if (childCateBean.getTips() != null && !childCateBean.getTips().isEmpty()) {
                            view_line.setVisibility(View.GONE);
                            rl_cate.setVisibility(View.GONE);
                            tv_cate_result.setVisibility(View.GONE);
                            rl_tips.setVisibility(View.VISIBLE);
                            tv_tips.setText(childCateBean.getTips());
                        }
                    }
                    ll_zhongdian_child_item.addView(view);
                }
            }

            // isExpand2 only toggles this inline container; it does not change what
            // getChildrenCount returns.
            if (entity.isExpand2) {
                ll_zhongdian_child_item.setVisibility(View.VISIBLE);
                // 展开时的箭头图标
                holder.setBackgroundRes(R.id.iv_jiantou1, R.mipmap.image_health_result_jiantou);
            } else {
                ll_zhongdian_child_item.setVisibility(View.GONE);
                // 收起时的箭头图标
                holder.setBackgroundRes(R.id.iv_jiantou1, R.mipmap.image_health_result_jiantou1);
            }
        } else if (entity.group_type == HealthResultGroupItemType.HEALTH_RESULT) {//项目分类列表
            holder.setVisible(R.id.rl_type_5, View.VISIBLE);
            TextView tv_cate_name = (TextView) holder.get(R.id.tv_cate_name);

            ImageView iv_xinli_detail = (ImageView) holder.get(R.id.iv_xinli_detail);
            TextView tv_xinli_detail = (TextView) holder.get(R.id.tv_xinli_detail);
            tv_cate_name.setText(entity.getCate_name());
            ImageView iv_cate = ((ImageView) holder.get(R.id.iv_cate));
            iv_cate.setBackgroundResource(entity.getCate_res());
            // Only the group whose abbreviation equals this exact code gets the extra detail link
            // and icon.
            if (entity.getAbbreviation().equals("_XLJKPG")) {
                tv_xinli_detail.setVisibility(View.VISIBLE);
                iv_xinli_detail.setVisibility(View.VISIBLE);
            } else {
                tv_xinli_detail.setVisibility(View.GONE);
                iv_xinli_detail.setVisibility(View.GONE);
            }
            // Attached for every HEALTH_RESULT header even when the link is hidden;
            // showPopListener is read at click time, so a listener set after binding still takes
            // effect.
            tv_xinli_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showPopListener != null) {
                        showPopListener.showPop(entity.getRecord_id());
                    }
                }
            });

            // Expanded headers use the plain background and hide view_last; the isLast_result()
            // styling applies only while the group is collapsed.
            if (entity.isExpand) {
                tv_cate_name.getPaint().setFakeBoldText(true);
                holder.setTextColor(R.id.tv_cate_name, Color.parseColor("#FF5288F5"));
                // 展开时的箭头图标
                holder.setBackgroundRes(R.id.iv_jiantou_result, R.mipmap.image_health_result_jiantou);


                holder.setVisible(R.id.view_last, View.GONE);
                holder.setBackgroundColor(R.id.rl_result, Color.parseColor("#ffffff"));
            } else {
                if (entity.isLast_result()) {
                    holder.setVisible(R.id.view_last, View.VISIBLE);
                    holder.setBackgroundColor(R.id.rl_result, Color.parseColor("#55AEFF"));
                } else {
                    holder.setVisible(R.id.view_last, View.GONE);
                    holder.setBackgroundColor(R.id.rl_result, Color.parseColor("#ffffff"));
                }
                tv_cate_name.getPaint().setFakeBoldText(false);
                holder.setTextColor(R.id.tv_cate_name, Color.parseColor("#FF333333"));
                // 收起时的箭头图标
                holder.setBackgroundRes(R.id.iv_jiantou_result, R.mipmap.image_health_result_jiantou1);
            }

            if (entity.hide_line) {
                holder.setVisible(R.id.line, View.GONE);
            } else {
                holder.setVisible(R.id.line, View.VISIBLE);
            }

            TextView tv_unormal = (TextView) holder.get(R.id.tv_unormal);
            // parseInt of getUnormal_num() decides visibility only; the spanned text below is
            // still built when the count is 0.
            if (StringUtils.parseInt(entity.getUnormal_num()) > 0) {
                tv_unormal.setVisibility(View.VISIBLE);
            } else {
                tv_unormal.setVisibility(View.GONE);
            }

            // The count is the prefix, so the span covers exactly its characters: for "12" the
            // span runs from index 0 to 2 and the suffix keeps the view's color.
            SpannableString spanString = new SpannableString(entity.getUnormal_num() + " 项重点关注");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFFF6B5A"));
            spanString.setSpan(span, 0, entity.getUnormal_num().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_unormal.setText(spanString);

            // round_type values other than 1 and 2 leave tv_jianchajieguo as the recycled holder
            // left it.
            if (entity.round_type == 1) {
                holder.setVisible(R.id.tv_jianchajieguo, View.VISIBLE);
            } else if (entity.round_type == 2) {
                holder.setVisible(R.id.tv_jianchajieguo, View.GONE);
            }


        } else if (entity.group_type == HealthResultGroupItemType.HEALTH_FEEDBACK) {

            holder.setVisible(R.id.rl_type_6, View.VISIBLE);
            TextView tv_feed_back_record = (TextView) holder.get(R.id.tv_feed_back_record);
            TextView tv_feed_back = (TextView) holder.get(R.id.tv_feed_back);

            //记录可见
            if (entity.getStudent_project_result_error_record() == 1) {
                tv_feed_back_record.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the record link's space, so the row does not
                // shift when there is no record.
                tv_feed_back_record.setVisibility(View.INVISIBLE);
            }

            // Showing the feedback popup is left to whichever bus subscriber handles
            // ShowHealthFeedBackPopEvent.
            tv_feed_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusProvider.getBusInstance().post(new ShowHealthFeedBackPopEvent());
                }
            });
            tv_feed_back_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rechecked at click time on the same bean; the opened screen receives the
                    // adapter-wide record_id from the constructor, not a per-group value.
                    if (entity.getStudent_project_result_error_record() == 1) {
                        Intent intent = new Intent(context, HealthFeedBackRecordActivity.class);
                        intent.putExtra("record_id", record_id);
                        context.startActivity(intent);
                    }
                }
            });

        }else if (entity.group_type == HealthResultGroupItemType.HEALTH_NO_UNORMAL) {
            holder.setVisible(R.id.rl_type_7, View.VISIBLE);
        } else if (entity.group_type == HealthResultGroupItemType.HEALTH_ASK) {
            holder.setVisible(R.id.rl_type_health_ask, View.VISIBLE);
        }
    }

    /**
     * hasFooter returns false for every group, so nothing is bound here.
     */
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    /**
     * Shared by every projectType 2 child bind, which renders getChild_cate_result() as markdown
     * into tv_content.
     */
    Markwon markwon;

    /**
     * @param holder        ViewHolder
     * @param groupPosition 组的位置
     * @param childPosition 组内子项的位置
     */
    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // getChildrenCount returns 0 for a collapsed group or a null childCateBeans, so a child
        // position only reaches this bind when the group is expanded and the list is non-null.
        HealthResultCateChildBean entity = mGroups.get(groupPosition).childCateBeans.get(childPosition);

        // show_form with viewType 0 draws a two-column table with a heading row, viewType 1 a
        // single value per row; any other combination hides the table container.
        if (entity.show_form && entity.viewType == 0) { //显示表格
            holder.setVisible(R.id.view_from, View.VISIBLE);
            setFromData(holder, entity);
        } else if (entity.show_form && entity.viewType == 1) { //不规则
            holder.setVisible(R.id.view_from, View.VISIBLE);
            setXFormData(holder, entity);
        } else {
            holder.setVisible(R.id.view_from, View.GONE);
        }

        if (entity.show_xdt) {
            holder.setVisible(R.id.view_xdt, View.VISIBLE);
        } else {
            holder.setVisible(R.id.view_xdt, View.GONE);
        }

        // show_match_text wins when both flags are set; color and size are reset each time because
        // tv_tip is shared by both modes and by recycled holders.
        if (entity.show_match_text) {
            holder.setVisible(R.id.tv_tip, View.VISIBLE);
            holder.setText(R.id.tv_tip, entity.getChild_cate_match());
            holder.setTextColor(R.id.tv_tip, Color.parseColor("#e60000"));
            holder.setTextSize(R.id.tv_tip, 14);
        } else if (entity.show_tip_text) { //tip 描述
            holder.setVisible(R.id.tv_tip, View.VISIBLE);
            holder.setText(R.id.tv_tip, entity.getChild_cate_tips());
            holder.setTextColor(R.id.tv_tip, Color.parseColor("#ffaeaeae"));
            holder.setTextSize(R.id.tv_tip, 12);
        } else {
            holder.setVisible(R.id.tv_tip, View.GONE);
        }

        //描述
        if (StringUtils.isEmpty(entity.getContent())) {
            holder.setVisible(R.id.tv_content, View.GONE);
        } else {
            holder.setVisible(R.id.tv_content, View.VISIBLE);
            holder.setText(R.id.tv_content, entity.getContent());
        }

        //判断是否显示提示图标
        if (entity.show_tip_image) {
            holder.setVisible(R.id.iv_tip, View.VISIBLE);
        } else {
            holder.setVisible(R.id.iv_tip, View.GONE);
        }

        //判断是否显示虚线
        if (entity.show_xuxian) {
            holder.setVisible(R.id.view_xuxian, View.VISIBLE);
        } else {
            // INVISIBLE keeps the dashed line's space reserved, so rows keep the same height
            // whether or not it shows.
            holder.setVisible(R.id.view_xuxian, View.INVISIBLE);
        }
        //判断是否显示渐变色
        if (entity.showShallow) {
            holder.setVisible(R.id.view_jianbian, View.VISIBLE);
        } else {
            holder.setVisible(R.id.view_jianbian, View.INVISIBLE);
        }

        if (entity.isLast_result()) {
            holder.setVisible(R.id.fl_bottom, View.VISIBLE);
        } else {
            holder.setVisible(R.id.fl_bottom, View.GONE);
        }

        // Resets the result areas for recycled holders; each branch below shows only what its
        // item_type needs, and an item_type matching none ends with all three hidden and tv_result
        // visible.
        holder.setVisible(R.id.ll_no_result, View.GONE);
        holder.setVisible(R.id.ll_result, View.GONE);
        holder.setVisible(R.id.rv_item, View.GONE);
        holder.setVisible(R.id.tv_result, View.VISIBLE);

        //根据类型显示分组信息
        if (entity.item_type == HealthResultChildItemType.HEALTH_RESULT) { //单列结果  有文字描述
            holder.setVisible(R.id.ll_no_result, View.GONE);
            holder.setVisible(R.id.ll_result, View.VISIBLE);
            TextView tv_result = ((TextView) holder.get(R.id.tv_result));
            TextView tv_cate_name = ((TextView) holder.get(R.id.tv_cate_name));
            tv_result.setText(entity.getChild_cate_result());
            tv_cate_name.setText(entity.getChild_cate_name());

            //心电图
            if (entity.show_xdt) {
                // Without a URL only fl_xdt_bd is hidden; the info text and image load below still
                // run either way.
                if (StringUtils.isEmpty(entity.getXdt_img_url())) {
                    holder.setVisible(R.id.fl_xdt_bd, View.GONE);
                } else {
                    holder.setVisible(R.id.fl_xdt_bd, View.VISIBLE);
                }

                TextView fl_xdt_bd = ((TextView) holder.get(R.id.tv_xdt_info));
                ImageView iv_xdt = ((ImageView) holder.get(R.id.iv_xdt));
                fl_xdt_bd.setText(entity.getXdt_result_info());
                ImageLoaderUtils.displayImageByGlide(mContext, entity.getXdt_img_url(), iv_xdt);
                // The URL is rechecked at tap time, so an empty URL never reaches
                // xdtImgCheckListener.
                iv_xdt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(entity.getXdt_img_url())) {
                            xdtImgCheckListener.getXdtImgUrl(entity.getXdt_img_url());
                        }
                    }
                });
            } else if (entity.projectType == 1) { //是项目列表
                // getProjectJson() holds a JSON array that Gson parses on every bind; the
                // TypeToken keeps the generic element type that a plain class literal would lose.
                String listJson = entity.getProjectJson();
                Type itemBeanList = new TypeToken<List<GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean>>() {
                }.getType();
                List<GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean> projectList = StringUtils.buildGson().fromJson(listJson, itemBeanList);
                RecyclerView rv_item = ((RecyclerView) holder.get(R.id.rv_item));
                // Status 2 shows the parsed list in the nested RecyclerView, 1 replaces the result
                // with a fixed text, anything else shows "--"; a new layout manager and adapter
                // are set on each bind.
                if (StringUtils.parseInt(entity.getChild_cate_result_status()) == 2) {
                    rv_item.setVisibility(View.VISIBLE);
                    rv_item.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    rv_item.setAdapter(new ZNKQArchivesAdapter(projectList, context));
                } else if (StringUtils.parseInt(entity.getChild_cate_result_status()) == 1) { //未见异常
                    tv_result.setText("未见异常");
                    rv_item.setVisibility(View.GONE);
                } else {
                    tv_result.setText("--");
                    rv_item.setVisibility(View.GONE);
                }
            } else if (entity.projectType == 2) { //推荐内容 是图文数组
                RecyclerView rv_item = ((RecyclerView) holder.get(R.id.rv_item));
                TextView tv_content = (TextView) holder.get(R.id.tv_content);
                // Forces tv_content visible and hides tv_result, overriding the earlier
                // getContent() step; the markdown or fallback text below replaces that content.
                tv_content.setVisibility(View.VISIBLE);
                tv_result.setVisibility(View.GONE);
                if (StringUtils.isNotEmpty(entity.getXdt_img_url())) {
                    // getXdt_img_url() is read here as a comma-separated list: "a.jpg,b.jpg" gives
                    // two items in a horizontal list.
                    List<String> data = Arrays.asList(entity.getXdt_img_url().split(","));
                    rv_item.setVisibility(View.VISIBLE);
                    rv_item.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    rv_item.setAdapter(new HealthAITTAdapter(data, context));
                } else {
                    rv_item.setVisibility(View.GONE);
                }

                if (StringUtils.isNotEmpty(entity.getChild_cate_result())) {
                    markwon.setMarkdown(tv_content, entity.getChild_cate_result());
                } else {
                    tv_content.setText("暂无内容");
                }
            }

            // Runs for every HEALTH_RESULT child after the branch text is set: status 2 picks the
            // second color, any other value the first.
            if (StringUtils.parseInt(entity.getChild_cate_result_status()) != 2) {
                tv_result.setTextColor(Color.parseColor("#ffaeaeae"));
            } else {
                tv_result.setTextColor(Color.parseColor("#ffff6b5a"));
            }

            // round_type picks the corner style of ll_result; other values keep the recycled
            // holder's background.
            if (entity.round_type == 1) {
                holder.setBackgroundRes(R.id.ll_result, R.drawable.gj_bg_radiu_0_white);
            } else if (entity.round_type == 2) {
                holder.setBackgroundRes(R.id.ll_result, R.drawable.gj_bg_radiu_8_white_bottom_with_padding);
            }


        } else if (entity.item_type == HealthResultChildItemType.HEALTH_SYSJC_RESULT) { //单列结果 无描述
            holder.setVisible(R.id.ll_no_result, View.GONE);
            holder.setVisible(R.id.ll_result, View.VISIBLE);
            TextView tv_result = ((TextView) holder.get(R.id.tv_result));
            TextView tv_cate_name = ((TextView) holder.get(R.id.tv_cate_name));
            tv_cate_name.setText(entity.getChild_cate_name());
            tv_result.setTextColor(Color.parseColor("#FFAEAEAE"));

            // The text from getChild_cate_normal_val() is appended after the result and only the
            // result part is spanned: a result "7.2" colors indices 0 to 3, leaving the appended
            // text in the grey set just above.
            SpannableString spanString = new SpannableString(entity.getChild_cate_result() + entity.getChild_cate_normal_val());
            int color = StringUtils.parseInt(entity.getChild_cate_result_status()) != 2 ? Color.parseColor("#ffaeaeae") : Color.parseColor("#ffff6b5a");
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            spanString.setSpan(span, 0, entity.getChild_cate_result().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_result.setText(spanString);

            if (entity.round_type == 1) {
                holder.setBackgroundRes(R.id.ll_result, R.drawable.gj_bg_radiu_0_white);
            } else if (entity.round_type == 2) {
                holder.setBackgroundRes(R.id.ll_result, R.drawable.gj_bg_radiu_8_white_bottom_with_padding);
            }

        } else if (entity.item_type == HealthResultChildItemType.HEALTH_NO_RESULT) { //无结论
            holder.setVisible(R.id.ll_no_result, View.VISIBLE);
            holder.setVisible(R.id.ll_result, View.GONE);
            holder.setText(R.id.tv_no_result, entity.getChild_cate_tips());
        }

        LinearLayout ll_tip = (LinearLayout) holder.get(R.id.ll_tip);
        // Reattached on every bind so it closes over the current entity; it does nothing unless
        // show_tip_image is set, matching when iv_tip is visible.
        ll_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.show_tip_image) {
                    showDialog(entity.getChild_cate_name(), entity.getChild_cate_info());
                }
            }
        });
    }

    /**
     * Created by the first showDialog call and kept for the adapter's lifetime, so every later tip
     * reuses the same fragment.
     */
    DialogFragmentInHealthResult dialogFragmentInHealthResult;

    /**
     * 显示提示信息
     *
     * @param title
     * @param msg
     */
    public void showDialog(String title, String msg) {
        // The first call builds the fragment with its title and message; later calls only update
        // that text before showing it again.
        if (dialogFragmentInHealthResult == null) {
            dialogFragmentInHealthResult = DialogFragmentInHealthResult.newInstance(title, msg);
            dialogFragmentInHealthResult.setOnSingleConfirmClickListener(new DialogFragmentInHealthResult.OnSingleConfirmClickListener() {
                @Override
                public void onConfirmClick(String text) {
                    dialogFragmentInHealthResult.dismiss();
                }
            });

        } else {
            dialogFragmentInHealthResult.updateMessage(title, msg);
        }
        // Requires mContext to be an AppCompatActivity for this cast; the fixed tag "rule" names
        // the fragment in the manager.
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentInHealthResult, ((AppCompatActivity) mContext).getSupportFragmentManager(), "rule");
    }

    /**
     * Builds a table from getList(): column 0 supplies row names and first values, column 1 the
     * second values matched by row index, with addRow adding the heading row first.
     */
    private void setFromData(BaseViewHolder holder, HealthResultCateChildBean entity) {
        LinearLayout layout = (LinearLayout) holder.get(R.id.view_from);
        layout.removeAllViews();
        // A null list leaves the table empty, since the container was already cleared above.
        if (entity.getList() == null)
            return;
        // addRow reads entries 0 and 1, so a non-null list is expected to hold at least two
        // columns here.
        addRow(entity, layout);
        if (entity.getList().get(0).getList() != null) { //表格第一个列表
            int size = entity.getList().get(0).getList().size();
            for (int i = 0; i < size; i++) {

                // With getUse_xy_new_normal() equal to 1, the row at index 1 uses a different
                // layout and shows the entity-level getAnalysis_val() instead of column values;
                // every other row takes the generic path.
                if (i == 1 && entity.getUse_xy_new_normal() == 1) { //特殊参考值
                    HealthResultChildCateRemoteBean bean = entity.getList().get(0).getList().get(i);
                    View view;
                    view = inflate.inflate(R.layout.item_health_from_xynew, null);
                    TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
                    TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
                    ImageView iv_tip1 = (ImageView) view.findViewById(R.id.iv_tip1);
                    LinearLayout ll_1 = (LinearLayout) view.findViewById(R.id.ll_1);
                    // The tag records whether this row has info: "0" by default, "1" once
                    // getInfo() is non-empty, and the click handler parses it to decide whether to
                    // open the dialog.
                    ll_1.setTag("0");
                    View view_line = view.findViewById(R.id.line);
                    tv_1.setText(bean.getName());

                    //显示值
                    tv_2.setText(entity.getAnalysis_val());

                    if (StringUtils.parseInt(entity.getAnalysis_result()) != 2) {
                        tv_2.setTextColor(Color.parseColor("#FF747474"));
                    } else {
                        tv_2.setTextColor(Color.parseColor("#FFFF6B5A"));
                    }

                    if (StringUtils.isEmpty(bean.getInfo())) {
                        iv_tip1.setVisibility(View.GONE);
                    } else {
                        ll_1.setTag("1");
                        iv_tip1.setVisibility(View.VISIBLE);
                    }
                    // The last row hides its divider: with 4 rows, indices 0 to 2 show it and
                    // index 3 does not.
                    if (i == size - 1) {
                        view_line.setVisibility(View.GONE);
                    } else {
                        view_line.setVisibility(View.VISIBLE);
                    }
                    ll_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StringUtils.parseInt((String) v.getTag()) == 1) {
                                showDialog(bean.getName(), bean.getInfo());
                            }
                        }
                    });
                    layout.addView(view, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ));
                } else {
                    HealthResultChildCateRemoteBean bean = entity.getList().get(0).getList().get(i);
                    View view;
                    view = inflate.inflate(R.layout.item_health_from, null);
                    TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
                    TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
                    TextView tv_3 = (TextView) view.findViewById(R.id.tv_3);
                    ImageView iv_tip1 = (ImageView) view.findViewById(R.id.iv_tip1);
                    LinearLayout ll_1 = (LinearLayout) view.findViewById(R.id.ll_1);

                    ll_1.setTag("0");

                    View view_line = view.findViewById(R.id.line);
                    tv_1.setText(bean.getName());

                    tv_2.setText(bean.getVal());
                    // Column 1 values are matched by index; if column 1 is shorter, tv_3 keeps the
                    // inflated layout's text and color for the extra rows.
                    if (entity.getList().get(1).getList() != null) {
                        if (i < entity.getList().get(1).getList().size()) {
                            tv_3.setText(entity.getList().get(1).getList().get(i).getVal());

                            //设置颜色
                            if (StringUtils.parseInt(entity.getList().get(1).getList().get(i).getAnalysis_result()) != 2) {
                                tv_3.setTextColor(Color.parseColor("#FF747474"));
                            } else {
                                tv_3.setTextColor(Color.parseColor("#FFFF6B5A"));
                            }
                        }
                    }
                    // Each cell is colored from its own analysis result, so the two values in one
                    // row can differ.
                    if (StringUtils.parseInt(bean.getAnalysis_result()) != 2) {
                        tv_2.setTextColor(Color.parseColor("#FF747474"));
                    } else {
                        tv_2.setTextColor(Color.parseColor("#FFFF6B5A"));
                    }

                    if (StringUtils.isEmpty(bean.getInfo())) {
                        iv_tip1.setVisibility(View.GONE);
                    } else {
                        ll_1.setTag("1");
                        iv_tip1.setVisibility(View.VISIBLE);
                    }
                    if (i == size - 1) {
                        view_line.setVisibility(View.GONE);
                    } else {
                        view_line.setVisibility(View.VISIBLE);
                    }
                    ll_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StringUtils.parseInt((String) v.getTag()) == 1) {
                                showDialog(bean.getName(), bean.getInfo());
                            }
                        }
                    });
                    layout.addView(view, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ));
                }


            }
        }
    }

    /**
     * Draws one row per ListBean in getList(), each with a name and a single value, without a
     * heading row.
     */
    private void setXFormData(BaseViewHolder holder, HealthResultCateChildBean entity) {
        LinearLayout layout = (LinearLayout) holder.get(R.id.view_from);
        layout.removeAllViews();
        // Returns on a null or empty list or a null first entry; later entries are not checked.
        if (entity.getList() == null || entity.getList().isEmpty() || entity.getList().get(0) == null)
            return;
        int size = entity.getList().size();
        if (entity.getList() != null) { //表格第一个列表
            for (int i = 0; i < size; i++) {
                GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean bean = entity.getList().get(i);
                View view;
                view = inflate.inflate(R.layout.item_health_from_x, null);
                TextView tv_1 = (TextView) view.findViewById(R.id.tv_1);
                TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
                ImageView iv_tip1 = (ImageView) view.findViewById(R.id.iv_tip1);
                LinearLayout ll_1 = (LinearLayout) view.findViewById(R.id.ll_1);

                ll_1.setTag("0");
                View view_line = view.findViewById(R.id.line);
                tv_1.setText(bean.getName());
                // An empty value shows "-" so the value cell is never blank.
                if (StringUtils.isEmpty(bean.getVal())) {
                    tv_2.setText("-");
                } else {
                    tv_2.setText(bean.getVal());
                }

                if (StringUtils.parseInt(bean.getAnalysis_result()) != 2) {
                    tv_2.setTextColor(Color.parseColor("#FF747474"));
                } else {
                    tv_2.setTextColor(Color.parseColor("#FFFF6B5A"));
                }

                if (StringUtils.isEmpty(bean.getInfo())) {
                    iv_tip1.setVisibility(View.GONE);
                } else {
                    ll_1.setTag("1");
                    iv_tip1.setVisibility(View.VISIBLE);
                }
                if (i == size - 1) {
                    view_line.setVisibility(View.GONE);
                } else {
                    view_line.setVisibility(View.VISIBLE);
                }
                ll_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.parseInt((String) v.getTag()) == 1) {
                            showDialog(bean.getName(), bean.getInfo());
                        }
                    }
                });

                layout.addView(view, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));
            }
        }
    }

    /**
     * Adds the heading row from the names of columns 0 and 1; each heading cell has its own tip
     * flag and dialog, separate from the data rows.
     */
    private void addRow(HealthResultCateChildBean entity, LinearLayout layout) {
        // Reuses the data-row layout; tv_1 is never set, so the first heading cell keeps the
        // layout's default text.
        View view = inflate.inflate(R.layout.item_health_from, null);
        TextView tv_2 = (TextView) view.findViewById(R.id.tv_2);
        TextView tv_3 = (TextView) view.findViewById(R.id.tv_3);

        ImageView iv_tip2 = (ImageView) view.findViewById(R.id.iv_tip2);
        ImageView iv_tip3 = (ImageView) view.findViewById(R.id.iv_tip3);

        LinearLayout ll_2 = (LinearLayout) view.findViewById(R.id.ll_2);
        ll_2.setTag("0");
        LinearLayout ll_3 = (LinearLayout) view.findViewById(R.id.ll_3);

        ll_3.setTag("0");
        View view_line = view.findViewById(R.id.line);

        tv_2.setText(entity.getList().get(0).getName());
        tv_3.setText(entity.getList().get(1).getName());

        if (StringUtils.isEmpty(entity.getList().get(0).getInfo())) {
            iv_tip2.setVisibility(View.GONE);
        } else {
            ll_2.setTag("1");
            iv_tip2.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(entity.getList().get(1).getInfo())) {
            iv_tip3.setVisibility(View.GONE);
        } else {
            ll_3.setTag("1");
            iv_tip3.setVisibility(View.VISIBLE);
        }


        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.parseInt((String) v.getTag()) == 1) {
                    showDialog(entity.getList().get(0).getName(), entity.getList().get(0).getInfo());
                }
            }
        });

        ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.parseInt((String) v.getTag()) == 1) {
                    showDialog(entity.getList().get(1).getName(), entity.getList().get(1).getInfo());
                }
            }
        });

        layout.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
    }


    /**
     * 判断某个位置的子项是否可见
     *
     * @param groupPosition 组的位置
     * @return 可见则返回 true，否则返回 false
     */
    public boolean isExpand(int groupPosition) {
        // Reads the group's own flag, so expansion state lives in the beans and survives rebinding
        // and scrolling.
        return mGroups.get(groupPosition).isExpand();
    }

    /**
     * 展开某个位置的子项
     *
     * @param groupPosition 组的位置
     */
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, true);
    }

    /**
     * 展开某个位置的子项
     *
     * @param groupPosition 组的位置
     * @param animate       是否需要动画

     */
    public void expandGroup(int groupPosition, boolean animate) {
        // The flag is set before notifying, so getChildrenCount already returns the full child
        // count; animate chooses between a targeted insert and a full rebind.
        mGroups.get(groupPosition).setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    /**
     * 收起某个位置的子项
     *
     * @param groupPosition 组的位置
     */
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, true);
    }

    /**
     * 收起某个位置的子项
     *
     * @param groupPosition 组的位置
     * @param animate       是否需要动画
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        // The flag is cleared before notifying, so getChildrenCount already returns 0 for this
        // group.
        mGroups.get(groupPosition).setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    /**
     * 风险监测列表的数据绑定
     *
     * @param view
     * @param entity
     */
    private void bindRiskMonitor(View view, HealthResultCateBean entity) {
        TextView tv_high_count = (TextView) view.findViewById(R.id.tv_high_count);
        TextView tv_mid_count = (TextView) view.findViewById(R.id.tv_mid_count);
        TextView tv_low_count = (TextView) view.findViewById(R.id.tv_low_count);
        TextView tv_view_risk_report = (TextView) view.findViewById(R.id.tv_view_risk_report);

        RiskMonitorResponse riskMonitor = entity.getRisk_monitor();
        // A missing risk_monitor or summary shows 0 for all three counts instead of failing.
        RiskMonitorResponse.SummaryBean summary = riskMonitor == null ? null : riskMonitor.getSummary();
        tv_high_count.setText(String.valueOf(summary == null ? 0 : summary.getHigh_cnt()));
        tv_mid_count.setText(String.valueOf(summary == null ? 0 : summary.getMid_cnt()));
        tv_low_count.setText(String.valueOf(summary == null ? 0 : summary.getLow_cnt()));

        // Opens the risk report screen with no extras, so it receives none of this group's data.
        tv_view_risk_report.setOnClickListener(v -> {
            context.startActivity(new Intent(context, HealthJianceActivity.class));
        });

    }

    /**
     * Implemented by the host to show the detail popup for the record id taken from a
     * HEALTH_RESULT header.
     */
    public interface ShowPopListener {
        void showPop(String record_id);
    }

    ShowPopListener showPopListener;

    public void setShowPopListener(ShowPopListener showPopListener) {
        this.showPopListener = showPopListener;
    }


    @Override
    public int getHeaderLayout(int viewType) {
        // All group types share one header layout, which is why onBindHeaderViewHolder toggles
        // sections instead of choosing layouts.
        return R.layout.item_health_cate_layout;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Never inflated, since hasFooter returns false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        // One child layout serves every item_type; visibility toggles in onBindChildViewHolder
        // select its parts.
        return R.layout.item_health_cate_child_layout;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group has a header, which is where each group_type draws its section.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    /**
     * Receives the URL of a tapped child image from onBindChildViewHolder.
     */
    public interface XDTImgCheckListener {
        void getXdtImgUrl(String url);
    }

}
