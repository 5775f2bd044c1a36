/*
 * Pairs an item of any type with an int index; the enalbe flag starts false and status starts at
 * 0.
 */
package com.lorlaro.sport.modules.practice.beans;

public class ItemWrapper<T> {
    public int index;
    public T item;
    public boolean enalbe;
    public int status = 0;

    public ItemWrapper(int index, T item) {
        this.index = index;
        this.item = item;
    }


}
