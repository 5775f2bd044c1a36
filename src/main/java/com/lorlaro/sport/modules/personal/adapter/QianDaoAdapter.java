/*
 * Renders a sign-in grid from QianDaoBean items, one cell per day, marking each cell as signed or
 * not and giving the final cell its own artwork. Day labels are derived from the position rather
 * than from the bean, so the order of the list is the day order. The list reference is read on
 * every getCount and getView call, so changes to it show up after the grid redraws.
 */
package com.lorlaro.sport.modules.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.personal.beans.QianDaoBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class QianDaoAdapter extends BaseAdapter {
    private List<QianDaoBean> list;
    private Context mContext;
    private LayoutInflater layoutInflater;

    public QianDaoAdapter(List<QianDaoBean> list, Context mContext) {
        this.list = list;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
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
            view = layoutInflater.inflate(R.layout.item_qiandao, null);
        }

        LinearLayout ll_bg = ViewHodler.get(view, R.id.ll_bg);
        ImageView iv_douzi = ViewHodler.get(view, R.id.iv_douzi);
        TextView tv_douzi_num = ViewHodler.get(view, R.id.tv_douzi_num);
        ImageView iv_check = ViewHodler.get(view, R.id.iv_check);
        TextView tv_date = ViewHodler.get(view, R.id.tv_date);

        QianDaoBean item = list.get(i);
        // Labels are 1-based: position 0 shows 第1天, and position 6 shows 第7天.
        tv_date.setText("第" + (i + 1) + "天");
        tv_douzi_num.setText(item.num);

        // Both branches set the check mark, background, icon and date color, so a recycled cell
        // never keeps these from the item it showed before.
        if (item.isQianDao) {//如果签到了
            iv_check.setVisibility(View.VISIBLE);
            ll_bg.setBackgroundResource(R.mipmap.image_has_qiandao);
            iv_douzi.setImageResource(R.mipmap.imge_jkd_yes);
            tv_date.setTextColor(Color.parseColor("#333333"));

        } else {
            iv_check.setVisibility(View.INVISIBLE);
            ll_bg.setBackgroundResource(R.mipmap.image_no_qiandao);
            iv_douzi.setImageResource(R.mipmap.image_no_douzi);
            tv_date.setTextColor(Color.parseColor("#777777"));
        }

        // This runs after the signed/unsigned branch, so the last cell's background and icon
        // always replace the ones set above. Its check mark and date color still follow isQianDao.
        // For example, in a seven-item list, position 6 gets the special artwork.
        if (i == list.size() - 1) {
            ll_bg.setBackgroundResource(R.mipmap.image_7_qiandao);
            iv_douzi.setImageResource(R.mipmap.image_7_douzi);
        }

        return view;
    }

}
