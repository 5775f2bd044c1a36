/*
 * Shows a full-screen popup with an image loaded from a URL and a ClickLineView on top, where the
 * user drags red lines. Both views are given canvasH as their pixel height so that they line up.
 * Drag is bounded by canvasW and canvasH. The caller's redLines list is passed straight to the
 * view, and the reset row rewrites each line's coordinates in place from its saved old values. On
 * any dismissal the popup posts a PaintDragLineEvent with the index from setIndex, the view's
 * current lines and the canvas size. The showAsDropDown overrides show or hide the dismiss tap
 * area by SDK level.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ClickLineView;
import com.lorlaro.sport.common.views.RedLine;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.PaintDragLineEvent;

import java.util.ArrayList;

public class PopupDragLine extends PopupWindow {

    Context mContext;

    private View mContentView;
    View view;

    private LayoutInflater mInflater;
    ClickLineView click_line_view;
    LinearLayout ll_reback;
    TextView tv_reback;
    ImageView iv_close;
    ImageView image_drag_line;
    ImageView image_p;
    String url;

    /**
     * Used both as the drag bounds for the line view and as the layout height of the image and the
     * overlay.
     */
    int canvasW, canvasH;
    /**
     * The caller's list object itself, not a copy made here, so the reset handler's edits to its
     * elements are visible to the caller.
     */
    ArrayList<RedLine> redLines;

    public PopupDragLine(Context context, int canvasW, int canvasH, String url, ArrayList<RedLine> redLines) {
        super(context);
        mContext = context;
        this.redLines = redLines;
        this.canvasW = canvasW;
        this.canvasH = canvasH;
        this.url = url;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.fragment_dialog_drag_line, null);
        ll_reback = mContentView.findViewById(R.id.ll_reback);
        tv_reback = mContentView.findViewById(R.id.tv_reback);
        iv_close = mContentView.findViewById(R.id.iv_close);
        click_line_view = mContentView.findViewById(R.id.click_line_view);
        image_drag_line = mContentView.findViewById(R.id.image_drag_line);
        view = mContentView.findViewById(R.id.view);
        image_p = mContentView.findViewById(R.id.image_p);


        setContentView(mContentView);
        // Glide loads the bitmap asynchronously. Only when it arrives is the image height set to
        // canvasH and the image_p view hidden. If no bitmap is delivered, image_p stays visible
        // and the image view keeps its XML height.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        image_drag_line.getLayoutParams().height = PopupDragLine.this.canvasH;
                        image_drag_line.setImageBitmap(resource);
                        image_p.setVisibility(View.GONE);
                    }
                });

        click_line_view.setCanDrag(true);
        click_line_view.setMaxXP(canvasW);
        click_line_view.setMaxYP(canvasH);
        // Set in the constructor, before the window is shown, so the first layout pass already
        // uses this height.
        click_line_view.getLayoutParams().height = canvasH;
        click_line_view.setRedLines(redLines);
        // 设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        setTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reports the lines as the view holds them at dismissal, plus the canvas size, so
                // the receiver can map coordinates back. index defaults to 0 if setIndex was never
                // called.
                BusProvider.getBusInstance().post(new PaintDragLineEvent(index, click_line_view.getRedLines(), PopupDragLine.this.canvasW, PopupDragLine.this.canvasH));
            }
        });
        initListener();
    }

    public void initView() {
    }

    private void initListener() {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupDragLine.this.dismiss();
            }
        });
        ll_reback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies each line's old start and stop points back over its current ones. Drags
                // are undone only as far as the old* fields hold the values from before the drag.
                for (RedLine redLine : redLines) {
                    redLine.startX = redLine.oldstartX;
                    redLine.startY = redLine.oldstartY;
                    redLine.stopX = redLine.oldstopX;
                    redLine.stopY = redLine.oldstopY;
                }
                // Hands the restored list back to the view, since the edits above only touched the
                // RedLine objects.
                click_line_view.setRedLines(redLines);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupDragLine.this.dismiss();
            }
        });
    }

    /**
     * Read only when building the PaintDragLineEvent on dismissal.
     */
    private int index;

    public void setIndex(int index) {
        this.index = index;
    }

    //适配7.0及以上系统
    @Override
    public void showAsDropDown(View anchor) {
        // The tap area is visible on SDK 24 (Android 7.0) and above and hidden below. Other show
        // methods, such as showAtLocation, are not overridden and leave its visibility as it
        // already is.
        if (Build.VERSION.SDK_INT >= 24) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Same SDK check as the one-argument overload, so both drop-down paths treat the tap area
        // alike.
        if (Build.VERSION.SDK_INT >= 24) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
