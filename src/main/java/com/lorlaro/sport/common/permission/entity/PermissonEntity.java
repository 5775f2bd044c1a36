/*
 * Wraps one permission string in a public field, set once by the constructor and readable or
 * writable directly.
 */
package com.lorlaro.sport.common.permission.entity;

/**
 * 一项要申请的危险权限
 */
public class PermissonEntity {
    public String permission;

    public PermissonEntity(String permission) {
        this.permission = permission;
    }
}
