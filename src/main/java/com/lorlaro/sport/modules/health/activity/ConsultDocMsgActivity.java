/*
 * Runs a chat screen for one consultation thread between the logged-in user and an expert,
 * identified by note_id. On start it reads note_id and expert_id from the intent bundle and sets
 * up the list. getNewMsg asks the presenter for messages after the newest one held, and the
 * callbacks append or prepend them, mark them read and update the consultation status. Images take
 * a longer path: permission check, a camera or picker choice, then the queue in upList. upLoadFile
 * uploads that queue one file at a time using the upPosition cursor and collects the results in
 * imageBeanList. sendImageMsg then sends those images one by one, and each sendMsgCallBack removes
 * the head and sends the next. While the screen is open, BaseApplication.cur_note_id holds the
 * open thread's id, and it is reset to 0 on back.
 */
package com.lorlaro.sport.modules.health.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.dialog.DialogUtils;
import com.lorlaro.sport.common.dialog.entity.SelectEntity;
import com.lorlaro.sport.common.dialog.listener.DialogSelectListener;
import com.lorlaro.sport.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.sport.common.net.upload.UploadPresenterImpl;
import com.lorlaro.sport.common.views.DialogFragmentWithPic;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.db.greendao.HealthQaQuestionRedEntityDao;
import com.lorlaro.sport.interfaces.IUploadView;
import com.lorlaro.sport.modules.archive.beans.ImageBean;
import com.lorlaro.sport.modules.archive.db.HealthMsgType;
import com.lorlaro.sport.modules.archive.event.HideHealthQaRedEvent;
import com.lorlaro.sport.modules.archive.event.ShowNewRtcMsgEvent;
import com.lorlaro.sport.modules.archive.widget.MediaShootActivity;
import com.lorlaro.sport.modules.health.adapter.RtcMsgListAdapter;
import com.lorlaro.sport.modules.health.bean.RtcMsgInfoBean;
import com.lorlaro.sport.modules.health.bean.RtcMsgType;
import com.lorlaro.sport.modules.health.bean.RtcSendMsgBean;
import com.lorlaro.sport.modules.health.bean.RtcUserType;
import com.lorlaro.sport.modules.health.event.RefreshMineConsultEvent;
import com.lorlaro.sport.modules.health.event.ShowImgPreviewEvent;
import com.lorlaro.sport.modules.health.iview.GetStudnetMsgView;
import com.lorlaro.sport.modules.health.presenter.GetRtcMsgImpl;
import com.lorlaro.sport.modules.health.request.GetStudentMsgRequest;
import com.lorlaro.sport.modules.health.request.ReadStudentMsgRequest;
import com.lorlaro.sport.modules.health.request.SendStudentMsgRequest;
import com.lorlaro.sport.modules.health.response.GetStudentMsgResponse;
import com.lorlaro.sport.modules.health.response.SendMsgResponse;
import com.lorlaro.sport.modules.main.beans.MediaEntity;
import com.lorlaro.sport.modules.personal.vo.response.UploadPhotoResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.SdCardUtil;
import com.lorlaro.sport.utils.SelectPictureUtils;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.SoftKeyBoardListener;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.Toast;
import com.lorlaro.sport.utils.UIHelper;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ConsultDocMsgActivity extends StuBaseActivity implements GetStudnetMsgView,
        SwipeRefreshLayout.OnRefreshListener, IUploadView {

    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.fl_option)
    FrameLayout fl_option;
    @BindView(R.id.iv_send_image)
    ImageView iv_send_image;
    @BindView(R.id.new_msg_dot)
    LinearLayout new_msg_dot;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_consult_end)
    TextView tv_consult_end;
    @BindView(R.id.tv_consult_status)
    TextView tv_consult_status;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_send_image)
    TextView tv_send_image;
    @BindView(R.id.v_keyborad)
    View v_keyborad;
    @BindView(R.id.view_state)
    View view_state;
    @BindView(R.id.view_status)
    View view_status;
    /**
     * 预览图片框架
     */
    DialogFragmentWithPic rtcDialog;
    /**
     * 软键盘管理
     */
    InputMethodManager inputMethodManager;
    GetRtcMsgImpl getRtcMsg;
    LinearLayoutManager layoutManager;
    LoginEntity loginInfo;
    /**
     * 咨询id
     */
    int note_id;
    /**
     * 专家名称
     */
    String expert_name;
    /**
     * 专家id
     */
    int expert_id;
    /**
     * 进入页面时的咨询状态
     */
    int consult_state = 2;

    /**
     * 软键盘是否弹出
     */
    boolean key_showed = false;

    /**
     * Handles the two runtime permission requests made by this screen, telling them apart by
     * request code. Each grant continues the flow that asked for it, and each denial shows a toast
     * pointing the user to the app settings.
     */
    @Override

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Storage request from readLocationImage. It goes on only when at least two results came
        // back and the first, the read permission, was granted.
        if (requestCode == GET_EXTERNAL_STORAGE_PERMISSION_REQUEST) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                handleSelectPicture();
            } else {
                showToast("没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
            }
        }
        // Audio and camera request from getPermissions. The results follow the request array
        // order, so index 0 is RECORD_AUDIO and index 1 is CAMERA, and both must be granted before
        // the shooting screen opens.
        if (requestCode == GET_PERMISSION_REQUEST) {
            if (grantResults.length >= 1) {
                boolean audioPermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED);//录音权限
                boolean cameraPermission = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;//摄像头权限
                if (!audioPermission) {
                    showToast("没有录音权限,请到设置->应用管理 添加本应用的相关权限");
                } else {
                    if (!cameraPermission) {
                        showToast("没有相机权限,请到设置->应用管理 添加本应用的相关权限");
                    } else {
                        goToMediaForResult();
                    }
                }
            }
        }
    }

    //隐藏软键盘
    public void hideKey() {
        // 隐藏软键盘的代码
        View view = getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            IBinder binder = view.getWindowToken();            //先关闭键盘
            inputMethodManager.hideSoftInputFromWindow(binder,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Wires the list, keyboard and input listeners. These feed key_showed, the new-message dot and
     * the choice between the send button and the image button.
     */
    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        //点击事件监听
        recyclerView.setTouchEvent(new EasyRecyclerView.DispatchTouchEvent() {
            @Override
            public void touchEvent() {
                // Touching the list closes the keyboard only while the keyboard listener reports
                // it as shown.
                if (key_showed) {
                    hideKey();
                }
            }
        });
        //滑动事件监听
        recyclerView.getmRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only once scrolling stops. canScrollVertically(1) being false means the
                // list is at its last item, so the user has seen the newest messages and the dot
                // is hidden.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1)) {
                        new_msg_dot.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //软键盘弹出收起监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                key_showed = true;
                // Saves the measured keyboard height. initView reads it back on the next launch to
                // size the placeholder view before the keyboard appears.
                SharedPreferencesUtils.setParam(ConsultDocMsgActivity.this, "KEYBROAD", height);
                v_keyborad.setVisibility(View.VISIBLE);
                //设置软键盘的高度
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v_keyborad.getLayoutParams();
                linearParams.height = height;
                v_keyborad.requestLayout();

                // Keeps the newest message visible once the keyboard has shrunk the visible area.
                scrollToBottom();
            }

            @Override
            public void keyBoardHide(int height) {
                key_showed = false;
                v_keyborad.setVisibility(View.GONE);
            }
        });
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box shows the image button, and any text swaps in the text send button.
                // Clearing the box after sending fires this again and swaps the buttons back.
                if (StringUtils.isEmpty(s.toString())) {
                    iv_send_image.setVisibility(View.VISIBLE);
                    tv_send_image.setVisibility(View.GONE);
                } else {
                    iv_send_image.setVisibility(View.GONE);
                    tv_send_image.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Reads the thread ids from the intent bundle stored under the key "bundle". That bundle must
     * be present, because getBundleExtra returns null when it is missing.
     */
    @Override
    protected void initData() {
        super.initData();
        loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        note_id = bundle.getInt("note_id");
        expert_id = bundle.getInt("expert_id");
        // consult_state stays 2 when the caller gives no state. setConsultStatus compares against
        // it to decide whether an ended thread must refresh the user's consultation list.
        if (bundle.containsKey("consult_state")) {
            consult_state = bundle.getInt("consult_state");
        }
        // Publishes the open thread's id in a static field, and onBackPressed resets it to 0.
        BaseApplication.cur_note_id = note_id;
        isNeedHide = false;
        clearData();
    }

    /**
     * 清除红点
     */
    public void clearData() {
        // Deletes the stored unread marker for this thread. Its key is the user id, the note id
        // and HealthMsgType.RtcMsg joined by underscores, so for note 42 the key is userId +
        // "_42_" + RtcMsg. After that, HideHealthQaRedEvent tells other screens to hide their red
        // dot.
        GreenDBUtil.getDaoSession().getHealthQaQuestionRedEntityDao().queryBuilder()
                .where(HealthQaQuestionRedEntityDao.Properties.Id.eq(AppContext.getUserId_2() + "_" + note_id + "_" + HealthMsgType.RtcMsg))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        sendEvent(new HideHealthQaRedEvent(note_id, StringUtils.parseInt(HealthMsgType.RtcMsg)));
    }

    /**
     * Runs when the activity is reused with another thread.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int newNoteId = intent.getBundleExtra("bundle").getInt("note_id");
        // When the note id differs, it switches to the new thread. It clears the adapter first, so
        // getNewMsg finds no last message and sends no message_id, and the new thread loads from
        // its start.
        if (newNoteId != note_id) {
            expert_id = intent.getBundleExtra("bundle").getInt("expert_id");
            note_id = newNoteId;
            BaseApplication.cur_note_id = newNoteId;
            clearData();
            msgListAdapter.clear();
            getNewMsg();
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_consult_doc_msg);
    }

    @Override
    public void initPresenter() {
        getRtcMsg = new GetRtcMsgImpl(this);
        iUploadPresenter = new UploadPresenterImpl(this);
    }

    RtcMsgListAdapter msgListAdapter;

    @Override
    protected void initView() {
        super.initView();
        // The status-bar spacer gets the real status bar height on API 18 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ViewGroup.LayoutParams layoutParams = view_status.getLayoutParams();
            layoutParams.height = DisplayUtil.getStatusHeight(this);
        }
        // A stored height of 0 means the keyboard was never measured, so the placeholder keeps its
        // layout height.
        int key_height = (int) SharedPreferencesUtils.getParam(this, "KEYBROAD", 0);
        if (key_height > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_keyborad.getLayoutParams();
            layoutParams.height = key_height;
        }
        layoutManager = new LinearLayoutManager(this);
        msgListAdapter = new RtcMsgListAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(msgListAdapter);
        getNewMsg();
    }

    /**
     * Builds the "newer messages" request, using the id of the last adapter item as the cursor.
     */
    private void getNewMsg() {
        GetStudentMsgRequest getStudentMsgRequest = new GetStudentMsgRequest();
        getStudentMsgRequest.note_id = note_id;
        if (msgListAdapter.getAllData() != null) {
            int count = msgListAdapter.getAllData().size();
            // If the last message has id "57", the request asks with message_id 57. With an empty
            // list, message_id is left unset.
            if (count > 0) {
                getStudentMsgRequest.message_id = StringUtils.parseInt(msgListAdapter.getAllData().get(count - 1).getId());
            }
        }
        getRtcMsg.getStudentNewTextMessage(getStudentMsgRequest);
    }

    List<ImageBean> imageBeanList = new ArrayList<>();

    /**
     * Handles the back, send-image, send-text and new-message-dot buttons.
     */
    @OnClick({R.id.iv_back, R.id.tv_send_image, R.id.iv_send_image, R.id.new_msg_dot})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_send_image:
                //发送图片
                readLocationImage();
                break;
            case R.id.tv_send_image:
                //发送文字
                String content = ed_content.getText().toString();
                // Empty input sends nothing and leaves the box unchanged.
                if (StringUtils.isEmpty(content)) {
                    return;
                }
                sendTextMsg(content);
                ed_content.setText("");
                break;
            case R.id.new_msg_dot:
                scrollToBottom();
                break;
        }
    }

    /**
     * Wraps the text in an RtcSendMsgBean serialized as JSON. The same bean is handed to the
     * presenter so sendMsgCallBack gets it back and can build the local list entry.
     */
    private void sendTextMsg(String text) {
        SendStudentMsgRequest sendStudentMsgRequest = new SendStudentMsgRequest();
        RtcSendMsgBean rtcSendMsgBean = new RtcSendMsgBean();
        rtcSendMsgBean.setType(RtcMsgType.TEXT_MSG);
        rtcSendMsgBean.setContent(text);
        sendStudentMsgRequest.content = new Gson().toJson(rtcSendMsgBean);
        sendStudentMsgRequest.note_id = note_id;
        sendStudentMsgRequest.expert_id = expert_id;
        getRtcMsg.sendStudentTextMessage(sendStudentMsgRequest, rtcSendMsgBean);
    }

    /**
     * Sends only the first uploaded image. sendMsgCallBack removes that head and calls this again,
     * so images go out one by one in upload order.
     */
    private void sendImageMsg() {
        if (imageBeanList != null && imageBeanList.size() > 0) {
            SendStudentMsgRequest sendStudentMsgRequest = new SendStudentMsgRequest();
            RtcSendMsgBean rtcSendMsgBean = new RtcSendMsgBean();
            rtcSendMsgBean.setType(RtcMsgType.IMAGE_MSG);
            rtcSendMsgBean.setUrl(imageBeanList.get(0).image_path);
            sendStudentMsgRequest.content = new Gson().toJson(rtcSendMsgBean);
            sendStudentMsgRequest.note_id = note_id;
            sendStudentMsgRequest.expert_id = expert_id;
            getRtcMsg.sendStudentTextMessage(sendStudentMsgRequest, rtcSendMsgBean);
        } else {
            // An empty queue ends the batch: this hides the "sending" progress shown when the
            // images were chosen or shot.
            hideProgress();
        }
    }

    /**
     * Handles new messages: it appends them, then scrolls or shows the dot, then marks the batch
     * read up to its last id.
     */
    @Override
    public void getStudentNewMsgCallBack(GetStudentMsgResponse response) {
        if (response != null && response.code == 0 && response.getData() != null) {
            if (response.getData().getInfo() != null) {
                int size = response.getData().getInfo().size();
                if (size > 0) {
                    msgListAdapter.addAll(response.getData().getInfo());

                    scrollToBottomAndDot();

                    //设置已读
                    readStudentMsg(response, size);
                }
            }
            // The expert name is taken from the first successful response only.
            if (StringUtils.isEmpty(expert_name)) {
                expert_name = response.getData().getExpert_name();
                tv_name.setText(expert_name);
            }
            // The status is applied on every successful response, even one with no new messages,
            // so a thread closed by the expert shows as ended on the next fetch.
            setConsultStatus(StringUtils.parseInt(response.getData().getState()));
        }
    }

    /**
     * 设置咨询状态
     *
     * @param consultState 咨询状态 2:接诊中 3:已结束
     */
    public void setConsultStatus(int consultState) {
        // Only 2 counts as in progress; any other value is treated as ended.
        if (consultState == 2) {
            tv_consult_status.setText("接诊中");
            view_state.setBackgroundResource(R.drawable.dot_consulting);
        } else {
            //隐藏软键盘
            hideKey();
            tv_consult_status.setText("接诊结束");
            view_state.setBackgroundResource(R.drawable.dot_consult_end);
            fl_option.setVisibility(View.GONE);
            ed_content.setVisibility(View.GONE);
            v_keyborad.setVisibility(View.GONE);
            tv_consult_end.setVisibility(View.VISIBLE);
            // consult_state is the state when the screen opened. A thread that was live on entry
            // and has now ended posts RefreshMineConsultEvent so the consultation list updates.
            if (consult_state == 2) {//这里说明刚来在进行中的会话中接诊结束，我的咨询需要更新
                sendEvent(new RefreshMineConsultEvent());
            }
        }
    }

    private void readStudentMsg(GetStudentMsgResponse response, int size) {
        ReadStudentMsgRequest request = new ReadStudentMsgRequest();
        request.note_id = note_id;
        // Marks read up to the last message of this batch, which is also the newest message now in
        // the adapter.
        request.message_id = StringUtils.parseInt(response.getData().getInfo().get(size - 1).getId());
        getRtcMsg.readStudentMsg(request);
    }

    /**
     * 底部红点是否展示
     */
    public void scrollToBottomAndDot() {
        // If the user is already at the bottom, the list follows the new messages. Otherwise the
        // dot appears, so a user reading older messages is not pulled away from them.
        if (!recyclerView.getmRecycler().canScrollVertically(1)) {//在底部,直接滑动
            new_msg_dot.setVisibility(View.GONE);
            recyclerView.scrollToPosition(msgListAdapter.getCount() - 1);
        } else {
            new_msg_dot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getStudentOldMsgCallBack(GetStudentMsgResponse response) {
        // The refresh spinner stops first, whether or not the response is usable.
        recyclerView.setRefreshing(false);
        if (response != null && response.code == 0 && response.getData() != null && response.getData().getInfo() != null) {
            if (response.getData().getInfo().size() > 0) {
                int size = response.getData().getInfo().size();
                // Older messages are put at the front of the list.
                msgListAdapter.addAll(0, response.getData().getInfo());
                // Puts the newest item of the older batch at the top of the view. With 20 older
                // messages, position 19 sits at the top, and the message the user was reading
                // follows it.
                layoutManager.scrollToPositionWithOffset(size - 1, 0);
            }
        }
    }

    /**
     * On success, the sent message is added locally from the bean instead of being fetched again.
     * Its id comes from the response, so the next getNewMsg uses it as the cursor.
     */
    @Override
    public void sendMsgCallBack(SendMsgResponse sendMsgResponse, RtcSendMsgBean rtcSendMsgBean) {
        if (sendMsgResponse != null) {
            if (sendMsgResponse.code == 0) {
                RtcMsgInfoBean rtcMsgInfoBean = new RtcMsgInfoBean();
                rtcMsgInfoBean.setState(String.valueOf(RtcUserType.MINE_MSG));
                if (rtcSendMsgBean.getType() == RtcMsgType.TEXT_MSG) {
                    rtcMsgInfoBean.setContent(rtcSendMsgBean.getContent());
                } else if (rtcSendMsgBean.getType() == RtcMsgType.IMAGE_MSG) {
                    rtcMsgInfoBean.setUrl(rtcSendMsgBean.getUrl());
                }
                rtcMsgInfoBean.setCreate_time(CommonUtils.parseDateTime10(System.currentTimeMillis()));
                // time is in whole seconds: 12,345 ms gives "12". create_time holds the formatted
                // form of the same moment.
                rtcMsgInfoBean.setTime(String.valueOf(System.currentTimeMillis() / 1000));
                rtcMsgInfoBean.setType(String.valueOf(rtcSendMsgBean.getType()));
                rtcMsgInfoBean.setSex(loginInfo.sex);
                rtcMsgInfoBean.setId(String.valueOf(sendMsgResponse.getData().getId()));
                msgListAdapter.add(rtcMsgInfoBean);
                scrollToBottom();
            } else if (sendMsgResponse.code == 511) {//当前会话已结束
                setConsultStatus(3);
                getNewMsg();
            } else {
                showToast(sendMsgResponse.msg);
            }
        }
        // The image queue moves on after every image send, whether it succeeded, failed or got no
        // response. Without this the queue would stop and the progress dialog would never be
        // hidden.
        if (rtcSendMsgBean.getType() == RtcMsgType.IMAGE_MSG) {
            imageBeanList.remove(0);
            sendImageMsg();
        }
    }

    /**
     * The count check avoids scrolling to position -1 on an empty list.
     */
    private void scrollToBottom() {
        if (msgListAdapter.getCount() > 0) {
            new_msg_dot.setVisibility(View.GONE);
            recyclerView.scrollToPosition(msgListAdapter.getCount() - 1);
        }
    }

    @Override
    public void onBackPressed() {
        // Resets the open-thread id to 0, then clears the unread marker again so messages that
        // arrived while viewing leave no red dot.
        BaseApplication.cur_note_id = 0;
        clearData();
        super.onBackPressed();
    }


    /**
     * Pull-to-refresh loads older messages, using the first adapter item's id as the cursor. An
     * empty list sends no message_id.
     */
    @Override
    public void onRefresh() {
        GetStudentMsgRequest getStudentMsgRequest = new GetStudentMsgRequest();
        getStudentMsgRequest.note_id = note_id;
        if (msgListAdapter.getAllData() != null && msgListAdapter.getAllData().size() > 0) {
            getStudentMsgRequest.message_id = StringUtils.parseInt(msgListAdapter.getAllData().get(0).getId());
        }
        getRtcMsg.getStudentOldTextMessage(getStudentMsgRequest);
    }

    /**
     * 显示新消息
     *
     * @param showNewRtcMsgEvent 有新消息传递时，界面展示
     */
    @Subscribe
    public void subGetDocMsgEvent(ShowNewRtcMsgEvent showNewRtcMsgEvent) {
        // Events for other threads are ignored. For this thread, the newer-messages fetch uses the
        // current last id.
        if (showNewRtcMsgEvent.note_id == note_id) {
            getNewMsg();
        }
    }

    @Override
    public void readMsgCallBack(BaseResponse baseResponse) {

    }

    /*==============相册============*/
    private final int GET_EXTERNAL_STORAGE_PERMISSION_REQUEST = 1102;

    /**
     * On API 23 and above, both storage permissions must already be granted to go straight to the
     * picker. Otherwise it asks for both with GET_EXTERNAL_STORAGE_PERMISSION_REQUEST.
     */
    private void readLocationImage() {
        //SDK版本是否大于23 （6.0）
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(ConsultDocMsgActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(ConsultDocMsgActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //选择图片
                handleSelectPicture();
            } else {
                //申请权限
                ActivityCompat.requestPermissions(ConsultDocMsgActivity.this,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, GET_EXTERNAL_STORAGE_PERMISSION_REQUEST);
            }
        } else {
            //选择图片
            handleSelectPicture();
        }
    }

    private void handleSelectPicture() {
        DialogUtils.createSelectBottom(-1, ConsultDocMsgActivity.this, new DialogSelectListener() {
            @Override
            public void select(SelectEntity entity) {
                // Entity id 0 leads to the camera path; any other id opens the gallery picker.
                if (entity.getId() == 0) {
                    String path = "";
                    // The camera path goes on only when external storage is mounted. It creates
                    // the Archive directory if needed, and an empty path aborts with a toast.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        //外部存储可用
                        path = SdCardUtil.getNormalSDCardPath() + "/lorlaro_sport/Archive/";
                        File file = new File(path);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    }
                    if (StringUtils.isEmpty(path)) {
                        UIHelper.showToast(ConsultDocMsgActivity.this, "无法保存照片，请检查SD卡是否挂载");
                        return;
                    }
                    getPermissions();
                } else {
                    //选择图片
                    ArrayList<LocalMedia> selectList = new ArrayList<>();
                    // The picker allows up to 9 images. The results replace the upload queue and
                    // start the sequential upload.
                    SelectPictureUtils.imageSelector(ConsultDocMsgActivity.this, selectList, 9, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // The progress dialog shown here stays until sendImageMsg finds the
                            // image queue empty.
                            showProgress("正在发送");
                            initList();
                            for (LocalMedia media : result) {
                                // Each picked item is queued by its real file path, with media
                                // type 1.
                                MediaEntity mediaEntity = new MediaEntity(media.getRealPath(), 1);
                                mediaEntity.setMediaType(1);
                                upList.add(mediaEntity);
                            }
                            upLoadFile();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

            }
        }, "拍照", "相册");
    }


    /*===============相册===========*/
    /*================相机==========*/
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码

    /**
     * On Android 6.0 and above, audio and camera must both be granted before the shooting screen
     * opens. Otherwise they are requested together, and onRequestPermissionsResult resumes the
     * flow.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //从Android6.0开始，录音和相机权限需要动态申请
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED) {
                goToMediaForResult();
            } else {
                //申请权限
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            }
        } else {//小于Android6.0直接进入
            goToMediaForResult();
        }

    }

    private void goToMediaForResult() {
        // "onlyPic" tells the shooting screen to take a photo. The request code matches the camera
        // permission code, but only resultCode is checked in onActivityResult.
        Intent intent = new Intent(ConsultDocMsgActivity.this, MediaShootActivity.class);
        intent.putExtra("mediaType", "onlyPic");
        startActivityForResult(intent, GET_PERMISSION_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, for example from leaving the shooting screen, does nothing.
        if (data == null) {
            return;
        }
        // Branches on resultCode alone, so any activity returning these result codes is handled
        // the same way.
        switch (resultCode) {
            case MediaShootActivity.RESULT_PHOTO://照相
                // A photo result queues one file and starts the same upload path as the picker.
                String path = data.getStringExtra("path");
                initList();
                MediaEntity mediaEntity = new MediaEntity(path, 1);
                upList.add(mediaEntity);
                showProgress("正在发送");
                upLoadFile();
                break;
            case MediaShootActivity.RESULT_ERROR://拍照出错
                // A missing code defaults to 100, which is reported as a missing camera
                // permission.
                int code = data.getIntExtra("code", 100);
                if (code == 100) {//没有相机/录音权限，拍照出错
                    Toast.makeText(this, "没有相机权限,请到设置->应用管理 添加本应用的相关权限", 0).show();
                } else {
                    Toast.makeText(this, "拍摄出错请重试", 0).show();
                }
                break;
        }
    }

    /*==========相机=========*/
    /*============上传文件================*/
    private List<MediaEntity> upList = new ArrayList<>();

    /**
     * Resets the cursor and the queue before each new batch. imageBeanList is left alone;
     * sendImageMsg empties it as it sends.
     */
    private void initList() {
        upPosition = 0;
        upList.clear();
        upList = null;
        upList = new ArrayList<>();
    }

    private int upPosition = 0;

    /**
     * Uploads upList one file at a time. upPosition points at the current file, each callback
     * advances it and calls this again, and moving past the end hands over to sendImageMsg.
     */
    public void upLoadFile() {
        //判断list中是否有数据
        if (upList != null && upList.size() > 0) {//有数据，逐个上传
            if (upPosition < upList.size()) {
                String path = upList.get(upPosition).getPath();
                File file = new File(path);
                // A missing file is skipped without uploading. With three paths where the second
                // is missing, files 0 and 2 are uploaded and then two images are sent.
                if (file.exists()) {
                    iUploadPresenter.uploadConsultFile(file, new ProgressListener() {
                        @Override
                        public void onProgress(long consumedBytes, long totalBytes, boolean done, Object tag) {

                        }

                        // A failed upload is skipped and adds nothing to imageBeanList.
                        @Override
                        public void failed() {
                            upPosition++;
                            upLoadFile();
                        }
                    });
                } else {
                    upPosition++;
                    upLoadFile();
                }
            } else {
                sendImageMsg();
            }
        } else {
            sendImageMsg();
        }
    }

    @Override
    public void uploadCallback(UploadPhotoResponse response) {
        // The bounds check guards against a callback arriving after the queue was reset. The
        // cursor still advances either way.
        if (upList != null && upPosition < upList.size() && upPosition >= 0) {
            // Pairs the local path with the server's img_path. image_path is the URL sendImageMsg
            // puts into the message.
            ImageBean imageBean = new ImageBean(upList.get(upPosition).getPath(), response.img_path, true);
            imageBean.setMedie_type(upList.get(upPosition).getMediaType());
            imageBean.image_path = response.img_path;
            imageBeanList.add(imageBean);
        }
        upPosition++;
        upLoadFile();
    }

    @Override
    public void uploadWithTagCallback(UploadPhotoResponse result, Object tag) {
    }

    /**
     * A tagged upload error is also skipped, so the queue keeps moving.
     */
    @Override
    public void uploadWithTagCallbackError(Object tag) {
        upPosition++;
        upLoadFile();
    }

    /*============上传文件================*/
    private UploadPresenterImpl iUploadPresenter;

    /**
     * 点击大图看照片
     *
     * @param showImgPreviewEvent
     */
    @Subscribe
    public void subShowImg(ShowImgPreviewEvent showImgPreviewEvent) {
        // The event position indexes the adapter's full data list. Only that one image is shown,
        // so the browser starts at position 0.
        RtcMsgInfoBean rtcMsgInfoBean = msgListAdapter.getAllData().get(showImgPreviewEvent.position);
        ArrayList<String> images = new ArrayList<>();
        images.add(rtcMsgInfoBean.getUrl());
        MNImageBrowser.with(this)
                //设置点击转场动画
                .setTransformType(transformType)
                //设置指示器样式
                .setIndicatorType(indicatorType)
                //设置是否隐藏指示器
                .setIndicatorHide(false)
                //自定义遮罩View
                .setCustomShadeView(null)
                //初始化位置
                .setCurrentPosition(0)
                //设置加载引擎
                .setImageEngine(imageEngine)
                //设置图片url数据
                .setImageList(images)
                //初始化方向
                .setScreenOrientationType(screenOrientationType)
                //展示
                .show(showImgPreviewEvent.imageView);
    }

    /**
     * Browser settings for subShowImg: default transition, a numeric indicator and portrait
     * orientation, with images loaded through GlideImageEngine.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    //自定义加载引擎
    private ImageEngine imageEngine = new GlideImageEngine();
}
