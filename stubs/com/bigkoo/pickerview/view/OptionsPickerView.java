// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One-column option picker shown as a single-choice list dialog; the confirm button reports the
 * checked position to the listener.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final boolean outSideCancelable;
    private int selected;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int selectOption, boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        this.selected = selectOption;
        this.outSideCancelable = outSideCancelable;
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems != null ? optionsItems : new ArrayList<T>();
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        int checked = selected >= 0 && selected < labels.length ? selected : -1;
        final AlertDialog[] holder = new AlertDialog[1];
        holder[0] = new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selected = which;
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming with no item checked reports nothing in this stub, unlike the
                        // library's wheel picker, which always has a current item to report.
                        if (listener != null && selected >= 0 && selected < items.size()) {
                            // The second and third positions are always 0 here because only one
                            // column is shown, whereas the library reports the picked position of
                            // each column it shows.
                            listener.onOptionsSelect(selected, 0, 0, holder[0].getButton(DialogInterface.BUTTON_POSITIVE));
                        }
                    }
                })
                .create();
        holder[0].setCanceledOnTouchOutside(outSideCancelable);
        holder[0].show();
    }
}
