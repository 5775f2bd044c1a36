/*
 * Item click callback that passes the view, the position and an int type. It also has a
 * connection-point variant that adds an ImageView and a point id, and it declares LEFT and RIGHT
 * constants.
 */
package com.lorlaro.sport.interfaces;

import android.view.View;
import android.widget.ImageView;

public interface OnItemClickListener {

    int LEFT = 0;
    int RIGHT = 1;

    void onItemClick(View view, int position, int type);

    // 监听动作点点击
    void onConnectionPointClick(View view, ImageView iconClickView, int position, int type, int pointId);
}
