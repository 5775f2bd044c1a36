/*
 * Screen that edits one text field of the logged-in user, either the name or the student number,
 * chosen by the "flag" int in the intent's "bundle" extra. initData reads the flag and sets the
 * length limit, initView sets title and hint from it, and initEvent wires the confirm button and a
 * text watcher that trims input over the limit. Confirming sends a ModifyInfo through the
 * presenter, which answers in modifyCallback; on success that updates the cached login info, posts
 * an event and closes the screen.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.constants.ModifyInfoConstants;
import com.lorlaro.sport.common.views.CustomeEditText;
import com.lorlaro.sport.event.ModifyNameEvent;
import com.lorlaro.sport.event.ModifyStudentNoEvent;
import com.lorlaro.sport.modules.personal.presenter.IModifyInfoPresenter;
import com.lorlaro.sport.modules.personal.presenter.ModifyInfoPresenterImpl;
import com.lorlaro.sport.modules.personal.view.IModifyInfoView;
import com.lorlaro.sport.modules.personal.vo.request.ModifyInfo;
import com.lorlaro.sport.modules.personal.vo.response.ModifyInfoResponse;
import com.lorlaro.sport.utils.SimpleTextWatcher;
import com.google.android.material.appbar.AppBarLayout;

public class ModifyNameActivity extends StuBaseActivity implements IModifyInfoView, CustomeEditText.OnClearCallback {

    /**
     * Flag values passed in the bundle; any other value leaves the limit at 16 and makes the
     * confirm button send nothing.
     */
    private static final int NAME = 1;
    private static final int STUDENT_NO = 2;
    private IModifyInfoPresenter iModifyInfoPresenter;

    @BindView(R.id.al_main)
    AppBarLayout al_main;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.et_modify)
    CustomeEditText et_modify;

    @BindView(R.id.tv_ensure)
    TextView tv_ensure;

    @BindView(R.id.tv_count)
    TextView tv_count;

    /**
     * Character limit for the field: 16 for names, 32 for student numbers, set in initData.
     */
    private int MAX_TEXT_LENGTH = 16;
    private int flag;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_modify_name);
    }

    @Override
    protected void initEvent() {
        et_modify.setOnClearCallback(this);
        tv_count.setText("0/"+MAX_TEXT_LENGTH);
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = et_modify.getText().toString();
                // Rejects input that is empty or whitespace only, e.g. "  " strips to length 0;
                // the text sent is the original, untrimmed string.
                if(result.replaceAll("\\s","").length()==0){
                    showToast("输入的内容不能为空");
                }else{
                    switch (flag){
                        case NAME:
                            // uid is held as a string and parsed here; a non-numeric uid would
                            // throw NumberFormatException inside the click handler.
                            iModifyInfoPresenter.modify(new ModifyInfo(Integer.parseInt(mLoginInfo.uid),ModifyInfoConstants.MODIFY_NAME,result));
                            break;
                        case STUDENT_NO:
                            iModifyInfoPresenter.modify(new ModifyInfo(Integer.parseInt(mLoginInfo.uid),ModifyInfoConstants.MODIFY_STUDENT_NO,result));
                            break;
                    }

                }

            }
        });
        et_modify.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = et_modify.getText();
                int len = editable.length();

                if(len > MAX_TEXT_LENGTH)
                {
                    // The excess is cut from the new input, not from the end of the text.
                    int cutEnd = start + count;
                    // Example with limit 16: a 14-char text gets 5 chars pasted at start 3, so len
                    // is 19 and cutEnd is 8; the excess of 3 gives selEndIndex 5, chars 5 to 7 are
                    // dropped, the result has 16 chars and the cursor lands at 5, right after the
                    // kept part of the paste.
                    int selEndIndex = Math.max(cutEnd - (editable.length() - MAX_TEXT_LENGTH), 0);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, selEndIndex) + str.substring(cutEnd);
                    // setText fires this watcher again; in the example above the new length equals
                    // the limit, so the nested call takes the else branch and only updates the
                    // counter.
                    et_modify.setText(newStr);
                    // Re-fetched because setText replaces the field's Editable, and the cursor
                    // must be placed on the new one.
                    editable = et_modify.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if(selEndIndex > newLen)
                    {
                        // Keeps the cursor index within the new text so setSelection gets an
                        // in-range position.
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                    // The counter shows the limit as reached, matching the toast below.
                    tv_count.setText(MAX_TEXT_LENGTH+"/"+MAX_TEXT_LENGTH);
                    showToast("已经达到可输入字数上限");
                }else {
                    tv_count.setText(s.length()+"/"+MAX_TEXT_LENGTH);
                }

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The bundle must be present in the intent; getInt returns 0 when "flag" is missing, which
        // matches neither case.
        flag = bundle.getInt("flag");
        switch (flag){
            case NAME:
                MAX_TEXT_LENGTH = 16;
                break;
            case STUDENT_NO:
                MAX_TEXT_LENGTH = 32;
                break;
        }
    }

    @Override
    public void initPresenter() {
        iModifyInfoPresenter = new ModifyInfoPresenterImpl(this);
    }

    /**
     * 控件初始化
     */
    @Override
    protected void initView() {
        al_main.setBackgroundColor(ContextCompat.getColor(this,R.color.colorBackground));
        // Uses the flag stored by initData; with flag 0 the toolbar title and hint stay as the
        // layout defines them.
        switch (flag){
            case NAME:
                toolbar_title.setText(getResources().getString(R.string.modify_name));
                et_modify.setHint(getResources().getString(R.string.name_hint));
                break;
            case STUDENT_NO:
                toolbar_title.setText(getResources().getString(R.string.bound_stu_number));
                et_modify.setHint(getResources().getString(R.string.bound_stu_number_hint));
                break;
        }
        super.initView();
    }

    @Override
    public void modifyCallback(ModifyInfoResponse response) {
        // A code of 0 marks success; anything else shows the server's msg and keeps the screen
        // open for another try.
        if(response.code == 0 ){
            String result = et_modify.getText().toString();
            switch (flag){
                case NAME:
                    mLoginInfo.name = result;
                    sendEvent(new ModifyNameEvent(result));
                    break;
                case STUDENT_NO:
                    mLoginInfo.student_no = result;

                    // For a student number, the reply's room, name, admin and teacher fields
                    // replace the cached ones, so the name shown afterwards comes from the server,
                    // not from this screen.
                    mLoginInfo.room_id = String.valueOf(response.data.room_id);
                    mLoginInfo.room_name = response.data.room_name;
                    mLoginInfo.name = response.data.name;
                    mLoginInfo.admin_id = response.data.admin_id;
                    mLoginInfo.teacher_name = response.data.teacher_name;
                    mLoginInfo.art_admin_id = response.data.art_admin_id;
                    mLoginInfo.art_teacher_name = response.data.art_teacher_name;
                    AppContext.getInstance().updateLoginInfo(mLoginInfo);

                    sendEvent(new ModifyStudentNoEvent(result,response.data.room_id,response.data.room_name
                                                                    ,response.data.name,response.data.teacher_name));
                    break;
            }
            // Persists the login info for both cases before finish closes the screen.
            AppContext.getInstance().updateLoginInfo(mLoginInfo);
            finish();
        }else{
            showToast(response.msg);
        }

    }


    /**
     * Required by the clear callback registered in initEvent; clearing needs no extra handling
     * here.
     */
    @Override
    public void onClear() {

    }
}
