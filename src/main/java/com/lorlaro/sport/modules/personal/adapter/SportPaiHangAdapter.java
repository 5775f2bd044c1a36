/*
 * Builds one leaderboard row per SportPaiHangBean, showing the avatar, name, rank and a value
 * whose format depends on health_type. Rank styling comes from the position alone: the first three
 * rows get a medal image and a title tag, and the rest show a plain number. health_type, fixed at
 * construction, chooses which set of titles is used and whether the value is shown as kilometres
 * with two decimals.
 */
package com.lorlaro.sport.modules.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.bean.SportPaiHangBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ViewHodler;

import java.text.DecimalFormat;
import java.util.List;

public class SportPaiHangAdapter extends BaseAdapter {
    private List<SportPaiHangBean> list;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private int health_type;//0是运动 1是爱眼 2是爱齿 3是促眠
    /**
     * Always gives two fixed decimals, so 3.5 becomes "3.50". It is used only when health_type is
     * 0.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public SportPaiHangAdapter(List<SportPaiHangBean> list, Context mContext, int health_type) {
        this.list = list;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.health_type = health_type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_sport_pai_hang, null);
        }
        SportPaiHangBean bean = list.get(i);
        ImageView iv_head = ViewHodler.get(view, R.id.iv_head);
        ImageView iv_type = ViewHodler.get(view, R.id.iv_type);
        TextView tv_paihang_num = ViewHodler.get(view, R.id.tv_paihang_num);
        TextView tv_tag = ViewHodler.get(view, R.id.tv_tag);
        TextView tv_km = ViewHodler.get(view, R.id.tv_km);
        TextView tv_name = ViewHodler.get(view, R.id.tv_name);

        CommonUtils.load_head(mContext, bean.getHead_img(), iv_head);

        tv_name.setText(bean.getName());

        // Positions 0 to 2 hide the rank number and show a medal plus a tag. Each branch sets the
        // visibility of all three views, so a recycled row that came from a different rank is
        // corrected.
        if (i == 0) {
            iv_type.setVisibility(View.VISIBLE);
            iv_type.setBackgroundResource(R.mipmap.image_run_paiming_1);
            tv_tag.setVisibility(View.VISIBLE);
            tv_paihang_num.setVisibility(View.GONE);

            tv_km.setTextColor(Color.parseColor("#F6A532"));
        } else if (i == 1) {
            iv_type.setVisibility(View.VISIBLE);
            iv_type.setBackgroundResource(R.mipmap.image_run_paiming_2);
            tv_paihang_num.setVisibility(View.GONE);
            tv_tag.setVisibility(View.VISIBLE);
            tv_km.setTextColor(Color.parseColor("#F6A532"));
        } else if (i == 2) {
            iv_type.setVisibility(View.VISIBLE);
            iv_type.setBackgroundResource(R.mipmap.image_run_paiming_3);
            tv_paihang_num.setVisibility(View.GONE);
            tv_tag.setVisibility(View.VISIBLE);
            tv_km.setTextColor(Color.parseColor("#F6A532"));
        } else {
            iv_type.setVisibility(View.GONE);
            tv_tag.setVisibility(View.GONE);
            tv_paihang_num.setVisibility(View.VISIBLE);
            // Ranks are shown 1-based, so position 3 shows "4".
            tv_paihang_num.setText(String.valueOf(i + 1));

            tv_km.setTextColor(Color.parseColor("#476EEC"));
        }

        // Tag text is set only for positions 0 to 2, because rows past the third already have
        // tv_tag hidden above.
        if (health_type == 0) {
            // The parsed number is reformatted before the unit is added; for example, num "3.5"
            // becomes "3.50 km".
            String km = decimalFormat.format(StringUtils.parseFloat(bean.getNum())) + " km";
            // The range from km.length() - 2 to km.length() covers the trailing "km". That range
            // is passed with size 14 and a gray color, while the number itself keeps tv_km's color
            // set above.
            CommonUtils.setTextColorAndSize(km, tv_km, km.length() - 2, km.length(), 14, Color.parseColor("#FF8E8E8E"));

            if (i == 0) {
                tv_tag.setText("运动达人");
            } else if (i == 1) {
                tv_tag.setText("运动小能手");
            } else if (i == 2) {
                tv_tag.setText("运动之星");
            }
        } else if (health_type == 1) {
            // For the non-distance types, num is shown as given, with no unit and no rounding.
            tv_km.setText(bean.getNum());
            if (i == 0) {
                tv_tag.setText("爱眼达人");
            } else if (i == 1) {
                tv_tag.setText("爱眼小能手");
            } else if (i == 2) {
                tv_tag.setText("爱眼之星");
            }
        } else if (health_type == 2) {
            tv_km.setText(bean.getNum());
            if (i == 0) {
                tv_tag.setText("爱齿达人");
            } else if (i == 1) {
                tv_tag.setText("爱齿小能手");
            } else if (i == 2) {
                tv_tag.setText("爱齿之星");
            }
        } else if (health_type == 3) {
            tv_km.setText(bean.getNum());
            if (i == 0) {
                tv_tag.setText("促眠达人");
            } else if (i == 1) {
                tv_tag.setText("促眠小能手");
            } else if (i == 2) {
                tv_tag.setText("促眠之星");
            }

        }

        return view;
    }

}
