/*
 * Builds AlertDialogs from layout resources and wires their buttons, so screens can open
 * ready-made popups with one call. Two base builders exist: a centred dialog with wrapped height,
 * and a full-height, top-anchored dialog with a transparent background that also adjusts the
 * status bar. The bottom selection list and the add-example dialog are built on top of these and
 * then reposition the window. Each builder shows the dialog before setting its content and window
 * layout, so callers get a dialog that is already visible and can look up its views at once.
 */
package com.lorlaro.sport.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.dialog.adapter.SelectAdapter;
import com.lorlaro.sport.common.dialog.entity.SelectEntity;
import com.lorlaro.sport.common.dialog.listener.DialogDismissListener;
import com.lorlaro.sport.common.dialog.listener.DialogSelectListener;
import com.lorlaro.sport.utils.StatusBarUtils;
import com.lorlaro.sport.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {
    /**
     * Inflates resId into a dialog themed with R.style.MyDialog through a ContextThemeWrapper; it
     * can be closed with back or an outside touch.
     */
    public static AlertDialog createAlertDialog(Context context, int resId) {
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(
                context, R.style.MyDialog)).create();
        View view = LayoutInflater.from(context).inflate(resId, null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // show() comes before setContentView so the dialog is created first; the default
        // AlertDialog layout installed during creation then cannot overwrite the inflated view.
        dialog.show();
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The width fills the screen and the height wraps the content; this layout applies only
        // after show() has created the window.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public static AlertDialog createFullScreenAlertDialog(Activity activity, int resId) {
        return createFullScreenAlertDialog(activity, resId, null);
    }

    /**
     * 键盘弹出后自适应系统键盘的加载框
     *
     * @param listener listener允许为空 这里处理了Dialog弹出后状态栏颜色的变化
     */
    public static AlertDialog createFullScreenAlertDialog(Activity activity, int resId, DialogDismissListener listener) {
        // Same show-then-set-content order as createAlertDialog, but the theme is passed straight
        // to the Builder and the window is anchored to the top at full size.
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyDialog).create();
        View view = LayoutInflater.from(activity).inflate(resId, null);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null listener marks a dialog that takes text input: the window is made focusable
        // for the input method and the soft keyboard is kept visible.
        if (listener != null) {
            Window window = dialog.getWindow();
            if (window != null)
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // The status bar is set once when the dialog shows and reset in onDismiss, so it changes
        // back however the dialog closes.
        StatusBarUtils.setStatus(activity, dialog, true, null);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                StatusBarUtils.setStatus(activity, true, (View) null);
                if (listener != null) {
                    // The caller is told first, and then the keyboard that was forced open is
                    // hidden.
                    listener.dismiss();
                    UIUtils.hideSystemKeyBoard(activity);
                }
            }
        });
        return dialog;
    }


    /**
     * Passes an empty title, so the list opens without a title row.
     */
    public static AlertDialog createSelectBottom(int type, Activity activity, DialogSelectListener listener, String... cases) {
        return createSelectBottom(type, "", activity, listener, cases);
    }


    /**
     * Turns each string into a SelectEntity whose id is its index. For example, cases "Camera",
     * "Album" give ids 0 and 1, and the listener can tell the choice apart by id.
     */
    public static AlertDialog createSelectBottom(int type, String title, Activity activity, DialogSelectListener listener, String... cases) {
        List<SelectEntity> selectEntityList = new ArrayList<>();
        int i = 0;
        for (String aCase : cases) {
            SelectEntity entity = new SelectEntity();
            entity.setId(i);
            entity.setContent(aCase);
            selectEntityList.add(entity);
            i++;
        }
        return createSelectBottom(type, title, selectEntityList, activity, listener);
    }

    /**
     * Returns null and shows nothing when the list is empty, so callers must check the result.
     * When an item is tapped, listener is called, so it must not be null.
     */
    public static AlertDialog createSelectBottom(int type, String title, List<SelectEntity> selectEntityList, Activity activity, final DialogSelectListener listener) {
        if (selectEntityList.size() > 0) {
            AlertDialog dialog = createAlertDialog(activity, R.layout.dialog_select_list);
            // Moves the shared centred dialog to the bottom and gives it the slide style from
            // R.style.dialogStyle.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setWindowAnimations(R.style.dialogStyle);    //添加动画
            TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
            View v_divider = dialog.findViewById(R.id.v_divider);
            ListView lv_select = (ListView) dialog.findViewById(R.id.lv_select);
            Button bt_cancel = (Button) dialog.findViewById(R.id.bt_cancel);
            // The title view and its divider stay hidden unless title is non-empty; the adapter is
            // told which case applies.
            boolean noTitle = true;
            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
                tv_title.setVisibility(View.VISIBLE);
                v_divider.setVisibility(View.VISIBLE);
                noTitle = false;
            }
            lv_select.setAdapter(new SelectAdapter(type, noTitle, selectEntityList, activity));
            lv_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The dialog closes before the listener runs, so the listener may open another
                    // dialog without the two stacking.
                    dialog.dismiss();
                    SelectEntity entity = (SelectEntity) parent.getItemAtPosition(position);
                    listener.select(entity);
                }
            });
            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        } else {
            return null;
        }
    }

    /**
     * A full-screen dialog with no listener, so the keyboard is not forced; the submit view only
     * closes it, and the debounced listener ignores rapid repeat taps.
     */
    public static AlertDialog znkqAddExampleDialog(Activity activity) {
        AlertDialog dialog = createFullScreenAlertDialog(activity, R.layout.dialog_znkq_add_example);
        TextView tv_submit = (TextView) dialog.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
