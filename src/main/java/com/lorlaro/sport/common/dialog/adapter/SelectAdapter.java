/*
 * ListView adapter that renders SelectEntity items as item_select rows. Each row's text colour,
 * background and alignment depend on three public settings. A row turns blue when its entity id
 * equals selectId, and the first row gets the dialog_white_top_click background while isTop is
 * true. A gravity of 1 left-aligns the text. Rows are recycled through a ViewHolder kept under a
 * keyed tag.
 */
package com.lorlaro.sport.common.dialog.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.dialog.entity.SelectEntity;

import java.util.List;

public class SelectAdapter extends BaseAdapter {
    /**
     * Compared with SelectEntity.getId, not with the position, so a value matching no id
     * highlights nothing and duplicate ids highlight every matching row.
     */
    public int selectId;        //选中的id
    public int gravity = 0;    //1居左
    public boolean isTop =true;
    private Activity activity;
    private List<SelectEntity> list;
    public int isNullView = 0;

    public SelectAdapter(int gravity,int selectId, List<SelectEntity> list, Activity activity) {
        this.gravity = gravity;
        this.selectId = selectId;
        this.list = list;
        this.activity = activity;
    }

    public SelectAdapter(int selectId, List<SelectEntity> list, Activity activity) {
        this.selectId = selectId;
        this.list = list;
        this.activity = activity;
    }

    public SelectAdapter(int selectId,boolean isTop, List<SelectEntity> list, Activity activity) {
        this.selectId = selectId;
        this.isTop = isTop;
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SelectEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        final SelectEntity entity = getItem(position);
        ViewHolder viewHolder = null;
        // A recycled row is reused only when it carries the holder under R.id.tag_select; a view
        // without that tag causes a fresh inflation and tagging.
        if (rowView != null && rowView.getTag(R.id.tag_select) != null) {
            viewHolder = (ViewHolder) rowView.getTag(R.id.tag_select);
        } else {
            rowView = LayoutInflater.from(activity).inflate(R.layout.item_select, null);

            viewHolder = new ViewHolder();
            viewHolder.tv_content = (TextView) rowView.findViewById(R.id.tv_content);
            viewHolder.rl_item = (RelativeLayout) rowView.findViewById(R.id.rl_item);
            rowView.setTag(R.id.tag_select, viewHolder);
        }
        if (isTop && position == 0) {
            viewHolder.rl_item.setBackgroundResource(R.drawable.dialog_white_top_click);
        } else {
            viewHolder.rl_item.setBackgroundResource(R.drawable.list_click);
        }
        if (selectId == entity.getId()) {
            viewHolder.tv_content.setTextColor(activity.getResources().getColor(R.color.blue_text));
        } else {
            viewHolder.tv_content.setTextColor(activity.getResources().getColor(R.color.text_black_color));
        }
        viewHolder.tv_content.setText(entity.getContent());
        // The left-align rule is only ever added; because gravity is the same for every row, a
        // recycled row already needs that same rule.
        if (gravity == 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.tv_content.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        return rowView;
    }

    public List<SelectEntity> getList() {
        return list;
    }

    public void setList(List<SelectEntity> list) {
        // Swapping the list does not redraw the view, so the caller must call notifyDataSetChanged
        // afterwards.
        this.list = list;
    }

    private class ViewHolder {
        private TextView tv_content;
        private RelativeLayout rl_item;
    }
}
