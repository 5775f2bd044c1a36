/*
 * One fill-in option row: a numbered radio button that marks whether the row has text, and an edit
 * field for the answer. setData resets the row, restores any saved answer from the adapter's
 * textEd list by position, and picks text or decimal-number input from the item's fill_type. It
 * then installs focus and text listeners. Gaining focus posts a FillInEditSoftEvent, and each text
 * change posts an HHFillInAnswEvent carrying the current answer. Input is limited to five
 * characters, and whitespace-only insertions are dropped, as are insertions of two or more
 * characters that contain emoji.
 */
package com.lorlaro.sport.modules.health.holder;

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
import android.widget.Toast;

import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.R;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.FillInEditSoftEvent;
import com.lorlaro.sport.event.HHFillInAnswEvent;
import com.lorlaro.sport.modules.health.adapter.HHFillInOptionAdapter;
import com.lorlaro.sport.modules.health.bean.HeartHealthItemBean;
import com.lorlaro.sport.modules.main.beans.QuestionsBean;
import com.lorlaro.sport.modules.practice.beans.UserFillInBean;
import com.lorlaro.sport.utils.StringUtils;

public class HHFillInOptionViewHolder extends BaseViewHolder<HeartHealthItemBean> {

    public LinearLayout ll_option;
    public RadioButton rb_option;
    public EditText et_item;
    /**
     * Index passed in from the adapter and copied into every event this row posts.
     */
    public int testIndex;

    /**
     * Field text captured before each change, put back when an emoji insertion is rejected.
     */
    private String inputAfterText;
    /**
     * Selection end before the change, taken as the start of the newly inserted text.
     */
    private int cursorPos;
    /**
     * Set while the rejected-emoji restore runs, so the watcher skips the text change it causes
     * itself.
     */
    private boolean resetText;
    /**
     * The watcher added by the last setData, kept so rebinding can remove it before adding a new
     * one.
     */
    private TextWatcher textWatcher;
    HHFillInOptionAdapter adapter;
    public QuestionsBean questionsBean;


    public HHFillInOptionViewHolder(ViewGroup parent, @LayoutRes int res, int index, HHFillInOptionAdapter adapter,QuestionsBean questionsBean) {
        super(parent, res);
        this.testIndex = index;
        this.adapter = adapter;
        this.questionsBean = questionsBean;
        init();
    }

    private void init() {
        rb_option = (RadioButton) $(R.id.rb_option);
        ll_option = (LinearLayout) $(R.id.ll_option);
        et_item = (EditText) $(R.id.et_item);
    }

    @Override
    public void setData(final HeartHealthItemBean data) {
        super.setData(data);
        // Position at bind time; the listeners created below post this value rather than
        // re-reading it when they fire.
        final int position = getAdapterPosition();
        // Removing the old watcher first keeps the setText calls below from posting answer events
        // for the previous binding's position.
        if (textWatcher != null) {
            et_item.removeTextChangedListener(textWatcher);
        }
        // Options are numbered from 1: position 0 shows "1", position 2 shows "3".
        rb_option.setText(getAdapterPosition() + 1 + "");
        rb_option.setBackgroundResource(R.drawable.practice_option_item_rb_selector);
        rb_option.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
        // Reset to the unanswered state before restoring, since a recycled holder may still show
        // another row's answer.
        et_item.setEnabled(true);
        setEditTextInput(et_item);
        et_item.setText("");
        rb_option.setChecked(false);
        // Saved answers are indexed by adapter position, so a non-empty list needs an entry for
        // every bound position.
        if (adapter.getTextEd() != null && adapter.getTextEd().size() > 0) {
            String userEdit = adapter.getTextEd().get(position).textEd;
            if (!StringUtils.isEmpty(userEdit)) {
                et_item.setText(userEdit);
                // Moves the cursor to the end of the restored text.
                et_item.setSelection(userEdit.length());
                rb_option.setChecked(true);
                rb_option.setTextColor(getContext().getResources().getColor(android.R.color.white));
            }
        }
        // Defaults to plain text, so a recycled row does not keep number input when fill_type is
        // empty or unrecognised.
        et_item.setInputType(InputType.TYPE_CLASS_TEXT);
        if (!StringUtils.isEmpty(data.fill_type)) {
            if (data.fill_type.equals("text")) {
                et_item.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (data.fill_type.equals("number")) {
                // The decimal flag lets values such as 12.5 be typed.
                et_item.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            }
        }
        et_item.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The row counts as answered as soon as it gains focus; on losing focus it stays
                // marked only if the field has text.
                if (hasFocus) {
                    rb_option.setChecked(true);
                    rb_option.setTextColor(getContext().getResources().getColor(android.R.color.white));
                    int eidt_location[] = new int[2];
                    //通过getLocationOnScreen()方法获取view的屏幕位置，分别是x轴和y轴的位置
                    v.getLocationOnScreen(eidt_location);
                    // Index 1 of the location array is the field's screen y, posted with the
                    // position and test index.
                    BusProvider.getBusInstance().post(new FillInEditSoftEvent(eidt_location[1], position, testIndex));

                } else {
                    //判断内容是否为空
                    if (StringUtils.isEmpty(et_item.getText().toString())) {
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
                // Skipped during the emoji restore, so the saved cursor and text still describe
                // the state before the rejected input.
                if (!resetText) {
                    cursorPos = et_item.getSelectionEnd();

                    inputAfterText = s.toString();

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!resetText) {
                    if (count >= 2) {// 表情符号的字符长度最小为2
                        // Example: cursor at 3 and a two-character emoji inserted gives ends 5, so
                        // characters 3 to 5 are checked.
                        int ends = cursorPos + count;
                        // Clamped to the new length so subSequence cannot run past the end.
                        if (ends > s.length()) ends = s.length();
                        if (cursorPos < ends) {
                            CharSequence input = s.subSequence(cursorPos, ends);
                            if (StringUtils.containsEmoji(input.toString())) {
                                // Set before setText so the nested watcher calls leave cursorPos
                                // and inputAfterText alone; the nested onTextChanged clears it
                                // again.
                                resetText = true;
                                Toast.makeText(getContext(), "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                                et_item.setText(inputAfterText);
                                CharSequence text = et_item.getText();
                                // The check keeps the cast from failing when the restored text is
                                // not Spannable.
                                if (text instanceof Spannable) {
                                    Spannable spanText = (Spannable) text;
                                    Selection.setSelection(spanText, text.length());
                                }
                            }

                        }
                    }
                } else {
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every change, including the emoji restore, posts the current answer; an empty
                // field posts an empty string.
                if (!StringUtils.isEmpty(s.toString())) {

                    BusProvider.getBusInstance().post(new HHFillInAnswEvent(testIndex, position, s.toString(),questionsBean));

                } else {
                    BusProvider.getBusInstance().post(new HHFillInAnswEvent(testIndex, position, "",questionsBean));

                }
            }
        };
        // Added last so none of the setText calls above post answer events.
        et_item.addTextChangedListener(textWatcher);
    }

    /**
     * 设置输入过滤：不可输入纯空白字符，最多输入5个字符
     *
     * @param editText
     */
    public void setEditTextInput(EditText editText) {

        // Returning "" drops the whole inserted chunk only when it is all blank, so "a b" passes
        // but a lone space is refused. A deletion has an empty source, so it also returns "" and
        // still deletes.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // source 就是你输入的字符
                // 返回""表示拒绝输入，返回null表示接受输入
                if (isEmpty(source.toString())) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters the field already had.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(5)});

    }

    //空字段判定
    public boolean isEmpty(String input) {
        // Only space, tab, CR and LF count as blank; an empty string is blank, while a full-width
        // space is not.
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }
}
