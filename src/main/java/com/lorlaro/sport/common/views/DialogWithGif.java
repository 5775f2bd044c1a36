/*
 * Dialog that plays a GIF from its layout, restarting it from the first frame on every show and
 * stopping it on dismiss. onCreate inflates the layout and caches the GIF drawable. show and
 * dismiss depend on that cache, which exists once the first show has run onCreate.
 */
package com.lorlaro.sport.common.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lorlaro.sport.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class DialogWithGif extends Dialog {
    GifImageView gifImageView;
    GifDrawable gifDrawable;
    public DialogWithGif(Context context) {
        super(context);
    }
    public DialogWithGif(Context context, int themeResId) {
        super(context,themeResId);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_with_gif);
        // Touching outside the dialog will not close it; it closes only through dismiss or cancel.
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void show() {
        super.show();
        // The drawable is looked up in onCreate, which the first super.show() triggers, so the
        // reset and start come only after the super call.
        gifDrawable.reset();
        gifDrawable.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        gifDrawable.stop();
    }

    /**
     * Stops the animation but leaves the dialog showing.
     */
    public void stopGif(){
        gifDrawable.stop();
    }

    public void initView(){
        gifImageView = (GifImageView) findViewById(R.id.gif_imageview);
        // Assumes the layout's GIF view holds a GifDrawable; the cast fails if it holds any other
        // kind of drawable.
        gifDrawable = (GifDrawable) gifImageView.getDrawable();
    }

}
