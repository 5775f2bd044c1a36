/*
 * Generic click callback that passes a position and the clicked item of type T.
 */
package com.lorlaro.sport.listener;

public interface NClickListener<T> {

    void click(int position, T t);
}
