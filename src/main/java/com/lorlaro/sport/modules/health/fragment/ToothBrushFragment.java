/*
 * Shows one tooth-brushing step as a card: a GIF read from a file, plus a title and text taken
 * from the bean passed to newInstance. The GIF autoplays only when position is 0. Pages at other
 * positions start only on a StartGifEvent carrying their position. A PauseGifEvent pauses any
 * instance that loaded its GIF. onDestroy recycles the GIF.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.views.ShadowDrawable;
import com.lorlaro.sport.modules.health.bean.CareEyeTextBean;
import com.lorlaro.sport.modules.health.event.PauseGifEvent;
import com.lorlaro.sport.modules.health.event.StartGifEvent;
import com.lorlaro.sport.utils.DisplayUtil;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ToothBrushFragment extends StuBaseFragment {


    @BindView(R.id.fl_shallow_bg)
    FrameLayout fl_shallow_bg;
    @BindView(R.id.gif_imageview)
    GifImageView gif_imageview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;


    CareEyeTextBean.ListBean careEyeBean;
    /**
     * The page index. It decides whether the GIF autoplays and is matched against StartGifEvent.
     */
    int position;
    /**
     * Stays null when the file could not be loaded, which is why every later use checks it.
     */
    GifDrawable gifFromPath;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tooth_brush;
    }

    public static ToothBrushFragment newInstance(CareEyeTextBean.ListBean careEyeBean,int position) {

        Bundle args = new Bundle();
        args.putSerializable("careEyeBean",careEyeBean);
        args.putInt("position",position);
        ToothBrushFragment fragment = new ToothBrushFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        careEyeBean = (CareEyeTextBean.ListBean) getArguments().getSerializable("careEyeBean");
        position = getArguments().getInt("position");
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void initView() {
        try {

             // The path is GJConstant.APP_ZIP, then healthplantooth, then the bean's image name. A
             // missing or unreadable file throws an IOException here.
             gifFromPath = new GifDrawable(GJConstant.APP_ZIP + File.separator +
                  "healthplantooth"+"/"+ careEyeBean.getImg());

            gif_imageview.setImageDrawable(gifFromPath);


            // Only the first page plays at once. The others are held stopped until their
            // StartGifEvent arrives.
            if (position == 0){
                gifFromPath.start();
            }else {
                gifFromPath.stop();
            }
        } catch (IOException e) {
            // After a load failure the image stays empty, but the title and text below are still
            // set.
            e.printStackTrace();
        }

        tv_title.setText(careEyeBean.getName());
        tv_content.setText(careEyeBean.getContent());

        // dp2px turns the 8dp values into pixels for the current screen density.
        ShadowDrawable.setShadowDrawable(fl_shallow_bg, Color.parseColor("#ffffff"), DisplayUtil.dp2px(getContext(),8), Color.parseColor("#153F3F3F"), DisplayUtil.dp2px(getContext(),8), 0, 0);

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gifFromPath != null){
            // recycle frees the GIF's native buffers. The drawable cannot be used after this.
            gifFromPath.recycle();
        }
    }

    @Subscribe
    public void subStartGifEvent(StartGifEvent event){
        // Starts only the page whose position matches the event, so other pages stay paused.
        if (event.postion == position){
            if (gifFromPath != null){
                gifFromPath.start();
            }
        }
    }

    @Subscribe
    public void subPauseGifEvent(PauseGifEvent event){

        // No position check here, so one event pauses every instance that receives it.
        if (gifFromPath != null){
            gifFromPath.pause();
        }

    }

}
