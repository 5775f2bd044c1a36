/*
 * Binds a MusicThemeListBean to a row showing its name and a horizontal nested list of its music
 * entries, with a divider toggled by need_show.
 */
package com.lorlaro.sport.modules.personal.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.MyRecycleView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.MusicThemeListBean;
import com.lorlaro.sport.modules.personal.adapter.MyCollectMusicThemeAdapter;

public class CollectHealthRelaxHolder extends BaseViewHolder<MusicThemeListBean> {

    MyRecycleView recycle_view;
    TextView tv_cate_name;

    View view_line;

    public CollectHealthRelaxHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);

        recycle_view=$(R.id.recycle_view);
        view_line=$(R.id.view_line);
        tv_cate_name=$(R.id.tv_cate_name);


    }

    @Override
    public void setData(final MusicThemeListBean bean) {
        super.setData(bean);



        // A fresh adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous bean's items.
        MyCollectMusicThemeAdapter adapter = new MyCollectMusicThemeAdapter(getContext());
        recycle_view.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        recycle_view.setAdapter(adapter);
        // Fills the new adapter with every entry of the bean's music list.
        adapter.addAll(bean.getMusicBeanList());


        tv_cate_name.setText(bean.getName());

        // A need_show of 0 hides the divider with GONE; any other value shows it.
        if (bean.need_show==0){
            view_line.setVisibility(View.GONE);
        }else {
            view_line.setVisibility(View.VISIBLE);
        }
    }
}
