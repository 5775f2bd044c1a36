/*
 * Binds an editable row for a HealthNoCheckBean. It shows the project name and an input whose
 * background switches to the error drawable when show_error is set. The EditText's tag holds the
 * currently bound bean, and one text watcher added on the first bind copies every edit into that
 * bean. A ChangeEditTextEvent is posted on the bus whenever the text is not empty.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.archive.beans.HealthNoCheckBean;
import com.lorlaro.sport.modules.health.event.ChangeEditTextEvent;
import com.lorlaro.sport.utils.StringUtils;

public class HealthNoCheckViewHolder2 extends BaseViewHolder<HealthNoCheckBean> {

    TextView tv_project_name;
    EditText ed_content;

    public HealthNoCheckViewHolder2(ViewGroup parent, int viewType) {
        super(parent, viewType);

        tv_project_name = $(R.id.tv_project_name);
        ed_content = $(R.id.ed_content);

    }


    @Override
    public void setData(final HealthNoCheckBean data) {
        super.setData(data);


        // A null name is shown as an empty string, so the row never keeps the previous bound row's
        // text.
        if (data.project_name == null) {
            tv_project_name.setText("");
        } else {
            tv_project_name.setText(data.project_name);
        }

        if (data.show_error) {
            ed_content.setBackgroundResource(R.drawable.gj_bg_edit_no_check_error);
        } else {
            ed_content.setBackgroundResource(R.drawable.gj_bg_edit_no_check);
        }

        // The watcher writes into whichever bean is currently bound via the tag
        boolean firstBind = ed_content.getTag() == null;
        // The tag must be replaced before setText below. setText fires the watcher, which writes
        // into whatever bean the tag holds, so this order makes the write land on the new bean and
        // not the old one.
        ed_content.setTag(data);

        // Focus is dropped so that the rebinding does not leave the cursor or keyboard tied to a
        // row that now shows another bean.
        ed_content.clearFocus();

        ed_content.setText(data.getEdit_content());
        // Puts the cursor at the end of the text. getEdit_content must not be null here, because
        // length() is called on it.
        ed_content.setSelection(data.getEdit_content().length());

        // Only the first bind sees a null tag, so each EditText gets exactly one watcher. That
        // watcher follows later rebinds by reading the tag, not by capturing data.
        if (firstBind)
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                HealthNoCheckBean bean = (HealthNoCheckBean) ed_content.getTag();
                // Each keystroke, and the setText during binding, overwrites edit_content with the
                // full current text.
                bean.edit_content = s.toString();

                // Clearing the field updates the bean but posts no event.
                if (!StringUtils.isEmpty(s.toString())) {
                    BusProvider.getBusInstance().post(new ChangeEditTextEvent());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


}
