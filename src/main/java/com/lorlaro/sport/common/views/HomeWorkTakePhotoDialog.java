/*
 * Builds a bottom sheet offering take-photo, choose-photo and cancel actions. Builder collects the
 * context, an optional showType and a click listener. create inflates the layout, relabels the two
 * action buttons by showType, wires the clicks and returns a CustomDialog, not an instance of the
 * enclosing class. The outer Dialog subclass only supplies constructors.
 */
package com.lorlaro.sport.common.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.constants.TakePhotoType;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

public class HomeWorkTakePhotoDialog extends Dialog {
    public HomeWorkTakePhotoDialog(Context context) {
        super(context);
    }

    public HomeWorkTakePhotoDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        /**
         * In "media" mode, false gives the two buttons separate photo and album labels, while true
         * relabels only the first button.
         */
        private boolean can_luxiang = true;
        /**
         * Null when built with the one-argument constructor, which keeps the layout's own labels.
         */
        private String showType; // media / review
        private TextView takePhoto;
        private TextView choosePhoto;

        /**
         * Receives the dialog and a TakePhotoType code; the buttons do not dismiss the dialog
         * themselves, so the listener has to.
         */
        private DialogInterface.OnClickListener takePhotoClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, String showType, boolean can_luxiang) {
            this.context = context;
            this.showType = showType;
            this.can_luxiang = can_luxiang;
        }

        public Builder setTakePhotoClickListener(DialogInterface.OnClickListener listener) {
            this.takePhotoClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.DialogAnimation);

            View layout = inflater.inflate(R.layout.dialog_layout_home_work_take_photo, null);
            takePhoto = (TextView) layout.findViewById(R.id.text_take_photo);
            choosePhoto = (TextView) layout.findViewById(R.id.text_choose_photo);

            // "review" turns the buttons into save-to-phone and forward-to-friend actions, "media"
            // relabels them for capture, and any other value leaves the layout text unchanged.
            if(!StringUtils.isEmpty(showType)){
               if(showType.equals("review")){
                    takePhoto.setText("保存到手机");
                    choosePhoto.setText("转发给好友");
                }else if(showType.equals("media")){
                   if(can_luxiang){
                       takePhoto.setText("拍摄（照片/视频）");
                   }else {
                       takePhoto.setText("拍照");
                       choosePhoto.setText("相册");
                   }
               }
            }

            // Tapping rl_layout dismisses the dialog whether or not a listener is set.
            layout.findViewById(R.id.rl_layout)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

            // Without a listener the three buttons get no click handlers here, and only rl_layout
            // reacts to taps.
            if (takePhotoClickListener != null) {
                TextView textView = (TextView) layout.findViewById(R.id.text_take_photo);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhotoClickListener.onClick(dialog, TakePhotoType.TAKE_PHOTO);
                    }
                });
                TextView photo = (TextView) layout.findViewById(R.id.text_choose_photo);
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhotoClickListener.onClick(dialog, TakePhotoType.CHOOSE_PHOTO);
                    }
                });

                TextView cancle = (TextView) layout.findViewById(R.id.text_cancle);
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhotoClickListener.onClick(dialog, TakePhotoType.CANCLE_PHOTO);
                    }
                });
            }

            int widthInPx = DisplayUtil.getWidthInPx(context);
            // The content is sized to the full screen width and matches the window's height.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(widthInPx, ViewGroup.LayoutParams.MATCH_PARENT));

            Window window = dialog.getWindow();
            // The window animation comes from AnimBottom, separately from the DialogAnimation
            // theme passed when the dialog was constructed.
            window.setWindowAnimations(R.style.AnimBottom);

            return dialog;
        }
    }
}
