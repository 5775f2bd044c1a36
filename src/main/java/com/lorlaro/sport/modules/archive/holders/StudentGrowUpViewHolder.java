/*
 * Binds one growth-record entry into a list row whose layout holds four panels: pictures or video,
 * attendance, score notice and practice results. setData first writes the date and the subject
 * badge. It then hides every panel and resets the progress ring and practice text, so nothing left
 * by an earlier call on this holder shows through. Finally it switches on rt_type to reveal and
 * fill at most one panel. The picture panel shows either a video cover, whose tap starts
 * VideoActivity, or a multi-image grid, whose taps open the full-screen browser through gotoPop,
 * while rt_type 4 to 7 share the practice panel and each choose between the progress ring and the
 * level badge.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.LineTextView2;
import com.lorlaro.sport.common.views.MultiImageView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.db.entity.StudentGrowUpEntity;
import com.lorlaro.sport.modules.archive.widget.VideoActivity;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.wxapi.circleprogress.DonutProgress2;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class StudentGrowUpViewHolder extends BaseViewHolder<StudentGrowUpEntity> {

    /**
     * After setData at most one of these four containers is visible: rt_type 1 uses the picture
     * one, 2 the attendance one, 3 the score one, and 4 to 7 share the practice one; any other
     * rt_type leaves all four hidden.
     */
    LinearLayout ll_pic_type;//图片类型
    LinearLayout ll_chuqin_type;//出勤类型
    LinearLayout ll_score_type;//得分类型
    LinearLayout ll_practice_type;//练习类型

    TextView tv_content;

    //出勤类型
    ImageView image_chuqin;//图标
    TextView text_state;//状态
    TextView text_chuqin_course;//课程
    TextView text_chuqin_teacher;//老师
    TextView text_chuqin_time;//时间

    /**
     * Subject badge; it is a TextView whose text, text colour and background setData picks from
     * stype.
     */
    TextView image_type;//类型text

    TextView tv_time;//时间

    TextView tv_tag;//标签

    //练习类型
    DonutProgress2 dp_progress;
    TextView practice_name;//名称
    TextView accuracy_num;//准确率
    //图片类型
    MultiImageView multiImageView;//图片
    //视频
    ImageView image_video;
    FrameLayout fl_video;

    /**
     * Filled from the comma-separated question numbers by getNumList, which setData calls only for
     * rt_type 5.
     */
    LineTextView2 practice_num;//题号

    ImageView image_chuangguan;

    TextView tv_defen;
    private int type;

    LinearLayout ll_activity_info;
    TextView tv_activity_is;
    TextView tv_activity_tag;

    TextView tv_del;

    /**
     * Text colours and background the badge has straight from the layout, captured in the
     * constructor before any setData call changes them; setData restores them first, so an stype
     * without its own style does not keep the colours of the previous entry.
     */
    private final ColorStateList defaultTypeColors;
    private final Drawable defaultTypeBackground;

    public StudentGrowUpViewHolder(ViewGroup parent, int res, int type) {
        super(parent, res);

        this.type = type;
        ll_pic_type = $(R.id.ll_pic_type);
        ll_chuqin_type = $(R.id.ll_chuqin_type);
        ll_score_type = $(R.id.ll_score_type);
        ll_practice_type = $(R.id.ll_practice_type);
        tv_content = $(R.id.tv_content);
        image_chuqin = $(R.id.image_chuqin);
        text_state = $(R.id.text_state);
        text_chuqin_course = $(R.id.text_chuqin_course);
        text_chuqin_teacher = $(R.id.text_chuqin_teacher);
        text_chuqin_time = $(R.id.text_chuqin_time);
        image_type = $(R.id.image_type);
        defaultTypeColors = image_type.getTextColors();
        defaultTypeBackground = image_type.getBackground();
        tv_time = $(R.id.tv_time);
        tv_tag = $(R.id.tv_tag);
        dp_progress = $(R.id.dp_progress);
        practice_name = $(R.id.practice_name);
        accuracy_num = $(R.id.accuracy_num);
        multiImageView = $(R.id.multiImageView);
        image_video = $(R.id.image_video);
        fl_video = $(R.id.fl_video);
        practice_num = $(R.id.practice_num);
        image_chuangguan = $(R.id.image_chuangguan);
        tv_defen = $(R.id.tv_defen);

        ll_activity_info = $(R.id.ll_activity_info);
        tv_activity_is = $(R.id.tv_activity_is);
        tv_activity_tag = $(R.id.tv_activity_tag);
        tv_del = $(R.id.tv_del);
    }

    // 弹出框使用属性
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;

    /**
     * Image loader handed to the browser in gotoPop; one instance per holder, reused for every
     * opening.
     */
    private ImageEngine imageEngine = new GlideImageEngine();

    @Override
    public void setData(StudentGrowUpEntity data) {
        super.setData(data);
        // create_time is a string of seconds; it is parsed and multiplied by 1000 to give the
        // milliseconds the formatter takes, so "60" becomes 60000.
        Long timesamp = StringUtils.parseLong(data.create_time);
        String dayTime = CommonUtils.parseDateTime6(timesamp * 1000);
        tv_time.setText(dayTime);

        // Only stype "1", "2" and "3" set a label, text colour and background. Any other stype
        // shows "暂无".
        image_type.setText("暂无");
        image_type.setTextColor(defaultTypeColors);
        image_type.setBackground(defaultTypeBackground);
        if (!StringUtils.isEmpty(data.stype)) {
            switch (data.stype) {
                case "1":
                    //音乐
                    image_type.setText("音乐");
                    image_type.setBackgroundResource(R.drawable.test_round_music_blue_pad_2);
                    image_type.setTextColor(Color.parseColor("#B359FF"));
                    break;
                case "2":
                    //美术
                    image_type.setText("美术");
                    image_type.setTextColor(Color.parseColor("#FF6022"));
                    image_type.setBackgroundResource(R.drawable.test_round_art_orange_pad_2);
                    break;
                case "3":
                    //综合
                    image_type.setText("综合");
                    image_type.setTextColor(Color.parseColor("#6C8EDD"));
                    image_type.setBackgroundResource(R.drawable.test_round_zonghe_green_pad_2);
                    break;
            }
        } else {
            image_type.setText("暂无");
        }
        // Reset block: every panel and optional sub-view is hidden, the progress ring is emptied
        // (max 0, progress 0, no bottom text) and practice_name is turned black, so each rt_type
        // case below only has to show and set what it uses.
        ll_pic_type.setVisibility(View.GONE);
        ll_chuqin_type.setVisibility(View.GONE);
        ll_score_type.setVisibility(View.GONE);
        ll_practice_type.setVisibility(View.GONE);

        multiImageView.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        image_chuangguan.setVisibility(View.GONE);
        ll_activity_info.setVisibility(View.GONE);
        tv_del.setVisibility(View.GONE);
        dp_progress.setVisibility(View.GONE);
        dp_progress.setInnerBottomText("");
        dp_progress.setMax(0);
        dp_progress.setProgress(0);
        practice_name.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        accuracy_num.setVisibility(View.GONE);
        switch (data.rt_type) {
            case 1://学生档案
                tv_tag.setText("学生档案");
                // An admin_id that is empty or "0" counts as no teacher, so the "来自老师" label shows
                // only for any other id.
                if (!StringUtils.isEmpty(data.admin_id) && !data.admin_id.equals("0")) {
                    //来自老师
                    tv_del.setVisibility(View.VISIBLE);
                    tv_del.setText("来自老师");
                } else {
                    tv_del.setVisibility(View.GONE);
                }
                // The activity row appears when the entry has an activity id, a tag name or both;
                // inside it the activity marker follows the id alone, and the tag text is cleared
                // when there is no tag name.
                if (data.getActivity_id() != 0 || !StringUtils.isEmpty(data.tag_name)) {
                    ll_activity_info.setVisibility(View.VISIBLE);
                }

                if (data.getActivity_id() != 0) {
                    tv_activity_is.setVisibility(View.VISIBLE);
                } else {
                    tv_activity_is.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(data.tag_name)) {
                    tv_activity_tag.setText(data.tag_name);
                } else {
                    tv_activity_tag.setText("");
                }

                ll_pic_type.setVisibility(View.VISIBLE);

                if (StringUtils.isEmpty(data.contents)) {
                    tv_content.setVisibility(View.GONE);
                } else {
                    tv_content.setText(data.contents);
                    tv_content.setVisibility(View.VISIBLE);
                }
                // Stays null unless img_arr is non-empty; the grid click listener below checks for
                // that.
                ArrayList<String> image_url = null;
                multiImageView.setVisibility(View.GONE);
                fl_video.setVisibility(View.GONE);
                // Video wins over pictures: a video URL ending in ".mp4", in any letter case,
                // shows the video frame, and img_arr then only supplies the cover. The first
                // comma-separated entry gets the OSS resize suffix from getOSSImagePath(400, 800),
                // so "a.jpg,b.jpg" loads "a.jpg" plus that suffix, and the grid stays hidden in
                // this branch.
                if (!StringUtils.isEmpty(data.getVideo()) && data.getVideo().toLowerCase().endsWith(".mp4")) {
                    fl_video.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(data.img_arr)) {
                        String[] image_array = data.img_arr.split(",");
                        image_url = new ArrayList<>();
                        for (String anImage_array : image_array) {
                            image_url.add(anImage_array);
                        }
                        String cover_url = image_url.get(0) + CommonUtils.getOSSImagePath(400, 800);
                        Glide.with(getContext()).load(cover_url).asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(image_video);
                    }
                    // The tap passes the raw comma-separated img_arr string, not the split list,
                    // together with the video URL.
                    image_video.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), VideoActivity.class);
                            intent.putExtra("image_url", data.img_arr);
                            intent.putExtra("video_url", data.getVideo());
                            getContext().startActivity(intent);
                        }
                    });
                } else if (!StringUtils.isEmpty(data.img_arr)) {
                    String[] image_array = data.img_arr.split(",");
                    image_url = new ArrayList<>();
                    for (String anImage_array : image_array) {
                        image_url.add(anImage_array);
                    }
                    multiImageView.setList(image_url);
                    multiImageView.setVisibility(View.VISIBLE);
                }
                // Effectively final copy so the anonymous listener can capture the list; a tap
                // while it is null or empty does nothing, and each setData call replaces the
                // listener, so taps use the current entry's images.
                final ArrayList<String> finalImageList = image_url;
                multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (finalImageList != null && finalImageList.size() > 0) {
                            gotoPop(getContext(), (ImageView) view, finalImageList, position);
                        }
                    }
                });
                break;
            case 2://出勤
                tv_tag.setText("出勤记录");
                // class_time is also in seconds and is turned into milliseconds before being
                // formatted as a year-month-day date.
                String class_time = CommonUtils.parseDateTimeYMD(StringUtils.parseLong(data.class_time) * 1000);

                ll_chuqin_type.setVisibility(View.VISIBLE);
                // Only state 1 (attended) and 0 (absent) set the label, its colour and the icon;
                // any other value sets none of them.
                if (data.state == 1) {
                    text_state.setText("已出勤");
                    text_state.setTextColor(Color.parseColor("#3DD8C2"));
                    image_chuqin.setBackgroundResource(R.mipmap.image_chuqin);
                } else if (data.state == 0) {
                    text_state.setText("未出勤");
                    text_state.setTextColor(Color.parseColor("#FB8091"));
                    image_chuqin.setBackgroundResource(R.mipmap.image_weichuqin);
                }
                text_chuqin_course.setText("课程：第" + data.course + "节课");
                if (!StringUtils.isEmpty(data.teacher_name)) {
                    text_chuqin_teacher.setText("考勤老师：" + data.teacher_name);
                } else {
                    text_chuqin_teacher.setText("考勤老师：" + "");
                }
                text_chuqin_time.setText("上课时间：" + class_time);
                break;
            case 3://得分
                tv_tag.setText("得分记录");
                ll_score_type.setVisibility(View.VISIBLE);
                //打分详情赋值
                SpannableString ss = new SpannableString("请前往学业档案查看打分详情");
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan 为文字背景色
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3EA7E5"));
                // Indexes 3 to 7 with exclusive bounds colour characters 3 through 6 of the fixed
                // sentence, the four characters "学业档案"; changing the sentence means moving these
                // indexes.
                ss.setSpan(span, 3, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_defen.setText(ss);
                break;
            case 4://考试
                tv_tag.setText("考试记录-" + data.tag_name);
                ll_practice_type.setVisibility(View.VISIBLE);
                image_chuangguan.setVisibility(View.GONE);
                dp_progress.setVisibility(View.VISIBLE);
                practice_name.setText(data.exam_name);//名称
                dp_progress.setSuffixText("分");//单位
                // A total score of zero or less falls back to a scale of 100; the score string is
                // parsed as a double and truncated, so "87.9" shows 87.
                if (data.total_score <= 0) {
                    dp_progress.setMax(100);
                } else {
                    dp_progress.setMax(data.total_score);
                }
                dp_progress.setProgress((int) StringUtils.parseDouble(data.score));
                break;
            case 5://作业
                tv_tag.setText("练习记录");
                ll_practice_type.setVisibility(View.VISIBLE);
                dp_progress.setVisibility(View.VISIBLE);
                image_chuangguan.setVisibility(View.GONE);
                practice_name.setText(data.name);//名称
                dp_progress.setSuffixText("分");//单位
                // Same fallback for the homework total, which replaces the max of 0 set by the
                // reset block.
                if (data.homework_total_score <= 0) {
                    dp_progress.setMax(100);
                } else {
                    dp_progress.setMax(data.homework_total_score);
                }
                dp_progress.setProgress((int) StringUtils.parseDouble(data.score));

                // Only this case fills the question-number strip.
                getNumList(data);

                break;
            case 6://题型训练
                tv_tag.setText("题型训练记录");
                ll_practice_type.setVisibility(View.VISIBLE);
                image_chuangguan.setVisibility(View.VISIBLE);
                dp_progress.setVisibility(View.GONE);
                accuracy_num.setVisibility(View.VISIBLE);
                practice_name.setTextColor(Color.parseColor("#4a4a4a"));

                // Example: title "A" and level 3 give "\"A\"3关 "; fire is "\"A\"" of length 3 and
                // thunder is "3关" of length 2, so the span covers indexes 3 to 5 and colours "3关",
                // leaving the quoted title and the trailing space in the default colour.
                String ok = "\"" + data.title + "\"" + data.level + "关 ";
                SpannableString style = new SpannableString(ok);
                String fire = "\"" + data.title + "\"";
                String thunder = data.level + "关";
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan 为文字背景色
                int fire_end = fire.length();
                int thunder_end = fire_end + thunder.length();

                ForegroundColorSpan color_style = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.test_item_option_bg));
                style.setSpan(color_style, fire_end, thunder_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                practice_name.setText(style);
                accuracy_num.setText("准确率:" + data.accuracy + "%");
                // Each game type from 8 to 13 selects its own badge image; other values set none.
                switch (data.type) {
                    case 8://一锤定音
                        image_chuangguan.setBackgroundResource(R.mipmap.image_yichuidingying);
                        break;
                    case 9:
                        image_chuangguan.setBackgroundResource(R.mipmap.image_shensishulv);
                        break;
                    case 10://猜猜猜
                        image_chuangguan.setBackgroundResource(R.mipmap.image_caicaicai);
                        break;
                    case 11://找关联
                        image_chuangguan.setBackgroundResource(R.mipmap.image_zhaoguanlian);
                        break;
                    case 12://演唱大师
                        image_chuangguan.setBackgroundResource(R.mipmap.image_yanchangdashi);
                        break;
                    case 13://节奏达人
                        image_chuangguan.setBackgroundResource(R.mipmap.image_jiezoudaren);
                        break;
                }
                break;
            // Review records use the accuracy itself as the ring value, on a fixed scale of 100
            // with a "%" suffix, next to the question count.
            case 7:
                tv_tag.setText("复习记录");
                ll_practice_type.setVisibility(View.VISIBLE);
                dp_progress.setVisibility(View.VISIBLE);
                image_chuangguan.setVisibility(View.GONE);
                accuracy_num.setVisibility(View.VISIBLE);
                practice_name.setText("进行了复习练习，题量" + data.review_question_num + "题");
                accuracy_num.setText("准确率:" + data.accuracy + "%");
                dp_progress.setSuffixText("%");//单位
                dp_progress.setMax(100);
                dp_progress.setProgress(data.accuracy);
                dp_progress.setInnerBottomTextSize(DisplayUtil.sp2px(getContext().getResources(), 13));
                dp_progress.setInnerBottomText("");
                practice_name.setTextColor(Color.parseColor("#4a4a4a"));
                break;
            default:
                break;
        }
    }

    /**
     * Splits question_num on commas and hands the pieces to the strip in order, so "1,3,5" gives
     * three entries; an empty value hides the strip instead.
     */
    private void getNumList(StudentGrowUpEntity data) {
        if (!StringUtils.isEmpty(data.question_num)) {
            String[] temp = data.question_num.split(",");
            List<String> num_list = new ArrayList<>();
            for (int i = 0; i < temp.length; i++) {
                num_list.add(temp[i]);
            }
            practice_num.setTexts(num_list);
            practice_num.setVisibility(View.VISIBLE);
        } else {
            practice_num.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the full-screen image browser over the given list at the tapped position, animating
     * from the tapped view, using the three public display fields and the holder's image engine;
     * the indicator stays visible and no custom shade view is set.
     */
    private void gotoPop(Context context, ImageView imageView, ArrayList<String> imageList, int position) {
        MNImageBrowser.with(context)
                // 设置点击动画
                .setTransformType(transformType)
                // 指示器类型
                .setIndicatorType(indicatorType)
                // 是否隐藏指示器
                .setIndicatorHide(false)
                // 设置自定义的指示器View
                .setCustomShadeView(null)
                // 当前位置
                .setCurrentPosition(position)
                // 图片加载引擎
                .setImageEngine(imageEngine)
                // 图片集合
                .setImageList(imageList)
                // 屏幕方向
                .setScreenOrientationType(screenOrientationType)
                .show(imageView);
    }

}
