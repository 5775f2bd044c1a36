/*
 * Single callback with no arguments, invoked for a delete click.
 */
package com.lorlaro.sport.interfaces;

public interface OnDeleteClickListener {
    void onClickDelete();
}
