package com.lorlaro.sport.common.listener;

import com.lorlaro.sport.common.dialog.listener.DialogListener;

/**
 * 对话框确定/取消回调，同 DialogListener
 */
public interface DialogOnClickListener extends DialogListener {
}
