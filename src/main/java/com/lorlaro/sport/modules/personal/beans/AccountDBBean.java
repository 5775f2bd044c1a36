/*
 * xUtils database row of account fields, keyed by the string uid.
 */
package com.lorlaro.sport.modules.personal.beans;

import com.lidroid.xutils.db.annotation.Id;

public class AccountDBBean {

    @Id
    public String uid;
    public String password;
    public String account;
    public String name;
    public String head_image;
}
