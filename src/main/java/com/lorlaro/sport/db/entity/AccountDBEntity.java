/*
 * Stores a saved account's uid, password, account, name and head_image as public fields with
 * matching getters and setters, so callers may use either form. The empty constructor leaves every
 * field null; the five-argument one sets all of them at once.
 */
package com.lorlaro.sport.db.entity;

/**
 * 切换帐号用的本地帐号记录
 */
public class AccountDBEntity {

    public String uid;
    public String password;
    public String account;
    public String name;
    public String head_image;

    public AccountDBEntity() {
    }

    /**
     * The arguments follow field order: uid, password, account, name, head_image. All five are
     * Strings, so swapping two of them still compiles.
     */
    public AccountDBEntity(String uid, String password, String account, String name, String head_image) {
        this.uid = uid;
        this.password = password;
        this.account = account;
        this.name = name;
        this.head_image = head_image;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }
}
