/*
 * Has no constructor, so callers must set all three int fields directly.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class UploadBookRequest extends BaseRequest{
    //上传参数
    public int textbook_id;
    public int textbook_item_id;
    public int index;
}
