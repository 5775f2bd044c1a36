/*
 * Shows one multiple-choice question built from a DayAskBean, either open for answering or, when
 * the isJiexi argument is set, with the submitted and correct options marked and an explanation
 * block shown. newInstance puts the bean, position and flag into the arguments, and initData reads
 * them back and builds the option adapter. initView then fills the views from the same bean.
 * Picking an option records its index in the bean and posts a SelectAnswerEvent, while a
 * RefreshBaikeListEvent keeps the bean's collection flag in step with the linked article page.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.CircleImageView;
import com.lorlaro.sport.common.views.FilterView;
import com.lorlaro.sport.common.views.FlowLayout;
import com.lorlaro.sport.common.views.MyEasyRecycleView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.sport.event.RefreshBaikeListEvent;
import com.lorlaro.sport.modules.health.adapter.DayAskItemAdapter;
import com.lorlaro.sport.modules.health.bean.DayAskBean;
import com.lorlaro.sport.modules.health.bean.DayAskItemBean;
import com.lorlaro.sport.modules.health.bean.DescriptionBean;
import com.lorlaro.sport.modules.health.bean.ItemBean;
import com.lorlaro.sport.modules.health.event.SelectAnswerEvent;
import com.lorlaro.sport.modules.main.beans.BaikeListBean;
import com.lorlaro.sport.modules.main.widget.BaikeDetailActivity;
import com.lorlaro.sport.utils.ArtTestUtil;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.UIHelper;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * 日常问答题
 */

public class DayAskFragment  extends StuBaseFragment {
    @BindView(R.id.circle_view)
    CircleImageView circle_view;
    @BindView(R.id.listview)
    MyEasyRecycleView listview;
    @BindView(R.id.ll_jiexi)
    LinearLayout ll_jiexi;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.fl_introduce)
    FlowLayout fl_introduce;
    @BindView(R.id.tv_answer)
    TextView tv_answer;
    @BindView(R.id.tv_jiexi)
    TextView tv_jiexi;
    @BindView(R.id.line_jiexi)
    View line_jiexi;
    @BindView(R.id.ll_baike)
    LinearLayout ll_baike;//百科
    @BindView(R.id.tv_baike)
    TextView tv_baike;

    /**
     * Question data read from the arguments in initData; item clicks, the article link and the
     * event subscriber all read or write this same object.
     */
    DayAskBean dayAskBean;
    DayAskItemAdapter adapter;
    boolean isJiexi = false;//是否是解析
    /**
     * Zero-based index of this question in its set, shown one-based in tv_index and sent with each
     * SelectAnswerEvent.
     */
    int position;

    /**
     * These four settings are passed unchanged to the image browser opened by gotoPop.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;//显示跟随屏幕，竖向，横向。
    private ImageEngine imageEngine = new GlideImageEngine();//加载引擎


    /**
     * Packs all three values into the arguments bundle that initData unpacks; the bean goes in as
     * Serializable, so DayAskBean has to stay serializable.
     */
    public static DayAskFragment newInstance(DayAskBean dayAskBean, int position, boolean isJiexi) {

        Bundle args = new Bundle();
        args.putSerializable("dayAskBean", dayAskBean);
        args.putInt("position", position);
        args.putBoolean("isJiexi", isJiexi);
        DayAskFragment fragment = new DayAskFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Answers are locked when isJiexi is set. In answer mode a tap clears the check
                // mark on every option and sets it on the tapped one, so exactly one option shows
                // as checked.
                if(!isJiexi){
                    for (DayAskItemBean dayAskItemBean : adapter.getAllData()){
                        dayAskItemBean.showCheckBg = false;
                    }
                    adapter.getAllData().get(i).showCheckBg = true;
                    adapter.notifyDataSetChanged();
                    // Stores the chosen zero-based option index on the shared bean before posting,
                    // so whoever receives the event sees the new choice in it.
                    dayAskBean.select = i;

                    sendEvent(new SelectAnswerEvent(position, dayAskBean));

                }
            }
        });

        tv_baike.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Opens only when an article URL exists. The article page gets the URL both
                // directly and inside the BaikeListBean, plus the collection flag parsed from the
                // bean's string, which subRefreshBaikeListEvent may have updated.
                if(!StringUtils.isEmpty(dayAskBean.baike_url)){

                    BaikeListBean baikeListBean=new BaikeListBean();
                    baikeListBean.id=dayAskBean.baike_id;
                    baikeListBean.detail_url=dayAskBean.baike_url;
                    baikeListBean.is_collection = StringUtils.parseInt(dayAskBean.is_collection);

                    Bundle bundle=new Bundle();
                    bundle.putString("url",dayAskBean.baike_url);
                    bundle.putString("first_cate_name", "知识点解读");
                    bundle.putSerializable("baike",baikeListBean);
                    toActivity(BaikeDetailActivity.class,bundle);
                }
            }
        });
    }

    @Override
    public void initData() {
        isJiexi = getArguments().getBoolean("isJiexi", false);
        position = getArguments().getInt("position");
        dayAskBean = (DayAskBean) getArguments().getSerializable("dayAskBean");
        // Builds the adapter only once, and only when a bean was passed; a later call keeps the
        // existing adapter and its marks.
        if(adapter==null&&dayAskBean!=null) {
            adapter = new DayAskItemAdapter(getContext());

            ArrayList<DayAskItemBean> dayAskItemBeans=new ArrayList<>();
            // The answer field is a JSON string whose options become one row each; a null parse
            // result or missing options gives an empty list.
            ItemBean itemBean = CommonUtils.getGson().fromJson(dayAskBean.answer, ItemBean.class);
            if (itemBean != null && itemBean.options != null) {
                for (ItemBean.OptionsBean option : itemBean.options) {
                    DayAskItemBean dayAskItemBean=new DayAskItemBean();
                    dayAskItemBean.text=option.text;
                    dayAskItemBean.image=option.image;
                    dayAskItemBeans.add(dayAskItemBean);
                }
            }
            // In isJiexi mode the submitted option index is compared with the first correct index.
            // A submission of 2 with correct 0 marks row 2 wrong and row 0 right, a submission of
            // 0 with correct 0 marks only row 0 right, and a negative submission marks nothing.
            if(isJiexi){
                int select=StringUtils.parseInt(dayAskBean.upload_answer);
                StringUtils.parseInt(dayAskBean.student_result);
                // Stays -1 when there is no correct list, so any non-negative submission is then
                // marked wrong and no row is marked right.
                int c=-1;
                if (itemBean != null && itemBean.correct != null&&itemBean.correct.size()>0) {
                    c = itemBean.correct.get(0);
                }
                if (select >= 0) {
                    if (select == c) {
                        // The bounds checks stop an index beyond the option count from throwing;
                        // such an index is simply left unmarked.
                        if (select < dayAskItemBeans.size()) {
                            dayAskItemBeans.get(select).showRightBg = true;
                        }
                    } else {
                        if (select < dayAskItemBeans.size()) {
                            dayAskItemBeans.get(select).showWrongBg = true;
                        }
                        if (c >= 0 && c < dayAskItemBeans.size()) {
                            dayAskItemBeans.get(c).showRightBg = true;
                        }
                    }
                }
            }
            adapter.addAll(dayAskItemBeans);
        }
    }

    @Override
    public void initView() {
        UIHelper.updatePhoto(getContext(), circle_view);
        listview.setLayoutManager(new NoScroolLinearManager(getContext()));
        // Uses the adapter built in initData, which is still null when no bean was passed.
        listview.setAdapter(adapter);

        if(dayAskBean!=null){
            if(dayAskBean.title!=null){
                setContent();
            }


            if(isJiexi){
                ll_jiexi.setVisibility(View.VISIBLE);
                if(StringUtils.isEmpty(dayAskBean.answer_parse)){
                    tv_jiexi.setText("暂无解析");
                }else{
                    tv_jiexi.setText("解析："+dayAskBean.answer_parse);
                }

                // The answer JSON is parsed again here because initData keeps no reference to its
                // parsed ItemBean.
                ItemBean itemBean = CommonUtils.getGson().fromJson(dayAskBean.answer, ItemBean.class);


                if (itemBean != null && itemBean.correct != null&&itemBean.correct.size()>0) {
                    // Adding 65 turns the zero-based correct index into a capital letter, so 0
                    // shows A and 2 shows C; the span then colours only that final letter.
                    String answer="正确答案："+(char)(itemBean.correct.get(0) + 65);
                    SpannableString styleAnswer = new SpannableString(answer);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2A8CF8"));//设置颜色
                    styleAnswer.setSpan(colorSpan, styleAnswer.length()-1, styleAnswer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_answer.setText(styleAnswer);
                }
                // The divider and the article row appear only when an article URL exists, which
                // matches the check in the tv_baike click handler.
                if(StringUtils.isEmpty(dayAskBean.baike_url)){
                    line_jiexi.setVisibility(View.GONE);
                    ll_baike.setVisibility(View.GONE);
                }else {
                    line_jiexi.setVisibility(View.VISIBLE);
                    ll_baike.setVisibility(View.VISIBLE);
                }
            }else {
                ll_jiexi.setVisibility(View.GONE);
            }
        }

        // Position 0 is shown as question 1.
        tv_index.setText("第"+(position+1)+"题");
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_day_ask;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rebuilds fl_introduce from the title. ArtTestUtil splits the title into pieces of type 0
     * (text) or type 1 (image URL), and each piece becomes a TextView or a FilterView in order.
     * Pieces of any other type are skipped, and removeAllViews keeps repeated calls from stacking
     * duplicate views.
     */
    public void setContent() {

        ArrayList<DescriptionBean> list = ArtTestUtil.analysisContent(dayAskBean.title);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        fl_introduce.removeAllViews();
        for (int i = 0; i < list.size(); i++) {  //0 文字，1 图片
            switch (list.get(i).type) {
                case 0:
                    TextView practise_description_tv = (TextView) inflater.inflate(R.layout.practice_description_tv, fl_introduce, false);
                    practise_description_tv.setText(list.get(i).content);
                    fl_introduce.addView(practise_description_tv);
                    break;
                case 1:
                    final FilterView imageView = (FilterView) inflater.inflate(R.layout.practice_description_iv, fl_introduce, false);
                    imageView.setTag("0");
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    fl_introduce.addView(imageView);
                    final String url = list.get(i).content;
                    // The image is requested with a resize, quality and format query appended to
                    // its URL, and a tap passes this same reduced URL to the full-screen viewer.
                    final String s = url + "?x-oss-process=image/resize,w_200,h_180/auto-orient,0/quality,q_70/format,jpg";
                    ImageLoaderUtils.displayPHeaderByGlide(mActivity, s, imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArrayList<String> photoList = new ArrayList<>();
                            photoList.add(s);
                            gotoPop(getContext(), imageView, photoList, 0);
                        }
                    });
                    break;
            }
        }
    }



    /**
     * 查看大图
     *
     * @param view
     * @param imageList
     * @param currentPosition
     */
    private void gotoPop(Context context, ImageView view, ArrayList<String> imageList, int currentPosition) {
        // Opens the browser on the given list at currentPosition, with the indicator shown and no
        // custom shade, starting from the tapped view.
        MNImageBrowser.with(context)
                .setTransformType(transformType)// 转场动画
                .setIndicatorType(indicatorType)// 指示器类型
                .setIndicatorHide(false)// 是否隐藏指示器
                .setCustomShadeView(null)// 自定义遮罩
                .setCurrentPosition(currentPosition)// 图片位置
                .setImageEngine(imageEngine)// 图片加载引擎
                .setImageList(imageList)// 图片数据集合
                .setScreenOrientationType(screenOrientationType)// 显示方向
                .show(view);
    }


    @Subscribe
    public void subRefreshBaikeListEvent(final RefreshBaikeListEvent event) {

        // Updates the flag only when both ids are non-empty and equal, so events for other
        // articles leave this question alone. The value is stored as a string and parsed again on
        // the next tv_baike click.
        if(!StringUtils.isEmpty(dayAskBean.baike_id)&&!StringUtils.isEmpty(event.baikeListBean.id)
                &&event.baikeListBean.id.equals(dayAskBean.baike_id)){
            dayAskBean.is_collection = String.valueOf(event.baikeListBean.is_collection);
        }

    }
}
