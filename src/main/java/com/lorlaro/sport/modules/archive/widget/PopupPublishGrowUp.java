/*
 * Shows a small popup on a transparent background with two choices forwarded to a
 * PopClickListener: tapping ll_art calls onClickYes and tapping ll_time calls onClickNo, each
 * followed by dismiss. Set the listener before showing the popup, because until then both choices
 * do nothing and the popup stays open. Tapping ll_parent dismisses whether or not a listener is
 * set.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.archive.beans.PaintSortBean;

import java.util.List;

public class PopupPublishGrowUp extends PopupWindow {
    private LayoutInflater mInflater;
    private View mContentView;
    Context mContext;

    private LinearLayout ll_art,ll_time,ll_parent;

    private PopClickListener listener;

    public interface PopClickListener {
        void onClickYes();
        void onClickNo();
    }

    public void setListener(PopClickListener listener) {
        this.listener = listener;
    }


    public PopupPublishGrowUp(Context context) {
        super(context);
        this.mContext = context;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(
                R.layout.fragment_pop_publish, null);

        this.ll_art = (LinearLayout) mContentView.findViewById(R.id.ll_art);
        this.ll_time = (LinearLayout) mContentView.findViewById(R.id.ll_time);
        this.ll_parent = (LinearLayout) mContentView.findViewById(R.id.ll_parent);

        setContentView(mContentView);
        // Wraps its content in both directions, so the popup is only as large as the inflated
        // layout.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);

        // The transparent drawable means the popup draws no backdrop of its own around the layout.
        setBackgroundDrawable(new ColorDrawable(
                ContextCompat.getColor(mContext, R.color.transparent)));
        setFocusable(true);
        setTouchable(true);
        initListener();
    }


    private void initListener() {

        ll_art.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickYes();
                    dismiss();
                }
            }
        });
        ll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    listener.onClickNo();
                    dismiss();
                }
            }
        });
        // Closes the popup without calling either listener method.
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    public void initView(List<PaintSortBean> paintSortBeans, List<Integer> corverList) {
    }


}
