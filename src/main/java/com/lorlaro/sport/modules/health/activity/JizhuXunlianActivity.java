/*
 * Shows one training plan's detail screen. initData sends the intent's "id" through
 * detailPresenter, and getJizhuXunlianDetailSuccess fills in the title, participant count, video
 * list, next session number and a sharp plus a blurred cover. Tapping the bottom bar asks the
 * presenter to start a session, and getJizhuXunlianStart then opens JizhuXunlianPlayActivity with
 * the returned record id and the stored detail data. A CompleteXunlianVideoEvent raises the
 * session count both on screen and in that stored data. The fields response and cur_train_num are
 * the state these callbacks share.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.easyrecyclerview.MyRecycleView;
import com.lorlaro.sport.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.sport.modules.health.adapter.JizhuxunlianAdapter;
import com.lorlaro.sport.modules.health.event.CompleteXunlianVideoEvent;
import com.lorlaro.sport.modules.health.iview.JIzhuxunlianDetailView;
import com.lorlaro.sport.modules.health.presenter.JizhuxunllianDetailPresenter;
import com.lorlaro.sport.modules.health.request.JizhuXunlianDetailRequest;
import com.lorlaro.sport.modules.health.response.JizhuXunlianDetailResponse;
import com.lorlaro.sport.modules.health.response.JizhuXunlianStartResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;
import com.zhouwei.blurlibrary.EasyBlur;

public class JizhuXunlianActivity extends StuBaseActivity implements JIzhuxunlianDetailView {

    @BindView(R.id.recyclerView)
    MyRecycleView recyclerview;

    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.view_status1)
    View view_status1;
    @BindView(R.id.view_status2)
    View view_status2;

    @BindView(R.id.iv_back1)
    ImageView iv_back1;

    @BindView(R.id.iv_mohu)
    ImageView iv_mohu;

    @BindView(R.id.iv_xunlian)
    ImageView iv_xunlian;

    @BindView(R.id.fl_bottom)
    FrameLayout fl_bottom;

    @BindView(R.id.fl_toolbar2)
    FrameLayout fl_toolbar2;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;


    @BindView(R.id.tv_xunlian_title)
    TextView tv_xunlian_title;
    @BindView(R.id.tv_renshu)
    TextView tv_renshu;
    @BindView(R.id.tv_xunlian_num)
    TextView tv_xunlian_num;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_xunlian_content)
    TextView tv_xunlian_content;

    LinearLayoutManager linearLayoutManager;
    JizhuxunlianAdapter adapter;

    JizhuxunllianDetailPresenter detailPresenter;
    JizhuXunlianDetailRequest detailRequest;

    /**
     * Last successful detail response; it stays null until a load with code 0 arrives, and its
     * data is what the start callback forwards.
     */
    JizhuXunlianDetailResponse response;
    int id;
    /**
     * Next session number shown on the start label, kept equal to the train_num string in
     * response's data.
     */
    int cur_train_num;

    @Override
    protected void initContentView() {
        setContentView(R.layout.fragment_jizhu_xunlian);
    }

    @Override
    public void initPresenter() {
        detailPresenter = new JizhuxunllianDetailPresenter(this);
        detailRequest = new JizhuXunlianDetailRequest();
    }

    @Override
    public void initEvent() {
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the second
        // toolbar keeps the zero alpha set in initView.
        if (Build.VERSION.SDK_INT >= 23) {
            scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Fades the top toolbar in as the page scrolls: scrollY 0 gives alpha 0, 128
                    // gives 0.5 and 256 gives 1.
                    view_status2.setAlpha(scrollY / 256f);
                    fl_toolbar2.setAlpha(scrollY / 256f);

                }
            });
        }

        iv_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        fl_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start call reuses the same request object, which still holds the id set in
                // initData.
                showProgress();
                detailPresenter.studentHealthTrainStart(detailRequest);
            }
        });
    }

    @Override
    public void initData() {
        // Falls back to 0 when the intent carries no "id" extra.
        id = getIntent().getIntExtra("id", 0);
        detailRequest.id = id;
        // Needs detailRequest from initPresenter, and the adapter made here is attached in
        // initView, so initData has to run before initView.
        adapter = new JizhuxunlianAdapter(this);
        showProgress();
        detailPresenter.studentHealthTrainDetail(detailRequest);
    }

    @Override
    public void initView() {
        super.initView();
        // The second toolbar and its status spacer start fully transparent, and only the scroll
        // listener raises their alpha.
        view_status2.setAlpha(0);
        fl_toolbar2.setAlpha(0);

        // From API 18 the three spacers take the status bar height; below that they are hidden.
        if (Build.VERSION.SDK_INT >= 18) {
            view_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
            view_status1.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
            view_status2.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            view_status.setVisibility(View.GONE);
            view_status1.setVisibility(View.GONE);
            view_status2.setVisibility(View.GONE);
        }

        linearLayoutManager = new NoScroolLinearManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void getJizhuXunlianDetailSuccess(JizhuXunlianDetailResponse response) {
        hideProgress();
        // Only code 0 is handled; any other code just hides the progress and leaves the screen
        // unchanged.
        if (response.code == 0) {
            this.response = response;
            if (response.getData() != null) {
                // Clearing first keeps a repeated load from appending to the old list.
                adapter.clear();
                if (response.getData().getVedio_collection() != null) {
                    adapter.addAll(response.getData().getVedio_collection());
                    // The count label shows the list size, so 5 videos give "共5个".
                    tv_num.setText("共" + response.getData().getVedio_collection().size() + "个");
                }
                tv_xunlian_title.setText(response.getData().getName());
                tv_renshu.setText(CommonUtils.formatNum(response.getData().getAll_student_num(), false) + "人已参加");

                // train_num arrives as a string and becomes the session number shown on the start
                // button.
                cur_train_num = StringUtils.parseInt(response.getData().getTrain_num());
                tv_xunlian_num.setText("开始第" + cur_train_num + "次训练");
                tv_xunlian_content.setText(response.getData().getContent());

                // Glide loads the cover as a Bitmap so it can be shown as is and also passed to
                // EasyBlur for the blurred backdrop.
                Glide.with(this).load(response.getData().getCover()).asBitmap().dontAnimate().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        iv_xunlian.setImageBitmap(bitmap);

                        Bitmap blurBitmap = EasyBlur.with(JizhuXunlianActivity.this)
                                .bitmap(bitmap) //要模糊的图片
                                .radius(10)//模糊半径
                                .scale(4)//指定模糊前缩小的倍数
                                .policy(EasyBlur.BlurPolicy.FAST_BLUR) //使用fastBlur
                                .blur();//执行模糊
                        iv_mohu.setImageBitmap(blurBitmap);
                    }
                });
            }
        }
    }

    @Subscribe
    public void subCompleteXunlianVideoEvent(CompleteXunlianVideoEvent event) {
        // Counter and stored data move together, so the next start forwards the new count;
        // train_num "3" becomes "4" and the label reads 开始第4次训练.
        cur_train_num++;
        response.getData().setTrain_num(String.valueOf(cur_train_num));

        tv_xunlian_num.setText("开始第" + cur_train_num + "次训练");
    }


    /**
     * Errors only hide the progress; this screen shows no message.
     */
    @Override
    public void getJizhuXunlianDetailError() {
        hideProgress();
    }

    @Override
    public void getJizhuXunlianStart(JizhuXunlianStartResponse response) {
        hideProgress();
        // Opening the player needs both a start record from the server and the earlier detail
        // data; otherwise only the progress is hidden.
        if (response.code == 0 && response.getData() != null) {
            if (response != null && this.response != null) {
                Bundle bundle = new Bundle();
                // record_id comes from the start response, while data is the detail bean from the
                // last successful detail load.
                bundle.putString("record_id", response.getData().getId());
                bundle.putSerializable("data", this.response.getData());
                toActivity(JizhuXunlianPlayActivity.class, bundle);
            }
        }
    }

    @Override
    public void getJizhuXunlianStartError() {
        hideProgress();

    }
}
