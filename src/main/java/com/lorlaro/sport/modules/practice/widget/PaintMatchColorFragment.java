/*
 * Shows a colour-matching exercise: a base picture with one overlay image per option, each of
 * which is tinted with a chosen colour, plus a panel of reference colours in performance mode.
 * initData parses the answer JSON into grouped and flat option lists and builds the analysis rows.
 * initView then downloads the base picture and every option image one after another through Glide,
 * and setView stacks the overlays in fl_fill once all have arrived. Otto events carrying this
 * fragment's index drive colour choice and option highlighting. The flat option order ties
 * optionBeanList, fillColorBeanList, bitmaps (offset by one) and the comma-separated upload_answer
 * together.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.event.ChooseColorEnent;
import com.lorlaro.sport.event.HideColorBanEvent;
import com.lorlaro.sport.event.ShowMatchColorOptionEvent;
import com.lorlaro.sport.event.SubmitEvent;
import com.lorlaro.sport.modules.practice.adapter.PaintMatchColorAdapter;
import com.lorlaro.sport.modules.practice.adapter.PaintMatchColorAnalysisAdapter;
import com.lorlaro.sport.modules.practice.beans.MatchAnswerColorBean;
import com.lorlaro.sport.modules.practice.beans.MatchColorAnalysisBean;
import com.lorlaro.sport.modules.practice.beans.MatchColorGroupBean;
import com.lorlaro.sport.modules.practice.beans.MatchColorGroupOptionBean;
import com.lorlaro.sport.modules.practice.beans.PaintFillColorBean;
import com.lorlaro.sport.modules.practice.beans.PaintMatchColorAnswer;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.ImageUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PaintMatchColorFragment extends BaseArtTestFragment<PaintMatchColorAnswer> {
    @Bind(R.id.fl_fill)
    FrameLayout fl_fill;
    @Bind(R.id.list_fill)
    MyListView list_fill;
    @Bind(R.id.image_p)
    ImageView image_p;
    @Bind(R.id.image_fill)
    ImageView image_fill;

    @Bind(R.id.ll_analysis_match_color)
    LinearLayout ll_analysis_match_color;
    @Bind(R.id.list_match_color_analysis)
    MyListView list_match_color_analysis;
    @Bind(R.id.option_line)
    View option_line;
    @Bind(R.id.ll_reset)
    LinearLayout ll_reset;
    @Bind(R.id.tv_reset)
    TextView tv_reset;
    @Bind(R.id.tv_match_color_score)
    TextView tv_match_color_score;

    PaintMatchColorAdapter adapter;
    PaintMatchColorAnalysisAdapter analysisAdapter;
    List<String> imageUrls;
    /**
     * Number of finished downloads in the current chain; after n successes the next url fetched is
     * imageUrls.get(n - 1).
     */
    int downloadPosition;
    /**
     * True while a download chain runs; it keeps initView and the retry click from starting a
     * second chain.
     */
    boolean isDownloading = false;
    boolean isDownloadSuccess = false;
    /**
     * Downloaded images: index 0 is the base picture, and index n (n ≥ 1) is the overlay for
     * option n - 1.
     */
    List<Bitmap> bitmaps;
    /**
     * One entry per option image, in the flat option order, holding its overlay view, bitmap,
     * chosen colour and shown state; built on the first setView call.
     */
    List<PaintFillColorBean> fillColorBeanList;
    List<MatchColorGroupBean> groupBeanList;
    /**
     * Every option of every group in one flat list, so an event's image_index addresses it
     * directly.
     */
    List<MatchColorGroupOptionBean> optionBeanList;
    List<MatchColorAnalysisBean> analysisOptionsBeanList;
    boolean canSubmit = true;
    /**
     * Set by initData from the activity type; passed on to the adapter.
     */
    boolean PERFORMANCE = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_color;
    }

    @Override
    public void initData() {
        super.initData();

        // In PERFORMANCE mode the options come from question_answer, otherwise from answer; both
        // are parsed as PaintMatchColorAnswer JSON.
        if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
            PERFORMANCE = true;
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.question_answer, PaintMatchColorAnswer.class);
        } else {
            PERFORMANCE = false;
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.answer, PaintMatchColorAnswer.class);
        }

        // Built only once, so running initData again on a recreated view keeps the user's choices
        // stored in the existing beans.
        if (groupBeanList == null) {
            imageUrls = new ArrayList<>();
            groupBeanList = new ArrayList<>();
            optionBeanList = new ArrayList<>();
            // Counts across all groups, not per group: with groups of 2 and 3 options the images
            // get indices 0 to 4, matching positions in imageUrls and in upload_answer.
            int imageIndex = 0;
            for (PaintMatchColorAnswer.OptionsBean optionsBean : mAnswer.getOptions()) {
                MatchColorGroupBean matchColorGroupBean = new MatchColorGroupBean();
                matchColorGroupBean.group_name = optionsBean.getText();
                List<MatchColorGroupOptionBean> groupOptionBeanList = new ArrayList<>();
                for (PaintMatchColorAnswer.OptionsBean.OpBean opBean : optionsBean.getOp()) {
                    MatchColorGroupOptionBean groupOptionBean = new MatchColorGroupOptionBean();
                    groupOptionBean.type = opBean.getType();
                    // Types other than 1 and 2 leave color_name unset.
                    if (1 == StringUtils.parseInt(opBean.getType())) {
                        groupOptionBean.color_name = "邻近色";
                    } else if (2 == StringUtils.parseInt(opBean.getType())) {
                        groupOptionBean.color_name = "对比色";
                    }
                    groupOptionBean.name = opBean.getName();
                    groupOptionBean.image_index = imageIndex;
                    groupOptionBean.image_url = opBean.getUrl();
                    if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
                        // upload_answer holds one colour index per option image, comma separated,
                        // and needs at least as many entries as there are images; when it is empty
                        // or "-1", every option gets -1.
                        if (!StringUtils.isEmpty(artPracticeBean.upload_answer) && !"-1".equals(artPracticeBean.upload_answer)) {
                            String[] colorIndexs = artPracticeBean.upload_answer.split(",");
                            groupOptionBean.color_index = StringUtils.parseInt(colorIndexs[imageIndex]);
                        } else {
                            groupOptionBean.color_index = -1;
                        }
                    }
                    groupOptionBeanList.add(groupOptionBean);
                    optionBeanList.add(groupOptionBean);
                    imageIndex = imageIndex + 1;
                    imageUrls.add(opBean.getUrl());
                }
                matchColorGroupBean.optionBeanList = groupOptionBeanList;
                groupBeanList.add(matchColorGroupBean);
            }
        }

        if (analysisOptionsBeanList == null) {
            analysisOptionsBeanList = new ArrayList<>();
            for (int i = 0; i < mAnswer.getOptions().size(); i++) {
                MatchColorAnalysisBean analysisBean = new MatchColorAnalysisBean();
                analysisBean.isTitle = true;
                analysisBean.title = "第" + (i + 1) + "组（基准色）";
                // The base colour is an index from 1 to 12, which StringUtils.getMatchColorByIndex
                // turns into a colour string for Color.parseColor.
                int baseColorIndex = StringUtils.parseInt(mAnswer.getOptions().get(i).getColor());
                analysisBean.title_color = Color.parseColor(StringUtils.getMatchColorByIndex(baseColorIndex));
                analysisOptionsBeanList.add(analysisBean);
                // 添加item
                for (int j = 0; j < 2; j++) {
                    MatchColorAnalysisBean analysisBean2 = new MatchColorAnalysisBean();
                    analysisBean2.isTitle = false;
                    if (j == 0) {
                        analysisBean2.option_color_name = "邻近色";
                    }
                    if (j == 1) {
                        analysisBean2.option_color_name = "对比色";
                    }
                    analysisBean2.option_colors = new ArrayList<>();
                    for (int k = 0; k < 5; k++) {
                        if (j == 0) {
                            // Walks the five positions from base - 2 to base + 2 around the 1..12
                            // wheel: adding 12 keeps the sum non-negative, and a result of 0
                            // becomes 12. For base 1 this gives 11, 12, 1, 2, 3.
                            int linjinColorIndex = (baseColorIndex + k - 2 + 12) % 12;
                            if (linjinColorIndex == 0) {
                                linjinColorIndex = 12;
                            }
                            MatchAnswerColorBean answerColorBean = new MatchAnswerColorBean();
                            answerColorBean.color = Color.parseColor(StringUtils.getMatchColorByIndex(linjinColorIndex));
                            analysisBean2.option_colors.add(answerColorBean);
                        }
                        if (j == 1) {
                            int linjinColorIndex = (baseColorIndex + k - 2 + 12) % 12;
                            if (linjinColorIndex == 0) {
                                linjinColorIndex = 12;
                            }
                            // The second row uses the same five positions, each passed through
                            // StringUtils.getDuibiseIndex.
                            int duibiColorIndex = StringUtils.getDuibiseIndex(linjinColorIndex);
                            MatchAnswerColorBean answerColorBean = new MatchAnswerColorBean();
                            answerColorBean.color = Color.parseColor(StringUtils.getMatchColorByIndex(duibiColorIndex));
                            analysisBean2.option_colors.add(answerColorBean);
                        }
                    }
                    analysisOptionsBeanList.add(analysisBean2);
                }
            }
        }

        if (adapter == null) {
            // Created once and reused on later initView calls; it gets the grouped list, this
            // question's index and the number of option images.
            adapter = new PaintMatchColorAdapter(groupBeanList, getContext(), index, imageUrls.size(), PERFORMANCE);
        }
        if (analysisAdapter == null) {
            analysisAdapter = new PaintMatchColorAnalysisAdapter(analysisOptionsBeanList, getContext());
        }

        if (bitmaps == null) {
            bitmaps = new ArrayList<>();
        }
    }

    /**
     * Fetches one image and, on success, chains to the next one. initView and the retry click
     * start the chain with the base picture after resetting downloadPosition.
     */
    public void downloadBitmap(String url) {
        isDownloading = true;
        isDownloadSuccess = false;
        Glide.with(getContext()).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                downloadPosition++;
                // resource 这个值他就是你下载之后 或者缓存中的值返回,然后你就可以用ImageView接收,或者存本地成文件也可以
                bitmaps.add(resource);
                // The chain ends after imageUrls.size() + 1 images: the base picture plus one per
                // option. With 3 urls it fetches the base picture, then urls 0, 1 and 2, and the
                // fourth success calls setView.
                if (imageUrls == null || downloadPosition >= imageUrls.size() + 1) {
                    setView();
                    isDownloading = false;
                    isDownloadSuccess = true;
                    list_fill.setVisibility(View.VISIBLE);
                } else {
                    // downloadPosition has already been incremented, so after the base picture
                    // (position 1) this fetches imageUrls.get(0).
                    downloadBitmap(imageUrls.get(downloadPosition - 1));
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                isDownloading = false;
                isDownloadSuccess = false;
                image_p.setVisibility(View.VISIBLE);
                image_p.setImageResource(R.mipmap.image_practice_reload);
                list_fill.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Needs bitmaps filled by a complete chain, because the overlay for option n reads
     * bitmaps.get(n + 1).
     */
    public void setView() {
        image_p.setVisibility(View.GONE);
        image_fill.setImageBitmap(bitmaps.get(0));
        int i = 1;

        // First call: creates one hidden overlay per option image, in the flat option order,
        // stacked in fl_fill above image_fill.
        if (fillColorBeanList == null) {
            fillColorBeanList = new ArrayList<>();
            for (String imageUrl : imageUrls) {
                PaintFillColorBean fillColorBean = new PaintFillColorBean();
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                imageView.setVisibility(View.GONE);
                ViewGroup.LayoutParams params =
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);

                imageView.setLayoutParams(params);
                fillColorBean.imageView = imageView;
                fillColorBean.bitmap = bitmaps.get(i);
                fillColorBean.imageView.setImageBitmap(bitmaps.get(i));
                fillColorBean.index = index;
                // option_index is 1-based, one ahead of the bean's position in fillColorBeanList.
                fillColorBean.option_index = i;
                fillColorBean.url = imageUrl;
                fillColorBeanList.add(fillColorBean);
                fl_fill.addView(imageView);
                i++;
            }
        } else {
            // Later calls keep the beans but give each one a new ImageView attached to the current
            // fl_fill. Each view gets its visibility back from isShow and its tint from color_int.
            i = 1;
            for (PaintFillColorBean paintFillColorBean : fillColorBeanList) {
                paintFillColorBean.imageView = null;
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                ViewGroup.LayoutParams params =
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(params);
                imageView.setAdjustViewBounds(true);
                paintFillColorBean.bitmap = bitmaps.get(i);
                imageView.setImageBitmap(paintFillColorBean.bitmap);
                paintFillColorBean.imageView = imageView;
                if (paintFillColorBean.isShow) {
                    paintFillColorBean.imageView.setVisibility(View.VISIBLE);
                } else {
                    paintFillColorBean.imageView.setVisibility(View.GONE);
                }
                setColor(paintFillColorBean.imageView, paintFillColorBean.color_int, paintFillColorBean.bitmap);
                fl_fill.addView(imageView);
                i++;
            }
        }
        // In PERFORMANCE mode the submitted colours are applied on top of the beans: entry i of
        // upload_answer tints overlay i, and "-1" entries leave that overlay as it is.
        if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
            if (StringUtils.isEmpty(artPracticeBean.upload_answer) || "-1".equals(artPracticeBean.upload_answer)) {
                return;
            }
            String[] my_answer = artPracticeBean.upload_answer.split(",");
            for (i = 0; i < my_answer.length; i++) {
                if (!"-1".equals(my_answer[i])) {
                    String color = StringUtils.getMatchColorByIndex(StringUtils.parseInt(my_answer[i]));
                    PaintFillColorBean paintFillColorBean = fillColorBeanList.get(i);
                    paintFillColorBean.imageView.setVisibility(View.VISIBLE);
                    setColor(paintFillColorBean.imageView, Color.parseColor(color), paintFillColorBean.bitmap);
                }
            }
        }
    }

    /**
     * Tints an overlay with one colour. On API 21 and above, a tint list is applied to the image
     * already on the view, so bitmap only needs to be non-null. Below 21, a drawable is built from
     * the bitmap, wrapped with DrawableCompat, tinted and set on the view.
     */
    public void setColor(final ImageView image, int color, Bitmap bitmap) {
        if (bitmap == null || image == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 21) {
            image.setImageTintList(ColorStateList.valueOf(color));
        } else {
            Drawable drawable = ImageUtils.bitmapToDrawable(bitmap);
            Drawable drawableUp = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawableUp, color);
            image.setImageDrawable(drawableUp);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Starts the chain from 0 only when none runs and no bitmaps are held. onDestroy empties the
        // list, so a recreated fragment downloads again.
        if (!isDownloading) {
            downloadPosition = 0;
        }
        canSubmit = true;
        // If a chain has already finished, only the overlays are rebuilt for the new layout. If a
        // chain is still running, nothing new starts, and its last success calls setView.
        if (!isDownloading && bitmaps != null && bitmaps.size() <= 0) {
            downloadBitmap(mAnswer.getArt_color_pic());
        } else if (isDownloadSuccess) {
            setView();
            list_fill.setVisibility(View.VISIBLE);
        }
        list_fill.setAdapter(adapter);
        list_match_color_analysis.setAdapter(analysisAdapter);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        image_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry on the reload image, ignored while a chain runs or after one has
                // succeeded; otherwise it restarts from the base picture with an empty bitmaps
                // list.
                if (isDownloading || isDownloadSuccess) {
                    return;
                }
                image_p.setImageResource(R.drawable.image_loading_new);
                isDownloading = true;
                bitmaps.clear();
                downloadPosition = 0;
                downloadBitmap(mAnswer.getArt_color_pic());
            }
        });

        ll_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fillColorBeanList is null until setView has run, so nothing is hidden before the
                // first complete download. Clearing isShow keeps the overlays hidden when setView
                // rebuilds them.
                if (fillColorBeanList != null) {
                    for (PaintFillColorBean paintFillColorBean : fillColorBeanList) {
                        paintFillColorBean.imageView.setVisibility(View.GONE);
                        paintFillColorBean.isShow = false;
                    }
                }
                for (MatchColorGroupOptionBean groupOptionBean : optionBeanList) {
                    groupOptionBean.color_index = 0;
                    groupOptionBean.isChoose = false;
                }
                // After hiding every overlay and clearing each option's colour index and
                // highlight, the list is redrawn. "-1" is stored as the selection, and the
                // activity's hideColorBan is called.
                adapter.notifyDataSetChanged();
                artPracticeBean.select = "-1";
                mTActivity.hideColorBan();
            }
        });
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bitmaps.clear();
        // Resetting the flags as well means an interrupted chain cannot leave isDownloading set
        // and block initView's restart.
        isDownloading = false;
        isDownloadSuccess = false;
        downloadPosition = 0;
    }

    @Override
    protected String getDownloadUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String netPath) {

    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    protected void initPerformanceBySubClass() {
        // Shows the analysis panel and option line and hides the reset button and the right/wrong
        // mark. The score is shown unless mTActivity.collection is 1.
        option_line.setVisibility(View.VISIBLE);
        ll_analysis_match_color.setVisibility(View.VISIBLE);
        ll_reset.setVisibility(View.GONE);
        tv_right_wrong.setVisibility(View.GONE);
        if (mTActivity.collection == 1) {
            tv_match_color_score.setVisibility(View.GONE);
        } else {
            tv_match_color_score.setVisibility(View.VISIBLE);
        }
        // A non-empty real_score is shown rounded, so "87.6" shows 88; otherwise the accuracy
        // percentage is shown.
        if (!StringUtils.isEmpty(artPracticeBean.real_score)) {
            float f = Float.parseFloat(artPracticeBean.real_score);
            tv_match_color_score.setText("分数:  " + Math.round(f) + "分");
        } else {
            tv_match_color_score.setText("正确率:  " + artPracticeBean.accuracy + "%");
        }
        // Checked last, so an answer of "0" replaces either text with a fixed label in orange.
        if (artPracticeBean.answer.equals("0")) {
            tv_match_color_score.setText("未答题");
            tv_match_color_score.setTextColor(getContext().getResources().getColor(R.color.orange));
        } else {
            tv_match_color_score.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }

    @Override
    public void checkIfBackGroundFileExist() {
        // do nothing
    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event) {
        super.subscribeSubmitEvent(event);
    }

    @Subscribe
    public void subscribeChooseColorEnent(ChooseColorEnent event) {
        // Every subscribed fragment receives the event; only the one whose index equals test_index
        // acts. image_index addresses the same option in optionBeanList and fillColorBeanList, and
        // fillColorBeanList must already exist from setView.
        if (event.test_index == index) {
            optionBeanList.get(event.image_index).color_index = event.color_index;
            PaintFillColorBean paintFillColorBean = fillColorBeanList.get(event.image_index);
            paintFillColorBean.imageView.setVisibility(View.VISIBLE);
            // isShow and color_int are stored so that setView can restore this overlay after the
            // view is rebuilt.
            paintFillColorBean.isShow = true;
            paintFillColorBean.color_int = event.color;
            setColor(paintFillColorBean.imageView, event.color, paintFillColorBean.bitmap);
        }
    }

    @Subscribe
    public void subShowMatchColorOptionEvent(ShowMatchColorOptionEvent event) {
        // Highlights exactly one option: it clears isChoose on every option, sets it on
        // image_index and redraws the list.
        if (event.test_index == index) {
            for (MatchColorGroupOptionBean groupOptionBean : optionBeanList) {
                groupOptionBean.isChoose = false;
            }
            optionBeanList.get(event.image_index).isChoose = true;
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void subHideColorBanEvent(HideColorBanEvent event) {
        // Removes every highlight and leaves the chosen colours untouched.
        if (event.test_index == index) {
            for (MatchColorGroupOptionBean groupOptionBean : optionBeanList) {
                groupOptionBean.isChoose = false;
            }
            adapter.notifyDataSetChanged();
        }
    }
}
