/*
 * Binds one answer of a question thread into a list row: answerer header, body text, counts,
 * comment preview and attached images, then sets every tap handler. All state comes from the bound
 * HealthQuestionDetailBean. A state of 2 in either the parsed getState() or local_qa_state greys
 * out the support, collect and wenta controls, and the same test blocks their click handlers. No
 * tap edits the bean here. Support, collect, zuijia selection and comment taps post events on the
 * BusProvider bus with getAdapterPosition(), so a subscriber must update the data and rebind.
 * Other taps start activities, and image taps hand the comma-split image list to MNImageBrowser
 * through gotoPop.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.HealthQACommentsView;
import com.lorlaro.sport.common.views.MultiImageInHQView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.HealthQACommentReplayEvent;
import com.lorlaro.sport.event.HealthQaCommintEvent;
import com.lorlaro.sport.modules.archive.beans.CommentsBean;
import com.lorlaro.sport.modules.archive.beans.HealthQACommentBean;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionDetailBean;
import com.lorlaro.sport.modules.archive.event.CheckZuijiaEvent;
import com.lorlaro.sport.modules.archive.event.OptionHQEvent;
import com.lorlaro.sport.modules.archive.widget.AllCommentActivity;
import com.lorlaro.sport.modules.archive.widget.AllTextActivity;
import com.lorlaro.sport.modules.archive.widget.HealthQuestionCreatActivity;
import com.lorlaro.sport.modules.archive.widget.HealthQuestionExpertDetailActivity;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.StringUtils;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.io.Serializable;
import java.util.ArrayList;

public class HealthQuestionDetailViewHolder extends BaseViewHolder<HealthQuestionDetailBean> {

    /**
     * These three settings are read by gotoPop on every image tap, so changing them affects the
     * next browser opened from this row.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;//动画类型
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;//指示器类型
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;//屏幕方向
    /**
     * One GlideImageEngine per holder, handed to each image browser this row opens.
     */
    private ImageEngine imageEngine = new GlideImageEngine();

    public ImageView iv_head;
    public ImageView iv_support;
    public ImageView iv_comment;
    public ImageView iv_collect;
    public ImageView iv_check_zuijia;

    public TextView tv_check_zuijia;
    public TextView tv_name;
    public TextView tv_jigou;
    public TextView tv_zhuanjia;
    public TextView tv_content;
    public TextView tv_time;
    public ImageView iv_more_comment;
    public TextView tv_more_comment;
    public TextView tv_wenta;
    public TextView tv_collect;
    public TextView tv_support;

    public LinearLayout ll_zuijia;
    public LinearLayout ll_support;
    public LinearLayout ll_collect;
    public RelativeLayout rl_zhuanjia;
    public RelativeLayout rl_bg;
    public View line_top;
    public LinearLayout ll_check_zuijia;
    public MultiImageInHQView multi_image_view;
    public RelativeLayout ll_comment;
    HealthQACommentsView commentImageView;
    /**
     * Every child view is looked up once here through $ on the inflated res layout; setData only
     * reuses these references each time the row is rebound.
     */
    public HealthQuestionDetailViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        iv_head = (ImageView) $(R.id.iv_head);

        iv_support = (ImageView) $(R.id.iv_support);
        iv_comment = (ImageView) $(R.id.iv_comment);
        iv_collect = (ImageView) $(R.id.iv_collect);
        iv_check_zuijia = (ImageView) $(R.id.iv_check_zuijia);

        tv_check_zuijia = (TextView) $(R.id.tv_check_zuijia);
        tv_name = (TextView) $(R.id.tv_name);
        tv_jigou = (TextView) $(R.id.tv_jigou);
        tv_zhuanjia = (TextView) $(R.id.tv_zhuanjia);
        tv_content = (TextView) $(R.id.tv_content);
        tv_time = (TextView) $(R.id.tv_time);
        iv_more_comment = (ImageView) $(R.id.iv_more_comment);
        tv_more_comment = (TextView) $(R.id.tv_more_comment);
        tv_wenta = (TextView) $(R.id.tv_wenta);
        tv_collect = (TextView) $(R.id.tv_collect);
        tv_support = (TextView) $(R.id.tv_support);

        ll_zuijia = (LinearLayout) $(R.id.ll_zuijia);
        ll_support = (LinearLayout) $(R.id.ll_support);
        ll_collect = (LinearLayout) $(R.id.ll_collect);
        rl_zhuanjia = (RelativeLayout) $(R.id.rl_zhuanjia);
        rl_bg = (RelativeLayout) $(R.id.rl_bg);
        line_top = $(R.id.line_top);
        ll_check_zuijia = (LinearLayout) $(R.id.ll_check_zuijia);

        multi_image_view = (MultiImageInHQView) $(R.id.multi_image_view);
        ll_comment = (RelativeLayout) $(R.id.ll_comment);
        commentImageView=(HealthQACommentsView) $(R.id.commentImageView);


    }
    @Override
    public void setData(HealthQuestionDetailBean data) {
        super.setData(data);
        CommonUtils.load_head(getContext(),data.getAnswerer_head_img(),iv_head);
        tv_name.setText(data.getAnswerer_name());
        tv_jigou.setText(data.getAnswerer_shop_name());
        tv_content.setText(data.getA_desc());
        tv_time.setText(data.getCreate_time());
        tv_collect.setText(data.getCollect_num());
        tv_support.setText(data.getLike_num());

        // Both branches set the background and line_top, so a recycled row never keeps the
        // highlight from an earlier bean; only is_collect_answer 1 highlights.
        if(data.is_collect_answer==1)
        {
            rl_bg.setBackgroundColor(Color.parseColor("#FFFAEB"));
            line_top.setVisibility(View.VISIBLE);
        }else {
            rl_bg.setBackgroundColor(Color.parseColor("#ffffff"));
            line_top.setVisibility(View.GONE);
        }

        // The question counts as ended when either the server state or the local local_qa_state
        // parses to 2. The same condition is checked again inside the support, collect, zuijia and
        // wenta click handlers at tap time.
        if(StringUtils.parseInt(data.getState())==2||data.local_qa_state==2)
        {
            // In the ended state, the asker (local_is_mine 1) still sees ll_check_zuijia, but with
            // grey text and the image_canot_check icon; everyone else has it hidden.
            if(data.local_is_mine==1)//2代表已结束
            {      ll_check_zuijia.setVisibility(View.VISIBLE);
                tv_check_zuijia.setTextColor(Color.parseColor("#777777"));
                iv_check_zuijia.setBackgroundResource(R.mipmap.image_canot_check);
            }
            else
            {
                ll_check_zuijia.setVisibility(View.GONE);
                iv_check_zuijia.setBackgroundResource(R.mipmap.image_canot_check);
            }
            // Support, collect and wenta are switched to their disabled resources whatever is_like
            // or is_collect hold.
            iv_support.setBackgroundResource(R.mipmap.image_health_canot_support_question);
            iv_collect.setBackgroundResource(R.mipmap.image_health_canot_collect_question);
            tv_wenta.setBackgroundResource(R.drawable.gj_bg_17_grey2);
        }
        else
        {
            // Open state: is_like 0 shows image_health_support_question and any other value the
            // unsupport one; is_collect works the same way for the collect icon.
            tv_wenta.setBackgroundResource(R.drawable.gj_bg_17_green);
            if(data.is_like==0)//是否已赞过
            {
                iv_support.setBackgroundResource(R.mipmap.image_health_support_question);
            }else {
                iv_support.setBackgroundResource(R.mipmap.image_health_unsupport_question);
            }
            if(data.is_collect==0)//是否已收藏过
            {
                iv_collect.setBackgroundResource(R.mipmap.image_health_collect_question);
            }else {
                iv_collect.setBackgroundResource(R.mipmap.image_health_uncollect_question);
            }
            // Selecting the zuijia answer is offered only to the asker while local_end_state is 0;
            // isIs_selected_zuijia then picks the highlighted or plain text colour and icon.
            if(data.local_is_mine==1&&data.local_end_state==0)
            {
                ll_check_zuijia.setVisibility(View.VISIBLE);
                if(data.isIs_selected_zuijia())
                {
                    tv_check_zuijia.setTextColor(Color.parseColor("#3A61FF"));
                    iv_check_zuijia.setBackgroundResource(R.mipmap.image_zuijia_check);
                }
                else
                {
                    tv_check_zuijia.setTextColor(Color.parseColor("#777777"));
                    iv_check_zuijia.setBackgroundResource(R.mipmap.image_zuijia);
                }
            }
            else
            {
                ll_check_zuijia.setVisibility(View.GONE);
            }
        }
        // Any is_best value other than 0 after parsing shows ll_zuijia.
        if(StringUtils.parseInt(data.getIs_best())==0)
        {
            ll_zuijia.setVisibility(View.GONE);
        }else {
            ll_zuijia.setVisibility(View.VISIBLE);
        }
        // Only a_type 1 shows tv_wenta, tv_zhuanjia and tv_jigou; the header and rl_zhuanjia tap
        // handlers below test the same value.
        if(StringUtils.parseInt(data.getA_type())==1)
        {
            tv_wenta.setVisibility(View.VISIBLE);
            tv_zhuanjia.setVisibility(View.VISIBLE);
            tv_jigou.setVisibility(View.VISIBLE);
        }else {
            tv_wenta.setVisibility(View.GONE);
            tv_zhuanjia.setVisibility(View.GONE);
            tv_jigou.setVisibility(View.GONE);
        }
        // The comment area and the more-comment link are hidden on every bind first, so a recycled
        // row whose bean has no comments does not keep an earlier preview.
        ll_comment.setVisibility(View.GONE);
        iv_more_comment.setVisibility(View.GONE);
        tv_more_comment.setVisibility(View.GONE);
        if(data.getComments()!=null&&data.getComments().size()>0)
        {
            ll_comment.setVisibility(View.VISIBLE);
            commentImageView.setVisibility(View.VISIBLE);
            // The preview holds at most five comments. With 8 comments, items 0 to 4 are copied
            // into a new list and the more link is shown. With exactly 5, the whole list is passed
            // and the link stays hidden.
            if(data.getComments().size()>5)
            {
                iv_more_comment.setVisibility(View.VISIBLE);
                tv_more_comment.setVisibility(View.VISIBLE);
                ArrayList list=new ArrayList<>();
                for (int i=0;i<5;i++)
                {
                    list.add(data.getComments().get(i));
                }
                commentImageView.setList(list);
            }else {
                commentImageView.setList(data.getComments());
            }

        }
        // The listener is replaced on every bind, so its callbacks act on the bean and position of
        // the current bind.
        commentImageView.setOnItemClickListener(new HealthQACommentsView.onItemClickListener() {
            @Override
            public void onNameClick(CommentsBean commentsBean, int position) {

            }

            @Override
            public void onAllTextClick(String text) {
                Intent intent=new Intent(getContext(), AllTextActivity.class);
                intent.putExtra("content",text);
                getContext().startActivity(intent);
            }

            @Override
            public void onItemClick(int position, HealthQACommentBean info, TextView view) {
                // location[1] is the tapped comment view's top Y on screen. It is posted with the
                // adapter position and the comment bean in HealthQACommentReplayEvent.
                int location[]=new int[2];
                view.getLocationOnScreen(location);
                BusProvider.getBusInstance().post(
                        new HealthQACommentReplayEvent(getAdapterPosition(),location[1], info));
            }

            @Override
            public void onItemDelClick(CommentsBean commentsBean) {

            }
        });

        // Called after both the list and the listener are set, so the comment view redraws with
        // the current bind's data.
        commentImageView.notifyDataSetChanged();

        tv_more_comment.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // The full comment list goes into the extra, not the five-item preview. The cast requires
        // that list to be Serializable at runtime, and the whole bean is passed as "zone".
        Intent intent=new Intent(getContext(), AllCommentActivity.class);
        intent.putExtra("comment",(Serializable) data.getComments());
        intent.putExtra("zone",data);
        intent.putExtra("position",getAdapterPosition());
        getContext().startActivity(intent);
        ((Activity) getContext()).overridePendingTransition(R.anim.fade_in_from_transparent
                , R.anim.fade_out_from_transparent);
    }
});
        iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment icon posts HealthQaCommintEvent with the row position and the icon's
                // top Y on screen; unlike the other actions, it is not blocked when the question
                // has ended.
                int location[]=new int[2];
                iv_comment.getLocationOnScreen(location);
                BusProvider.getBusInstance().post(
                        new HealthQaCommintEvent(getAdapterPosition(),location[1]));
            }
        });
        // Support posts OptionHQEvent with type 1; the collect handler below posts type 2. Both
        // are skipped when the question has ended.
        ll_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!(StringUtils.parseInt(data.getState())==2||data.local_qa_state==2))
                {
                    BusProvider.getBusInstance().post(
                            new OptionHQEvent(1,getAdapterPosition()));
                }

            }
        });
        ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!(StringUtils.parseInt(data.getState())==2||data.local_qa_state==2))
                {
                    BusProvider.getBusInstance().post(
                            new OptionHQEvent(2,getAdapterPosition()));
                }

            }
        });
        // Only the ended test is repeated here; the asker and local_end_state conditions are
        // enforced through ll_check_zuijia's visibility in setData.
        ll_check_zuijia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!(StringUtils.parseInt(data.getState())==2||data.local_qa_state==2))
                {
                    BusProvider.getBusInstance().post(
                            new CheckZuijiaEvent(getAdapterPosition()));
                }

            }
        });

        // The header image and rl_zhuanjia open the same expert detail screen with the same
        // extras, and only for a_type 1; taps on other answer types do nothing.
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.parseInt(data.getA_type())==1)
                {
                    Intent intent=new Intent(getContext(), HealthQuestionExpertDetailActivity.class);
                    intent.putExtra("expert_id",data.getAnswerer_id());
                    intent.putExtra("cate_id",data.getCate_id());
                    intent.putExtra("cate_name",data.getCate_name());
                    getContext().startActivity(intent);
                }
            }
        });
        rl_zhuanjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.parseInt(data.getA_type())==1)
                {
                    Intent intent=new Intent(getContext(), HealthQuestionExpertDetailActivity.class);
                    intent.putExtra("expert_id",data.getAnswerer_id());
                    intent.putExtra("cate_id",data.getCate_id());
                    intent.putExtra("cate_name",data.getCate_name());
                    getContext().startActivity(intent);
                }
            }
        });
        // Unless the question has ended, opens HealthQuestionCreatActivity with replay_zhuanjia
        // true and the answerer's id, head image, name, like and answer counts, and the category
        // prefilled.
        tv_wenta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!(StringUtils.parseInt(data.getState())==2||data.local_qa_state==2))
                {
                    Intent intent=new Intent(getContext(), HealthQuestionCreatActivity.class);
                    intent.putExtra("replay_zhuanjia",true);
                    intent.putExtra("expert_id",data.getAnswerer_id());
                    intent.putExtra("expert_head_image",data.getAnswerer_head_img());
                    intent.putExtra("expert_name",data.getAnswerer_name());
                    intent.putExtra("expert_support_num",data.answerer_like_num);
                    intent.putExtra("expert_answer_num",data.answerer_answer_num);
                    intent.putExtra("cate_id",data.getCate_id());
                    intent.putExtra("cate_name",data.getCate_name());
                    getContext().startActivity(intent);
                }
            }
        });

        // a_img is split on commas and each piece becomes one image URL, in order. For example,
        // "a.jpg,b.jpg" gives two images. Because String.split drops trailing empty strings,
        // "a.jpg," gives one.
        final ArrayList<String> imageList=new ArrayList<>();
        if(!StringUtils.isEmpty(data.getA_img()))
        {
            String images[]=data.getA_img().split(",");
            for (String image:images)
            {
                imageList.add(image);
            }
            // When a_img is empty, setList is not called and the view is only hidden, so it keeps
            // whatever list an earlier bind gave it.
            multi_image_view.setList(imageList);
            multi_image_view.setVisibility(View.VISIBLE);
        }else {
            multi_image_view.setVisibility(View.GONE);
        }
            // The click listener holds this bind's imageList, and the tapped position becomes the
            // browser's starting index.
            multi_image_view.setOnItemClickListener(new MultiImageInHQView.OnItemClickListener() {
        @Override
        public void onItemClick(View imageView, int position) {
            if(imageList!=null&&imageList.size()>0)
            {
                gotoPop(getContext(),(ImageView) imageView,imageList,position);
            }

        }
    });
    }
    //图片浏览
    private void gotoPop(Context context, ImageView imageView, ArrayList<String> dataList, int position) {
        // A new browser is built on every tap and opened from the tapped ImageView. It uses this
        // holder's transform, indicator and orientation settings plus the shared Glide engine.
        MNImageBrowser.with(context)
                .setTransformType(transformType)//动画类型
                .setIndicatorType(indicatorType)//指示器类型
                .setIndicatorHide(false)//显示指示器
                .setCustomShadeView(null)//不添加底部自定义View
                .setCurrentPosition(position)//设置初始位置
                .setImageEngine(imageEngine)//设置图片加载引擎
                .setImageList(dataList)//放大的图片集合
                .setScreenOrientationType(screenOrientationType)//屏幕方向类型
                .show(imageView);//单独打开图片
    }
}
