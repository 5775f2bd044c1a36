/*
 * Shows one health question as a header item followed by its paged answers, and lets the user
 * like, collect, comment on, pick a best answer or end the question. Every load reuses one
 * GetHQInfoRequest: initView sends page 1, and refresh, retry, sort and reply-success events reset
 * it to page 1 with load_more false, while onLoadMore increments the page with load_more true.
 * getHQDetailCallBack either rebuilds the list and the bottom button from the question's state, or
 * appends the answers when load_more is true. Like/collect, best-answer and end requests go
 * through EndHealthQuestionImpl, and their callbacks patch adapter items at the remembered
 * cur_option_position, cur_zuijia_position or comment_position. Comment replies use a bottom input
 * bar that follows the soft keyboard and needs a prior reply event to set comment_position and
 * send_type.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.CustomErrorToast;
import com.lorlaro.sport.common.views.FilterTextView;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.event.HealthQACommentReplayEvent;
import com.lorlaro.sport.event.HealthQaCommintEvent;
import com.lorlaro.sport.modules.archive.adapter.HealthQuestionDetailAdapter;
import com.lorlaro.sport.modules.archive.baseview.IEndHQView;
import com.lorlaro.sport.modules.archive.baseview.IHQDetailView;
import com.lorlaro.sport.modules.archive.beans.HealthQACommentBean;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionDetailBean;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionItemType;
import com.lorlaro.sport.modules.archive.event.CheckZuijiaEvent;
import com.lorlaro.sport.modules.archive.event.OptionHQEvent;
import com.lorlaro.sport.modules.archive.event.ReplayHQSuccessEvent;
import com.lorlaro.sport.modules.archive.event.SortHQEvent;
import com.lorlaro.sport.modules.archive.holders.HealthQuestionDetailViewHolder;
import com.lorlaro.sport.modules.archive.presenter.EndHealthQuestionImpl;
import com.lorlaro.sport.modules.archive.presenter.GetHealthQuestionDetailImpl;
import com.lorlaro.sport.modules.archive.vo.EndHQRequest;
import com.lorlaro.sport.modules.archive.vo.EndHQResponse;
import com.lorlaro.sport.modules.archive.vo.GetHQInfoRequest;
import com.lorlaro.sport.modules.archive.vo.HQDetailResponse;
import com.lorlaro.sport.modules.archive.vo.OptionHQRequest;
import com.lorlaro.sport.modules.archive.vo.SendHealthQaCommentResponse;
import com.lorlaro.sport.modules.archive.vo.SendHealthQaRequest;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.SoftKeyBoardListener;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

/**
 * Both presenters are constructed with this activity, so their results arrive in the IHQDetailView
 * and IEndHQView callbacks below, while the adapter calls onLoadMore and the refresh layout calls
 * onRefresh.
 */
public class HealthQuestionDetailActivity extends StuBaseActivity implements IHQDetailView, RecyclerArrayAdapter.OnLoadMoreListener, IEndHQView, SwipeRefreshLayout.OnRefreshListener  {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.view_bar)
    View view_bar;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_answer)
    FilterTextView tv_answer;
    /**
     * Kept in step with et_content by the TextWatcher in initEvent; the send touch handler ignores
     * presses while it is false, that is while the field is empty.
     */
    boolean canClick = false;

    @BindView(R.id.ll_empty_retry)
    LinearLayout ll_empty_retry;

    GetHealthQuestionDetailImpl getHealthQuestionDetail;
    LinearLayoutManager linearLayoutManager;
    HealthQuestionDetailAdapter healthQuestionDetailAdapter;
    EndHealthQuestionImpl endHealthQuestion;
    EndHQRequest endHQRequest;
    GetHQInfoRequest getHQInfoRequest;
    OptionHQRequest optionHQRequest;
    /**
     * Read from the launching intent; qa_a_id is only set when the bundle carries it and is then
     * sent with the first request and matched against the first returned answer.
     */
    String qa_id;
    String qa_a_id;
    /**
     * shenhe_state is the question's parsed state, where 2 makes the bottom button inert;
     * end_state 0 means the question is still open and endHQSuccsess sets it to 1.
     */
    int shenhe_state = 0;
    int end_state = 0;
    /**
     * Set to 1 when the logged-in student_id equals the question's student_id; nothing in this
     * class sets it back to 0.
     */
    int is_mine = 0;
    int is_answered = 0;
    /**
     * True while the adapter holds the ITEM_EMPTY placeholder, so the next appended page removes
     * it first.
     */
    boolean is_empty = false;
    /**
     * Adapter position of the answer whose like/collect request is in flight, read back in
     * optionHQSuccsess.
     */
    int cur_option_position = -1;
    /**
     * -1 means no best answer chosen; every full reload resets it, and the owner's end button
     * refuses to send while it is negative.
     */
    int cur_zuijia_position = -1;
    /**
     * Chooses append (true) or full rebuild (false) in getHQDetailCallBack, so every request path
     * sets it before calling the presenter.
     */
    boolean load_more = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Expects the intent to carry a Bundle extra named "bundle" holding qa_id; the adapter is
     * created here because initView attaches it to the list.
     */
    @Override
    protected void initData() {
        super.initData();
        loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        addCommentRequest = new SendHealthQaRequest();
        // Parsed once; reply events compare answerer ids with this value as text to block replying
        // to oneself.
        m_student_id = StringUtils.parseInt(AppContext.getInstance().getLoginInfoFromDb().student_id);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        qa_id = getIntent().getBundleExtra("bundle").getString("qa_id");
        if(getIntent().getBundleExtra("bundle").containsKey("qa_a_id")){
            qa_a_id = getIntent().getBundleExtra("bundle").getString("qa_a_id");
        }
        // Every comment sent from this screen belongs to the same question, so qa_id is fixed on
        // the reusable request once.
        addCommentRequest.qa_id = StringUtils.parseInt(qa_id);
        healthQuestionDetailAdapter = new HealthQuestionDetailAdapter(this);
    }

    /**
     * Only sort types 1 and 2 act; both restart at page 1 so the callback rebuilds the list, and
     * the sort_type stays on the request for later pages.
     */
    @Subscribe
    public void subSortHQEvent(SortHQEvent event){
        if(event.sort_type == 1){
            showProgress();
            load_more = false;
            getHQInfoRequest.sort_type = 1;
            getHQInfoRequest.page = 1;
            getHealthQuestionDetail.getHealthQaInfo(getHQInfoRequest);
        }else if(event.sort_type == 2){
            showProgress();
            load_more = false;
            getHQInfoRequest.sort_type = 2;
            getHQInfoRequest.page = 1;
            getHealthQuestionDetail.getHealthQaInfo(getHQInfoRequest);
        }
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The keyboard listener drives the input bar: showing the keyboard reveals ll_input raised
        // by the keyboard height, hiding it clears and hides the bar.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                showEditInput(true, height);
            }

            @Override
            public void keyBoardHide(int height) {
                showEditInput(false, height);
            }
        });
        recyclerView.setRefreshListener(this);
        // Retry reloads page 1 as a rebuild; is_view is forced to 0 because only the very first
        // request, set up in initPresenter, sends 1.
        ll_empty_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                                showProgress();
                                load_more = false;
                                getHQInfoRequest.page = 1;
                                getHQInfoRequest.is_view = 0;
                                getHealthQuestionDetail.getHealthQaInfo(getHQInfoRequest);
            }
        });
        // Inert when the question failed review (state 2) or is ended; a non-owner opens the
        // answer screen with qa_id, while the owner ends the question with the chosen best
        // answer's id.
        tv_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(shenhe_state != 2 && end_state == 0){
                    if(is_mine == 0){
                        Bundle bundle=new Bundle();
                        bundle.putString("qa_id",qa_id);
                        toActivity(HealthQuestionReplayActivity.class,bundle);
                    }else{
                        if(cur_zuijia_position >= 0){
                            showProgress();
                            endHQRequest.qa_id = qa_id;
                            endHQRequest.qa_a_id = healthQuestionDetailAdapter.getItem(cur_zuijia_position).getId();
                            endHealthQuestion.studentEndHealthQuestion(endHQRequest);
                        }else{
                            showToast("请先选择最佳回答");
                        }
                    }

                }
            }
        });
        // Sending happens on ACTION_DOWN only when canClick is true; returning true for every
        // event consumes the touch, so the empty click listener below never sees it.
        ib_send.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN && canClick){
                    String remark = et_content.getText().toString();
                    if(StringUtils.isEmpty(remark)){
                        CustomErrorToast.getToast(HealthQuestionDetailActivity.this, "请输入内容").show();
                        return true;
                    }
                    showProgress("请稍等");
                    // comment_position and send_type come from the last reply event; the answer at
                    // that position supplies qa_a_id.
                    HealthQuestionDetailBean detailBean = healthQuestionDetailAdapter.getAllData().get(comment_position);
                    addCommentRequest.a_desc = remark;
                    addCommentRequest.qa_a_id = detailBean.getId();
                    // send_type 3 means replying to a comment, so its id is sent; otherwise the id
                    // is cleared so a value left on the reused request from an earlier comment
                    // reply is not resent.
                    if(send_type == 3){
                        addCommentRequest.qa_a_c_id = replayComment.getId();
                    }else{
                        addCommentRequest.qa_a_c_id = null;
                    }
                    endHealthQuestion.studentReplyHealthQuestionComment(addCommentRequest);
                }
                return true;
            }
        });
        ib_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Null or empty text disables sending and greys the button; any text enables it and turns
        // it blue.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence == null || StringUtils.isEmpty(charSequence.toString())){
                    canClick = false;
                    ib_send.setTextColor(Color.parseColor("#C3C3C3"));
                    ib_send.setBackgroundResource(R.drawable.gj_bg_18_grey);
                }else{
                    canClick = true;
                    ib_send.setTextColor(Color.parseColor("#ffffff"));
                    ib_send.setBackgroundResource(R.drawable.gj_bg_18_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_question_detail);
    }

    /**
     * Creates the presenters and the request objects that later steps reuse; is_view is set to 1
     * only here, and the first callback sets it to 0.
     */
    @Override
    public void initPresenter() {
        getHealthQuestionDetail = new GetHealthQuestionDetailImpl(this);
        getHQInfoRequest = new GetHQInfoRequest();
        getHQInfoRequest.is_view = 1;
        endHealthQuestion = new EndHealthQuestionImpl(this);
        endHQRequest = new EndHQRequest();
        optionHQRequest = new OptionHQRequest();
    }

    /**
     * Relies on initData having set qa_id and the adapter and on initPresenter having created
     * getHQInfoRequest, since both are used here.
     */
    @Override
    protected void initView() {
        super.initView();
        // On API 18 and later the spacer takes the status bar height; on older versions it is
        // hidden.
        if (Build.VERSION.SDK_INT >= 18) {
            view_bar.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            view_bar.setVisibility(View.GONE);
        }

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(healthQuestionDetailAdapter);
        // The load-more footer makes the adapter call onLoadMore, and the no-more footer is shown
        // after stopMore.
        healthQuestionDetailAdapter.setMore(R.layout.view_more, this);
        healthQuestionDetailAdapter.setNoMore(R.layout.view_nomore);
        // The first load is page 1 with sort type 1; load_more is still false, so the callback
        // rebuilds the list.
        showProgress();
        getHQInfoRequest.page = 1;
        getHQInfoRequest.sort_type = 1;
        getHQInfoRequest.qa_id = qa_id;
        if(!StringUtils.isEmpty(qa_a_id)){
            getHQInfoRequest.qa_a_id = qa_a_id;
        }
        getHealthQuestionDetail.getHealthQaInfo(getHQInfoRequest);
    }

    /**
     * Progress, refresh spinner and is_view are reset before the code check, so they are reset
     * even when the server reports an error.
     */
    @Override
    public void getHQDetailCallBack(HQDetailResponse response) {
        hideProgress();
        recyclerView.setRefreshing(false);
        getHQInfoRequest.is_view = 0;
        if (response.code == 0) {
            // Data that is null returns before showEmpty, leaving the list and retry views as they
            // were.
            if(response.getData() == null){
                return;
            }
            // Appended answers get the question's end, ownership and review state plus the
            // category copied into local fields, so each row can render from its bean alone.
            if(load_more){
                if(response.getData().getAnswer_list() != null && response.getData().getAnswer_list().size() > 0){
                    for(HealthQuestionDetailBean detail : response.getData().getAnswer_list()){
                        detail.local_end_state = end_state;
                        detail.local_is_mine = is_mine;
                        detail.local_qa_state = shenhe_state;
                        detail.setCate_id(cate_id);
                        detail.setCate_name(cate_name);
                    }

                    // Only one placeholder is ever added, so the loop stops at the first match.
                    if(is_empty && healthQuestionDetailAdapter.getAllData() != null){
                        for(HealthQuestionDetailBean questionDetail : healthQuestionDetailAdapter.getAllData()){
                            if(questionDetail.item_type == HealthQuestionItemType.ITEM_EMPTY){
                                healthQuestionDetailAdapter.remove(questionDetail);
                                break;
                            }
                        }
                    }
                    is_empty = false;
                    healthQuestionDetailAdapter.addAll(response.getData().getAnswer_list());
                }else{
                    // An empty page means the end of the list, so the footer switches to no-more.
                    healthQuestionDetailAdapter.stopMore();
                }
            }else{
                // A rebuild clears all items and any best-answer choice, since positions from the
                // old list no longer apply.
                healthQuestionDetailAdapter.clear();
                cur_zuijia_position = -1;
                if(response.getData().getQuestion() != null){
                    response.getData().getQuestion().item_type = HealthQuestionItemType.ITEM_HEAD;
                    // Ownership compares the parsed ids, for example "105" and "105" give is_mine
                    // 1; is_mine is only ever raised here.
                    if(StringUtils.parseInt(AppContext.getInstance().getLoginInfoFromDb().student_id)
                            == StringUtils.parseInt(response.getData().getQuestion().getStudent_id())){
                        is_mine = 1;
                    }
                    shenhe_state = StringUtils.parseInt(response.getData().getQuestion().getState());
                    end_state = StringUtils.parseInt(response.getData().getQuestion().getEnd_state());
                    cate_id = response.getData().getQuestion().getCate_id();
                    cate_name = response.getData().getQuestion().getCate_name();
                    is_answered = response.getData().getQuestion().is_answered;
                    tv_answer.setVisibility(View.VISIBLE);
                    // Button cases: failed review gives grey "审核未通过"; open and own with answers
                    // gives blue "结束问答"; open and own with no answers hides it; open and not own
                    // gives "我要回答"; ended gives grey "已结束问答".
                    if(shenhe_state == 2){
                        tv_answer.show_click_state = false;
                        tv_answer.setText("审核未通过");
                        tv_answer.setTextColor(Color.parseColor("#888888"));
                        tv_answer.setBackgroundResource(R.drawable.gj_bg_23_grey_no_padding);
                    }else{
                        if(end_state == 0){
                            if(is_mine == 1){
                                if(response.getData().getAnswer_list() != null && response.getData().getAnswer_list().size() > 0){
                                    tv_answer.show_click_state = true;
                                    tv_answer.setText("结束问答");
                                    tv_answer.setTextColor(Color.parseColor("#ffffff"));
                                    tv_answer.setBackgroundResource(R.drawable.gj_bg_23_blue_no_padding);
                                }else{
                                    tv_answer.setVisibility(View.GONE);
                                }
                            }else{
                                tv_answer.show_click_state = true;
                                tv_answer.setText("我要回答");
                                tv_answer.setTextColor(Color.parseColor("#ffffff"));
                                tv_answer.setBackgroundResource(R.drawable.gj_bg_23_blue_no_padding);
                            }
                        }else{
                            tv_answer.show_click_state = false;
                            tv_answer.setText("已结束问答");
                            tv_answer.setTextColor(Color.parseColor("#888888"));
                            tv_answer.setBackgroundResource(R.drawable.gj_bg_23_grey_no_padding);
                        }
                    }
                    // The header item carries the current sort type so its view can reflect it.
                    response.getData().getQuestion().sort_type = getHQInfoRequest.sort_type;
                    healthQuestionDetailAdapter.add(response.getData().getQuestion());
                }

                if(response.getData().getAnswer_list() != null && response.getData().getAnswer_list().size() > 0){
                    for(HealthQuestionDetailBean detail : response.getData().getAnswer_list()){
                        detail.local_end_state = end_state;
                        detail.local_is_mine = is_mine;
                        detail.local_qa_state = shenhe_state;
                        detail.setCate_id(cate_id);
                        detail.setCate_name(cate_name);
                    }

                    // Only the first answer of the page is compared with qa_a_id; for example
                    // qa_a_id "42" and a first answer id "42" mark that answer with
                    // is_collect_answer 1.
                    if(!StringUtils.isEmpty(qa_a_id) &&
                            StringUtils.parseInt(response.getData().getAnswer_list().get(0).getId()) == StringUtils.parseInt(qa_a_id)){
                        response.getData().getAnswer_list().get(0).is_collect_answer = 1;
                    }
                    is_empty = false;
                    healthQuestionDetailAdapter.addAll(response.getData().getAnswer_list());
                }else{
                    // No answers adds a single ITEM_EMPTY row below the header and sets is_empty
                    // so a later append removes it.
                    is_empty = true;
                    healthQuestionDetailAdapter.add(new HealthQuestionDetailBean(HealthQuestionItemType.ITEM_EMPTY));
                }
            }

        } else {
            showToast(response.msg);
        }
        // Runs after both success and a non-zero code, so the retry view shows only when the
        // adapter ends up with no items at all.
        showEmpty();
    }

    /**
     * Toggles between the list and the retry view; any header or placeholder row counts as
     * content, so the retry view shows only for a truly empty adapter.
     */
    private void showEmpty(){
        if(healthQuestionDetailAdapter.getAllData() == null || healthQuestionDetailAdapter.getAllData().size() <= 0){
            ll_empty_retry.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            ll_empty_retry.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Remembers the position so the success callback updates the same row; type 1 toggles like and
     * type 2 toggles collect on the answer at that position.
     */
    @Subscribe
    public void subOptionHQEvent(OptionHQEvent event){
        showProgress();
        cur_option_position = event.position;
        if(event.type == 1){
            optionHQRequest.qa_id = qa_id;
            optionHQRequest.qa_a_id = healthQuestionDetailAdapter.getItem(event.position).getId();
            optionHQRequest.type = 1;
            endHealthQuestion.doHealthQaAnswer(optionHQRequest);
        }else if(event.type == 2){
            optionHQRequest.qa_id = qa_id;
            optionHQRequest.qa_a_id = healthQuestionDetailAdapter.getItem(event.position).getId();
            optionHQRequest.type = 2;
            endHealthQuestion.doHealthQaAnswer(optionHQRequest);
        }
    }

    /**
     * Keeps a single choice: the previous best answer is unflagged and repainted before the new
     * one is flagged. The choice stays local until the owner presses the end button.
     */
    @Subscribe
    public void subCheckZuijiaEvent(CheckZuijiaEvent event){
        if(cur_zuijia_position >= 0){
            healthQuestionDetailAdapter.getItem(cur_zuijia_position).setIs_selected_zuijia(false);
            setZuijia(cur_zuijia_position, false);
        }
        healthQuestionDetailAdapter.getItem(event.position).setIs_selected_zuijia(true);
        setZuijia(event.position, true);
        cur_zuijia_position = event.position;
    }

    /**
     * Converts an adapter position to a child index among visible rows, e.g. position 5 with first
     * visible 3 gives child 2. A negative index or a missing child means the row is off screen,
     * and then only the bean flag set by the caller changes.
     */
    public void setZuijia(int position, boolean is_checked){
        int first_position = linearLayoutManager.findFirstVisibleItemPosition();
        int childIndex = position - first_position;
        if (childIndex >= 0) {
            View visibleItem = recyclerView.getRecyclerView().getChildAt(childIndex);
            if (visibleItem != null && recyclerView.getRecyclerView().getChildViewHolder(visibleItem) != null) {
                HealthQuestionDetailViewHolder viewHolder = (HealthQuestionDetailViewHolder) recyclerView.getRecyclerView().getChildViewHolder(visibleItem);
                if(is_checked){
                    viewHolder.iv_check_zuijia.setBackgroundResource(R.mipmap.image_zuijia_check);
                    viewHolder.tv_check_zuijia.setTextColor(Color.parseColor("#3A61FF"));
                }else{
                    viewHolder.iv_check_zuijia.setBackgroundResource(R.mipmap.image_zuijia);
                    viewHolder.tv_check_zuijia.setTextColor(Color.parseColor("#777777"));
                }

            }
        }
    }

    /**
     * Stops the load-more footer as well, so a failed page does not keep retrying through the
     * footer.
     */
    @Override
    public void getHQDetailError() {
        hideProgress();
        recyclerView.setRefreshing(false);
        showEmpty();
        healthQuestionDetailAdapter.stopMore();
    }

    /**
     * Only the page changes, so the next page keeps the current sort_type and qa_id.
     */
    @Override
    public void onLoadMore() {
        load_more = true;
        getHQInfoRequest.page ++;
        getHealthQuestionDetail.getHealthQaInfo(getHQInfoRequest);
    }

    /**
     * On success the question is marked ended: the button goes grey and inert, every item gets
     * local_end_state 1, and the answer at cur_zuijia_position is set as best before a full
     * redraw.
     */
    @Override
    public void endHQSuccsess(EndHQResponse response) {
        hideProgress();
        if(response.code == 0){
            end_state = 1;
            tv_answer.show_click_state = false;
            tv_answer.setText("已结束问答");
            tv_answer.setTextColor(Color.parseColor("#888888"));
            tv_answer.setBackgroundResource(R.drawable.gj_bg_23_grey_no_padding);
            for(HealthQuestionDetailBean detailBean : healthQuestionDetailAdapter.getAllData()){
                detailBean.local_end_state = end_state;
            }
            // cur_zuijia_position is non-negative here because the end request is only sent when a
            // best answer was chosen.
            healthQuestionDetailAdapter.getAllData().get(cur_zuijia_position).setIs_best("1");
            healthQuestionDetailAdapter.notifyDataSetChanged();
        }else{
            showToast(response.msg);
        }
    }

    @Override
    public void endHQError() {
        hideProgress();
        showToast(getResources().getString(R.string.net_error));
    }


    /**
     * Reads the type from the last sent optionHQRequest and flips the flag and count, e.g. is_like
     * 0 with like_num "7" becomes is_like 1 with "8".
     */
    @Override
    public void optionHQSuccsess(BaseResponse response) {
        hideProgress();
        if(response.code == 0){
            HealthQuestionDetailBean detailBean = healthQuestionDetailAdapter.getItem(cur_option_position);
            if(optionHQRequest.type == 1){
                if(detailBean.is_like == 0){
                    detailBean.is_like = 1;
                    detailBean.setLike_num("" + (StringUtils.parseInt(detailBean.getLike_num()) + 1));
                }else{
                    detailBean.is_like = 0;
                    detailBean.setLike_num("" + (StringUtils.parseInt(detailBean.getLike_num()) - 1));
                }
            }else if(optionHQRequest.type == 2){
                if(detailBean.is_collect == 0){
                    detailBean.is_collect = 1;
                    detailBean.setCollect_num("" + (StringUtils.parseInt(detailBean.getCollect_num()) + 1));
                }else{
                    detailBean.is_collect = 0;
                    detailBean.setCollect_num("" + (StringUtils.parseInt(detailBean.getCollect_num()) - 1));
                }
            }
            // Only the affected row is rebound.
            healthQuestionDetailAdapter.notifyItemChanged(cur_option_position);
        }else{
            showToast(response.msg);
        }
    }

    @Override
    public void optionHQError() {
        hideProgress();
        showToast(getResources().getString(R.string.net_error));
    }

    /**
     * The new comment is built locally from the sent request and the login info instead of
     * reloading; only its id comes from the response. It is appended to the answer at
     * comment_position, that row is rebound, and the input bar is closed.
     */
    @Override
    public void sendCommentCallBack(SendHealthQaCommentResponse response) {
        hideProgress();
        if(response != null){
            if(response.code == 0){
                HealthQuestionDetailBean detailBean = healthQuestionDetailAdapter.getAllData().get(comment_position);
                HealthQACommentBean commentBean = new HealthQACommentBean();
                commentBean.setId(response.getData().getQa_a_c_id() + "");
                commentBean.setQa_id(addCommentRequest.qa_id + "");
                commentBean.setAnswerer_id(m_student_id + "");
                if(!StringUtils.isEmpty(addCommentRequest.a_desc)){
                    commentBean.setA_desc(addCommentRequest.a_desc);
                }
                commentBean.setAnswerer_name(loginInfo.name);
                // For a reply to a comment the target's name is kept so the row can show whom it
                // answers.
                if(send_type == 3){
                    commentBean.setTo_answerer_name(replayComment.getAnswerer_name());
                }
                detailBean.getComments().add(commentBean);
                healthQuestionDetailAdapter.notifyItemChanged(comment_position);
                hideInputLayout();
            }else{
                showErrorToast(response.msg);
            }

        }
    }

    /**
     * Pull-to-refresh reloads page 1 as a rebuild.
     */
    @Override
    public void onRefresh() {
        load_more = false;
        getHQInfoRequest.page = 1;
        getHQInfoRequest.is_view = 0;
        getHealthQuestionDetail.getHealthQaInfo(getHQInfoRequest);
    }

    /**
     * Reloads page 1 so a newly posted answer appears with fresh state.
     */
    @Subscribe
    public void subReplayHQSuccessEvent(ReplayHQSuccessEvent event){
        load_more = false;
        getHQInfoRequest.page = 1;
        getHQInfoRequest.is_view = 0;
        getHealthQuestionDetail.getHealthQaInfo(getHQInfoRequest);
    }

    private int m_student_id;
    private LoginEntity loginInfo;
    @BindView(R.id.ll_input)
    RelativeLayout ll_input;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.ib_send)
    TextView ib_send;
    private InputMethodManager inputMethodManager;
    /**
     * Message codes for viewHandle; showSoftInput only sends Scroll_List_By_Commit, which leaves a
     * 25 dp gap instead of 17 dp.
     */
    private int Scroll_List = 1;
    private int Scroll_List_By_Commit = 2;
    /**
     * 2 means a reply to an answer, 3 a reply to a comment; the send handler and
     * sendCommentCallBack branch on it.
     */
    int send_type ;
    /**
     * Adapter position of the answer that the next comment attaches to.
     */
    int comment_position;
    SendHealthQaRequest addCommentRequest;
    /**
     * The comment being replied to when send_type is 3, supplying its id and author name.
     */
    HealthQACommentBean replayComment;
    String cate_id;
    String cate_name;

    /**
     * Clearing the text also fires the TextWatcher, which disables the send button again.
     */
    private void hideInputLayout() {
        hideSoftInput();
        if (ll_input == null) {
            return;
        }
        ll_input.setVisibility(View.GONE);
        et_content.setText("");
        et_content.setHint("");
    }

    private void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
    }

    /**
     * Focus is requested first and the keyboard is shown in a posted runnable; the scroll is
     * delayed 300 ms so the keyboard and input bar have moved before the bar's position is read.
     */
    private void showSoftInput(int y) {
        if (ll_input == null) {
            return;
        }
        et_content.requestFocus(); // 输入框获取焦点
        et_content.post(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(et_content, 0);
                Message msg = new Message();
                msg.what = Scroll_List_By_Commit;
                msg.obj = y;
                viewHandle.sendMessageDelayed(msg, 300);
            }
        });
    }

    // Scrolls the list so the tapped item sits just above the input bar
    Handler viewHandle = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Scrolls by -(barTop - y - gap): with the bar top at 1200 px, the tapped row at y 900
            // and a 50 px gap, it scrolls by -250, moving the row down to 1150, just above the
            // bar.
            if(msg.what == Scroll_List){
                // msg.obj holds the boxed int y from showSoftInput.
                int y = (int) msg.obj;
                int[] location = new int[2];
                ll_input.getLocationOnScreen(location);
                recyclerView.getmRecycler().smoothScrollBy(0, -(location[1] -  y - DisplayUtil.dp2px(HealthQuestionDetailActivity.this, 17.0F)));
            }else if(msg.what == Scroll_List_By_Commit){
                int y = (int) msg.obj;
                int[] location = new int[2];
                ll_input.getLocationOnScreen(location);
                recyclerView.getmRecycler().smoothScrollBy(0, -(location[1] -  y - DisplayUtil.dp2px(HealthQuestionDetailActivity.this, 25.0F)));
            }
        }
    };

    // 点击回复
    @Subscribe
    public void subHealthQaCommintEvent(HealthQaCommintEvent mHealthQaCommintEvent) {
        // A reply opens only when the answer is not by the current student and the input bar is
        // hidden; in every other case the toast is shown and the bar is closed.
        if(!healthQuestionDetailAdapter.getAllData().get(mHealthQaCommintEvent.position).getAnswerer_id().equals(m_student_id + "")
                && ll_input.getVisibility() == View.GONE){
            showSoftInput(mHealthQaCommintEvent.y);
            // send_type 2 makes the send handler clear qa_a_c_id, so the comment goes to the
            // answer itself.
            send_type = 2;
            showSoftInput(mHealthQaCommintEvent.y);
            comment_position = mHealthQaCommintEvent.position;
            et_content.setHint("回复：");
        }else{
            showToast("不能回复自己");
            hideInputLayout();
        }
    }

    @Subscribe
    public void subHealthQACommentReplayEvent(HealthQACommentReplayEvent commentReplayEvent){
        // For comment replies the comment's own author is checked, and the comment is kept so its
        // id is sent and its name appears in the hint.
        if(!commentReplayEvent.commentsBean.getAnswerer_id().equals(m_student_id + "") && ll_input.getVisibility() == View.GONE){
            send_type = 3;
            showSoftInput(commentReplayEvent.y);
            comment_position = commentReplayEvent.position;
            replayComment = commentReplayEvent.commentsBean;
            et_content.setHint("回复" + replayComment.getAnswerer_name() + "：");
        }else{
            showToast("不能回复自己");
            hideInputLayout();
        }
    }

    /**
     * Showing raises the bar by setting its bottom margin to the keyboard height, which assumes
     * ll_input sits in a FrameLayout; hiding clears the bar through hideInputLayout.
     */
    public void showEditInput(boolean isShow, int height) {
        if (ll_input == null) {
            return;
        }
        if (isShow) {
            ll_input.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ll_input.getLayoutParams();
            lp.bottomMargin = height;
        } else {
            hideInputLayout();
        }
    }
}
