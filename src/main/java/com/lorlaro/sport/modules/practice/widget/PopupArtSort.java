/*
 * Shows a full-screen, transparent popup that hosts a SortPictureLayout so the user can reorder
 * pictures. The caller must fill the layout through initView before showing it. It should also
 * call setIndex, because the dismiss listener puts that value into the PaintSortEvent it posts on
 * the bus. The event also carries the order read back from the layout at dismissal. The reset and
 * cancel rows only pass the tap on to the layout, so all ordering state lives there.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.SortPictureLayout;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.PaintSortEvent;
import com.lorlaro.sport.modules.practice.beans.PaintSortBean;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.List;

/**
 * 图片排序
 */
public class PopupArtSort extends PopupWindow {

    Context mContext;

    private View mContentView;
    View view;

    private LayoutInflater mInflater;
    /**
     * Holds the current ordering; getSortedIndexText is read from it at dismissal, so whatever the
     * user left on screen is what gets reported.
     */
    SortPictureLayout mSortPictureLayout;
    TextView tv_reback;
    LinearLayout ll_reback;
    TextView tv_cancel;
    LinearLayout ll_cancel;
    ImageView iv_close;

    public PopupArtSort(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's XML layout params are dropped and the
        // setWidth/setHeight calls below alone decide the window size.
        mContentView = mInflater.inflate(R.layout.fragment_dialog_art_sort, null);

        mSortPictureLayout = mContentView.findViewById(R.id.sort_layout);
        tv_reback = mContentView.findViewById(R.id.tv_reback);
        ll_reback = mContentView.findViewById(R.id.ll_reback);
        tv_cancel = mContentView.findViewById(R.id.tv_cancel);
        ll_cancel = mContentView.findViewById(R.id.ll_cancel);
        iv_close = mContentView.findViewById(R.id.iv_close);
        // A tap area inside the layout whose only job is to dismiss the popup.
        view = mContentView.findViewById(R.id.view);

        setContentView(mContentView);

        // 设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background, even a transparent one, together with focusable and
        // outside-touchable, lets outside taps and the back key close the window on older API
        // levels too.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        setTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal posts this event: the close icon, the tap area, an outside tap
                // and the back key. index is whatever setIndex last stored, or 0 if it was never
                // called.
                BusProvider.getBusInstance().post(new PaintSortEvent(mSortPictureLayout.getSortedIndexText(), index));
            }
        });
        initListener();
    }

    /**
     * Must run before the popup is shown. The index strip width is the screen width minus 56dp,
     * for example 1080px minus 168px at density 3 gives 912px. The column count is the number of
     * beans, so an empty list gives 0.
     */
    public void initView(List<PaintSortBean> list, List<Integer> sortedIndexText) {
        mSortPictureLayout.setIndexLayoutWidth(DisplayUtil.getWidthInPx(mContext) - DisplayUtil.dp2px(mContext, 56f));
        mSortPictureLayout.setColumn(list.size());
        mSortPictureLayout.setImageViewList(list);
        mSortPictureLayout.setSortedIndexText(sortedIndexText);
    }

    private void initListener() {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupArtSort.this.dismiss();
            }
        });
        ll_reback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSortPictureLayout.reBackLayout();
            }
        });
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSortPictureLayout.cancelBack();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupArtSort.this.dismiss();
            }
        });
    }

    /**
     * Read only when building the PaintSortEvent on dismissal.
     */
    private int index;

    public void setIndex(int index) {
        this.index = index;
    }

}
