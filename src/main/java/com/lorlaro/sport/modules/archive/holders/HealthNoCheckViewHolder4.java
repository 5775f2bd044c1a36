/*
 * Binds an editable row for a HealthNoCheckBean, like the earlier edit row, but it keeps the
 * watcher in a field. On each bind it removes the old watcher and adds a new one, so exactly one
 * is attached. The EditText's tag points at the bound bean, and the watcher writes every edit into
 * that bean. A ChangeEditTextEvent is posted whenever the text is not empty.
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

public class HealthNoCheckViewHolder4 extends BaseViewHolder<HealthNoCheckBean> {

    TextView tv_project_name;
    EditText ed_content;
    private TextWatcher textWatcher;

    public HealthNoCheckViewHolder4(ViewGroup parent, int viewType) {
        super(parent, viewType);

        tv_project_name = $(R.id.tv_project_name);
        ed_content = $(R.id.ed_content);

    }


    @Override
    public void setData(final HealthNoCheckBean data) {
        super.setData(data);
        // The name is set directly, with no null check, unlike the other edit row.
        tv_project_name.setText(data.project_name);

        if (data.show_error) {
            ed_content.setBackgroundResource(R.drawable.gj_bg_edit_no_check_error);
        } else {
            ed_content.setBackgroundResource(R.drawable.gj_bg_edit_no_check);
        }

        // The watcher writes into whichever bean is currently bound via the tag
        ed_content.setTag(data);

        // Focus is cleared before the text is replaced, so the rebinding is not tied to the cursor
        // state of the previous row.
        ed_content.clearFocus();

        // The previous watcher is still attached at this point, so it fires here. Because the tag
        // was already switched, it copies the new text into the new bean. getEdit_content must not
        // be null, because length() is taken on the next line.
        ed_content.setText(data.getEdit_content());
        ed_content.setSelection(data.getEdit_content().length());

        // Removing the watcher before adding a new one keeps one listener per EditText. Otherwise
        // every bind would add another watcher that writes and posts events again.
        if (textWatcher != null) {
            ed_content.removeTextChangedListener(textWatcher);
        }
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                HealthNoCheckBean bean = (HealthNoCheckBean) ed_content.getTag();
                // The bean comes from the tag at change time, so the watcher always updates the
                // row's current bean.
                bean.edit_content = s.toString();

                if (!StringUtils.isEmpty(s.toString())) {
                    BusProvider.getBusInstance().post(new ChangeEditTextEvent());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ed_content.addTextChangedListener(textWatcher);

    }


}
