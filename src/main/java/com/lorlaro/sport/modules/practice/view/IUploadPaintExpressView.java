/*
 * View callbacks for uploading a paint-express answer: an ExpressPaintAnswerResponse on success,
 * an argument-free call on error.
 */
package com.lorlaro.sport.modules.practice.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.practice.vo.response.ExpressPaintAnswerResponse;

public interface IUploadPaintExpressView extends IBaseView {

    void upLoadPaintExpressCallback(ExpressPaintAnswerResponse response);

    void upLoadPaintExpressError();

}
