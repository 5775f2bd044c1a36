/*
 * Binds one score category into a list row and builds its nested breakdown by hand. The top level
 * fills three fixed text views. Each child becomes an inflated progress row appended to ll_root,
 * and each grandchild becomes a smaller row inside its child's row. A child's isShow flag lives on
 * the data bean: it decides whether the child's section starts expanded, and the arrow's click
 * listener flips it, so the expanded state survives rebinding. All nested rows are rebuilt from
 * scratch on every bind.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.AlignTextView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.vo.StudentArchivesScoreResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

public class AcademicDetailViewHolder extends BaseViewHolder<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean> {

    TextView tv_fa_name = $(R.id.tv_fa_name);
    TextView text_sum_socre = $(R.id.text_sum_socre);
    TextView text_my_score = $(R.id.text_my_score);
    /**
     * Container that holds the inflated child rows; it is emptied and refilled by each setData
     * call.
     */
    LinearLayout ll_root = $(R.id.ll_root);

    public AcademicDetailViewHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean data) {
        super.setData(data);
        //一级
        text_my_score.setText(data.getMy_score());
        text_sum_socre.setText("/" + data.getFull_score());
        tv_fa_name.setText(data.getCat_name());

        // The holder is recycled across items, so without clearing, rows from earlier bound items
        // would pile up under the new ones.
        ll_root.removeAllViews();
        //二级
        for (StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean children : data.getChildren()) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_academic_progress, null);
            AlignTextView tvName = view.findViewById(R.id.tv_name);
            FrameLayout fl_open = view.findViewById(R.id.fl_open);
            LinearLayout layout1 = view.findViewById(R.id.ll_two);
            LinearLayout ll_animation = view.findViewById(R.id.ll_animation);
            TextView tvScore = view.findViewById(R.id.tv_score);
            ProgressBar progressBar = view.findViewById(R.id.progress);


            // Names longer than four characters go through plain setText; shorter ones, including
            // a null name (which becomes "null:"), go through AlignTextView.setAlingText. For
            // example, a three-character name plus ":" takes the setAlingText path.
            if (children.getCat_name() != null && children.getCat_name().length() > 4) {
                tvName.setText(children.getCat_name() + ":");
            } else {
                tvName.setAlingText(children.getCat_name() + ":");
            }
            // An empty own score shows a fixed placeholder text instead of the "mine/full" pair.
            if (StringUtils.isEmpty(children.getMy_score())) {
                tvScore.setText("未打分");
            } else {
                tvScore.setText(children.getMy_score() + "/" + children.getFull_score());
            }
            // The bar is scaled by the parsed full score and filled by the parsed own score. For
            // example, full "20" and mine "15" give a bar three quarters full.
            progressBar.setMax(StringUtils.parseInt(children.getFull_score()));
            progressBar.setProgress(StringUtils.parseInt(children.getMy_score()));

            // Restores the expanded state from the bean: a shown section gets the arrow at 180
            // degrees, and a hidden one gets 360 degrees, which looks the same as the resting
            // position.
            if (children.isShow()) {
                ll_animation.setVisibility(View.VISIBLE);
                fl_open.setRotation(180.0f);
            } else {
                ll_animation.setVisibility(View.GONE);
                fl_open.setRotation(360.0f);
            }


            // Only children that have grandchildren get an enabled, visible arrow. The others get
            // INVISIBLE, which still keeps the arrow's space in the layout.
            if (children.getChildren() != null && children.getChildren().size() > 0) {
                fl_open.setEnabled(true);
                fl_open.setVisibility(View.VISIBLE);

                // Each grandchild gets its own inflated row with the same name, score and bar
                // rules as the child level, appended to ll_two of this child row.
                for (StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean children1 : children.getChildren()) {
                    //三级
                    View view_two = LayoutInflater.from(getContext()).inflate(R.layout.item_academic_two_progress, null);
                    AlignTextView tvNameTwo = view_two.findViewById(R.id.tv_name_two);
                    ProgressBar progressBarTwo = view_two.findViewById(R.id.progress_two);
                    TextView tvScoreTwo = view_two.findViewById(R.id.tv_score_two);
                    if (children1.getCat_name() != null && children1.getCat_name().length() > 4) {
                        tvNameTwo.setText(children1.getCat_name() + ":");
                    } else {
                        tvNameTwo.setAlingText(children1.getCat_name() + ":");
                    }
                    if (StringUtils.isEmpty(children1.getMy_score())) {
                        tvScoreTwo.setText("未打分");
                    } else {
                        tvScoreTwo.setText(children1.getMy_score() + "/" + children1.getFull_score());
                    }
                    progressBarTwo.setMax(StringUtils.parseInt(children1.getFull_score()));
                    progressBarTwo.setProgress(StringUtils.parseInt(children1.getMy_score()));

                    layout1.addView(view_two);

                }
            } else {
                fl_open.setEnabled(false);
                fl_open.setVisibility(View.INVISIBLE);

            }
            // The listener captures this child's bean and views. When expanding, the section is
            // made VISIBLE before the animation starts, so there is a visible view to grow. When
            // collapsing, hiding is left to CommonUtils.animateNoExpanding. Because the flag is
            // written to the bean, the next setData restores the same state.
            fl_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (children.isShow()) {
                        children.setShow(false);
                        CommonUtils.animateNoExpanding(ll_animation);
                        CommonUtils.rotateDownImageAnimation(fl_open);
                    } else {
                        ll_animation.setVisibility(View.VISIBLE);
                        children.setShow(true);
                        CommonUtils.animateExpanding(ll_animation);
                        CommonUtils.rotateUpImageAnimation(fl_open);
                    }
                }
            });

            // The child row is attached only after its grandchildren and listener are set up.
            ll_root.addView(view);
        }
    }


}
