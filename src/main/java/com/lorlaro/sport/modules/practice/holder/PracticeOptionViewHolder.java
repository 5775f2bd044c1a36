/*
 * Binds one answer option row of a choice question. The content is chosen by the first non-null
 * item field, in the order text, image, audio, video, and only that container is made visible. The
 * selection look comes from the adapter: getCheckedItems marks the current choice. Previously
 * chosen options are highlighted from getMultiPrevSelected, or from getmPrevSelected when that
 * list is null, in a style picked by collection. Image and audio taps go out through
 * OnImagePreivewListener and OnPlayClickListener, which must be set before those views are tapped;
 * video taps open VideoActivity.
 */
package com.lorlaro.sport.modules.practice.holder;

import android.content.Intent;
import android.graphics.Color;
import androidx.annotation.LayoutRes;
import androidx.core.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.modules.archive.widget.VideoActivity;
import com.lorlaro.sport.modules.practice.adapter.PracticeOptionAdapter;
import com.lorlaro.sport.modules.practice.beans.ItemWrapper;
import com.lorlaro.sport.modules.practice.beans.SingleAnswer;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.ImageLoaderUtils;

/**
 * 选项
 */

public class PracticeOptionViewHolder extends BaseViewHolder<ItemWrapper<SingleAnswer.Item>> {

    public RadioButton rb_option;
    public LinearLayout ll_option;
    public TextView tv_item;
    public SimpleDraweeView iv_item;
    public FrameLayout rl_item;
    public LinearLayout fl_item;
    public ImageView image_reload;
    public TextView text_down;
    public ProgressBar progress_music;
    public RadioButton rb_music_item;
    public FrameLayout video_item;

    private PracticeOptionAdapter adapter;
    /**
     * Original layout gravity of rb_option, saved the first time an image row is bound. Null until
     * then.
     */
    private Integer optionGravity;
    /**
     * Value 1 selects the pressed style for previously chosen options; any other value selects the
     * wrong-answer style and recolors text options.
     */
    public int collection;
    public PracticeOptionViewHolder(ViewGroup view, @LayoutRes int resId) {
        super(view, resId);
        init();
    }

    public PracticeOptionViewHolder(ViewGroup view, @LayoutRes int resId, PracticeOptionAdapter onePracticeOptionAdapter, int collection) {
        super(view, resId);
        adapter = onePracticeOptionAdapter;
        this.collection = collection;
        init();
    }

    private void init() {
        rb_option = (RadioButton) $(R.id.rb_option);
        ll_option = (LinearLayout) $(R.id.ll_option);
        tv_item = (TextView) $(R.id.tv_item);
        iv_item = (SimpleDraweeView) $(R.id.iv_item);
        rl_item = (FrameLayout) $(R.id.rl_item);
        rb_music_item = (RadioButton) $(R.id.rb_music_item);
        fl_item = (LinearLayout) $(R.id.fl_item);
        image_reload = (ImageView) $(R.id.image_reload);
        text_down = (TextView) $(R.id.text_down);
        progress_music = (ProgressBar) $(R.id.progress_music);
        video_item = (FrameLayout) $(R.id.video_item);
    }

    @Override
    public void setData(final ItemWrapper<SingleAnswer.Item> data) {
        super.setData(data);
        // Restores the saved gravity on every bind, because an image bind set it to TOP and a
        // recycled holder would keep that.
        if (optionGravity != null) {
            ((LinearLayout.LayoutParams) rb_option.getLayoutParams()).gravity = optionGravity;
        }
        // 65 is the char code of 'A', so position 0 shows "A" and position 2 shows "C".
        rb_option.setText(String.valueOf((char) (65 + getAdapterPosition())));
        // Only the row the adapter reports as playing shows a checked play button.
        rb_music_item.setChecked(getAdapterPosition() == adapter.getmPlayCheckPosition());
        final SingleAnswer.Item item = data.item;
        if (item.text != null) {
            rl_item.setVisibility(View.GONE);
            fl_item.setVisibility(View.GONE);
            video_item.setVisibility(View.GONE);
            tv_item.setVisibility(View.VISIBLE);
            tv_item.setText(item.text);
            // Text options already in the checked set get the highlight color; all others get the
            // default color.
            if (adapter.getCheckedItems().contains(getAdapterPosition())){
                tv_item.setTextColor(Color.parseColor("#446BEC"));
            }else {
                tv_item.setTextColor(Color.parseColor("#343434"));
            }
        } else if (item.image != null) {
            tv_item.setVisibility(View.GONE);
            rl_item.setVisibility(View.GONE);
            video_item.setVisibility(View.GONE);
            fl_item.setVisibility(View.VISIBLE);
            // Captured only once, before it is overwritten with TOP, so the restore at the top of
            // setData gets the layout's own value.
            if (optionGravity == null) {
                optionGravity = ((LinearLayout.LayoutParams) rb_option.getLayoutParams()).gravity;
            }
           ((LinearLayout.LayoutParams) rb_option.getLayoutParams()).gravity = Gravity.TOP;
            iv_item.setTag("0");
            // The loaded URL is item.image followed by the CommonUtils.getOSSImagePath(200,180)
            // suffix, with separate loading and reload drawables.
            ImageLoaderUtils.displayPlaceholderImageByGlideHaveReLoad(getContext(), item.image + CommonUtils.getOSSImagePath(200,180),
                    iv_item, R.mipmap.image_loading_new, R.mipmap.image_practice_reload);
            // Gives each row a distinct transition name, e.g. "image2", so a shared-element
            // transition can find this view.
            ViewCompat.setTransitionName(iv_item, "image" + getAdapterPosition());

            iv_item.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Passes the plain item.image without the size suffix; mOnImagePreivewListener
                    // must be non-null by now.
                    mOnImagePreivewListener.onImageClick(getAdapterPosition(), iv_item, item.image);
                }
            });
        } else if (item.audio != null) {
            tv_item.setVisibility(View.GONE);
            fl_item.setVisibility(View.GONE);
            video_item.setVisibility(View.GONE);
            // The play button starts disabled and hidden, and only status 1 enables and shows it,
            // so other states cannot start playback.
            rb_music_item.setEnabled(false);
            rl_item.setVisibility(View.VISIBLE);
            image_reload.setVisibility(View.GONE);
            rb_music_item.setVisibility(View.GONE);
            // Status 0 shows the progress as text, e.g. progress 40 gives "40%", plus the reload
            // icon.
            if (data.status == 0){
                progress_music.setVisibility(View.GONE);
                text_down.setText( data.item.progress+"%");
                text_down.setVisibility(View.VISIBLE);
                image_reload.setVisibility(View.VISIBLE);
            }else if (data.status == 1){
                // In status 1 the bar is shown only once progress is above 0.
                if (data.item.progress > 0) {
                    progress_music.setVisibility(View.VISIBLE);
                } else {
                    progress_music.setVisibility(View.GONE);
                }
                progress_music.setProgress(data.item.progress);
                text_down.setVisibility(View.GONE);
                image_reload.setVisibility(View.GONE);
                rb_music_item.setVisibility(View.VISIBLE);
                rb_music_item.setEnabled(true);
        }else if (data.status == 2){
                progress_music.setVisibility(View.GONE);
                text_down.setText( "\u97f3\u9891\u52a0\u8f7d\u5931\u8d25\uff0c\u91cd\u65b0\u52a0\u8f7d");
                text_down.setVisibility(View.VISIBLE);
                image_reload.setVisibility(View.VISIBLE);
            }
            // data.enalbe decides whether the audio container takes taps at all.
            if (data.enalbe){
                rl_item.setEnabled(true);
            }else {
                rl_item.setEnabled(false);
            }
            rl_item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Read at tap time; a row without a current adapter position gets -1 and is
                    // ignored.
                    final int position = getAdapterPosition();
                    if (position >= 0) {
                        // The data.status captured at bind decides the case: status 1 toggles the
                        // play button and reports the new state, while any other status unchecks
                        // it and reports false.
                        if (data.status == 1) {
                            if (rb_music_item.isChecked()) {
                                rb_music_item.setChecked(false);
                                onPlayClickListener.onPlayClick(position, false);
                            } else {
                                rb_music_item.setChecked(true);
                                onPlayClickListener.onPlayClick(position, true);
                            }
                        }else {
                            rb_music_item.setChecked(false);
                            onPlayClickListener.onPlayClick(position, false);
                        }
                    }
                }
            });
            // The play button takes no taps itself, so every toggle goes through rl_item's handler
            // above and stays in step with onPlayClick.
            rb_music_item.setClickable(false);
        }else if (item.video != null){
            //视频
            tv_item.setVisibility(View.GONE);
            // Hiding the other three containers keeps a recycled row from showing earlier content.
            rl_item.setVisibility(View.GONE);
            fl_item.setVisibility(View.GONE);
            video_item.setVisibility(View.VISIBLE);
            video_item.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The image_url extra is left empty; only the video URL is passed.
                    Intent intent = new Intent(getContext(),
                            VideoActivity.class);
                    intent.putExtra("image_url","");
                    intent.putExtra("video_url",item.video);
                    getContext().startActivity(intent);
                }
            });

        }
        // The scale is reset before the checked set is applied, because recycled views keep the
        // last scale; a checked option ends at 1.1.
        rb_option.setScaleY(1.0f);
        rb_option.setScaleX(1.0f);
        if (adapter.getCheckedItems().contains(getAdapterPosition())) {
            rb_option.setScaleY(1.1f);
            rb_option.setScaleX(1.1f);
        }
        // Background and text color are reset to the default style first, then checked options get
        // white text.
        rb_option.setBackgroundResource(R.drawable.practice_option_item_rb_selector);
        rb_option.setTextColor(Color.parseColor("#446BEC"));
        if (adapter.getCheckedItems().contains(getAdapterPosition())) {
            rb_option.setChecked(true);
            rb_option.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            rb_option.setChecked(false);
            rb_option.setTextColor(Color.parseColor("#446BEC"));
        }
        // The multi-select list wins when present; a single previous choice is used only when the
        // list is null and mPrevSelected is not -1.
        if (adapter.getMultiPrevSelected() != null) {
            if (adapter.getMultiPrevSelected().contains(getAdapterPosition())) {
                // collection 1 uses the pressed background; other values use the wrong-answer
                // background and give text options a warning text color.
                if (collection == 1){
                    rb_option.setBackgroundResource(R.drawable.practice_option_item_pressed);
                }else {
                    rb_option.setBackgroundResource(R.drawable.practice_analysis_wrong);
                    if (item.text != null){
                        tv_item.setTextColor(Color.parseColor("#FF7300"));
                    }
                }
                rb_option.setTextColor(getContext().getResources().getColor(android.R.color.white));
            }
        } else if (adapter.getmPrevSelected() != -1) {
            if (getAdapterPosition() == adapter.getmPrevSelected()) {
                if (collection == 1){
                    rb_option.setBackgroundResource(R.drawable.practice_option_item_pressed);
                }else {
                    rb_option.setBackgroundResource(R.drawable.practice_analysis_wrong);
                    if (item.text != null){
                        tv_item.setTextColor(Color.parseColor("#FF7300"));
                    }
                }
                rb_option.setTextColor(getContext().getResources().getColor(android.R.color.white));
            }
        }
    }

    /**
     * state is true when the tap checked the play button and false when it unchecked it or the
     * audio was not in status 1.
     */
    public interface OnPlayClickListener{
        void onPlayClick(int position, boolean state);
    }

    public OnPlayClickListener onPlayClickListener;

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener){
        this.onPlayClickListener = onPlayClickListener;
    }


    /**
     * Receives the row position, the image view and the unsuffixed image URL.
     */
    public interface OnImagePreivewListener {
        void onImageClick(int position, ImageView imageView, String imageUr);

    }

    public OnImagePreivewListener mOnImagePreivewListener;

    public void setOnImagePreivewListener(OnImagePreivewListener onImagePreivewListener) {
        this.mOnImagePreivewListener = onImagePreivewListener;
    }
}
