/*
 * Image entry whose sort_index starts at -1, apart from any position of 0 or above.
 */
package com.lorlaro.sport.modules.archive.beans;

public class PaintSortBean {
    public PaintSortBean() {
    }

    public int index;//索引
    public int sort_index = -1;//排序
    public String image_url;//路径
}
