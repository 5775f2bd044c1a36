/*
 * Shows a colour-fill practice question: a base picture is overlaid with one image layer per
 * option, and each layer is tinted with the colour picked for that option. initData parses the
 * answer model, initView starts a chained Glide download of the base picture and then every option
 * layer, and setView stacks the layers once all the bitmaps are in. Colour picks arrive as Otto
 * FillColorEvents and are stored in PaintFillColorBean entries, which outlive the views so setView
 * can rebuild the layers with their saved colour and visibility. A SubmitEvent blocks further
 * fills and draws the correct colours in the analysis frame. In performance mode, the user's
 * uploaded answer and the correct answer are both drawn as soon as the download finishes.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.core.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.event.FillColorEvent;
import com.lorlaro.sport.event.HideColorBanEvent;
import com.lorlaro.sport.event.ShowMatchColorOptionEvent;
import com.lorlaro.sport.event.SubmitEvent;
import com.lorlaro.sport.modules.practice.adapter.PaintFillColorAdapter;
import com.lorlaro.sport.modules.practice.beans.PaintFillColorAnswer;
import com.lorlaro.sport.modules.practice.beans.PaintFillColorBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.ImageUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameter is the parsed answer model held in mAnswer; initView and the download chain
 * read it, so they rely on initData having parsed it first.
 */
public class PaintFillColorFragment extends BaseArtTestFragment<PaintFillColorAnswer> {
    @Bind(R.id.image_fill)
    ImageView image_fill;
    @Bind(R.id.image_p)
    ImageView image_p;
    @Bind(R.id.list_fill)
    MyGridView list_fill;
    @Bind(R.id.fl_fill)
    FrameLayout fl_fill;

    @Bind(R.id.analysis_fl_fill)
    FrameLayout analysis_fl_fill;
    @Bind(R.id.analysis_image_p)
    ImageView analysis_image_p;
    @Bind(R.id.analysis_image_fill)
    ImageView analysis_image_fill;
    @Bind(R.id.tv_right)
    TextView tv_right;

    PaintFillColorAdapter adapter;
    /**
     * Option list shared with the grid adapter; it is taken from mAnswer only once, so chosen and
     * checked flags set on it persist while the fragment object lives.
     */
    List<PaintFillColorAnswer.OptionsBean> optionsBeanList;
    /**
     * One entry per option, in option order; each holds its overlay ImageView in fl_fill plus its
     * bitmap, picked colour and visibility, so the fills can be rebuilt for a new view.
     */
    List<PaintFillColorBean> fillColorBeanList;
    /**
     * Same structure as fillColorBeanList, but for the analysis frame, where every layer shows the
     * correct colour.
     */
    List<PaintFillColorBean> analysisFillColorBeanList;

    /**
     * Filled by the download chain: index 0 is the base picture and index k is the layer of option
     * k-1, so a complete list holds the option count plus one.
     */
    List<Bitmap> bitmaps;
    /**
     * Number of downloads finished in the current chain; it also picks the next option URL to
     * fetch.
     */
    int downloadPosition;
    /**
     * isDownload is true while a chain runs and isDownloadSuccess once every bitmap is in; both
     * false means idle or failed, the only state in which a tap on image_p retries.
     */
    boolean isDownload = false;
    boolean isDownloadSuccess = false;
    /**
     * Cleared on submit so later FillColorEvents no longer change the layers; initView sets it
     * back to true.
     */
    boolean canSubmit = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fill_color;
    }

    @Override
    public void initData() {
        // In performance mode the model comes from question_answer, otherwise from answer; the
        // option list, adapter and bitmap list are created only while still null, so a repeat call
        // keeps selections and downloaded bitmaps.
        super.initData();
        if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.question_answer, PaintFillColorAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.answer, PaintFillColorAnswer.class);
        }
        if (optionsBeanList == null) {
            optionsBeanList = mAnswer.getOptions();
        }
        if (adapter == null) {
            adapter = new PaintFillColorAdapter(optionsBeanList, getContext(), index);
        }
        if (bitmaps == null) {
            bitmaps = new ArrayList<>();
        }
    }

    @Override
    protected String getDownloadUrl() {
        // Returns null, and generateDownloadBean ignores its input; the pictures for this question
        // are fetched by downloadBitmap.
        return null;
    }

    @Override
    protected void generateDownloadBean(String s) {
    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    /**
     * Fetches one bitmap and starts the next from the success callback, so downloads run strictly
     * one after another. The first call loads the base picture; with 3 options, downloadPosition
     * becomes 1, 2, 3 and fetches options 0, 1, 2, and after the fourth bitmap the test 4 < 3+1
     * fails, so setView runs and success is flagged. A failure ends the chain with the list partly
     * filled.
     */
    public void downloadBitmap(String url) {
        isDownload = true;
        isDownloadSuccess = false;
        Glide.with(getContext()).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Incremented before the test so that, after the add, downloadPosition
                        // equals bitmaps.size().
                        downloadPosition++;
                        bitmaps.add(resource);
                        if (downloadPosition < mAnswer.getOptions().size() + 1) {
                            downloadBitmap(mAnswer.getOptions().get(downloadPosition-1).getUrl());
                        } else {
                            setView();
                            // The flags change only after setView, so subscribeFillColor keeps
                            // ignoring picks until every layer exists.
                            isDownload = false;
                            isDownloadSuccess = true;
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        isDownload = false;
                        isDownloadSuccess = false;
                        // The reload image marks the failure; a tap on it, or on analysis_image_p,
                        // restarts the whole chain through the listener set in initEvent.
                        image_p.setVisibility(View.VISIBLE);
                        image_p.setImageResource(R.mipmap.image_practice_reload); // 下载错误，点击图片重新下载
                        analysis_image_p.setImageResource(R.mipmap.image_practice_reload);
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        // A running chain keeps its position; otherwise the count restarts at zero for a fresh
        // download.
        if (!isDownload) {
            downloadPosition = 0;
        }
        canSubmit = true;
        // If bitmaps are already held from an earlier view, nothing is downloaded again. A
        // finished download is shown at once; a running one calls setView when it ends.
        if (isDownloadSuccess) {
            setView();
        } else if (!isDownload && bitmaps != null && bitmaps.size() <= 0) {
            // Only an idle fragment with an empty list starts the chain. After a failure the list
            // is not empty, so the retry comes from the image_p tap, which clears it first.
            downloadBitmap(mAnswer.getArt_color_pic());
        }
        list_fill.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Drops the bitmaps and resets the download state so initView on this object downloads
        // everything again, while the bean lists stay and setView takes its rebuild branch.
        super.onDestroy();
        bitmaps.clear();
        isDownload = false;
        isDownloadSuccess = false;
        downloadPosition = 0;
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    public void checkIfBackGroundFileExist() {

    }

    /**
     * Needs the full bitmap list, base plus one per option. It hides the placeholder, shows the
     * base picture, then adds one overlay ImageView per option to fl_fill.
     */
    public void setView() {
        image_p.setVisibility(View.GONE);

        image_fill.setImageBitmap(bitmaps.get(0));
        if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
            analysis_image_p.setVisibility(View.GONE);
            analysis_image_fill.setImageBitmap(bitmaps.get(0));
        }
        int i;
        // First build: layers start hidden and untinted, and option_index is 1-based so it equals
        // the layer's index in bitmaps.
        if (fillColorBeanList == null) {
            fillColorBeanList = new ArrayList<>();
            int position = 1;
            for (PaintFillColorAnswer.OptionsBean optionsBean : mAnswer.getOptions()) {
                PaintFillColorBean fillColorBean = new PaintFillColorBean();
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                imageView.setVisibility(View.GONE);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(params);
                fillColorBean.imageView = imageView;
                fillColorBean.bitmap = bitmaps.get(position);
                fillColorBean.imageView.setImageBitmap(bitmaps.get(position));
                fillColorBean.index = index;
                fillColorBean.option_index = position;
                fillColorBean.url = optionsBean.getUrl();
                fillColorBeanList.add(fillColorBean);
                fl_fill.addView(imageView);
                position++;
            }
        } else {
            // Rebuild: each bean drops its old ImageView and gets a new one with its saved
            // visibility and colour; i starts at 1 because bitmap 0 is the base picture.
            i = 1;
            for (PaintFillColorBean paintFillColorBean : fillColorBeanList) {
                paintFillColorBean.imageView = null;
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setAdjustViewBounds(true);
                paintFillColorBean.bitmap = bitmaps.get(i);
                imageView.setImageBitmap(paintFillColorBean.bitmap);
                paintFillColorBean.imageView = imageView;
                if (paintFillColorBean.isShow) {
                    paintFillColorBean.imageView.setVisibility(View.VISIBLE);
                } else {
                    paintFillColorBean.imageView.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(paintFillColorBean.color)) {
                    setColor(paintFillColorBean.imageView, Color.parseColor("#" + paintFillColorBean.color), paintFillColorBean.bitmap);
                }
                fl_fill.addView(imageView);
                i++;
            }
        }

        if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
            if (!StringUtils.isEmpty(artPracticeBean.upload_answer) && !"-1".equals(artPracticeBean.upload_answer)) {
                // upload_answer holds one colour index per option, with -1 for unanswered. For
                // "2,-1,0", option 0 gets its colour 2, option 1 stays hidden and option 2 gets
                // its colour 0. Colours are hex strings without '#', hence the prefix.
                String[] my_answer = artPracticeBean.upload_answer.split(",");
                for (i = 0; i< my_answer.length; i++) {
                    if (!"-1".equals(my_answer[i])) {
                        String color = mAnswer.getOptions().get(i).getColors().get(StringUtils.parseInt(my_answer[i])).getRgb();
                        PaintFillColorBean paintFillColorBean = fillColorBeanList.get(i);
                        paintFillColorBean.imageView.setVisibility(View.VISIBLE);
                        setColor(paintFillColorBean.imageView, Color.parseColor("#"+color), paintFillColorBean.bitmap);
                    }
                }
            }
            setRightAnswer();
        }
    }

    /**
     * Draws the correct answer in analysis_fl_fill. For the option at position p,
     * getCorrect().get(p-1) is parsed to the index of the right colour in that option's colour
     * list, and the layer is shown and tinted at once. The else branch rebuilds the layers from
     * the saved beans, as setView does.
     */
    private void setRightAnswer() {
        if (analysisFillColorBeanList == null) {
            analysisFillColorBeanList = new ArrayList<>();
            int position = 1;
            for (PaintFillColorAnswer.OptionsBean optionsBean : mAnswer.getOptions()) {
                PaintFillColorBean fillColorBean = new PaintFillColorBean();
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                imageView.setVisibility(View.VISIBLE);
                fillColorBean.color = optionsBean.getColors().get(StringUtils.parseInt(mAnswer.getCorrect().get(position-1))).getRgb();
                fillColorBean.isShow = true;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(params);
                fillColorBean.imageView = imageView;
                fillColorBean.bitmap = bitmaps.get(position);
                fillColorBean.imageView.setImageBitmap(bitmaps.get(position));
                setColor(fillColorBean.imageView, Color.parseColor("#"+fillColorBean.color), fillColorBean.bitmap);
                analysisFillColorBeanList.add(fillColorBean);
                analysis_fl_fill.addView(imageView);
                position++;
            }
        } else {
            int i = 1;
            for (PaintFillColorBean paintFillColorBean : analysisFillColorBeanList) {
                paintFillColorBean.imageView = null;
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setAdjustViewBounds(true);
                paintFillColorBean.bitmap = bitmaps.get(i);
                imageView.setImageBitmap(paintFillColorBean.bitmap);
                paintFillColorBean.imageView = imageView;
                if (paintFillColorBean.isShow) {
                    paintFillColorBean.imageView.setVisibility(View.VISIBLE);
                } else {
                    paintFillColorBean.imageView.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(paintFillColorBean.color)) {
                    setColor(paintFillColorBean.imageView, Color.parseColor("#" + paintFillColorBean.color), paintFillColorBean.bitmap);
                }
                analysis_fl_fill.addView(imageView);
                i++;
            }
        }

    }

    @Override
    public void initEvent() {
        super.initEvent();
        // A grid tap makes the tapped option the only chosen one and refreshes the grid. It then
        // finds that option's first checked colour, or -1 if none, and posts it with this
        // question's index, the option position and the option list.
        list_fill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (PaintFillColorAnswer.OptionsBean bean : optionsBeanList) {
                    bean.setIsChoose(0);
                }
                PaintFillColorAnswer.OptionsBean optionsBean = optionsBeanList.get(position);
                optionsBean.setIsChoose(1);
                adapter.updateList(optionsBeanList);
                int choosed_color_index = -1;
                for (int i = 0; i< optionsBean.getColors().size(); i++) {
                    if (optionsBean.getColors().get(i).isChecked()) {
                        choosed_color_index = i;
                        break;
                    }
                }

                sendEvent(new ShowMatchColorOptionEvent(index, position, choosed_color_index, optionsBeanList.size(), 2, optionsBeanList));
            }
        });

        image_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only from the idle or failed state, so taps during a running chain or
                // after success do nothing; the list is cleared and the count reset because the
                // chain appends from index 0.
                if (!isDownload && !isDownloadSuccess) {
                    image_p.setImageResource(R.drawable.image_loading_new);
                    analysis_image_p.setImageResource(R.drawable.image_loading_new);
                    isDownload = true;
                    bitmaps.clear();
                    downloadPosition = 0;
                    downloadBitmap(mAnswer.getArt_color_pic());
                }
            }
        });
        analysis_image_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analysis placeholder forwards its tap, so either image restarts the
                // download.
                image_p.performClick();
            }
        });
    }

    @Override
    protected void initPerformanceBySubClass() {
        list_fill.setVisibility(View.GONE);
        rl_record.setVisibility(View.GONE);
        tv_result.setVisibility(View.VISIBLE);
        analysis_fl_fill.setVisibility(View.VISIBLE);
        if (mTActivity.collection == 1) {
            tv_right_wrong.setVisibility(View.GONE);
        } else {
            tv_right_wrong.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(artPracticeBean.real_score)) {
            float score = Float.parseFloat(artPracticeBean.real_score);
            tv_right_wrong.setText(Math.round(score) + "分");
        } else {
            tv_right_wrong.setText("正确率:  " + artPracticeBean.accuracy + "%");
        }
        if (artPracticeBean.answer.equals("0")) {
            tv_right_wrong.setText("未答题");
            tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.orange));
        } else {
            tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.black_text));
        }
        tv_result.setText("正确答案:");

    }

    /**
     * Tints the whole image with a colour int; the callers pass the output of Color.parseColor. On
     * API 21 and above it sets an image tint list on the view; earlier versions wrap a drawable
     * made from the bitmap, tint it and set it as the image. A null bitmap or view leaves
     * everything unchanged.
     */
    public void setColor(ImageView mImage, int colorResId,Bitmap bitmap) {
        if (bitmap == null || mImage == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mImage.setImageTintList(ColorStateList.valueOf(colorResId));
        } else {
            Drawable mDrawable = ImageUtils.bitmapToDrawable(bitmap);
            final Drawable wrapDrawable = DrawableCompat.wrap(mDrawable);
            DrawableCompat.setTint(wrapDrawable, colorResId);
            mImage.setImageDrawable(wrapDrawable);
        }
    }

    @Subscribe
    public void subscribeFillColor(FillColorEvent event) {
        if (isPaused) {
            return;
        }
        if (event.test_index == index && canSubmit && isDownloadSuccess) {
            PaintFillColorBean bean = fillColorBeanList.get(event.index);
            bean.imageView.setVisibility(View.VISIBLE);
            bean.isShow = true;
            bean.color = event.color;
            setColor(bean.imageView, Color.parseColor("#"+bean.color), bean.bitmap);
            for(PaintFillColorAnswer.OptionsBean.ColorsBean colorsBean: optionsBeanList.get(event.index).getColors()) {
                colorsBean.setChecked(false);
            }
            optionsBeanList.get(event.index).getColors().get(event.answer_index).setChecked(true);
            adapter.updateList(optionsBeanList);
        }
    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event) {
        super.subscribeSubmitEvent(event);
        canSubmit = false;
        if (isDownloadSuccess) {
            analysis_fl_fill.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.VISIBLE);
            analysis_image_fill.setImageBitmap(bitmaps.get(0));
            setRightAnswer();
        }

    }

    @Subscribe
    public void subHideColorBanEvent(HideColorBanEvent event) {
        if (event.test_index == index) {
            for (PaintFillColorAnswer.OptionsBean bean : optionsBeanList) {
                bean.setIsChoose(0);
            }
            adapter.updateList(optionsBeanList);
        }
    }
}
