/*
 * Generic grid click callback that receives the item of type T and its position.
 */
package com.lorlaro.sport.interfaces;

public interface OnGridItemClickListener<T> {

    void onGridItemClick(final T t, int position);
}
