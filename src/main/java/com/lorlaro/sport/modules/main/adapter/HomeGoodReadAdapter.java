/*
 * Fills a list of knowledge articles, each row showing a title, a view count, a support count and
 * an image that Fresco loads from the item's image URL. A row is inflated only when no recycled
 * view is given. Every field is written again on each call, so a recycled row keeps nothing from
 * the item it showed before.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.main.beans.HomePageBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class HomeGoodReadAdapter extends android.widget.BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<HomePageBean.KnowledgeArticleBean> list;
    private Context mContext;

    public HomeGoodReadAdapter(List<HomePageBean.KnowledgeArticleBean> list,
                               Context mContext) {
        this.list = list;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_home_good_read, null);
        }
        TextView tvContent = ViewHodler.get(convertView, R.id.tv_content);
        TextView tvWatch = ViewHodler.get(convertView, R.id.tv_watch);
        TextView tvSuppport = ViewHodler.get(convertView, R.id.tv_suppport);
        SimpleDraweeView image = ViewHodler.get(convertView, R.id.image);

        HomePageBean.KnowledgeArticleBean bean = list.get(position);
        // A null title is shown as empty text instead of being passed to setText.
        tvContent.setText(bean.getTitle() == null ? "" : bean.getTitle());
        // String.valueOf turns the counts into text before setText gets them, so a number is never
        // read as a string resource id.
        tvWatch.setText(String.valueOf(bean.getView_num()));
        tvSuppport.setText(String.valueOf(bean.getSupport_num()));
        image.setImageURI(Uri.parse(bean.getImage()));
        return convertView;
    }
}
