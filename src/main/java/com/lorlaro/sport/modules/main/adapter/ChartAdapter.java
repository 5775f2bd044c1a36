/*
 * Builds each RecyclerView row in code. onCreateViewHolder makes an empty vertical LinearLayout
 * with 12 dp padding, and onBindViewHolder fills it with text lines for one sub-questionnaire.
 * Each line is a new TextView from addLine, so a row holds a title, a line with the score and
 * level, and one line per factor.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.sport.modules.health.response.HeartFilesDetailResponse;
import com.lorlaro.sport.utils.DisplayUtil;

/**
 * 多组问卷的心理档案：每个子问卷一行，显示标题、总分、结论和各因子结果
 */
public class ChartAdapter extends BaseAdapter<HeartFilesDetailResponse.DataBean.WenjuanChildBean, ChartAdapter.Holder> {

    private final Context mContext;

    public ChartAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtil.dp2px(mContext, 12);
        layout.setPadding(padding, padding, padding, padding);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(layout);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HeartFilesDetailResponse.DataBean.WenjuanChildBean bean = mData.get(position);
        // Holders are recycled, so the previous item's lines must be removed here, or they would
        // pile up under the new ones.
        holder.layout.removeAllViews();
        addLine(holder.layout, bean.getTitle(), "#333333", 16);
        // A null level is shown as nothing rather than as the word null.
        addLine(holder.layout, "结果：" + bean.getTotal_score() + "分  " + (bean.getLevel() == null ? "" : bean.getLevel()), "#408CFF", 14);
        if (bean.getYinzi_list() != null) {
            for (HeartFilesDetailResponse.DataBean.WenjuanChildBean.YinziListBean yinzi : bean.getYinzi_list()) {
                // Factors with status 2 get their own colour; every other status shares the plain
                // one.
                addLine(holder.layout, yinzi.getFactor_name() + "：" + (yinzi.getFactor_level() == null ? "" : yinzi.getFactor_level()),
                        yinzi.getFactor_status() == 2 ? "#FF6B5A" : "#666666", 13);
            }
        }
    }

    private void addLine(LinearLayout layout, String text, String color, int sp) {
        TextView tv = new TextView(mContext);
        tv.setText(text == null ? "" : text);
        tv.setTextColor(Color.parseColor(color));
        // TextView.setTextSize with a plain number treats it as sp.
        tv.setTextSize(sp);
        layout.addView(tv);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LinearLayout layout;

        Holder(LinearLayout itemView) {
            super(itemView);
            layout = itemView;
        }
    }
}
