/*
 * Binds one fill-in-the-blank answer row in a RecyclerView: a numbered radio button and an
 * EditText. setData runs on every bind. In editable mode it restores the adapter's stored text for
 * this position and attaches a TextWatcher that rejects emoji and posts every change as a
 * PaintFillInAnswEvent. In read-only mode it shows the stored answer, colored by its isRight flag.
 * A focus gain posts FillInEditSoftEvent with the field's screen y. The watcher callbacks share
 * cursorPos, inputAfterText and resetText, so beforeTextChanged must run before onTextChanged for
 * the emoji check to work.
 */
package com.lorlaro.sport.modules.practice.holder;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.R;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.FillInEditSoftEvent;
import com.lorlaro.sport.event.PaintFillInAnswEvent;
import com.lorlaro.sport.modules.practice.adapter.FillInOptionAdapter;
import com.lorlaro.sport.modules.practice.beans.FillInAnswer;
import com.lorlaro.sport.modules.practice.beans.ItemWrapper;
import com.lorlaro.sport.modules.practice.beans.UserFillInBean;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.Toast;

/**
 * 填空题选项
 */

public class FillInOptionViewHolder extends BaseViewHolder<ItemWrapper<FillInAnswer.Item>> {

    public RadioButton rb_option;
    public LinearLayout ll_option;
    public EditText et_item;
    FillInOptionAdapter adapter;
    private boolean resetText;// 重置字段,避免重复setText()时导致的onTextChanged()方法重复回调
    /**
     * Sent in each PaintFillInAnswEvent together with the row position, so the receiver knows
     * which question and which blank changed.
     */
    public int testIndex;
    /**
     * Selection end recorded in beforeTextChanged; onTextChanged reads the newly inserted
     * characters starting from it.
     */
    private int cursorPos;
    /**
     * Snapshot of the text before the edit; it is written back when the edit brought in emoji.
     */
    private String inputAfterText;
    /**
     * Kept so the next bind of this recycled holder can detach it before new text is set.
     */
    private TextWatcher textWatcher;

    public FillInOptionViewHolder(ViewGroup viewGroup, @LayoutRes int resId, int testIndex, FillInOptionAdapter fillInOptionAdapter) {
        super(viewGroup, resId);
        this.testIndex = testIndex;
        this.adapter = fillInOptionAdapter;
        init();
    }

    private void init() {
        rb_option = (RadioButton) $(R.id.rb_option);
        ll_option = (LinearLayout) $(R.id.ll_option);
        et_item = (EditText) $(R.id.et_item);
    }

    @Override
    public void setData(final ItemWrapper<FillInAnswer.Item> data) {
        super.setData(data);
        // Removing the old watcher first means the setText calls below do not fire it, and the old
        // listener cannot post events for the position this holder showed before.
        if (textWatcher != null) {
            et_item.removeTextChangedListener(textWatcher);
        }
        // Captured once per bind; the focus and text listeners below post this value rather than a
        // fresh adapter position.
        final int position = getAdapterPosition();
        // Rows are numbered from 1, so position 0 shows "1".
        rb_option.setText(String.valueOf(getAdapterPosition() + 1));
        rb_option.setBackgroundResource(R.drawable.gj_practice_option_item_rb_selector);
        rb_option.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
        FillInAnswer.Item item = data.item;
        if (adapter.isCanEdit()) {
            et_item.setEnabled(true);
            setEditTextInput(et_item);
            // Text and check state are cleared first because a recycled view still shows the
            // previous row's values.
            et_item.setText("");
            rb_option.setChecked(false);
            // When the list is non-empty it must hold an entry at this position, or get throws; an
            // empty stored text leaves the row unchecked.
            if (adapter.getTextEd() != null && adapter.getTextEd().size() > 0) {
              String textEd = adapter.getTextEd().get(position).textEd;
              if (!StringUtils.isEmpty(textEd)){
                  et_item.setText(textEd);
                  // Puts the cursor after the restored text, e.g. at 3 for "abc".
                  et_item.setSelection(textEd.length());
                  rb_option.setChecked(true);
                  rb_option.setTextColor(getContext().getResources().getColor(android.R.color.white));
              }
            }
        } else {
            et_item.setEnabled(false);
            // TYPE_NULL together with setEnabled(false) stops any typing in review mode.
            et_item.setInputType(InputType.TYPE_NULL);
            et_item.setBackgroundResource(R.drawable.et_underline_unselected);
            if (adapter.getTextEd() != null && adapter.getTextEd().size() != 0) {
                UserFillInBean fillInBean = adapter.getTextEd().get(position);
                // An empty stored answer shows the fixed placeholder string, and a non-empty one
                // goes through StringUtils.replaceBlank.
                if (StringUtils.isEmpty(fillInBean.textEd)) {
                    et_item.setText("\u672a\u586b\u5199\u7b54\u6848");
                } else {
                    et_item.setText(StringUtils.replaceBlank(fillInBean.textEd));
                }
                // A right answer gets the theme blue text and an enlarged button; a wrong answer
                // gets orange text and a normal-size button with the wrong-answer background.
                if (fillInBean.isRight) {
                    et_item.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
                    rbState(rb_option,true);
                } else {
                    et_item.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
                    rbState(rb_option,false);

                }
            } else {
                // When there are no stored answers at all, the row is drawn as unanswered and
                // wrong.
                et_item.setText("\u672a\u586b\u5199\u7b54\u6848");
                et_item.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
                rbState(rb_option,false);
            }
        }
        // Attached in both modes. Gaining focus always checks the button; losing focus leaves it
        // checked only when the field holds text.
        et_item.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rb_option.setChecked(true);
                    rb_option.setTextColor(getContext().getResources().getColor(android.R.color.white));
                    int[] eidt_location = new int[2];
                    v.getLocationOnScreen(eidt_location);

                    // Index 1 of getLocationOnScreen is the y coordinate, so the event carries the
                    // field's vertical screen position and the row position.
                    BusProvider.getBusInstance().post(new FillInEditSoftEvent(eidt_location[1], position));
                } else {
                    String textEd = et_item.getText().toString();
                    if (StringUtils.isEmpty(textEd)) {
                        rb_option.setChecked(false);
                        rb_option.setTextColor(getContext().getResources().getColor(R.color.theme_blue));
                    } else {
                        rb_option.setChecked(true);
                        rb_option.setTextColor(getContext().getResources().getColor(android.R.color.white));
                    }
                }
            }
        });
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 若是setText方法调用,则该方法无效,直接返回
                if (!resetText) {
                    // Skipped while resetText is set, so the restore done with setText does not
                    // overwrite the saved snapshot.
                    cursorPos = et_item.getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表情过滤就失败了
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!resetText) {
                    // Only insertions of two or more characters are checked; e.g. with cursorPos 3
                    // and count 2 on a 5-char text, s[3,5) is tested.
                    if (count >= 2) {
                        //表情符号的字符长度最小为2
                        CharSequence input = "";
                        // end is clamped to the text length, and the cursorPos < end check skips
                        // the test when the range would be empty.
                        int end = cursorPos + count;
                        if (end > s.length()) {
                            end = s.length();
                        }
                        if (cursorPos < end){
                            input = s.subSequence(cursorPos, end);
                            if (StringUtils.containsEmoji(input.toString())) {
                                // The flag must be set before setText. The nested onTextChanged
                                // that setText fires clears it again instead of filtering the
                                // restored text.
                                resetText = true;
                                Toast.makeText(getContext(), "\u4e0d\u652f\u6301\u8f93\u5165Emoji\u8868\u60c5\u7b26\u53f7", 0).show();
                                // Puts back the text from before the edit, so the whole insertion
                                // is dropped, not just the emoji.
                                et_item.setText(inputAfterText);
                                CharSequence text = et_item.getText();
                                // The text from getText() is normally a Spannable; the cursor is
                                // moved to the end of the restored text.
                                if (text instanceof Spannable) {
                                    Spannable spanText = (Spannable) text;
                                    Selection.setSelection(spanText, text.length());
                                }
                            }
                        }
                    }
                } else {
                    //是setText方法调用的话，不做过滤处理，并将resetText重置
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Posts on every change, including clears and the emoji restore. Text that
                // StringUtils.isEmpty treats as empty is sent as an empty string.
                if (!StringUtils.isEmpty(s.toString())){
                    BusProvider.getBusInstance().post(new PaintFillInAnswEvent(testIndex, position, s.toString()));
                }else {
                    BusProvider.getBusInstance().post(new PaintFillInAnswEvent(testIndex, position, ""));
                }
            }
        };
        // Attached only after all setText calls above, so binding itself posts no events.
        et_item.addTextChangedListener(textWatcher);
    }

    /**
     * The text is always white. A right answer scales the button to 1.2 with the pressed
     * background; a wrong one resets the scale to 1.0, which matters on recycled views.
     */
    private void rbState(RadioButton rb, boolean rightOrWorng){
        rb.setTextColor(getContext().getResources().getColor(android.R.color.white));
        if (rightOrWorng) {
            rb.setScaleY(1.2f);
            rb.setScaleX(1.2f);
            rb.setBackgroundResource(R.drawable.gj_practice_option_item_pressed);
        } else {
            rb.setScaleY(1.0f);
            rb.setScaleX(1.0f);
            rb.setBackgroundResource(R.drawable.gj_practice_analysis_wrong);
        }
    }

    /**
     * 设置输入框输入类型
     */
    public void setEditTextInput(EditText editText) {
        // Per the InputFilter contract, returning "" drops the incoming text and null keeps it. So
        // " " or "\t" typed alone is discarded, while "a " is kept.
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (isEmpty(source.toString())) {
                    return "";
                }
                return null;
            }
        };

        // setFilters replaces any existing filters, so each editable bind installs these two
        // again; input is capped at 20 characters.
        editText.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(20)});

    }

    /**
     * Returns true for an empty string or one made only of spaces, tabs, CR or LF; any other
     * character returns false.
     */
    public boolean isEmpty(String s) {
        for (int i = 0; i < s.length(); i++) {
            if ((s.charAt(i) != ' ') && (s.charAt(i) != '\t') &&
                    (s.charAt(i) != '\r') && (s.charAt(i) != '\n')) {
                return false;
            }
        }
        return true;
    }


}
