/*
 * Login response whose data field is a LoginEntity from the db package, with a private int
 * is_confirm reached through accessors.
 */
package com.lorlaro.sport.modules.login.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.db.entity.LoginEntity;

public class LoginResponse extends CallbackBaseResponse {

    /**
     * Public and not initialized, so data is null unless filled.
     */
    public LoginEntity data;

    private int is_confirm;

    public int getIs_confirm() {
        return is_confirm;
    }

    public void setIs_confirm(int is_confirm) {
        this.is_confirm = is_confirm;
    }
}
