/*
 * Callback pair reporting whether a permission request was granted or denied.
 */
package com.lorlaro.sport.common.permission.inface;

public interface PermissionInface {
    void granted();
    void denied();
}
