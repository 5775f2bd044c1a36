/*
 * Request for posting a health question: visibility, anonymity, description, images, an optional
 * expert, a category and optional video fields, all held as strings.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class CreateHealthQuestionRequest extends BaseRequest {

    public String is_open;              //是否公开,1=公开,2=仅自己可见
    public String is_anonymous;         //是否提问匿名,1=自己,2=匿名
    public String q_desc;               //问题描述
    public String q_img;                //问题图片地址,多个时请用逗号隔开
    public String expert_id;            //指定专家ID,为空时系统指定
    public String cate_id;              //问题分类ID
    /**
     * Only field with a default: an unset focus reads as an empty string rather than null.
     */
    public String q_focus = "";         //问题重点需要检查的地方

    public String v_img;                //问题输入器封面地址
    public String v_health;             //问题视频地址

}
