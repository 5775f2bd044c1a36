/*
 * Builds one shareable image from two parts: a footer view inflated off-screen and the full
 * content of a ScrollView found in the activity by contentId. run stacks the content on top and
 * the footer beneath it in a new bitmap, then passes that bitmap and the handler to
 * ImageUtils.saveImageToSD. run measures, lays out and draws activity views, which Android expects
 * on the main thread.
 */
package com.lorlaro.sport.common.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;

import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.ImageUtils;

import java.io.IOException;

import timber.log.Timber;

public class SaveBitmap implements  Runnable{

    /**
     * 操作的Activity
     */
    private Activity activity;
    private Handler handler;
    private String fileName;
    /**
     * Id of the view that run looks up in the decor view and casts to ScrollView.
     */
    private int contentId;
    private static final String TAG = "SaveBitmap";

    public SaveBitmap(Activity activity, Handler handler,String fileName,int contentId){
        this.handler = handler;
        this.fileName  = fileName;
        this.activity = activity;
        this.contentId = contentId;
    }

    @Override
    public void run(){
        //获取分享的View 和底部的view
        int width = BaseApplication.screenWidth;
        View bottomview = activity.getLayoutInflater().inflate(0, null);
        //开启View绘图缓存
        bottomview.setDrawingCacheEnabled(true);
        //调用该方法使底部不可见View加载图片
        bottomview.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DisplayUtil.dp2px(activity,80),
                        View.MeasureSpec.EXACTLY));
        bottomview.layout(0, 0, bottomview.getMeasuredWidth(),
                bottomview.getMeasuredHeight());
        //从缓存中获得Bitmap图片
        bottomview.buildDrawingCache();
        Bitmap bottom = bottomview.getDrawingCache();
        // Any other view type fails the cast. A missing id gives null, which fails inside
        // getBitmapByScrollView.
        Bitmap top = getBitmapByScrollView((ScrollView) activity.getWindow().getDecorView().findViewById(contentId));
        try {
            Bitmap bitmap = null;
            //创建一个相同大小的图像
            bitmap = Bitmap.createBitmap(top.getWidth(),top.getHeight()+bottom.getHeight(), top.getConfig());
            //创建一个相同大小的画布
            Canvas canvas = new Canvas(bitmap);
            //设置背景颜色
            canvas.drawColor(Color.parseColor("#f8f8f8"));
            //先画上部的图像。
            canvas.drawBitmap(top, new Matrix(), null);
            //画底部区域
            canvas.drawBitmap(bottom, 0, top.getHeight(), null);
            // Uses quality 100. An IOException is only printed, and the caller gets no other
            // signal.
            ImageUtils.saveImageToSD(activity, fileName, bitmap, 100, handler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用来保存一个界面的截图。
     * @param contentId 用来控制截取哪个界面的截图。0为全屏截屏。
     * @return
     */
    private Bitmap captureScreen(int contentId) {
        Bitmap bitmap = null;

        if (contentId == 0) {// 获取整个屏幕区域的图像，包括状态条
            //设置Cache开关,当View的GetCache为true时,方可调用GetCache函数获取视图绘制缓存位图,默认开关是关闭的
            activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
            //保存当前视图,类型为Bitmap
            bitmap = activity.getWindow().getDecorView().getDrawingCache();
        } else {// 获取指定区域的图像
            View view = activity.getWindow().getDecorView().findViewById(contentId);
            view.setDrawingCacheEnabled(true);
            bitmap = activity.getWindow().getDecorView().findViewById(contentId).getDrawingCache();
        }
        return bitmap;
    }

    /**
     * Adds up the children's heights, so the bitmap covers the whole scrollable content rather
     * than just the visible height. With no children, or children of zero total height, h is 0 and
     * createBitmap throws.
     */
    public static Bitmap getBitmapByScrollView(ScrollView scrollView) {
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // Logs the summed content height next to the view's own height so the two can be compared.
        Timber.e( "getBitmapByView: \n实际高度:" + h);
        Timber.e( "getBitmapByView: \n 高度:" + scrollView.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

        return bitmap;
    }
 }
