/*
 * Binds one ZoneBean feed entry into a list row: the poster's avatar, name, location, text and
 * time, a health-plan badge with an optional music strip, either one .mp4 video or a pager of
 * images, up to three liker avatars, and up to five comments. The constructor looks up each child
 * view once and converts fixed dp sizes to pixels. setData runs on every bind, often on a holder
 * that last showed another entry, so it resets the views it may hide and reattaches listeners that
 * capture the new bean. Taps do not change the bean here: most are posted as events on the
 * BusProvider bus with the holder's type and adapter position, and a few open activities directly.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.views.CircleImageView;
import com.lorlaro.sport.common.views.CommentsView;
import com.lorlaro.sport.common.views.NormalIndCircleView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerStandard;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.GrewUpCommintEvent;
import com.lorlaro.sport.event.GrewUpCommintReplayEvent;
import com.lorlaro.sport.event.GrewUpDelCommintEvent;
import com.lorlaro.sport.event.SupportEvent;
import com.lorlaro.sport.event.ZoneMoreOptionEvent;
import com.lorlaro.sport.modules.aisport.SportPersonProjectActivity;
import com.lorlaro.sport.modules.archive.beans.CommentsBean;
import com.lorlaro.sport.modules.archive.beans.ZoneBean;
import com.lorlaro.sport.modules.archive.beans.ZoneSupportBean;
import com.lorlaro.sport.modules.archive.event.GoToHealthPlanEvent;
import com.lorlaro.sport.modules.archive.event.GoToHealthPlanNoticeEvent;
import com.lorlaro.sport.modules.archive.widget.AllCommentAndSupportActivity;
import com.lorlaro.sport.modules.archive.widget.AllTextActivity;
import com.lorlaro.sport.modules.archive.widget.VideoActivity;
import com.lorlaro.sport.modules.health.activity.PhysicalTrainalListActivity;
import com.lorlaro.sport.modules.health.event.ZoneMusicItemClickEvent;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.main.adapter.ZoneImageViewPageAdapter;
import com.lorlaro.sport.utils.ClickUtil;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.NetUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The generic argument fixes the bean type that BaseViewHolder passes to setData; child views are
 * found through the base class's $ lookup.
 */
public class FriendZoneRecordViewHolder extends BaseViewHolder<ZoneBean> {

    ProgressBar load_video_progressbar;
    JZVideoPlayerStandard video_view;
    ImageView iv_pause;
    ViewPager image_viewpage;
    ImageView iv_play_pause;
    NormalIndCircleView indicator;

    RelativeLayout rl_health_plan;
    TextView tv_health_plan;

    RelativeLayout rl_music;
    TextView tv_music_name;
    TextView tv_goto_health_plan;
    ImageView iv_more;
    TextView tv_index;
    CommentsView commentImageView;
    SimpleDraweeView image_music;

    TextView content;
    RelativeLayout ll_comment;
    TextView tv_time;
    public TextView tv_good;
    TextView tv_more_comment;
    ImageView iv_more_comment;
    public ImageView image_support;
    ImageView iv_comment;
    TextView tv_name;
    FrameLayout fl_video;
    ImageView image_video;
    TextView tv_location;
    ImageView circle_head;
    public FrameLayout head_image_recycle;

    /**
     * Pixel sizes are computed once per holder, so binding during fast scrolling does no unit
     * conversion. dp_screen_w is the full display width in pixels, and the media heights below are
     * scaled from it.
     */
    int dp_7;
    int dp_13;
    int dp_30;
    int dp_200;
    int dp_300;
    int dp_400;
    int dp_screen_w;

    /**
     * Settings handed to MNImageBrowser when a pager image is tapped: the default transition, a
     * numeric page indicator, a portrait-only viewer, and Glide as the loader.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    private ImageEngine imageEngine = new GlideImageEngine();
    /**
     * The holder never reads this value itself. It only forwards it in the feed events it posts
     * and as the zone_type extra, so receivers can tell which list the row came from.
     */
    int type;
    /**
     * This listener is kept across binds so the previous one can be removed before a new one is
     * added. Without that, a reused holder would pile up listeners, and each old one would keep
     * writing page indices into a bean from an earlier row.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * The row layout must provide every id looked up here, because setData uses these fields
     * without null checks.
     */
    public FriendZoneRecordViewHolder(ViewGroup parent, int itemLayoutId, int type) {
        super(parent, itemLayoutId);
        this.type = type;
        load_video_progressbar = $(R.id.load_video_progressbar);
        video_view = $(R.id.video_view);
        iv_pause = $(R.id.iv_pause);
        image_viewpage = $(R.id.image_viewpage);
        iv_play_pause = $(R.id.iv_play_pause);
        indicator = $(R.id.indicator);

        rl_health_plan = $(R.id.rl_health_plan);
        tv_health_plan = $(R.id.tv_health_plan);


        rl_music = $(R.id.rl_music);
        tv_music_name = $(R.id.tv_music_name);
        tv_goto_health_plan = $(R.id.tv_goto_health_plan);
        iv_more = $(R.id.iv_more);
        tv_index = $(R.id.tv_index);
        commentImageView = $(R.id.commentImageView);
        image_music = $(R.id.image_music);

        content = $(R.id.content);
        ll_comment = $(R.id.ll_comment);
        tv_time = $(R.id.tv_time);
        tv_good = $(R.id.tv_good);
        tv_more_comment = $(R.id.tv_more_comment);
        iv_more_comment = $(R.id.iv_more_comment);
        image_support = $(R.id.image_support);
        iv_comment = $(R.id.iv_comment);
        tv_name = $(R.id.tv_name);
        fl_video = $(R.id.fl_video);
        image_video = $(R.id.image_video);
        tv_location = $(R.id.tv_location);
        circle_head = $(R.id.circle_head);
        head_image_recycle = $(R.id.head_image_recycle);

        dp_7 = DisplayUtil.dp2px(getContext(), 7);
        dp_13 = DisplayUtil.dp2px(getContext(), 13);
        dp_30 = DisplayUtil.dp2px(getContext(), 30);
        dp_200 = DisplayUtil.dp2px(getContext(), 200);
        dp_300 = DisplayUtil.dp2px(getContext(), 300);
        dp_400 = DisplayUtil.dp2px(getContext(), 400);
        dp_screen_w = DisplayUtil.getWidthInPx(getContext());
    }

    @Override
    public void setData(final ZoneBean data) {
        super.setData(data);
        // The default head image is used both as the placeholder and on error. A recycled row
        // therefore shows it instead of the previous poster's face while the new avatar loads or
        // if the load fails.
        Glide.with(getContext()).load(data.getHead_img()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.head_default)
                .error(R.mipmap.head_default).into(circle_head);
        StringBuffer sb = new StringBuffer();
        if (!StringUtils.isEmpty(data.getTag_name())) {
            sb.append(data.getTag_name());
        } else {
            if (!StringUtils.isEmpty(data.getType())) {
                if (data.getType().equals("1")) {
                    sb.append("艺术欣赏-");
                } else if (data.getType().equals("2")) {
                    sb.append("艺术特长-");
                }

            }

            if (!StringUtils.isEmpty(data.getSub_type())) {
                if (data.getSub_type().equals("1")) {
                    sb.append("音乐");
                } else if (data.getSub_type().equals("2")) {
                    sb.append("美术");
                }
            }
        }
        // A missing user name gives empty text, not a hidden view, so the header keeps its height
        // and alignment.
        tv_name.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(data.getUser_name())) {
            tv_name.setText(data.getUser_name());
        } else {
            tv_name.setText("");
        }

        if (StringUtils.isEmpty(data.getLocation())) {
            tv_location.setVisibility(View.GONE);
        } else {
            tv_location.setVisibility(View.VISIBLE);
            tv_location.setText(data.getLocation());
        }

        // Only an exact 0 counts as not liked or not commented. Any other value shows the filled
        // icon.
        if (data.getIs_support() == 0) {
            image_support.setImageResource(R.mipmap.image_un_like);
        } else {
            image_support.setImageResource(R.mipmap.image_is_like);
        }

        if (data.getIs_comment() == 0) {
            iv_comment.setImageResource(R.mipmap.image_un_comment);
        } else {
            iv_comment.setImageResource(R.mipmap.image_is_comment);
        }

        if (StringUtils.isEmpty(data.getContents())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(data.getContents());
        }

        if (!StringUtils.isEmpty(data.getCreate_time())) {
            // create_time is a string of seconds since the epoch. It is parsed and multiplied by
            // 1000 to get milliseconds before formatting, so "1600000000" becomes 1600000000000
            // ms.
            tv_time.setText(CommonUtils.parseDateTime6(StringUtils.parseLong(data.getCreate_time())*1000L));
        } else {
            tv_time.setText("");
        }

        // The music strip is hidden first, and only the "relax" branch shows it again. A recycled
        // row that last played music therefore loses the strip for every other from_type.
        rl_music.setVisibility(View.GONE);
        if (StringUtils.isEmpty(data.getFrom_type())) {
            rl_health_plan.setVisibility(View.GONE);
        } else {
            rl_health_plan.setVisibility(View.VISIBLE);


            // from_type picks a fixed badge caption. For "train" the caption is the plan's own
            // name, read from health_plan_train.
            if (data.getFrom_type().equals("run")) {
                tv_health_plan.setText("健康计划·运动时刻");
            } else if (data.getFrom_type().equals("eye")) {
                tv_health_plan.setText("健康计划·护眼时刻");
            } else if (data.getFrom_type().equals("tooth")) {
                tv_health_plan.setText("健康计划·护齿时刻");
            } else if (data.getFrom_type().equals("sportstrain")) {
                tv_health_plan.setText("体质专项训练");
            } else if (data.getFrom_type().equals("aisportstrain")) {
                tv_health_plan.setText("AI趣味运动");
            } else if (data.getFrom_type().equals("relax")) {
                tv_health_plan.setText("健康计划·放松时刻");
                // A relax entry takes the song name and cover image from health_plan_song. The
                // cover is given to the SimpleDraweeView as a parsed Uri.
                tv_music_name.setText("我正在收听：" + data.getHealth_plan_song().getName());
                rl_music.setVisibility(View.VISIBLE);


                Uri uri = Uri.parse(data.getHealth_plan_song().getImg());
                image_music.setImageURI(uri);

                // The is_playing flag lives on the bean, so the play or pause icon is redrawn
                // correctly when the row scrolls back into view.
                if (data.is_playing) {
                    iv_play_pause.setBackgroundResource(R.mipmap.image_pause_in_publish);
                } else {
                    iv_play_pause.setBackgroundResource(R.mipmap.image_play_in_publish);
                }

            } else if (data.getFrom_type().equals("train")) {
                tv_health_plan.setText(data.getHealth_plan_train().getPlan_name());
            }
        }

        // The request is the opposite of the current state: a playing row asks for PAUSE and an
        // idle row asks for PLAYING. The static PlayService fields (mode, status, song id, zone
        // id) are all written before the event is posted, so they are set when it goes out.
        iv_play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayService.cur_play_mode = PlayService.SINGLE_MUSIC;
                if (data.is_playing) {
                    PlayService.cur_play_status = PlayService.PAUSE;
                } else {
                    PlayService.cur_play_status = PlayService.PLAYING;
                }
                PlayService.zone_playing_music_id = StringUtils.parseInt(data.getHealth_plan_song().getId());
                PlayService.zone_id = StringUtils.parseInt(data.getId());
                BusProvider.getBusInstance().post(new ZoneMusicItemClickEvent(data, type));
            }
        });
        // "train" posts GoToHealthPlanEvent. The two sports-training kinds start their list
        // activities directly. Every other value, including run, eye, tooth and relax, posts
        // GoToHealthPlanNoticeEvent.
        tv_goto_health_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getFrom_type().equals("train")) {
                    BusProvider.getBusInstance().post(new GoToHealthPlanEvent());
                } else if (data.getFrom_type().equals("sportstrain")) {

                    Intent i = new Intent(getContext(), PhysicalTrainalListActivity.class);
                    getContext().startActivity(i);
                } else if (data.getFrom_type().equals("aisportstrain")) {

                    Intent i = new Intent(getContext(), SportPersonProjectActivity.class);
                    getContext().startActivity(i);
                } else {
                    BusProvider.getBusInstance().post(new GoToHealthPlanNoticeEvent());
                }

            }
        });


        // The old listener must be detached before the pager is reconfigured. Otherwise setAdapter
        // and setCurrentItem below could notify it and change the page index of the previously
        // bound bean.
        if (pageChangeListener != null) {
            image_viewpage.removeOnPageChangeListener(pageChangeListener);
        }
        // All media views start hidden. Then either the video branch or the image branch shows
        // what this entry has.
        image_viewpage.setVisibility(View.GONE);
        indicator.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        tv_index.setVisibility(View.GONE);
        // Only a video URL ending in ".mp4", in any letter case, counts as video. Any other video
        // value falls through to the image branch.
        if (!StringUtils.isEmpty(data.getVideo()) && data.getVideo().toLowerCase().endsWith(".mp4")) {
            fl_video.setVisibility(View.VISIBLE);
            // img_height holds a "w:h" ratio. The frame spans the screen width minus 30dp, so its
            // height is (screenW - dp_30) * h / w, capped at 300dp. On a 1080 px wide, 3x-density
            // screen with "16:9", that is (1080 - 90) * 9 / 16 = 556 px, which is under the 900 px
            // cap. A missing ratio, or one with fewer than two parts, uses 300dp.
            if (StringUtils.isEmpty(data.getImg_height())) {
                fl_video.getLayoutParams().height = dp_300;
            } else {
                String[] img_hs = data.getImg_height().split(":");
                if (img_hs != null && img_hs.length >= 2) {
                    int w = StringUtils.parseInt(img_hs[0]);
                    int h = StringUtils.parseInt(img_hs[1]);
                    //设置最大高度只到 300dp
                    h = (dp_screen_w - dp_30) * h / w;
                    if (h > dp_300) {
                        h = dp_300;
                    }
                    fl_video.getLayoutParams().height = h;
                } else {
                    fl_video.getLayoutParams().height = dp_300;
                }
            }


            // The same is_loading flag also blocks the cover tap below while a load is in
            // progress.
            if (data.isIs_loading()) {
                load_video_progressbar.setVisibility(View.VISIBLE);
            } else {
                load_video_progressbar.setVisibility(View.GONE);
            }
            // If a file named after the URL's last path segment already exists under
            // GJConstant.APP_MUSIC, the inline player uses that local copy. For example,
            // ".../v/abc.mp4" looks for APP_MUSIC + "abc.mp4". If the URL has no separator, the
            // whole URL is used as the file name.
            String videoUrl = data.getVideo();
            String videoName = videoUrl.substring(videoUrl.lastIndexOf(File.separator) + 1, videoUrl.length());
            String local_path = GJConstant.APP_MUSIC + videoName;
            File file = new File(local_path);
            if (file.exists()) {
                videoUrl = local_path;
            }

            video_view.setUp(videoUrl, 0, "");
            video_view.replayTextView.setText("");
            // The first comma-separated img URL, with CommonUtils.getOSSImagePath(400, 800)
            // appended, is used as the player's thumbnail.
            if (!StringUtils.isEmpty(data.getImg())) {
                String[] ss = data.getImg().split(",");
                ArrayList<String> imageLists = new ArrayList<>();
                for (String s : ss) {
                    imageLists.add(s);
                }
                if (imageLists.size() > 0) {
                    String image_url = imageLists.get(0) + CommonUtils.getOSSImagePath(400, 800);
                    Glide.with(getContext()).load(image_url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(video_view.thumbImageView);
                }

            }

            // The listener is throttled by ClickUtil and ignored while is_loading is set. It opens
            // VideoActivity with the raw img list and the original video URL, not the local path.
            // Without a local copy it needs Wi-Fi or any network; otherwise a toast asks the user
            // to check the network.
            image_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isNotFastClick()) { // 防止重复点击
                        if (!data.isIs_loading()) {
                            String videoUrl = data.getVideo();
                            String videoName = videoUrl.substring(videoUrl.lastIndexOf(File.separator) + 1, videoUrl.length());
                            String local_path = GJConstant.APP_MUSIC + videoName;
                            File file = new File(local_path);
                            if (file.exists() ||
                                    NetUtils.isWifiConnectedReal(getContext()) || NetUtils.isNetworkConnected(getContext())) {
                                Intent intent = new Intent(getContext(), VideoActivity.class);
                                intent.putExtra("image_url", data.getImg());
                                intent.putExtra("video_url", data.getVideo());
                                getContext().startActivity(intent);
                            } else {
                                Toast.makeText(getContext(), "请检查网络", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }
            });

        } else {
            // img is a comma-separated list of URLs. If it is empty, the pager stays hidden and
            // nothing takes the video's place.
            if (!StringUtils.isEmpty(data.getImg())) {
                String[] ss = data.getImg().split(",");
                final ArrayList<String> imageLists = new ArrayList<>();
                for (String s : ss) {
                    imageLists.add(s);
                }
                int count = imageLists.size();
                if (count > 0) {
                    boolean is_multi = false;
                    // Without img_height the pager is a fixed 200dp and the adapter gets is_multi
                    // false. Any non-empty img_height sets is_multi true, even one that is
                    // malformed. A valid ratio scales against the full screen width, capped at
                    // 400dp. On a 1080 px, 3x screen, "4:3" gives 1080 * 3 / 4 = 810 px, which is
                    // under the 1200 px cap.
                    if (StringUtils.isEmpty(data.getImg_height())) {
                        image_viewpage.getLayoutParams().height = dp_200;
                    } else {
                        String[] img_hs = data.getImg_height().split(":");
                        if (img_hs != null && img_hs.length >= 2) {
                            int w = StringUtils.parseInt(img_hs[0]);
                            int h = StringUtils.parseInt(img_hs[1]);

                            //设置最大高度只到 400dp
                            h = dp_screen_w * h / w;
                            if (h > dp_400) {
                                h = dp_400;
                            }
                            image_viewpage.getLayoutParams().height = h;
                        } else {
                            image_viewpage.getLayoutParams().height = dp_200;
                        }
                        is_multi = true;
                    }
                    image_viewpage.setVisibility(View.VISIBLE);
                    ZoneImageViewPageAdapter zoneImageViewPageAdapter = new ZoneImageViewPageAdapter(imageLists, getContext(), is_multi);
                    zoneImageViewPageAdapter.setClickListener(new ZoneImageViewPageAdapter.ItemClickListener() {
                        @Override
                        public void itemClick(int pos, String url_s, ImageView view) {
                            if (imageLists != null && imageLists.size() > 0) {
                                gotoPop(getContext(), view, imageLists, pos);
                            }
                        }
                    });
                    // setCurrentItem restores the page stored on the bean. The count is saved back
                    // onto the bean so the page listener can format "n/count" later without the
                    // list. Page index 0 of 3 shows "1/3".
                    image_viewpage.setAdapter(zoneImageViewPageAdapter);
                    image_viewpage.setCurrentItem(data.getCur_viewpage_index());
                    data.setCur_viewpage_size(count);
                    tv_index.setText((data.getCur_viewpage_index() + 1) + "/" + count);
                    indicator.setmViewPagerIndex(data.getCur_viewpage_index());
                    // The dot indicator and the numeric counter appear only when there are two or
                    // more images.
                    if (count > 1) {
                        indicator.setVisibility(View.VISIBLE);
                        tv_index.setVisibility(View.VISIBLE);
                        indicator.setViewPager(image_viewpage);
                    } else {
                        indicator.setVisibility(View.GONE);
                        tv_index.setVisibility(View.GONE);
                    }
                }
            }

        }

        // A new listener is created on each bind so it captures this bean. It is added even when
        // no images are shown. onPageSelected writes the page back to the bean, so a row that
        // scrolls away and back reopens on the same image.
        pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                data.setCur_viewpage_index(position);
                tv_index.setText((data.getCur_viewpage_index() + 1) + "/" + data.getCur_viewpage_size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        image_viewpage.addOnPageChangeListener(pageChangeListener);

        // The likes and comments sections start hidden and empty. They are shown again only when
        // the bean has entries.
        ll_comment.setVisibility(View.GONE);
        commentImageView.setVisibility(View.GONE);
        tv_good.setText("");
        head_image_recycle.setVisibility(View.GONE);
        // removeAllViews clears the avatars from the previous bind before new ones are added. More
        // than three likes adds the "and others" prefix to the count text. With three or fewer,
        // only the count is shown.
        if (data.getSupport() != null && data.getSupport().size() > 0) {
            int all = data.getSupport().size();
            head_image_recycle.setVisibility(View.VISIBLE);
            head_image_recycle.removeAllViews();
            if (data.getSupport().size() > 3) {
                tv_good.setText("等" + all + "个赞");// 最多显示三个头像
            } else {
                tv_good.setText(all + "个赞");
            }

            // The loop takes the last three supports, starting from the end. For all = 5, i = 1..3
            // picks indices 4, 3 and 2. With all = 2, only indices 1 and 0 are picked.
            List<ZoneSupportBean> viewList = new ArrayList<>();
            for (int i = 1; i <= all; i++) {
                if (i <= 3) {
                    viewList.add(data.getSupport().get(all - i));
                }
            }

            // The avatars are stacked in a FrameLayout, each shifted right by 13dp times its
            // order, so they overlap. Each view's tag holds the supporter's id parsed as an int.
            int j = 0;
            for (ZoneSupportBean supportBean : viewList) {
                RelativeLayout view = (RelativeLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_head_image_2, head_image_recycle, false);

                CircleImageView imageView = (CircleImageView) view.findViewById(R.id.head_view);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.leftMargin = dp_13 * j;
                view.setTag(StringUtils.parseInt(supportBean.getM_student_id()));
                head_image_recycle.addView(view);
                Glide.with(getContext()).load(supportBean.getUser_avatar()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.head_default)
                        .error(R.mipmap.head_default).into(imageView);
                j++;

            }


        }
        iv_more_comment.setVisibility(View.GONE);
        tv_more_comment.setVisibility(View.GONE);
        // More than five comments shows the first five and reveals the "more" controls. Five or
        // fewer passes the bean's own list unchanged.
        if (data.getComment() != null && data.getComment().size() > 0) {
            ll_comment.setVisibility(View.VISIBLE);
            commentImageView.setVisibility(View.VISIBLE);
            if (data.getComment().size() > 5) {
                iv_more_comment.setVisibility(View.VISIBLE);
                tv_more_comment.setVisibility(View.VISIBLE);
                List<CommentsBean> commentlist = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    commentlist.add(data.getComment().get(i));
                }
                commentImageView.setList(commentlist);
            } else {
                commentImageView.setList(data.getComment());
            }


        }

        // getAdapterPosition is read at tap time, not at bind time, so the events follow any later
        // inserts or moves. The reply event also carries the vertical screen position of the
        // tapped text.
        commentImageView.setOnItemClickListener(new CommentsView.onItemClickListener() {
            @Override
            public void onItemClick(int position, CommentsBean commentsBean, TextView tv) {
                final int[] location = new int[2];
                tv.getLocationOnScreen(location);
                BusProvider.getBusInstance().post(new GrewUpCommintReplayEvent(type, getAdapterPosition(), location[1], commentsBean));
            }

            @Override
            public void onItemDelClick(CommentsBean commentsBean) {
                BusProvider.getBusInstance().post(new GrewUpDelCommintEvent(type, getAdapterPosition(), commentsBean));
            }

            @Override
            public void onAllTextClick(String val) {
                Intent intent = new Intent(getContext(), AllTextActivity.class);
                intent.putExtra("content", val);
                getContext().startActivity(intent);
            }

            @Override
            public void onNameClick(CommentsBean commentsBean, int type) {

            }
        });

        // The refresh runs only after both the list and the listener are set on the comments view.
        commentImageView.notifyDataSetChanged();

        // The screen Y of the comment icon is measured at click time, so it reflects the current
        // scroll offset.
        iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int[] location = new int[2];
                iv_comment.getLocationOnScreen(location);
                BusProvider.getBusInstance().post(new GrewUpCommintEvent(type, getAdapterPosition(), location[1]));
            }
        });

        // The event carries the current is_support value, not a toggled one. The icon changes only
        // when the row is bound again with an updated bean.
        image_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new SupportEvent(type, getAdapterPosition(), data.getIs_support()));
            }

        });
        // Both lists are cast to Serializable for the intent, so their runtime types must be
        // serializable. The context is cast to Activity to apply the fade transition, so the row
        // must be hosted directly in an Activity.
        tv_more_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AllCommentAndSupportActivity.class);
                intent.putExtra("comment", (Serializable) data.getComment());
                intent.putExtra("support", (Serializable) data.getSupport());
                intent.putExtra("zone", data);
                intent.putExtra("position", getAdapterPosition());
                intent.putExtra("zone_type", type);
                getContext().startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
            }
        });
        // Delete is offered only when the entry's m_student_id, parsed as an int, equals
        // AppContext.getUserId_2(). That decision is made here and sent in the event.
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean delete = false;
                if (StringUtils.parseInt(data.getM_student_id()) == AppContext.getUserId_2()) {
                    delete = true;
                }
                BusProvider.getBusInstance().post(new ZoneMoreOptionEvent(type, getAdapterPosition(), delete, data));
            }
        });
    }

    /**
     * Opens the full-screen image browser at the tapped index, starting from the tapped ImageView,
     * with the browser settings held in the fields. The list is the same one the pager adapter
     * displays.
     */
    private void gotoPop(Context context,
                         ImageView img_dialog_view, ArrayList<String> imageUrlList, int position) {
        MNImageBrowser.with(context)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                //自定义遮盖层（也可以使用默认的遮盖层）
                .setCustomShadeView(null)
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(imageUrlList)
                .setScreenOrientationType(screenOrientationType)
                .show(img_dialog_view);
    }

}
