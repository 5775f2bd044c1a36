/*
 * Remembers, per uid, whether a dialog has already been shown, using the int flag showed where 0
 * means not yet shown; the no-argument constructor leaves uid null and showed at 0.
 */
package com.lorlaro.sport.db.entity;

/**
 * 弹窗进行记住状态
 *
 */
public class DialogJizhucepingShowEntity {

    public Long uid;//id
    public int showed = 0;//是否弹过 0 默认没有弹过

    public DialogJizhucepingShowEntity() {
    }

    public DialogJizhucepingShowEntity(Long uid, int showed) {
        this.uid = uid;
        this.showed = showed;
    }

    public int getShowed() {
        return showed;
    }

    public Long getUid() {
        return uid;
    }

    public void setShowed(int showed) {
        this.showed = showed;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
