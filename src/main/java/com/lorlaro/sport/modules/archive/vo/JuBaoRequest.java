/*
 * Request naming a post by evaluation_id, with app_client staying 2 under either constructor.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class JuBaoRequest extends BaseRequest {
    public int evaluation_id;
    public int app_client = 2;

    public JuBaoRequest() {

    }

    public JuBaoRequest(int evaluation_id) {
        this.evaluation_id = evaluation_id;
    }
}
