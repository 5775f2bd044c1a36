/*
 * Shows an ArtPuzzleLayout in a full-screen popup, with a revert action and two ways to close it:
 * the backdrop view and the close icon. Any dismissal posts a PaintPuzzleEvent on the bus. The
 * event carries the layout's done index and the index the caller last set with setIndex. Both
 * showAsDropDown overloads show the backdrop view only on API level 24 and above before displaying
 * the popup.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.content.Context;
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

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ArtPuzzleLayout;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.PaintPuzzleEvent;

public class PopupArtPuzzle extends PopupWindow {

    ArtPuzzleLayout puzzleLayout;
    LinearLayout ll_reback;
    TextView tv_reback;
    ImageView iv_close;
    /**
     * Caller-supplied index echoed back in the dismiss event. It stays 0 if setIndex is never
     * called.
     */
    private int index;
    Context mContext;
    private LayoutInflater mInflater;
    private View mContentView;
    View view;

    public PopupArtPuzzle(Context context){
    	super(context);
    	this.mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.fragment_dialog_art_puzzle, null);
    	puzzleLayout = (ArtPuzzleLayout)mContentView.findViewById(R.id.puzzleLayout);
        ll_reback = (LinearLayout)mContentView.findViewById(R.id.ll_reback);
        tv_reback = (TextView)mContentView.findViewById(R.id.tv_reback);
        iv_close = (ImageView) mContentView.findViewById(R.id.iv_close);
        view = mContentView.findViewById(R.id.view);
    	setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        setTouchable(true);
        // Runs on every dismissal, whether from the backdrop, the close icon or any other way, so
        // the event is always posted with the current done index.
        setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				BusProvider.getBusInstance()
						.post(new PaintPuzzleEvent(puzzleLayout.getDoneIndex(),index));
				
			}
		});
        initListener();
    }

    private void initListener(){

        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });

        ll_reback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Asks the puzzle layout to revert through reBackLayout. The popup stays open.
				puzzleLayout.reBackLayout();
				
			}
		});
        
        iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				
			}
		});
    }

	public void setIndex(int index) {
		this.index = index;
	}


    @Override public void showAsDropDown(View anchor) {
        // On API levels below 24 the backdrop view is hidden, so tapping it is not available as a
        // way to close the popup there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        super.showAsDropDown(anchor);
    }

    @Override public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
