/*
 * Feeds a grid of images the user puts in order, each cell showing a remote image and, when set,
 * the order number given to it. The adapter keeps a parallel list of image URLs, rebuilt whenever
 * the beans change. A tap on any image posts a PreviewEevnt with that whole list, the tapped
 * position and this question's index. When showError is on, each number is compared with the
 * bean's own index and drawn in an error style if they differ.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.PreviewEevnt;
import com.lorlaro.sport.modules.practice.beans.PaintSortBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.ArrayList;
import java.util.List;

public class PaintSortAdapter extends BaseAdapter {
    private List<PaintSortBean> sortBeanList;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Read only inside getView, and setShowError does not redraw, so a change shows up only after
     * the next refresh of the view.
     */
    private boolean showError  = false;
    private ArrayList<String> imageList;
    private int index;

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public PaintSortAdapter(List<PaintSortBean> sortBeanList, Context context, boolean showError, int index) {
        this.sortBeanList = sortBeanList;
        this.context = context;
        this.showError = showError;
        layoutInflater = LayoutInflater.from(context);
        this.imageList = new ArrayList<>();
        for(PaintSortBean paintSortBean:sortBeanList){
            imageList.add(paintSortBean.image_url);
        }
        this.index = index;
    }

    @Override
    public int getCount() {
        return sortBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return sortBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateList(List<PaintSortBean> sortBeanList) {
        this.sortBeanList = sortBeanList;
        // Rebuilt here as well as in the constructor, so the preview list holds one URL per bean,
        // in the same order as the grid positions.
        this.imageList = new ArrayList<>();
        for(PaintSortBean paintSortBean:sortBeanList){
            imageList.add(paintSortBean.image_url);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_paint_sort, null);
        final SimpleDraweeView image_sort = ViewHodler.get(view, R.id.image_sort);
        TextView tv_sort = ViewHodler.get(view, R.id.tv_sort);
        PaintSortBean sortBean = sortBeanList.get(position);
        // Sizes the image as a third of the screen width after 76dp of margins. For example, a
        // 1080-pixel screen at density 3 gives (1080 - 228) / 3 = 284 pixels high.
        image_sort.getLayoutParams().height = (int)((DisplayUtil.getWidthInPx(context)-DisplayUtil.dp2px(context,76))/3f);
        image_sort.setTag("0");
        ImageLoaderUtils.displayPlaceholderImageByGlideHaveReLoad(context, sortBean.image_url + CommonUtils
                        .getOSSImagePath(200,180),image_sort, R.mipmap
                        .image_loading_new,R.mipmap.image_practice_reload);
        image_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imageList is the adapter field read at tap time, so a tap after updateList
                // previews the new list.
                BusProvider.getBusInstance().post(new PreviewEevnt(imageList,position,index,image_sort));
            }
        });
        tv_sort.setText(sortBean.sort_index+"");
        // A sort_index of -1 hides the label; its text, -1, was still set above.
        if(sortBean.sort_index==-1){
            tv_sort.setVisibility(View.GONE);
        }else {
            tv_sort.setVisibility(View.VISIBLE);
        }
        if(showError){
            if(sortBean.index==sortBean.sort_index){
                tv_sort.setBackgroundResource(R.drawable.border_sort_item_no_checked);
                tv_sort.setTextColor(Color.parseColor("#446BEC"));
            }else {
                tv_sort.setBackgroundResource(R.drawable.border_sort_item_error_checked);
                tv_sort.setTextColor(Color.parseColor("#ff6900"));
            }
        }else {
            tv_sort.setBackgroundResource(R.drawable.border_sort_item_no_checked);
            tv_sort.setTextColor(Color.parseColor("#446BEC"));
        }
        return view;
    }
}
