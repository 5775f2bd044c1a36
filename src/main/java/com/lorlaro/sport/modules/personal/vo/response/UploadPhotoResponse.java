/*
 * Photo upload reply holding just img_path, with no base response class.
 */
package com.lorlaro.sport.modules.personal.vo.response;

public class UploadPhotoResponse {

    public UploadPhotoResponse() {
    }

    public UploadPhotoResponse(String img_path) {
        this.img_path = img_path;
    }

    public String img_path;

}
