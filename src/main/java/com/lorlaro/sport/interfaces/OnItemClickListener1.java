/*
 * Minimal item click callback that passes only the clicked position.
 */
package com.lorlaro.sport.interfaces;

public interface OnItemClickListener1 {


    void onItemClick(int position);
}
