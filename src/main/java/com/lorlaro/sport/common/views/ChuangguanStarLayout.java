/*
 * Shows a row of up to seven star images from an inflated layout, either by making the first n
 * visible or by swapping in full, half and transparent images for a fractional score.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorlaro.sport.R;

import java.util.ArrayList;
import java.util.List;

public class ChuangguanStarLayout extends RelativeLayout {

    ImageView image_star_1;
    ImageView image_star_2;
    ImageView image_star_3;
    ImageView image_star_4;
    ImageView image_star_5;
    ImageView image_star_6;
    ImageView image_star_7;

    /**
     * The seven stars in order, so a count maps directly onto the first positions.
     */
    List<ImageView> starImage;

    public ChuangguanStarLayout(Context context) {
        this(context, null);
    }

    public ChuangguanStarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChuangguanStarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView(){
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_chuangguan_star,this);
        image_star_1 = (ImageView)v.findViewById(R.id.image_star_1);
        image_star_2 = (ImageView)v.findViewById(R.id.image_star_2);
        image_star_3 = (ImageView)v.findViewById(R.id.image_star_3);
        image_star_4 = (ImageView)v.findViewById(R.id.image_star_4);
        image_star_5 = (ImageView)v.findViewById(R.id.image_star_5);
        image_star_6 = (ImageView)v.findViewById(R.id.image_star_6);
        image_star_7 = (ImageView)v.findViewById(R.id.image_star_7);

        starImage = new ArrayList<>();
        starImage.add(image_star_1);
        starImage.add(image_star_2);
        starImage.add(image_star_3);
        starImage.add(image_star_4);
        starImage.add(image_star_5);
        starImage.add(image_star_6);
        starImage.add(image_star_7);

    }

    /**
     * 给星星设置个数
     * @param num
     */
    public void setStarNum(int num){
        // Only turns stars on: stars past num keep their earlier visibility, and a num above 7
        // throws on the list lookup.
        for(int i=0;i<num;i++){
            starImage.get(i).setVisibility(VISIBLE);
        }
    }

    /**
     * 设置星星个数num 10 为1个星星 5 为半个
     * @param num
     */
    public void setStarNum(float num){
        // The score is scaled by ten and truncated: 2.5 becomes 25, which gives 2 whole stars and
        // a remainder of 5 that puts a half star in the third slot.
        num = num*10;
        int num2 = (int)num;
        // Every star is cleared first so a lower score leaves no images from an earlier call; a
        // score of 0 or below leaves them all cleared.
        for(ImageView it : starImage){
            it.setImageResource(R.drawable.transpanrent);
        }
        if(num2>0){
            int starNum = num2/10;
            int helfNum = num2%10;
            // Below one whole star any positive remainder shows a half star, so 0.2 draws the same
            // as 0.5.
            if(starNum==0){
                image_star_1.setImageResource(R.mipmap.image_star_helf);
            }else if(starNum<=starImage.size()){
                for(int i=0;i<starNum;i++){
                    starImage.get(i).setImageResource(R.mipmap.image_star);
                }
                // A half star is drawn only while a free slot remains after the whole stars.
                if(helfNum == 5&&starNum<starImage.size()){
                    starImage.get(starNum).setImageResource(R.mipmap.image_star_helf);
                }
            }
        }
    }

}
