/*
 * Runs a paging banner on a ViewPager it creates itself, with a row of dot views laid over the
 * bottom. setData swaps in the models, resets to page 0, rebuilds the dots and restarts the
 * auto-play Runnable on a main-thread Handler; that Runnable advances one page and reposts itself
 * while there are two or more models. XBanner listens to its own pager, recolouring dots in
 * onPageSelected and forwarding every callback to the optional outer listener. Pages are inflated
 * per position by BannerPagerAdapter and filled by the XBannerAdapter, while attach and detach
 * resume and pause the auto-play post.
 */
package com.lorlaro.sport.common.views.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: one page per model, each inflated from the layout given to setData and filled by
 * the XBannerAdapter. Dots at the bottom mark the current page; with more than one page it turns
 * the page every AUTO_PLAY_INTERVAL ms (back to the first after the last) until stopAutoPlay.
 */
public class XBanner extends RelativeLayout implements ViewPager.OnPageChangeListener {
    public static final int AUTO_PLAY_INTERVAL = 5000;

    private final ViewPager mViewPager;
    private final LinearLayout mPointContainer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mLayoutResId;
    /**
     * Never null: setData turns null into an empty list; its size drives the page count, the dots
     * and whether auto-play runs.
     */
    private List<?> mModels = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private boolean mPointsIsVisible = true;
    /**
     * Page height in px applied to each inflated page; -1, or any value up to 0, keeps the
     * layout's own height.
     */
    private int mImageHeight = -1;
    /**
     * Records that auto-play should run, so onAttachedToWindow can restart it after a detach
     * removed the pending post.
     */
    private boolean mAutoPlaying = false;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mModels.size();
            if (count > 1) {
                // Wraps with modulo: with 3 models, page 2 goes to 0. The repost stops by itself
                // once the models drop to one or none.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
                mHandler.postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        // XBanner is its own page listener so that onPageSelected can recolour the dots before
        // forwarding.
        mViewPager.addOnPageChangeListener(this);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPointContainer = new LinearLayout(context);
        mPointContainer.setOrientation(LinearLayout.HORIZONTAL);
        mPointContainer.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = dp(8);
        addView(mPointContainer, lp);
        mViewPager.setAdapter(new BannerPagerAdapter());
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param layoutResId the page layout
     * @param models      one model per page
     * @param tips        page captions (not shown)
     */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        mLayoutResId = layoutResId;
        mModels = models == null ? new ArrayList<>() : models;
        // Notify before setCurrentItem so the pager knows the new count, and build the dots after
        // it so switchPoint marks page 0.
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        initPoints();
        // Stopping first clears any pending post from an earlier setData, so two repost chains
        // never run together.
        stopAutoPlay();
        if (mModels.size() > 1) {
            mAutoPlaying = true;
            mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    public void setmAdapter(XBannerAdapter adapter) {
        mAdapter = adapter;
        // Because getItemPosition returns POSITION_NONE, this notify recreates the existing pages
        // and loads them through the new adapter.
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    public void loadImage(XBannerAdapter adapter) {
        setmAdapter(adapter);
    }

    public void setPointsIsVisible(boolean visible) {
        mPointsIsVisible = visible;
        mPointContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setImageHeight(int imageHeight) {
        mImageHeight = imageHeight;
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void stopAutoPlay() {
        mAutoPlaying = false;
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    private void initPoints() {
        mPointContainer.removeAllViews();
        int size = mModels.size();
        for (int i = 0; i < size; i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            point.setBackground(d);
            mPointContainer.addView(point, lp);
        }
        // Dots are created without a colour; switchPoint gives each one its colour.
        switchPoint(mViewPager.getCurrentItem());
        mPointContainer.setVisibility(mPointsIsVisible ? VISIBLE : GONE);
    }

    private void switchPoint(int position) {
        for (int i = 0; i < mPointContainer.getChildCount(); i++) {
            // The cast holds because initPoints gives every dot a GradientDrawable background.
            GradientDrawable d = (GradientDrawable) mPointContainer.getChildAt(i).getBackground();
            d.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mPointContainer.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Marks the page's dot and tells the page listener; called directly, it also turns the banner
     * to that page.
     */
    @Override
    public void onPageSelected(int position) {
        // Positions outside the model list are ignored, so an empty banner or a stale index
        // changes nothing.
        if (position < 0 || position >= mModels.size()) {
            return;
        }
        // Moving the pager makes it call this method again, now with the current item equal to
        // position, and that second call does the dot update and forwarding; returning here keeps
        // them from running twice.
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position, false);
            return;
        }
        switchPoint(position);
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps a reattach from leaving two pending runs.
        if (mAutoPlaying && mModels.size() > 1) {
            mHandler.removeCallbacks(mAutoPlayTask);
            mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // No pages until a layout id is set, even if models are present.
            return mLayoutResId == 0 ? 0 : mModels.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and recreate all pages, which
            // is how new models, a new adapter or a new height reach pages already shown.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Inflated against the container for its layout params but not attached; addView below
            // attaches it, and those params are what the height override changes.
            final View view = LayoutInflater.from(getContext()).inflate(mLayoutResId, container, false);
            if (mImageHeight > 0) {
                view.getLayoutParams().height = mImageHeight;
            }
            final Object model = mModels.get(position);
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, model, view, position);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The model and position captured at inflation are reported, so a page
                        // keeps its values until it is next recreated.
                        mOnItemClickListener.onItemClick(XBanner.this, model, view, position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
