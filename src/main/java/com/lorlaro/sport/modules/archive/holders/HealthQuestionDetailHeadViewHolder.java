/*
 * Binds the header of a health question detail list: the questioner, a state marker, answer and
 * read counts, attached images, a list of focus items and two sort buttons. setData resets every
 * view on each call because the holder is recycled. It parses the q_focus JSON into a flat list of
 * category rows and entry rows, then splits it so the first max_line rows are always shown and the
 * rest sit in a hidden container that tv_open toggles through is_open. Image taps open
 * MNImageBrowser through gotoPop when the viewer may see them. Sort taps post SortHQEvent on the
 * shared bus, and hide_tip is stored on the bean so a closed tip stays closed when the same bean
 * is bound again.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MultiImageInHQView;
import com.lorlaro.sport.common.views.ShadowDrawable;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionDetailBean;
import com.lorlaro.sport.modules.archive.event.SortHQEvent;
import com.lorlaro.sport.modules.health.bean.HealthResultCateChildBean;
import com.lorlaro.sport.modules.health.response.GetHealthResultNewResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HealthQuestionDetailHeadViewHolder extends BaseViewHolder<HealthQuestionDetailBean> {
    /**
     * Number of focus rows shown before the toggle is needed; with 6 rows, rows 0-3 go to
     * ll_unormal and rows 4-5 to ll_more_unormal.
     */
    int max_line = 4;
    /**
     * Whether the extra focus rows are expanded; setData sets it back to false on every bind,
     * matching ll_more_unormal being hidden there.
     */
    boolean is_open = false;
    /**
     * These three settings and imageEngine are read only by gotoPop when the image browser is
     * built.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    private ImageEngine imageEngine = new GlideImageEngine();

    /**
     * These lookups are field initializers, so Java runs them once per holder, right after
     * super(parent, res) returns.
     */
    RelativeLayout rl_1 = $(R.id.rl_1);
    RelativeLayout tv_tip = $(R.id.tv_tip);
    TextView tv_sort_time = $(R.id.tv_sort_time);
    TextView tv_sort_support = $(R.id.tv_sort_support);
    TextView tv_name = $(R.id.tv_name);
    TextView tv_time = $(R.id.tv_time);
    ImageView iv_head = $(R.id.iv_head);
    TextView tv_read_num = $(R.id.tv_read_num);
    TextView tv_answer_num = $(R.id.tv_answer_num);
    TextView tv_content = $(R.id.tv_content);
    ImageView iv_done = $(R.id.iv_done);
    ImageView iv_shenhe = $(R.id.iv_shenhe);
    TextView tv_weitongguo = $(R.id.tv_weitongguo);
    MultiImageInHQView multi_image_view = $(R.id.multi_image_view);
    RelativeLayout fl_unnormal_list = $(R.id.fl_unnormal_list);
    LinearLayout ll_unormal = $(R.id.ll_unormal);
    LinearLayout ll_more_unormal = $(R.id.ll_more_unormal);
    TextView tv_open = $(R.id.tv_open);
    ImageView iv_close = $(R.id.iv_close);


    public HealthQuestionDetailHeadViewHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    /**
     * Reused on every bind to parse q_focus into a list of focus beans.
     */
    Gson gson = new Gson();

    @Override
    public void setData(HealthQuestionDetailBean data) {
        super.setData(data);

        ShadowDrawable.setShadowDrawable(rl_1, Color.parseColor("#ffffff"), DisplayUtil.dp2px(getContext(), 5), Color.parseColor("#153F3F3F"), DisplayUtil.dp2px(getContext(), 5), 0, 0);

        // State 2 shows the review marker and the remark text instead of the done icon. An empty
        // remark clears the view's text.
        if (StringUtils.parseInt(data.getState()) == 2) {

            iv_done.setVisibility(View.GONE);
            iv_shenhe.setVisibility(View.VISIBLE);
            tv_weitongguo.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(data.remark)) {
                tv_weitongguo.setText(data.remark);
            } else {
                tv_weitongguo.setText("");
            }

        } else {
            iv_shenhe.setVisibility(View.GONE);
            tv_weitongguo.setVisibility(View.GONE);

            if (StringUtils.parseInt(data.getEnd_state()) == 0) {
                iv_done.setVisibility(View.GONE);
            } else {
                iv_done.setVisibility(View.VISIBLE);
            }
        }

        // Sort type 1 draws the time button dark (#333333) and the support button grey; any other
        // value reverses this.
        if (data.sort_type == 1) {
            tv_sort_time.setTextColor(Color.parseColor("#ff333333"));
            tv_sort_support.setTextColor(Color.parseColor("#ff888888"));
        } else {
            tv_sort_time.setTextColor(Color.parseColor("#ff888888"));
            tv_sort_support.setTextColor(Color.parseColor("#ff333333"));
        }


        tv_name.setText(data.getQuestioner_name());
        tv_time.setText(data.getCreate_time());
        tv_content.setText(data.getQ_desc());

        CommonUtils.load_head(getContext(), data.getQuestioner_head_img(), iv_head);

        // The prefix is 3 characters, so the span runs from index 3 to 4 + length and covers the
        // number plus the unit character after it; for answer_num "12" the text has 6 characters
        // and the span is 3 to 6. The counts must be non-null strings because length() is called
        // on them.
        SpannableString str31 = new SpannableString("回答：" + data.getAnswer_num() + "人");
        str31.setSpan(new ForegroundColorSpan(Color.parseColor("#3A61FF")),
                3, 4 + data.getAnswer_num().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_answer_num.setText(str31);
        SpannableString str4 = new SpannableString("阅读：" + data.getView_num() + "次");
        str4.setSpan(new ForegroundColorSpan(Color.parseColor("#3A61FF")),
                3, 4 + data.getView_num().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_read_num.setText(str4);

        // hide_tip lives on the bean, so after the close button sets it, binding the same bean
        // again keeps the tip hidden.
        if (data.hide_tip) {
            tv_tip.setVisibility(View.GONE);
        } else {
            tv_tip.setVisibility(View.VISIBLE);
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_tip.setVisibility(View.GONE);
                data.hide_tip = true;
            }
        });

        // Stays null when there are no images; the tap listener checks for null before opening the
        // browser.
        ArrayList<String> finalImageList = null;
        multi_image_view.setVisibility(View.GONE);
        // The mask flag is set to true only when view_img is 1 and the question's student id
        // differs from the logged-in student's id; the question owner and unrestricted questions
        // see the images unmasked.
        if (!StringUtils.isEmpty(data.getQ_img())) {
            if (StringUtils.parseInt(data.getView_img()) == 1) {
                if (StringUtils.parseInt(data.getStudent_id()) == StringUtils.parseInt(AppContext.getInstance().getLoginInfoFromDb().student_id)) {
                    multi_image_view.setNeedShowZheZhao(false);
                } else {
                    multi_image_view.setNeedShowZheZhao(true);
                }
            } else {
                multi_image_view.setNeedShowZheZhao(false);
            }

            // Each comma-separated piece becomes one image entry in order; String.split drops
            // trailing empty pieces, so "a,b," gives two entries.
            String[] ss = data.getQ_img().split(",");
            finalImageList = new ArrayList<>();
            for (String s : ss) {
                finalImageList.add(s);
            }
            multi_image_view.setList(finalImageList);
            multi_image_view.setVisibility(View.VISIBLE);
        }

        // Hidden first so an empty q_focus, or a viewer who may not see it, never shows rows left
        // over from a previous bind.
        fl_unnormal_list.setVisibility(View.GONE);
        if (StringUtils.isEmpty(data.getQ_focus())) {
            fl_unnormal_list.setVisibility(View.GONE);
        } else {
            // The focus list is shown when view_img is 0 or the viewer is the question's student;
            // any other view_img value hides it from other students.
            if (StringUtils.parseInt(data.getView_img()) == 0 || StringUtils.parseInt(data.getStudent_id()) == StringUtils.parseInt(AppContext.getInstance().getLoginInfoFromDb().student_id)) {
                fl_unnormal_list.setVisibility(View.VISIBLE);

                Type listType = new TypeToken<ArrayList<GetHealthResultNewResponse.DataBean.UnnormalDataBean>>() {
                }.getType();
                List<GetHealthResultNewResponse.DataBean.UnnormalDataBean> unnormalDataBeans = (List<GetHealthResultNewResponse.DataBean.UnnormalDataBean>) gson.fromJson(data.getQ_focus(), listType);

                // Flattens the parsed data so each category name row (item_type 1) is followed by
                // its entry rows (item_type 2); [{A, [x, y]}, {B}] becomes A, x, y, B. A null
                // entry list adds only the name row.
                List<HealthResultCateChildBean> healthResultCateChildBeanList = new ArrayList<>();
                for (GetHealthResultNewResponse.DataBean.UnnormalDataBean unnormalDataBean : unnormalDataBeans) {

                    HealthResultCateChildBean healthResultCateChildBean1 = new HealthResultCateChildBean();
                    healthResultCateChildBean1.item_type = 1;
                    healthResultCateChildBean1.round_type = 1;
                    healthResultCateChildBean1.setChild_cate_name(unnormalDataBean.getName());
                    healthResultCateChildBeanList.add(healthResultCateChildBean1);

                    if (unnormalDataBean.getList() != null) {
                        for (String s : unnormalDataBean.getList()) {
                            HealthResultCateChildBean healthResultCateChildBean2 = new HealthResultCateChildBean();
                            healthResultCateChildBean2.item_type = 2;
                            healthResultCateChildBean2.round_type = 1;
                            healthResultCateChildBean2.setChild_cate_name(s);
                            healthResultCateChildBeanList.add(healthResultCateChildBean2);
                        }
                    }
                }

                // Both containers are emptied first, otherwise rows from earlier binds of this
                // recycled holder would pile up.
                ll_unormal.removeAllViews();
                ll_more_unormal.removeAllViews();
                ll_more_unormal.setVisibility(View.GONE);
                int temp_num = healthResultCateChildBeanList.size();

                // Reset to the collapsed label; it becomes visible only when rows overflow
                // max_line.
                tv_open.setVisibility(View.GONE);
                tv_open.setText("展开");
                // Overflow rows are inflated first into the hidden container, then temp_num is
                // capped at max_line so the next loop fills only the visible rows.
                if (temp_num > max_line) {
                    tv_open.setVisibility(View.VISIBLE);
                    for (int i = max_line; i < temp_num; i++) {
                        // 添加布局
                        {
                            HealthResultCateChildBean healthResultCateChildBean3 = healthResultCateChildBeanList.get(i);
                            View sizer = LayoutInflater.from(getContext()).inflate(R.layout.item_health_ask_unormal_layout, null);
                            TextView temp_tv_1 = sizer.findViewById(R.id.tv_cate_result);
                            TextView temp_tv_2 = sizer.findViewById(R.id.tv_unormal_cate_name);
                            // A name row shows tv_unormal_cate_name, an entry row shows
                            // tv_cate_result; each inflated row uses only one of the two text
                            // views.
                            if (healthResultCateChildBean3.item_type == 1) {
                                temp_tv_2.setVisibility(View.VISIBLE);
                                temp_tv_1.setVisibility(View.GONE);
                                temp_tv_2.setText(healthResultCateChildBean3.getChild_cate_name());
                            } else if (healthResultCateChildBean3.item_type == 2) {
                                temp_tv_2.setVisibility(View.GONE);
                                temp_tv_1.setVisibility(View.VISIBLE);
                                // The index is compared with the size of the whole list, so only
                                // the very last row gets the closing quote appended, and only if
                                // it is an entry row; a trailing name row gets no quote.
                                if (healthResultCateChildBeanList.size() - 1 == i) {
                                    temp_tv_1.setText(healthResultCateChildBean3.getChild_cate_name() + "”");
                                } else {
                                    temp_tv_1.setText(healthResultCateChildBean3.getChild_cate_name());
                                }
                            }
                            ll_more_unormal.addView(sizer);
                        }
                    }
                    temp_num = max_line;
                }
                // With 3 rows the loop shows all 3 and leaves tv_open hidden; with 6 it stops at 4
                // because temp_num was capped.
                for (int i = 0; i < temp_num; i++) {
                    // 添加布局
                    {
                        HealthResultCateChildBean healthResultCateChildBean3 = healthResultCateChildBeanList.get(i);
                        View sizer = LayoutInflater.from(getContext()).inflate(R.layout.item_health_ask_unormal_layout, null);
                        TextView temp_tv_1 = sizer.findViewById(R.id.tv_cate_result);
                        TextView temp_tv_2 = sizer.findViewById(R.id.tv_unormal_cate_name);
                        if (healthResultCateChildBean3.item_type == 1) {
                            temp_tv_2.setVisibility(View.VISIBLE);
                            temp_tv_1.setVisibility(View.GONE);
                            temp_tv_2.setText(healthResultCateChildBean3.getChild_cate_name());
                        } else if (healthResultCateChildBean3.item_type == 2) {
                            temp_tv_2.setVisibility(View.GONE);
                            temp_tv_1.setVisibility(View.VISIBLE);
                            if (healthResultCateChildBeanList.size() - 1 == i) {
                                temp_tv_1.setText(healthResultCateChildBean3.getChild_cate_name() + "”");
                            } else {
                                temp_tv_1.setText(healthResultCateChildBean3.getChild_cate_name());
                            }

                        }
                        ll_unormal.addView(sizer);
                    }
                }
            } else {
                fl_unnormal_list.setVisibility(View.GONE);
            }
        }

        // Every bind starts collapsed, which agrees with ll_more_unormal being hidden above.
        is_open = false;
        // Each tap flips is_open, shows or hides the extra rows and swaps the button label between
        // the two texts set here.
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_open) {
                    is_open = false;
                    ll_more_unormal.setVisibility(View.GONE);
                    tv_open.setText("展开");
                } else {
                    is_open = true;
                    ll_more_unormal.setVisibility(View.VISIBLE);
                    tv_open.setText("收起");
                }

            }
        });

        // An effectively final copy so the anonymous listener can capture the list built above.
        final ArrayList<String> finalImageList2 = finalImageList;
        multi_image_view.setOnItemClickListener(new MultiImageInHQView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // For restricted images a viewer other than the question's student gets the mask
                // applied again instead of the browser; the owner, and anyone when view_img is not
                // 1, opens the browser at the tapped position if images exist.
                if (StringUtils.parseInt(data.getView_img()) == 1) {
                    if (StringUtils.parseInt(data.getStudent_id()) == StringUtils.parseInt(AppContext.getInstance().getLoginInfoFromDb().student_id)) {
                        if (finalImageList2 != null && finalImageList2.size() > 0) {
                            gotoPop(getContext(), (ImageView) view, finalImageList2, position);
                        }
                    } else {
                        multi_image_view.setNeedShowZheZhao(true);
                    }
                } else {
                    if (finalImageList2 != null && finalImageList2.size() > 0) {
                        gotoPop(getContext(), (ImageView) view, finalImageList2, position);
                    }
                }
            }
        });

        // The time button posts SortHQEvent(1) and the support button posts SortHQEvent(2), the
        // same values sort_type uses to colour them above.
        tv_sort_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new SortHQEvent(1));
            }
        });
        tv_sort_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new SortHQEvent(2));
            }
        });
    }

    /**
     * Opens the full-screen browser on the whole image list, starting at the tapped position, with
     * the holder's transform, indicator and orientation settings and the Glide engine, opening
     * from the tapped ImageView.
     */
    private void gotoPop(Context context, ImageView imageView, ArrayList<String> finalImageList2, int position) {
        MNImageBrowser.with(context)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setCustomShadeView(null)
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(finalImageList2)
                .setScreenOrientationType(screenOrientationType)
                .show(imageView);
    }
}
