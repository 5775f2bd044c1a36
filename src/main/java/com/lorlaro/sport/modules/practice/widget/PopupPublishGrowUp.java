/*
 * Shows a content-sized popup with two option rows and a surrounding area. Tapping ll_art calls
 * onClickYes and tapping ll_time calls onClickNo on the PopClickListener, each followed by
 * dismissal. Tapping ll_parent only dismisses.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.practice.beans.PaintSortBean;

import java.util.List;

/**
 * 发布成长档案
 */
public class PopupPublishGrowUp extends PopupWindow {

    Context mContext;
    private View mContentView;

    private LayoutInflater mInflater;
    private LinearLayout ll_art, ll_time, ll_parent;

    public PopupPublishGrowUp(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.fragment_pop_publish, null);
        ll_art = mContentView.findViewById(R.id.ll_art);
        ll_time = mContentView.findViewById(R.id.ll_time);
        ll_parent = mContentView.findViewById(R.id.ll_parent);
        setContentView(mContentView);
        setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        setFocusable(true);
        setTouchable(true);
        initListener();
    }

    /**
     * Has an empty body, so calling it has no effect on the popup.
     */
    public void initView(List<PaintSortBean> list, List<Integer> sortedIndexText) {

    }

    private void initListener() {
        ll_art.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps on either option neither report nor dismiss.
                if (listener != null) {
                    listener.onClickYes();
                    // Dismisses after the callback has run, so the listener sees the popup still
                    // showing.
                    dismiss();
                }
            }
        });
        ll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickNo();
                    dismiss();
                }
            }
        });
        // The only path here that dismisses without notifying the listener.
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupPublishGrowUp.this.dismiss();
            }
        });
    }

    private PopClickListener listener;

    public void setListener(PopClickListener listener) {
        this.listener = listener;
    }

    /**
     * onClickYes is tied to the ll_art row and onClickNo to the ll_time row.
     */
    public interface PopClickListener {
        void onClickYes();

        void onClickNo();
    }
}
