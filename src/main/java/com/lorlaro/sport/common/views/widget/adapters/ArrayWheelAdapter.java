/*
 * Serves array elements to a wheel as strings through toString. A null array, an index out of
 * range or a null element all yield null, and WheelView skips null items when drawing. WheelView
 * also reads the item layout id from here to copy its text style.
 */
package com.lorlaro.sport.common.views.widget.adapters;

import android.content.Context;

import com.lorlaro.sport.common.views.widget.WheelAdapter;

/**
 * Wheel adapter over an array. The item layout gives the look (text size and colour) of the
 * wheel's rows.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {
    private final Context context;
    private final int itemResource;
    private final T[] items;

    public ArrayWheelAdapter(Context context, int itemResource, T[] items) {
        this.context = context;
        this.itemResource = itemResource;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public String getItem(int index) {
        if (items == null || index < 0 || index >= items.length) {
            return null;
        }
        T item = items[index];
        return item == null ? null : item.toString();
    }

    @Override
    public int getMaximumLength() {
        // Gives the longest string length in characters, or 0 when the array is empty or all null;
        // e.g. items "5", "10", "100" give 3, which WheelView raises to at least 4 when it sizes
        // its width.
        int max = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            String item = getItem(i);
            if (item != null) {
                max = Math.max(max, item.length());
            }
        }
        return max;
    }

    public Context getContext() {
        return context;
    }

    public int getItemResource() {
        return itemResource;
    }
}
