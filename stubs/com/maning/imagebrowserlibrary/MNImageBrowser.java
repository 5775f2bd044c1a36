// Stand-in for MNImageBrowser 1.3.x (com.maning.imagebrowserlibrary), written from this app's calls.
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.maning.imagebrowserlibrary.view.photoview.OnViewTapListener;
import com.maning.imagebrowserlibrary.view.photoview.PhotoViewAttacher;

import java.util.ArrayList;

/**
 * Full-screen image browser: a black dialog with a pager of zoomable images loaded through the
 * given ImageEngine, a "n/total" indicator and an optional custom view laid over the pages. A tap
 * on an image closes it.
 */
public class MNImageBrowser {
    private final Context context;
    private ImageEngine imageEngine;
    private ArrayList<String> imageList = new ArrayList<>();
    private int currentPosition;
    private boolean indicatorHide;
    private View customShadeView;
    private ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    private ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    private ImageBrowserConfig.ScreenOrientationType screenOrientationType;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        this.imageList = imageList != null ? imageList : new ArrayList<String>();
        return this;
    }

    public MNImageBrowser setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean indicatorHide) {
        this.indicatorHide = indicatorHide;
        return this;
    }

    public MNImageBrowser setCustomShadeView(View customShadeView) {
        this.customShadeView = customShadeView;
        return this;
    }

    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType transformType) {
        this.transformType = transformType;
        return this;
    }

    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType indicatorType) {
        this.indicatorType = indicatorType;
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType screenOrientationType) {
        this.screenOrientationType = screenOrientationType;
        return this;
    }

    /** Opens the browser at the current position; view is the tapped thumbnail. */
    public void show(View view) {
        Context ctx = context;
        if (!(ctx instanceof Activity) && view != null) {
            ctx = view.getContext();
        }
        if (imageList.isEmpty()) {
            return;
        }
        // The browser opens here as a full-screen Dialog over the caller's screen, whereas
        // MNImageBrowser opens it in an Activity of its own.
        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(ctx);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(ctx);
        pager.setAdapter(new Adapter(ctx, dialog));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (customShadeView != null) {
            if (customShadeView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customShadeView.getParent()).removeView(customShadeView);
            }
            root.addView(customShadeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        final TextView indicator = new TextView(ctx);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (30 * ctx.getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        final boolean showNumber = !indicatorHide && indicatorType == ImageBrowserConfig.IndicatorType.Indicator_Number;
        indicator.setVisibility(showNumber ? View.VISIBLE : View.GONE);

        final int total = imageList.size();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + total);
            }
        });
        int start = Math.max(0, Math.min(currentPosition, total - 1));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + total);

        if (ctx instanceof Activity && screenOrientationType == ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait) {
            final Activity activity = (Activity) ctx;
            final int previous = activity.getRequestedOrientation();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    activity.setRequestedOrientation(previous);
                }
            });
        }
        dialog.setContentView(root);
        dialog.show();
    }

    /** ImageView whose zoom is refitted whenever its drawable changes (the engine loads later). */
    private static final class ZoomImageView extends ImageView {
        PhotoViewAttacher attacher;

        ZoomImageView(Context context) {
            super(context);
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
            super.setImageDrawable(drawable);
            if (attacher != null) {
                attacher.update();
            }
        }
    }

    private final class Adapter extends PagerAdapter {
        private final Context ctx;
        private final Dialog dialog;

        Adapter(Context ctx, Dialog dialog) {
            this.ctx = ctx;
            this.dialog = dialog;
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(ctx);
            ZoomImageView imageView = new ZoomImageView(ctx);
            page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar progress = new ProgressBar(ctx);
            page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            imageView.attacher = new PhotoViewAttacher(imageView);
            imageView.attacher.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    dialog.dismiss();
                }
            });
            if (imageEngine != null) {
                imageEngine.loadImage(ctx, imageList.get(position), imageView, progress, page);
            } else {
                progress.setVisibility(View.GONE);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
