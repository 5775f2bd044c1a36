/*
 * Binds one health-tracking row. It picks an icon and either a prompt or the result text from the
 * item's type, then switches the done and pending widgets on is_submit. Items of type "shangbao"
 * show up to two results in a separate panel. Every other type joins all its results into one
 * multi-line text and colours each result part by its status.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.HealthTraceBean;
import com.lorlaro.sport.modules.health.bean.HealthTraceResultBean;
import com.lorlaro.sport.utils.StringUtils;

/**
 * 功能描述：健康追踪
 */

public class HealthTraceHolder extends BaseViewHolder<HealthTraceBean> {

    ImageView iv_done,// 已完成标记
            iv_project;// 上报项目图片
    TextView
            tv_project,// 上报项目
            tv_content,// 上报结果
            tv_date,// 上报日期
            tv_daijilu,// 待记录
            tv_goto;// 去录入
    LinearLayout ll_shangbao;
    TextView tv_shangbao1;
    TextView tv_shangbao2;

    public HealthTraceHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        iv_done = $(R.id.iv_done);
        tv_project = $(R.id.tv_project);
        iv_project = $(R.id.iv_project);
        tv_content = $(R.id.tv_content);
        tv_date = $(R.id.tv_date);
        tv_daijilu = $(R.id.tv_daijilu);
        tv_goto = $(R.id.tv_goto);

        ll_shangbao = $(R.id.ll_shangbao);
        tv_shangbao1 = $(R.id.tv_shangbao1);
        tv_shangbao2 = $(R.id.tv_shangbao2);
    }

    @Override
    public void setData(final HealthTraceBean data) {
        super.setData(data);
        tv_project.setText(data.name == null ? "" : data.name);
        tv_date.setText(data.do_time != null ? data.do_time : "");
        // A null or unlisted type sets no icon here, and later leaves the prompt text unset.
        if (data.type != null) {
            if (data.type.equals("tizhong")) {
                iv_project.setBackgroundResource(R.mipmap.image_tizhong_trace);
            } else if (data.type.equals("tiwen")) {
                iv_project.setBackgroundResource(R.mipmap.image_tiwen);
            } else if (data.type.equals("shenti")) {
                iv_project.setBackgroundResource(R.mipmap.image_shenti);
            } else if (data.type.equals("shili")) {
                iv_project.setBackgroundResource(R.mipmap.image_shili_trace);
            } else if (data.type.equals("shangbao")) {
                iv_project.setBackgroundResource(R.mipmap.image_shangbao);
            }
        }
        // is_submit 0 means not yet reported: the pending tag and the entry link show, the date
        // and done mark hide, and the content text turns grey. Any other value counts as reported.
        if (data.is_submit == 0) {
            // 尚未上报
            tv_daijilu.setVisibility(View.VISIBLE);
            tv_goto.setVisibility(View.VISIBLE);
            tv_date.setVisibility(View.GONE);
            iv_done.setVisibility(View.GONE);
            tv_content.setTextColor(Color.parseColor("#A6A6A6"));
            // 已有记录
            if (data.result_list != null && data.result_list.size() > 0) {
                // Earlier results exist, so the date comes back. The done mark becomes INVISIBLE
                // rather than GONE, so it keeps its space in the row.
                tv_date.setVisibility(View.VISIBLE);
                iv_done.setVisibility(View.INVISIBLE);
            } else {
                // Without results, the content line shows a prompt chosen by type instead of data.
                if (data.type != null) {
                    if (data.type.equals("tizhong")) {
                        tv_content.setText("科学管理体重,从现在开始吧");
                    } else if (data.type.equals("tiwen")) {
                        tv_content.setText("每日记录体温状况");
                    } else if (data.type.equals("shenti")) {
                        tv_content.setText("是否感冒、发烧、咳嗽等");
                    } else if (data.type.equals("shili")) {
                        tv_content.setText("关注青少年视力健康");
                    } else if (data.type.equals("shangbao")) {
                        tv_content.setText("每日健康上报，日常疾病监测");
                    }
                }
            }
        } else {
            // Reported: the pending tag turns INVISIBLE and keeps its place, while the entry link
            // is removed from the layout entirely.
            tv_daijilu.setVisibility(View.INVISIBLE);
            tv_goto.setVisibility(View.GONE);
            tv_date.setVisibility(View.VISIBLE);
            iv_done.setVisibility(View.VISIBLE);
        }
        // 上报数据显示
        if ("shangbao".equals(data.type)) {
            // Both labels are hidden first because the loop below only turns on the ones it fills,
            // and a reused holder may still show earlier ones.
            tv_shangbao1.setVisibility(View.GONE);
            tv_shangbao2.setVisibility(View.GONE);
            // 健康上报显示
            if (data.result_list != null && data.result_list.size() > 0) {
                tv_content.setVisibility(View.GONE);
                ll_shangbao.setVisibility(View.VISIBLE);
                // Only indexes 0 and 1 are used; any further results are ignored.
                for (int i = 0; i < data.result_list.size(); i++) {
                    HealthTraceResultBean resultBean = data.result_list.get(i);
                    if (i == 0) {
                        // Status 1 on the first result shows it in blue and ends the loop, so the
                        // second label stays hidden. For example, results [status 1 "A", status 0
                        // "B"] show only "A".
                        if (resultBean.status == 1) {
                            tv_shangbao1.setVisibility(View.VISIBLE);
                            tv_shangbao1.setTextColor(Color.parseColor("#0387FF"));
                            if (!StringUtils.isEmpty(resultBean.result)) {
                                tv_shangbao1.setText(resultBean.result);
                            }
                            break;
                        } else {
                            // Any other status shows the first result in red, or hides the label
                            // when that result is empty.
                            if (!StringUtils.isEmpty(resultBean.result)) {
                                tv_shangbao1.setVisibility(View.VISIBLE);
                                tv_shangbao1.setText(resultBean.result);
                                tv_shangbao1.setTextColor(Color.parseColor("#FF6474"));
                            } else {
                                tv_shangbao1.setVisibility(View.GONE);
                            }
                        }
                    } else if (i == 1) {
                        if (!StringUtils.isEmpty(resultBean.result)) {
                            tv_shangbao2.setVisibility(View.VISIBLE);
                            tv_shangbao2.setText(resultBean.result);
                            tv_shangbao2.setTextColor(Color.parseColor("#FF6474"));
                        } else {
                            tv_shangbao2.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // With no results, the row falls back to the content line, which holds the prompt
                // set above when the item is not submitted.
                tv_content.setVisibility(View.VISIBLE);
                ll_shangbao.setVisibility(View.GONE);
            }
        } else {
            tv_content.setVisibility(View.VISIBLE);
            ll_shangbao.setVisibility(View.GONE);
            // 其他上报数据
            if (data.result_list != null && data.result_list.size() > 0) {
                tv_content.setTextColor(Color.parseColor("#333333"));
                // 显示上报数据
                StringBuilder spanBuilder = new StringBuilder();
                // Each result becomes one line: value, space, result, space, newline, with empty
                // parts skipped. For [60/"ok", 36.5/"high"] the text is "60 ok \n36.5 high \n", 18
                // characters long.
                for (HealthTraceResultBean subItem : data.result_list) {
                    if (!StringUtils.isEmpty(subItem.value)) {
                        spanBuilder.append(subItem.value).append(" ");
                    }
                    if (!StringUtils.isEmpty(subItem.result)) {
                        spanBuilder.append(subItem.result).append(" ");
                    }
                    spanBuilder.append("\n");
                }
                SpannableString sp = new SpannableString(spanBuilder.toString());
                int start = 0;
                int end = 0;
                // spanTimes counts the two characters the previous line adds after its result: the
                // trailing space and the newline.
                int spanTimes = 0;
                // This second pass recomputes each line's offsets from lengths alone and mirrors
                // the append order above, so the two loops must change together.
                for (HealthTraceResultBean subItem : data.result_list) {
                    // 设置颜色
                    int statusColor;
                    if (subItem.status == 1) {
                        statusColor = Color.parseColor("#0387FF");
                    } else {
                        statusColor = Color.parseColor("#FF6474");
                    }
                    // 着色从数值之后开始，覆盖到结果末尾
                    int valueGap;
                    if (!StringUtils.isEmpty(subItem.value)) {
                        start = subItem.value.length() + end + spanTimes;
                        valueGap = 1;
                    } else {
                        // With no value there is no separating space, so the span begins right at
                        // the result and valueGap adds nothing.
                        start = end + spanTimes;
                        valueGap = 0;
                    }

                    if (!StringUtils.isEmpty(subItem.result)) {
                        // In the example, the first line gives start = 2+0+0 = 2 and end = 2+2+1 =
                        // 5, colouring " ok" with the space before it. The second gives start =
                        // 4+5+2 = 11 and end = 4+11+1 = 16, colouring " high".
                        end = subItem.result.length() + start + valueGap;
                    }
                    // setSpan throws if end passes the text length or start exceeds end, so both
                    // are clamped. An empty result leaves end unchanged, which pulls start back to
                    // it and yields an empty span.
                    if (end > sp.length()) {
                        end = sp.length();
                    }
                    if (start > end) {
                        start = end;
                    }
                    sp.setSpan(new ForegroundColorSpan(statusColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanTimes = 2;
                }
                tv_content.setText(sp);
            }
        }

    }
}
