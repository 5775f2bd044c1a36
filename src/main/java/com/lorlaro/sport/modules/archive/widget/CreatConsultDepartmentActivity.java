/*
 * Creates a text consultation in a chosen department. The department name and ids come in the
 * "bundle" extra and can be replaced later by a SelectCateEvent from the department list. submit
 * checks that a sub-department id and some text exist, builds a CreatTextNoteRequest and asks the
 * presenter to send it. The presenter answers through creatConsultDepartmentCallBack. On success
 * it broadcasts RefreshMineConsultEvent, opens the chat screen with the new note and expert ids,
 * and closes this form.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.modules.health.activity.ConsultDepartmentListActivity;
import com.lorlaro.sport.modules.health.activity.ConsultDocMsgActivity;
import com.lorlaro.sport.modules.health.event.RefreshMineConsultEvent;
import com.lorlaro.sport.modules.health.event.SelectCateEvent;
import com.lorlaro.sport.modules.health.iview.CreatConsultDepartmentView;
import com.lorlaro.sport.modules.health.presenter.CreatConsultDepartmentImpl;
import com.lorlaro.sport.modules.health.request.CreatTextNoteRequest;
import com.lorlaro.sport.modules.health.response.CreatConsultDepartmentResponse;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

/**
 * Starts an online consultation (studentCreateTextNote) in the department picked on
 * ConsultDepartmentListActivity: the student describes the problem, says whom it is for and may
 * add how they feel. On success the chat with the doctor opens (ConsultDocMsgActivity).
 */
public class CreatConsultDepartmentActivity extends StuBaseActivity implements CreatConsultDepartmentView {
    ImageView iv_back;
    TextView tv_cate_name;
    EditText edit_content;
    TextView text_num;
    RadioButton rb_self;
    EditText et_desc;
    TextView tv_submit;

    String cate_name;
    String cate_id;
    String child_cate_id;

    CreatConsultDepartmentImpl presenter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_creat_consult_department);
    }

    @Override
    public void initPresenter() {
        presenter = new CreatConsultDepartmentImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the bundle all three fields stay null, so the department label is blank and
        // submit refuses until a department is picked.
        if (bundle != null) {
            cate_name = bundle.getString("cate_name");
            cate_id = bundle.getString("cate_id");
            child_cate_id = bundle.getString("child_cate_id");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        iv_back = findViewById(R.id.iv_back);
        tv_cate_name = findViewById(R.id.tv_cate_name);
        edit_content = findViewById(R.id.edit_content);
        text_num = findViewById(R.id.text_num);
        rb_self = findViewById(R.id.rb_self);
        et_desc = findViewById(R.id.et_desc);
        tv_submit = findViewById(R.id.tv_submit);
        tv_cate_name.setText(cate_name);
        // The counter starts at 0 of 500; the watcher below only updates the number, and nothing
        // in this class enforces the limit.
        text_num.setText("0/500");
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Picking another department comes back as a SelectCateEvent.
        tv_cate_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("cate_id", cate_id);
                bundle.putString("child_cate_id", child_cate_id);
                toActivity(ConsultDepartmentListActivity.class, bundle);
            }
        });
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, so typing "abc" shows "3/500"; the count includes
                // leading and trailing spaces that submit later trims away.
                text_num.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String content = edit_content.getText().toString().trim();
        // The department is checked before the content, so when neither is given only the
        // department toast appears.
        if (StringUtils.isEmpty(child_cate_id)) {
            showToast("请选择科室");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            showToast("请输入内容");
            return;
        }
        // A checked rb_self sends "1", otherwise "0". et_desc is trimmed and may be empty, and
        // this call passes an empty string as the last argument.
        CreatTextNoteRequest request = new CreatTextNoteRequest(child_cate_id, rb_self.isChecked() ? "1" : "0",
                content, et_desc.getText().toString().trim(), "");
        // The progress shown here is hidden first thing in the callback, even when the response is
        // null.
        showProgress();
        presenter.studentCreateTextNote(request);
    }

    @Subscribe
    public void subSelectCateEvent(SelectCateEvent event) {
        // All three values are replaced together, so a later submit and a later tap on the label
        // both use the newly picked department.
        cate_name = event.cate_name;
        cate_id = event.cate_id;
        child_cate_id = event.child_cate_id;
        tv_cate_name.setText(cate_name);
    }

    @Override
    public void creatConsultDepartmentCallBack(CreatConsultDepartmentResponse response) {
        hideProgress();
        if (response == null) {
            return;
        }
        // Success needs code 0 and non-null data; code 0 with null data also ends in the else
        // branch and shows response.msg.
        if (response.code == 0 && response.getData() != null) {
            sendEvent(new RefreshMineConsultEvent());
            Bundle bundle = new Bundle();
            bundle.putInt("note_id", response.getData().getNote_id());
            bundle.putInt("expert_id", response.getData().getExpert_id());
            bundle.putInt("consult_state", 2);
            toActivity(ConsultDocMsgActivity.class, bundle);
            // Finishing right after starting the chat removes this form from the back stack, so
            // going back from the chat skips it.
            finish();
        } else {
            showToast(response.msg);
        }
    }
}
