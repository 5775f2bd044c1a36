/*
 * One page of an eye-care series. It loads a GIF from the app's unpacked zip folder and shows the
 * item's name and text on a white card with a shadow. Only the page at position 0 plays at first.
 * Other pages start when a StartGifEvent carries their position. Every PauseGifEvent pauses the
 * GIF on any page that has one, whatever the position. The drawable is recycled when the fragment
 * is destroyed.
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

/**
 * 描述： 护眼
 */
public class CareEyeFragment extends StuBaseFragment {

    @BindView(R.id.fl_shallow_bg)
    FrameLayout fl_shallow_bg;
    @BindView(R.id.gif_imageview)
    GifImageView gif_imageview;
    int position;
    CareEyeTextBean.ListBean careEyeBean;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    public static CareEyeFragment newInstance(CareEyeTextBean.ListBean careEyeBean,int position) {
        Bundle args = new Bundle();
        CareEyeFragment fragment = new CareEyeFragment();
        args.putSerializable("careEyeBean",careEyeBean);
        args.putInt("position",position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        careEyeBean = (CareEyeTextBean.ListBean)getArguments().getSerializable("careEyeBean");
        position = getArguments().getInt("position");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initEvent() {

    }

    /**
     * Stays null when the file fails to load, which is why every use below checks it first.
     */
    GifDrawable gifFromPath;
    @Override
    public void initView() {
        try {

            // The path is APP_ZIP, a separator, then healthplaneye/ and the image name; an image
            // named a.gif resolves to APP_ZIP/healthplaneye/a.gif.
            gifFromPath = new GifDrawable( GJConstant.APP_ZIP + File.separator +"healthplaneye/"+ careEyeBean.getImg());
            gif_imageview.setImageDrawable(gifFromPath);
            // Pages other than the first are stopped at once so that only the visible first page
            // animates on creation.
            if(position==0){
                gifFromPath.start();
            }else{
                gifFromPath.stop();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        tv_title.setText(careEyeBean.getName());
        tv_content.setText(careEyeBean.getContent());
        ShadowDrawable.setShadowDrawable(fl_shallow_bg, Color.parseColor("#ffffff"),
                DisplayUtil.dp2px(getContext(),8), Color.parseColor("#153F3F3F"),
                DisplayUtil.dp2px(getContext(),8),0,0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycling frees the GIF's bitmap memory, and the drawable cannot be played again after
        // this call.
        if(gifFromPath!=null){
            gifFromPath.recycle();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_care_eye;
    }

    @Subscribe
    public void subStartGifEvent(StartGifEvent startGifEvent) {
        // The position check lets a single start event reach every page while only the page it
        // names begins playing.
        if (startGifEvent.postion == position&&gifFromPath!=null) {
            gifFromPath.start();
        }
    }

    @Subscribe
    public void subPauseGifEvent(PauseGifEvent startGifEvent) {
        if (gifFromPath!=null) {
            gifFromPath.pause();
        }
    }
}
