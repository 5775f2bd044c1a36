/*
 * Callback interface whose select method receives the chosen SelectEntity.
 */
package com.lorlaro.sport.common.dialog.listener;

import com.lorlaro.sport.common.dialog.entity.SelectEntity;

public interface DialogSelectListener {
    public void select(SelectEntity selectEntity);
}
