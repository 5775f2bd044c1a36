/*
 * Binds one assessment record to a card. In mode 2 it rebuilds a list of sub-results, inflating
 * one row per child with that child's title and score. Any other mode shows the single-result
 * section instead. After that, both modes fill the title, subtitle, category, level, overall score
 * and plan-state icon. The level badge's colour comes from the bean, keyed by the row's one-based
 * position.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.common.views.ShadowDrawable;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.HHMultiResultBean;
import com.lorlaro.sport.modules.health.bean.MyHeartAssessmentBean;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

public class MyHeartAssessmentHolder extends BaseViewHolder<MyHeartAssessmentBean> {

    /**
     * Created once per holder from the holder's context, then reused for every child row inflated
     * in setData.
     */
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());

    RelativeLayout rl_bg = $(R.id.rl_bg);
    TextView tv_time = $(R.id.tv_time);
    TextView tv_name = $(R.id.tv_name);
    TextView tv_content = $(R.id.tv_content);
    TextView tv_tag = $(R.id.tv_tag);

    LinearLayout ll_mult_result = $(R.id.ll_mult_result);
    LinearLayout ll_single_result = $(R.id.ll_single_result);

    RoundTextView tv_level = $(R.id.tv_level);
    ImageView iv_state = $(R.id.iv_state);
    TextView tv_score = $(R.id.tv_score);


    public MyHeartAssessmentHolder(ViewGroup parent, int itemType) {
        super(parent, itemType);
    }

    @Override
    public void setData(MyHeartAssessmentBean data) {
        super.setData(data);
        ShadowDrawable.setShadowDrawable(rl_bg, Color.parseColor("#ffffff"),DisplayUtil.dp2px(getContext(),6), Color.parseColor("#153F3F3F"),DisplayUtil.dp2px(getContext(),6),0,0);
        if (StringUtils.parseInt(data.getMode())==2) {
            ll_mult_result.setVisibility(View.VISIBLE);
            // Children from the previous bind are removed first; without this, a reused holder
            // would keep appending rows.
            ll_mult_result.removeAllViews();
            ll_single_result.setVisibility(View.GONE);
            // A null child list leaves the multi-result section visible but empty.
            if (data.getWenjuan_child()!=null) {
                int num = data.getWenjuan_child().size();
                for (int i = 0;i<num;i++) {
                    HHMultiResultBean multResult = data.getWenjuan_child().get(i);
                    // Inflated with a null parent, so the layout params on the XML root are not
                    // applied; addView then gives the row the container's default params.
                    View item_view = layoutInflater.inflate(R.layout.item_my_heart_assessment_mult,null);
                    TextView tv_title =item_view.findViewById(R.id.tv_title);
                    RoundTextView tv_stute =item_view.findViewById(R.id.tv_stute);
                    // This local shadows the tv_score field only inside the loop. The field
                    // written later with the overall score is unaffected.
                    TextView tv_score =item_view.findViewById(R.id.tv_score);
                    // Example: a child score of 8 reads "8分".
                    tv_score.setText(multResult.getScore() + "分");
                    tv_title.setText(multResult.getTitle());
                    ll_mult_result.addView(item_view);
                }

            }
        } else {
            // Hides the child list and shows the single-result section, which is filled below with
            // the overall level and score.
            ll_mult_result.setVisibility(View.GONE);
            ll_single_result.setVisibility(View.VISIBLE);
        }

        tv_time.setText(data.getCreate_time());
        tv_name.setText(data.getTitle());

         tv_content.setText(data.getSub_title());
         tv_tag.setText(data.getCate_name());
         tv_level.setText(data.getLevel());
         tv_score.setText(data.getScore() + "分");

         // The colour is looked up with getAdapterPosition()+1, so the first row passes 1.
         // Color.parseColor throws if the returned string is not a valid colour.
         tv_level.setBackgroungColor(Color.parseColor(data.getColor(getAdapterPosition()+1)));
         // Plan state 2 shows the done image, 1 shows the undone image, and any other value hides
         // the icon.
         if (data.getQr_plan_state()==2) {
             iv_state.setVisibility(View.VISIBLE);
             iv_state.setBackgroundResource(R.mipmap.image_heart_assessment_done);
         } else if (data.getQr_plan_state() ==1) {
             iv_state.setVisibility(View.VISIBLE);
             iv_state.setBackgroundResource(R.mipmap.image_heart_assessment_undone);

         } else {
             iv_state.setVisibility(View.GONE);
         }
    }
}
