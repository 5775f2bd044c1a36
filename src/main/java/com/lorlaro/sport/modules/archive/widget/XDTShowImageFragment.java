/*
 * Shows one image in a zoomable PhotoView, loaded from the "xdtImgUrl" argument, and closes itself
 * when the image is tapped.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.utils.ImageLoaderUtils;

public class XDTShowImageFragment extends StuBaseFragment {

    /**
     * Despite its name, this field holds the PhotoView that displays the image.
     */
    @BindView(R.id.photo_view)
    PhotoView jz_video;
    @BindView(R.id.bg_view)
    View bg_view;

    @Override
    public void initEvent() {
        jz_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//关闭详情
                // Any tap on the image closes the fragment through dismiss.
                dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // Without arguments nothing is loaded and the view stays empty.
        if (arguments != null) {
            String xdtImgUrl = arguments.getString("xdtImgUrl");
            ImageLoaderUtils.displayPreviewImageByGlide(getContext(),xdtImgUrl,jz_video);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xdt_img;
    }
}
