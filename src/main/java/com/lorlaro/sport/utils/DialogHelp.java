/*
 * Shows dialog fragments through a FragmentManager and builds two kinds of confirm dialog. The
 * three-argument show method does the work. The one-argument form finds the current activity
 * through AppManager and uses the dialog's simple class name as the tag, so a newer dialog of the
 * same class replaces the shown one. newInstance only fills in a DialogFragmentWithConfirm without
 * showing it, so its result still has to go through a show method. getConfirmDialog returns an
 * unshown builder, and the caller must call show() on it.
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;

/**
 * 对话框
 */
public class DialogHelp {

    /**
     * 显示对话框 Fragment；同一 tag 的旧对话框先移除，已在显示的不重复添加
     */
    public static void showSpecifiedFragmentDialog(DialogFragment dialog, FragmentManager fragmentManager, String tag) {
        // Returning early when the instance is already added keeps the same dialog from being
        // added a second time.
        if (dialog == null || fragmentManager == null || dialog.isAdded()) {
            return;
        }
        Fragment old = fragmentManager.findFragmentByTag(tag);
        // Only a different instance under the same tag is removed, so a dialog never removes
        // itself.
        if (old != null && old != dialog) {
            fragmentManager.beginTransaction().remove(old).commitAllowingStateLoss();
        }
        // commitAllowingStateLoss lets this run even after the activity has saved its state, at
        // the cost of the change being lost if that state is later restored.
        fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    /**
     * 在当前页面上显示，tag 为对话框的类名
     */
    public static void showSpecifiedFragmentDialog(DialogFragment dialog) {
        // Nothing is shown when there is no current activity. dialog must not be null here,
        // because its class name is read before the three-argument method checks for null.
        BaseActivity activity = AppManager.getAppManager().currentActivity();
        if (activity != null) {
            showSpecifiedFragmentDialog(dialog, activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    public static DialogFragmentWithConfirm newInstance(String message, String ok, String cancel,
                                                        OnClickOkListener okListener, OnClickCancleListener cancelListener, String tag) {
        DialogFragmentWithConfirm dialog = new DialogFragmentWithConfirm();
        dialog.setMessage(message);
        dialog.setOk(ok);
        dialog.setCancel(cancel);
        dialog.setOnClickOkListener(okListener);
        dialog.setOnClickCancleListener(cancelListener);
        dialog.setTag(tag);
        return dialog;
    }

    /**
     * The button labels are fixed OK and Cancel texts. A null listener makes that button just
     * dismiss the dialog.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener okListener,
                                                       DialogInterface.OnClickListener cancelListener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", cancelListener);
    }
}
