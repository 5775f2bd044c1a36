/*
 * Single callback with no arguments, invoked for a content click.
 */
package com.lorlaro.sport.interfaces;

public interface OnContentClickListener {
    void onContentClick();
}
