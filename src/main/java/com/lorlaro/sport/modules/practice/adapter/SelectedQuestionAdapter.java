/*
 * Shows the selected questions as one row per bean and reports taps through the event bus instead
 * of changing the list itself. Tapping a row posts an UpdateSelectQuestionEvent, and tapping its
 * delete button posts a DelSelectQuestionEvent. Each event carries that row's bean and the
 * adapter's type string. A subscriber handles the event, and the list redraws only when
 * notifyDataSetChanged is called, which clearData does.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.DelSelectQuestionEvent;
import com.lorlaro.sport.event.UpdateSelectQuestionEvent;
import com.lorlaro.sport.modules.practice.beans.SelectQuestionBean;

import java.util.List;

public class SelectedQuestionAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private Context context;
    private String type;
    /**
     * Kept by reference, so clearData empties the caller's list as well, and changes the caller
     * makes show up on the next redraw.
     */
    private List<SelectQuestionBean> selectedList;

    public SelectedQuestionAdapter(Context context, List<SelectQuestionBean> list,String type) {
        inflater = LayoutInflater.from(context);
        selectedList = list;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        return selectedList.size();
    }

    @Override
    public Object getItem(int i) {
        return selectedList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void clearData() {
        selectedList.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Each call inflates a new row without reusing convertView, so the listeners set below
        // always capture the bean at this row's position.
        View itemView = inflater.inflate(R.layout.item_selected_question, null);

        LinearLayout ll_item_question = itemView.findViewById(R.id.ll_item_question);
        TextView tv_item_selected_q_name = itemView.findViewById(R.id.tv_item_selected_q_name);
        TextView tv_item_selected_q_info = itemView.findViewById(R.id.tv_item_selected_q_info);
        Button btnDelete = itemView.findViewById(R.id.btnDelete);//删除

        SelectQuestionBean data = selectedList.get(i);

        tv_item_selected_q_name.setText(data.name);//题目名称

        // For a bean with number 5 and score 2, the text reads "5题 单题分数2".
        tv_item_selected_q_info.setText(data.number + "题 单题分数" + data.score);

        //编辑题目
        ll_item_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type given to the constructor travels with the bean, so one subscriber can
                // tell which list the edit came from.
                BusProvider.getBusInstance().post(new UpdateSelectQuestionEvent(data,type));
            }
        });
        //删除已选题目
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter does not remove the bean itself; the deletion happens only if a
                // subscriber acts on this event.
                BusProvider.getBusInstance().post(new DelSelectQuestionEvent(data,type));
            }
        });
        return itemView;
    }
}
