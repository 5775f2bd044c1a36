/*
 * Shows a list of text labels in a RecyclerView, one item_heart_lab view per string. setData
 * copies the given labels into the adapter's own list and refreshes, so later changes to the
 * caller's list do not appear until setData is called again.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.sport.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Label chips of a mental-health file (cate_arr) inside a HeartFilesHolder row.
 */
public class LabAdapter extends RecyclerView.Adapter<LabAdapter.Holder> {
    private final LayoutInflater inflater;
    /**
     * Owned by the adapter and never replaced, only cleared and refilled by setData.
     */
    private final List<String> data = new ArrayList<>();

    public LabAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<String> labels) {
        data.clear();
        // Passing null clears all labels instead of throwing.
        if (labels != null) {
            data.addAll(labels);
        }
        // A full refresh, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the view the parent's layout params without
        // attaching it, since RecyclerView attaches it itself.
        return new Holder(inflater.inflate(R.layout.item_heart_lab, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tv_lab.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tv_lab;

        Holder(View itemView) {
            super(itemView);
            // The TextView is looked up once per holder, so binding only sets its text.
            tv_lab = (TextView) itemView.findViewById(R.id.tv_lab);
        }
    }
}
