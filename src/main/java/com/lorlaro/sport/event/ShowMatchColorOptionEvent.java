/*
 * Event carrying the test, image and color indexes, a size and a paint_type code, plus optional
 * option beans, for showing a coloring or choice prompt.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.practice.beans.PaintFillColorAnswer;

import java.util.List;

public class ShowMatchColorOptionEvent extends BaseEvent{
    public int test_index;
    public int image_index;
    public int color_index;
    public int size;

    public int paint_type; //为0是颜色选择，为1是四选一，2是颜色单选，4是填空
    public List<PaintFillColorAnswer.OptionsBean> optionsBeans;

    /**
     * This form leaves optionsBeans null, so receivers must check it before use.
     */
    public ShowMatchColorOptionEvent(int test_index, int image_index, int color_index, int size,int paint_type){

        this.test_index = test_index;
        this.image_index = image_index;
        this.color_index = color_index;
        this.size = size;
        this.paint_type = paint_type;
    }

    /**
     * This form also supplies the option bean list, which is stored by reference, not copied.
     */
    public ShowMatchColorOptionEvent(int test_index, int image_index, int color_index, int size,int paint_type,List<PaintFillColorAnswer.OptionsBean> optionsBeans){
        this.test_index = test_index;
        this.image_index = image_index;
        this.color_index = color_index;
        this.size = size;
        this.paint_type = paint_type;
        this.optionsBeans = optionsBeans;
    }

}
