/*
 * Public-field record for one stored account: identity, credentials, login type and two
 * delete-animation display flags.
 */
package com.lorlaro.sport.modules.personal.beans;

public class AccountBean{
    public String uid;
    public String head_image;
    public String name;
    public String account;
    public String password;

    public int type;// 1 密码登录 2 验证码方式
    public boolean need_show_del_animation;
    public boolean need_show_hide_del_animation;
}
