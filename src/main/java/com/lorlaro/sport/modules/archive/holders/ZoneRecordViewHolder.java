/*
 * Binds one ZoneBean feed post into a list row. The constructor looks up every child view once and
 * converts fixed dp sizes to pixels; setData then fills the row on each bind, resetting
 * visibilities before it shows a video block, an image pager or neither. Most taps do not change
 * the list themselves: they post an event on the shared BusProvider bus carrying the holder's type
 * and adapter position, while a few start activities or open an image browser through gotoPop. The
 * pager index and page count live on the bean itself, so a recycled row restores the page last
 * viewed for that post, and the music button writes static PlayService fields before posting its
 * event.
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
import com.lorlaro.sport.modules.personal.widget.FriendZoneActivity;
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
 * Row holder typed on ZoneBean; the same class serves several lists, told apart by the type value
 * passed to the constructor and echoed in the events it posts.
 */
public class ZoneRecordViewHolder extends BaseViewHolder<ZoneBean> {

    /**
     * List kind supplied by the creator; it is only copied into bus events and into the zone_type
     * extra, so receivers know which list the adapter position refers to.
     */
    int type;

    ProgressBar load_video_progressbar;


    JZVideoPlayerStandard video_view;

    ImageView iv_pause;

    ViewPager image_viewpage;

    /**
     * Listener added to image_viewpage by the latest setData; kept so the next bind can remove it
     * first, otherwise a recycled row would collect listeners that write page indexes into earlier
     * posts' beans.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    SimpleDraweeView image_music;
    NormalIndCircleView indicator;
    ImageView iv_more;

    RelativeLayout rl_music;
    TextView tv_music_name;
    TextView tv_index;
    ImageView iv_play_pause;
    RelativeLayout rl_health_plan;
    TextView tv_health_plan;
    TextView tv_goto_health_plan;

    CommentsView commentImageView;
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
     * Pixel sizes computed once in the constructor through DisplayUtil.dp2px, so binds do no
     * conversion: dp_30 is the margin taken off the screen width for video, dp_300 and dp_400 cap
     * the video and pager heights, dp_200 is the pager height without a ratio, and dp_13 is the
     * step between supporter avatars.
     */
    int dp_7, dp_13, dp_30, dp_200, dp_300, dp_400;

    /**
     * Screen width in pixels, read once at construction; the video and pager heights below scale
     * from it.
     */
    int dp_screen_w;


    /**
     * Inflates res through BaseViewHolder and finds each child with $ only here, so setData just
     * reassigns content; the layout is expected to hold every id looked up below.
     */
    public ZoneRecordViewHolder(ViewGroup viewGroup, int res, int type) {
        super(viewGroup, res);
        this.type = type;
        load_video_progressbar = (ProgressBar) $(R.id.load_video_progressbar);
        video_view = (JZVideoPlayerStandard) $(R.id.video_view);
        iv_pause = (ImageView) $(R.id.iv_pause);
        image_viewpage = (ViewPager) $(R.id.image_viewpage);
        image_music = (SimpleDraweeView) $(R.id.image_music);
        indicator = (NormalIndCircleView) $(R.id.indicator);
        iv_more = (ImageView) $(R.id.iv_more);
        rl_music = (RelativeLayout) $(R.id.rl_music);
        tv_music_name = (TextView) $(R.id.tv_music_name);
        tv_index = (TextView) $(R.id.tv_index);
        iv_play_pause = (ImageView) $(R.id.iv_play_pause);
        rl_health_plan = (RelativeLayout) $(R.id.rl_health_plan);
        tv_health_plan = (TextView) $(R.id.tv_health_plan);
        tv_goto_health_plan = (TextView) $(R.id.tv_goto_health_plan);
        commentImageView = (CommentsView) $(R.id.commentImageView);
        content = (TextView) $(R.id.content);
        ll_comment = (RelativeLayout) $(R.id.ll_comment);
        tv_time = (TextView) $(R.id.tv_time);
        tv_good = (TextView) $(R.id.tv_good);
        tv_more_comment = (TextView) $(R.id.tv_more_comment);
        iv_more_comment = (ImageView) $(R.id.iv_more_comment);
        image_support = (ImageView) $(R.id.image_support);
        iv_comment = (ImageView) $(R.id.iv_comment);
        tv_name = (TextView) $(R.id.tv_name);
        fl_video = (FrameLayout) $(R.id.fl_video);
        image_video = (ImageView) $(R.id.image_video);
        tv_location = (TextView) $(R.id.tv_location);
        circle_head = (ImageView) $(R.id.circle_head);
        head_image_recycle = (FrameLayout) $(R.id.head_image_recycle);
        dp_7 = DisplayUtil.dp2px(getContext(), 7);
        dp_13 = DisplayUtil.dp2px(getContext(), 13);
        dp_30 = DisplayUtil.dp2px(getContext(), 30);
        dp_200 = DisplayUtil.dp2px(getContext(), 200);
        dp_300 = DisplayUtil.dp2px(getContext(), 300);
        dp_400 = DisplayUtil.dp2px(getContext(), 400);
        dp_screen_w = DisplayUtil.getWidthInPx(getContext());
    }

    @Override
    public void setData(ZoneBean data) {
        // Runs on every bind, including rebinds of recycled rows, so each view whose state depends
        // on the post is either set in both branches or reset first, and every listener is
        // recreated so it captures this call's data.
        super.setData(data);

            // Loads the poster's avatar as a bitmap with all disk caching, showing head_default
            // while loading and when the load fails.
            Glide.with(getContext()).load(data.getHead_img())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.head_default)
                    .error(R.mipmap.head_default)
                    .into(circle_head);

        // Opens the poster's zone page, passing the poster's student id parsed to an int under
        // friend_student_id.
        circle_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FriendZoneActivity.class);
                intent.putExtra("friend_student_id",StringUtils.parseInt(data.getM_student_id()));
                getContext().startActivity(intent);
            }
        });

        StringBuffer bf = new StringBuffer();

        if (!StringUtils.isEmpty(data.getTag_name())){
            bf.append(data.getTag_name());
        }else {
            if (!StringUtils.isEmpty(data.getType())) {
                if (data.getType().equals("1")) {
                    bf.append("艺术欣赏-");
                } else if (data.getType().equals("2")) {
                    bf.append("艺术特长-");
                }
            }

            if (!StringUtils.isEmpty(data.getSub_type())) {
                if (data.getSub_type().equals("1")) {
                    bf.append("音乐");
                } else if (data.getSub_type().equals("2")) {
                    bf.append("美术");
                }
            }

        }


        // The music bar starts hidden and only the relax branch below shows it, so a row recycled
        // from a relax post does not keep its bar.
        rl_music.setVisibility(View.GONE);
        // from_type picks the health plan label: an empty value hides the section, and a value not
        // listed below shows the section without setting the label text.
        if (StringUtils.isEmpty(data.getFrom_type())) {
            rl_health_plan.setVisibility(View.GONE);
        } else {
            rl_health_plan.setVisibility(View.VISIBLE);
            if (data.getFrom_type().equals("run")) {
                tv_health_plan.setText("健康计划·运动时刻");


            } else if (data.getFrom_type().equals("eye")) {
                tv_health_plan.setText("健康计划·护眼时刻");
            } else if (data.getFrom_type().equals("tooth")) {
                tv_health_plan.setText("健康计划·护齿时刻");
            }else if (data.getFrom_type().equals("sportstrain")){
                tv_health_plan.setText("体质专项训练");
            }else if (data.getFrom_type().equals("aisportstrain")){
                tv_health_plan.setText("AI趣味运动");
            } else if (data.getFrom_type().equals("relax")) {
                tv_health_plan.setText("健康计划·放松时刻");

                // Relax posts fill the music bar from the health plan song: its name after a fixed
                // prefix and its image loaded from a parsed Uri.
                tv_music_name.setText("我正在收听：" + data.getHealth_plan_song().getName());
                rl_music.setVisibility(View.VISIBLE);
                Uri uri = Uri.parse(data.getHealth_plan_song().getImg());
                image_music.setImageURI(uri);
                // The icon mirrors the bean's is_playing flag, which the click handler below reads
                // again to choose the next status.
                if (data.is_playing) {
                    iv_play_pause.setBackgroundResource(R.mipmap.image_pause_in_publish);
                } else {
                    iv_play_pause.setBackgroundResource(R.mipmap.image_play_in_publish);
                }
            } else if (data.getFrom_type().equals("train")) {
                // Train posts use the plan's own name as the label instead of a fixed text.
                tv_health_plan.setText(data.getHealth_plan_train().getPlan_name());
            }
        }

        // Sets static PlayService fields before posting, so subscribers of ZoneMusicItemClickEvent
        // can read the single-music mode, the target status, the song id and the post id; a
        // playing post asks for PAUSE and a stopped one for PLAYING.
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
        // Routes by from_type: train posts GoToHealthPlanEvent, the two training types open their
        // list activities directly, and every other value posts GoToHealthPlanNoticeEvent.
        tv_goto_health_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getFrom_type().equals("train")) {
                    BusProvider.getBusInstance().post(new GoToHealthPlanEvent());
                } else if (data.getFrom_type().equals("sportstrain")){
                    Intent intent = new Intent(getContext(), PhysicalTrainalListActivity.class);
                    getContext().startActivity(intent);
                }else if (data.getFrom_type().equals("aisportstrain")){
                    Intent intent = new Intent(getContext(), SportPersonProjectActivity.class);
                    getContext().startActivity(intent);
                } else {
                    BusProvider.getBusInstance().post(new GoToHealthPlanNoticeEvent());
                }
            }
        });

        // The name is made visible on every bind and set to an empty string when missing, so a
        // recycled row never keeps the previous poster's name.
        tv_name.setVisibility(View.VISIBLE);

        if (!StringUtils.isEmpty(data.getUser_name())) {
            tv_name.setText(data.getUser_name());
        } else {
            tv_name.setText("");
        }


        // Location is hidden when empty and otherwise shown with its text, covering both states
        // for recycled rows.
        if (StringUtils.isEmpty(data.getLocation())) {
            tv_location.setVisibility(View.GONE);
        } else {
            tv_location.setVisibility(View.VISIBLE);
            tv_location.setText(data.getLocation());
        }

        // Any nonzero is_support is drawn as liked; the same raw value is sent unchanged in
        // SupportEvent when the icon is tapped.
        if (data.getIs_support() == 0) {
            image_support.setImageResource(R.mipmap.image_un_like);
        } else {
            image_support.setImageResource(R.mipmap.image_is_like);
        }

        // Same rule for comments: zero shows the plain icon and any other value the commented
        // icon.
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
            // create_time is parsed as seconds and multiplied into milliseconds. For example,
            // "1600000000" becomes 1600000000000. When the value is empty, the text is cleared.
            tv_time.setText(CommonUtils.parseDateTime6(StringUtils.parseLong(data.getCreate_time()) * 1000));
        } else {
            tv_time.setText("");
        }

        // Removes the previous bind's page listener before the pager may get a new adapter, then
        // hides all media views so each branch below shows only what it needs.
        if (pageChangeListener != null) {
            image_viewpage.removeOnPageChangeListener(pageChangeListener);
        }
        image_viewpage.setVisibility(View.GONE);
        indicator.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        tv_index.setVisibility(View.GONE);

        // The video branch applies only when the video value ends in .mp4 in any letter case, e.g.
        // clip.MP4; any other video value falls through to the image branch.
        if (!StringUtils.isEmpty(data.getVideo()) && data.getVideo().toLowerCase().endsWith(".mp4")) {
            fl_video.setVisibility(View.VISIBLE);

            // img_height holds a width:height ratio string; without it, or with fewer than two
            // parts, the video frame gets the fixed dp_300 height.
            if (StringUtils.isEmpty(data.getImg_height())) {
                fl_video.getLayoutParams().height = dp_300;
            } else {
                String[] parts = data.getImg_height().split(":");
                if (parts != null && parts.length >= 2) {

                    int w = StringUtils.parseInt(parts[0]);
                    int h = StringUtils.parseInt(parts[1]);

                    // Height follows the ratio across the screen width minus dp_30, capped at
                    // dp_300, with the multiply done before the integer divide. At 3x density on a
                    // 1080 px screen, dp_30 is 90 and dp_300 is 900: 16:9 gives 990*9/16 = 556 px,
                    // while 9:16 gives 1760 and is capped to 900.
                    int cur_height = (dp_screen_w - dp_30) * h / w;
                    cur_height = cur_height > dp_300 ? dp_300 : cur_height;
                    fl_video.getLayoutParams().height = cur_height;
                } else {
                    fl_video.getLayoutParams().height = dp_300;
                }
            }

            // The progress bar follows the bean's is_loading flag, which the cover's click handler
            // also checks.
            if (data.isIs_loading()) {
                load_video_progressbar.setVisibility(View.VISIBLE);
            } else {
                load_video_progressbar.setVisibility(View.GONE);
            }

            String video_temp = data.getVideo();
            //视频的临时名字
            String local_video_name = video_temp.substring(video_temp.lastIndexOf(File.separator) + 1, video_temp.length());
            //具体的路径
            local_video_name = GJConstant.APP_MUSIC + local_video_name;
            //优先播放本地
            File file = new File(local_video_name);
            // Plays the copy under GJConstant.APP_MUSIC when a file named like the URL's last path
            // segment exists there, otherwise streams the URL; e.g. a URL ending in /a/b.mp4
            // checks APP_MUSIC plus b.mp4.
            String local_rep = video_temp;
            if (file.exists()) {
                local_rep = local_video_name;
            }

            // Hands the chosen source to the player with an empty title, and blanks the replay
            // label.
            video_view.setUp(local_rep, 0, "");
            video_view.replayTextView.setText("");
            if (!StringUtils.isEmpty(data.getImg())) {
                String[] images_str = data.getImg().split(",");
                List<String> images = new ArrayList<>();
                for (String image : images_str) {
                    images.add(image);
                }

                // Only the first entry of the comma-separated image list is the thumbnail, with
                // the suffix from CommonUtils.getOSSImagePath(400, 800) appended to its URL.
                if (images.size() > 0) {
                    String mImageUrl = images.get(0) + CommonUtils.getOSSImagePath(400, 800);
                    Glide.with(getContext()).load(mImageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(video_view.thumbImageView);
                }
            }

            // Tapping the cover opens VideoActivity with the image list and the remote video URL,
            // not the local path; taps are ignored while the post is loading or when ClickUtil
            // reports a repeat click.
            image_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ClickUtil.isNotFastClick() && !data.isIs_loading()) {
                        String video_temp = data.getVideo();
                        //视频的临时名字
                        String local_video_name = video_temp.substring(video_temp.lastIndexOf(File.separator) + 1, video_temp.length());
                        //具体的路径
                        local_video_name = GJConstant.APP_MUSIC + local_video_name;
                        //优先播放本地
                        File file = new File(local_video_name);

                        // The network check only runs when no local copy exists: if neither Wi-Fi
                        // nor any network is reported connected, a toast is shown and the tap
                        // ends.
                        if (!file.exists()) {
                            if (!NetUtils.isWifiConnectedReal(getContext())) {
                                if (!NetUtils.isNetworkConnected(getContext())) {
                                    Toast.makeText(getContext(), "请检查网络", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }

                        Intent intent = new Intent(getContext(), VideoActivity.class);
                        intent.putExtra("image_url", data.getImg());
                        intent.putExtra("video_url", data.getVideo());
                        getContext().startActivity(intent);
                    }

                }
            });


        } else {
            // Image branch: img holds comma-separated URLs, each becoming one pager page.
            if (!StringUtils.isEmpty(data.getImg())) {
                String[] images_str = data.getImg().split(",");
                ArrayList<String> images = new ArrayList<>();
                for (String image : images_str) {
                    images.add(image);
                }

                final ArrayList<String> finalImageList = images;

                int s = finalImageList.size();
                if (s > 0) {
                    // is_has_ratio becomes true whenever img_height is non-empty, even if it has
                    // fewer than two parts, and is passed to the adapter.
                    boolean is_has_ratio = false;
                    if (StringUtils.isEmpty(data.getImg_height())) {
                        image_viewpage.getLayoutParams().height = dp_200;
                    } else {
                        is_has_ratio = true;
                        String[] parts = data.getImg_height().split(":");
                        if (parts != null && parts.length >= 2) {
                            int w = StringUtils.parseInt(parts[0]);
                            int h = StringUtils.parseInt(parts[1]);

                            // Pager height scales with the full screen width, with no margin
                            // unlike video, and is capped at dp_400; e.g. 1080 px wide with ratio
                            // 4:3 gives 1080*3/4 = 810 px, below the 1200 px cap at 3x density.
                            int cur_h = dp_screen_w * h / w;
                            cur_h = cur_h > dp_400 ? dp_400 : cur_h;

                            image_viewpage.getLayoutParams().height = cur_h;
                        } else {
                            image_viewpage.getLayoutParams().height = dp_200;
                        }
                    }

                    image_viewpage.setVisibility(View.VISIBLE);
                    ZoneImageViewPageAdapter zoneImageViewPageAdapter = new ZoneImageViewPageAdapter(finalImageList, getContext(), is_has_ratio);
                    // Tapping a page opens the full-screen browser on the whole list at the tapped
                    // position, using that page's ImageView as the view it opens from.
                    zoneImageViewPageAdapter.setClickListener(new ZoneImageViewPageAdapter.ItemClickListener() {
                        @Override
                        public void itemClick(int position, String res, ImageView imageView) {
                            if (finalImageList != null && finalImageList.size() > 0) {
                                gotoPop(getContext(), imageView, finalImageList, position);
                            }
                        }
                    });
                    image_viewpage.setAdapter(zoneImageViewPageAdapter);
                    // Restores the page saved on the bean and stores the page count there, because
                    // onPageSelected later needs it for the label; e.g. saved index 1 with three
                    // images shows 2/3.
                    image_viewpage.setCurrentItem(data.getCur_viewpage_index());
                    data.setCur_viewpage_size(s);
                    tv_index.setText((data.getCur_viewpage_index() + 1) + "/" + s);

                    indicator.setmViewPagerIndex(data.getCur_viewpage_index());
                    // Indicator and counter only appear with more than one image; a single image
                    // hides both.
                    if (s > 1) {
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

        // Added on every bind, even when the pager stays hidden; it writes the selected page back
        // into this bind's bean, so the position survives recycling and scrolling.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                data.setCur_viewpage_index(position);
                tv_index.setText((data.getCur_viewpage_index() + 1) + "/" + data.getCur_viewpage_size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        image_viewpage.addOnPageChangeListener(pageChangeListener);


        // Comment and like areas are reset here and only turned on below when the post has
        // entries.
        ll_comment.setVisibility(View.GONE);
        commentImageView.setVisibility(View.GONE);
        tv_good.setText("");

        head_image_recycle.setVisibility(View.GONE);

        // Avatars are rebuilt from scratch each bind: removeAllViews drops the previous row's
        // views before adding new ones.
        if (data.getSupport() != null && data.getSupport().size() > 0) {
            int c = data.getSupport().size();
            head_image_recycle.setVisibility(View.VISIBLE);
            head_image_recycle.removeAllViews();
            // Above three supporters the count label switches to the longer wording with the full
            // count, since only three avatars are drawn; e.g. five supporters show three avatars
            // and the number 5.
            if (data.getSupport().size() > 3) {
                tv_good.setText("等" + data.getSupport().size() + "个赞");
            } else {
                tv_good.setText(data.getSupport().size() + "个赞");
            }

            // at most the last three supporters, newest first
            List<ZoneSupportBean> commets_all = new ArrayList<>();
            // For c = 5 this adds indexes 4, 3 and 2; the loop runs c times, but only the first
            // three passes add anything.
            for (int j = 1; j <= c; j++) {
                if (j <= 3) {
                    commets_all.add(data.getSupport().get(c - j));
                }
            }

            int i = 0;
            for (ZoneSupportBean commetsBean : commets_all) {
                // Inflating with head_image_recycle as parent but not attaching yields
                // FrameLayout.LayoutParams, which the cast below relies on before the view is
                // added.
                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_head_image_2, head_image_recycle, false);
                CircleImageView fl_item = (CircleImageView) relativeLayout.findViewById(R.id.head_view);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
                // Each avatar is shifted dp_13 further right than the one before, so they overlap
                // in a row; each carries the supporter's student id as its tag.
                layoutParams.leftMargin = i * dp_13;
                relativeLayout.setTag(StringUtils.parseInt(commetsBean.getM_student_id()));
                head_image_recycle.addView(relativeLayout);

                Glide.with(getContext()).load(commetsBean.getUser_avatar())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.head_default)
                        .error(R.mipmap.head_default)
                        .into(fl_item);
                i++;
            }
        }

        // The more-comments controls are hidden by default and shown only when the list is longer
        // than five.
        iv_more_comment.setVisibility(View.GONE);
        tv_more_comment.setVisibility(View.GONE);
        if (data.getComment() != null && data.getComment().size() > 0) {
            ll_comment.setVisibility(View.VISIBLE);
            commentImageView.setVisibility(View.VISIBLE);
            // More than five comments shows only the first five, and the more controls lead to the
            // full list; five or fewer are passed unchanged.
            if (data.getComment().size() > 5) {
                iv_more_comment.setVisibility(View.VISIBLE);
                tv_more_comment.setVisibility(View.VISIBLE);

                List<CommentsBean> comment = new ArrayList<>();
                for (int m = 0; m < 5; m++) {
                    comment.add(data.getComment().get(m));
                }

                commentImageView.setList(comment);
            } else {
                commentImageView.setList(data.getComment());
            }
        }

        // The listener is set on every bind, even when no comments are shown.
        commentImageView.setOnItemClickListener(new CommentsView.onItemClickListener() {
            @Override
            public void onItemClick(int position, CommentsBean n, TextView textView) {
                //这里只能回复

                int[] location = new int[2];

                // The screen y of the tapped comment text goes into the reply event, together with
                // the list type, the adapter position and the comment.
                textView.getLocationOnScreen(location);
                BusProvider.getBusInstance().post(new GrewUpCommintReplayEvent(type, getAdapterPosition(), location[1], n));


            }

            @Override
            public void onItemDelClick(CommentsBean n) {
                // Deleting posts the comment with the list type and adapter position, leaving
                // removal to the event's receiver.
                BusProvider.getBusInstance().post(new GrewUpDelCommintEvent(type, getAdapterPosition(), n));
            }

            @Override
            public void onAllTextClick(String content) {
                Intent intent = new Intent(getContext(), AllTextActivity.class);
                intent.putExtra("content", content);
                getContext().startActivity(intent);
            }

            @Override
            public void onNameClick(CommentsBean n, int posion) {

            }
        });

        // Refreshes the comments view after both its list and its listener are set for this bind.
        commentImageView.notifyDataSetChanged();

        iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] location = new int[2];
                // The comment icon's screen y is sent with the event, together with the list type
                // and the adapter position.
                iv_comment.getLocationOnScreen(location);
                BusProvider.getBusInstance().post(new GrewUpCommintEvent(type, getAdapterPosition(), location[1]));
            }
        });

        image_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new SupportEvent(type, getAdapterPosition(), data.getIs_support()));
            }
        });

        // Passes both full lists, the post, its adapter position and the list type to the
        // all-comments screen; the cast to Activity for the fade transition needs the holder's
        // context to be an Activity.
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

        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean is_man = false;
                // is_man is true only when the poster's student id equals the current user's id
                // from AppContext, and is passed in the event with the post.
                if (StringUtils.parseInt(data.getM_student_id()) == AppContext.getUserId_2()) {
                    is_man = true;
                }
                BusProvider.getBusInstance().post(new ZoneMoreOptionEvent(type, getAdapterPosition(), is_man, data));
            }
        });
    }

    /**
     * Browser settings read by gotoPop: default transform, numeric indicator, portrait orientation
     * and the Glide-based image engine.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    private ImageEngine imageEngine = new GlideImageEngine();

    /**
     * Opens the full-screen image browser over list at cur_position with the indicator shown and
     * no custom shade, animating from imageView.
     */
    private void gotoPop(Context context, ImageView imageView, ArrayList<String> list, int cur_position) {
        MNImageBrowser.with(context)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setCustomShadeView(null)
                .setCurrentPosition(cur_position)
                .setImageEngine(imageEngine)
                .setImageList(list)
                .setScreenOrientationType(screenOrientationType)
                .show(imageView);
    }
}
