/*
 * Shows one sing practice item whose answer may hold one song or several, each a
 * CooperationAnswer, and lets the user switch between them. initData parses the answer JSON into
 * answerList and picks mAnswer. initView then uses the list size and entry type to decide whether
 * the song strip and the description area are shown, and initEvent wires the strip's taps. The
 * selection is shared through artPracticeBean (custom_select_index, custom_select_id,
 * custom_select_id2) and through the sub_select flags in answerList. Descriptions are rich text,
 * which setContent2 splits into text, image and video views.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.common.views.FilterView;
import com.lorlaro.sport.common.views.FlowLayout;
import com.lorlaro.sport.common.views.HorizontalListView;
import com.lorlaro.sport.event.MultipleMusicEvent;
import com.lorlaro.sport.event.SubmitEvent;
import com.lorlaro.sport.event.UploadMultipleMusicEvent;
import com.lorlaro.sport.modules.archive.widget.VideoActivity;
import com.lorlaro.sport.modules.practice.adapter.MultipleMusicAdapter;
import com.lorlaro.sport.modules.practice.beans.CooperationAnswer;
import com.lorlaro.sport.modules.practice.beans.DescriptionBean;
import com.lorlaro.sport.modules.practice.beans.DownloadBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SingFragment extends BaseArtTestFragment<CooperationAnswer> {
    /**
     * Container of the song strip; it is hidden when there are fewer than two songs, in
     * PERFORMANCE mode unless collection is 1, and after submit.
     */
    @Bind(R.id.ll_hlv_music)
    LinearLayout ll_hlv_music;
    @Bind(R.id.multiple_music_content)
    FlowLayout multiple_music_content;
    @Bind(R.id.hlv_music)
    HorizontalListView hlv_music;
    /**
     * Created only in initView when the strip is shown, otherwise null, which is why
     * subUploadMultipleMusicEvent checks it.
     */
    MultipleMusicAdapter adapter;
    /**
     * Stays null until parseNoHeaderJArray runs, and that runs only while it is null, so a
     * repeated initData keeps the list and its flags.
     */
    List<CooperationAnswer> answerList;
    @Override
    protected int getPracticeTypeConstants() {
        // The same value 5 is passed to DownloadBean in generateDownloadBean, so the two must stay
        // in step.
        return 5;
    }

    @Override
    protected String getDownloadUrl() {
        // Reads mAnswer at call time, so it follows whichever song is selected when it is called.
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String uuid) {
        downloadBean = new DownloadBean(uuid, fileName, 5);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooperation;
    }

    @Override
    public void initData() {
        super.initData();

        // A custom_select of "1" means the answer holds a list of songs; any other value means it
        // is a single answer object.
        if (!StringUtils.isEmpty(artPracticeBean.custom_select) && "1".equals(artPracticeBean.custom_select)) {
            //说明需要展示列表
            if (answerList == null) {
                // PERFORMANCE entries read question_answer, all others read answer.
                if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
                    parseNoHeaderJArray(artPracticeBean.question_answer);
                } else {
                    parseNoHeaderJArray(artPracticeBean.answer);
                }
            }
            if (answerList != null && answerList.size() > 0) {
                if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
                    // In PERFORMANCE mode the song is found by comparing each sub_id with the
                    // item's sub_id via StringUtils.parseInt. The first match wins and its
                    // position becomes custom_select_index.
                    boolean hasFindAnswer = false;
                    for (CooperationAnswer subBean : answerList) {
                        if (StringUtils.parseInt(subBean.sub_id) == StringUtils.parseInt(artPracticeBean.sub_id)) {
                            hasFindAnswer = true;
                            mAnswer = subBean;
                            artPracticeBean.custom_select_index = answerList.indexOf(subBean);
                            break;
                        }
                    }
                    // When nothing matches, the first song is used and custom_select_index is left
                    // as it was.
                    if (!hasFindAnswer) {
                        mAnswer = answerList.get(0);
                    }
                } else {
                    // Other modes use the stored custom_select_index directly, so it must lie in
                    // 0..answerList.size()-1.
                    mAnswer = answerList.get(artPracticeBean.custom_select_index);
                }
                mAnswer.sub_select = 1;//设置选中
                // Existing ids are kept, so only an empty custom_select_id is filled, and both ids
                // then start as the selected song's sub_id.
                if (StringUtils.isEmpty(artPracticeBean.custom_select_id)) {
                    artPracticeBean.custom_select_id = mAnswer.sub_id;
                    artPracticeBean.custom_select_id2 = mAnswer.sub_id;
                }
            } else {
                // An empty list hides the strip, for example when the JSON was neither an array
                // nor an object; mAnswer is not set on this path.
                ll_hlv_music.setVisibility(View.GONE);
            }
        } else {
            //不需要展示列表
            if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
                // Without a list, the whole JSON is read as one CooperationAnswer.
                mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.question_answer, CooperationAnswer.class);
            } else {
                mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.answer, CooperationAnswer.class);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // In PERFORMANCE mode the description follows mAnswer, so mAnswer must already be set by
        // initData.
        if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
            if (mTActivity.collection == 1) {
                //已收藏
                if (answerList != null && answerList.size() > 1) {
                    ll_hlv_music.setVisibility(View.VISIBLE);
                    adapter = new MultipleMusicAdapter(answerList, getContext());
                    hlv_music.setAdapter(adapter);
                } else {
                    ll_hlv_music.setVisibility(View.GONE);
                }
            } else {
                //未收藏
                ll_hlv_music.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(mAnswer.sub_content)) {
                multiple_music_content.setVisibility(View.VISIBLE);
                setContent2(mAnswer.sub_content);
            } else {
                multiple_music_content.setVisibility(View.GONE);
            }
        } else {
            // Other modes show the first song's description regardless of custom_select_index; the
            // strip appears only for two or more songs.
            if (answerList != null && answerList.size() > 0) {
                if (!StringUtils.isEmpty(answerList.get(0).sub_content)) {
                    multiple_music_content.setVisibility(View.VISIBLE);
                    setContent2(answerList.get(0).sub_content);
                } else {
                    multiple_music_content.setVisibility(View.GONE);
                }

                if (answerList.size() <= 1) {
                    ll_hlv_music.setVisibility(View.GONE);
                } else {
                    ll_hlv_music.setVisibility(View.VISIBLE);
                    adapter = new MultipleMusicAdapter(answerList, getContext());
                    hlv_music.setAdapter(adapter);
                }
            } else {
                ll_hlv_music.setVisibility(View.GONE);
                multiple_music_content.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        hlv_music.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //切换不同歌曲，界面全部初始化
                if (artPracticeBean.custom_select_index != position) {
                    // Reached only when the tapped position differs from the current selection, so
                    // tapping the selected song again does nothing.
                    artPracticeBean.custom_select_index = position;
                    //把所有的选中置为空
                    for (CooperationAnswer item : answerList) {
                        // Every flag is cleared first so that only the tapped song ends with
                        // sub_select 1.
                        item.sub_select = 0;
                    }
                    mAnswer = answerList.get(position);
                    //只有select为-1时才同时更新custom_select_id
                    if (!StringUtils.isEmpty(artPracticeBean.select) && "-1".equals(artPracticeBean.select)) {
                        artPracticeBean.custom_select_id = answerList.get(position).sub_id;
                    }
                    // custom_select_id2 follows the tapped song on every switch.
                    artPracticeBean.custom_select_id2 = answerList.get(position).sub_id;
                    // An empty description hides the description area.
                    if(!StringUtils.isEmpty(answerList.get(position).sub_content)){
                        multiple_music_content.setVisibility(View.VISIBLE);
                        setContent2(answerList.get(position).sub_content);
                    } else {
                        multiple_music_content.setVisibility(View.GONE);
                    }
                    setWXJP();
                    //设置选中
                    answerList.get(position).sub_select = 1;
                    //刷新
                    adapter.updateList(answerList);
                    // Posted last, after mAnswer, the ids and the adapter are already updated.
                    sendEvent(new MultipleMusicEvent());
                }
            }
        });
    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    protected String getBanzouUrl() {
        return mAnswer.banzou_file;
    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent submitEvent) {
        super.subscribeSubmitEvent(submitEvent);
        // Runs after the base submit handling and hides the strip, so no song can be tapped
        // afterwards.
        ll_hlv_music.setVisibility(View.GONE);
    }

    /**
     * Replaces answerList with a new list built from JSON. An array gives one CooperationAnswer
     * per element, and a single object gives a one-item list. Any other JSON leaves the list
     * empty, for example '[{..},{..}]' gives two entries and a bare string gives none. The string
     * is parsed again for each check.
     */
    private void parseNoHeaderJArray(String strByJson) {
        JsonParser parser = new JsonParser();
        answerList = new ArrayList<>();
        boolean res = parser.parse(strByJson).isJsonArray();
        if (res) {
            JsonArray jArayy = parser.parse(strByJson).getAsJsonArray();
            //no header, analysis data
            Gson gson = new Gson();
            for (JsonElement ele : jArayy) {
                CooperationAnswer bean = gson.fromJson(ele, CooperationAnswer.class);
                answerList.add(bean);
            }
        } else if (parser.parse(strByJson).isJsonObject()) {
            Gson gson = new Gson();
            CooperationAnswer bean = gson.fromJson(strByJson, CooperationAnswer.class);
            answerList.add(bean);
        }
    }

    @Subscribe
    public void subUploadMultipleMusicEvent(UploadMultipleMusicEvent event){
        // Acts only on events for this item's index and once answerList exists.
        if(artPracticeBean.index == event.index && answerList != null){
            // Marks the song whose sub_id equals event.custom_id as sung and resets all the
            // others; for example, custom_id "12" over ids 11, 12, 13 gives flags 0, 1, 0.
            for (CooperationAnswer item : answerList) {
                if(item.sub_id.equals(event.custom_id)){
                    item.sub_singed = 1;
                } else {
                    item.sub_singed = 0;
                }
            }
            // The adapter is null when the strip was never shown, and then only the flags change.
            if (adapter != null) {
                adapter.updateList(answerList);
            }
        }
    }

    /**
     * Rebuilds multiple_music_content from scratch, one child per parsed piece in text order.
     * removeAllViews runs first so that repeated calls on each song switch do not stack old views.
     */
    public void setContent2(String content) {
        ArrayList<DescriptionBean> beans = analysisContent2(content);
        LayoutInflater mInflater = LayoutInflater.from(mActivity);
        multiple_music_content.removeAllViews();
        for (int i = 0; i < beans.size(); i++) {
            switch (beans.get(i).type) {
                case 0:
                    //文字
                    TextView tv = (TextView) mInflater.inflate(R.layout.practice_description_tv2, multiple_music_content, false);
                    String nc = beans.get(i).content;
                    tv.setText(nc);
                    multiple_music_content.addView(tv);
                    break;
                case 1:
                    //图片
                    FilterView imageView = (FilterView) mInflater.inflate(R.layout.practice_description_iv, multiple_music_content, false);
                    imageView.setTag("0");
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    multiple_music_content.addView(imageView);
                    String image_content = beans.get(i).content;
                    // A resize query (200 by 180, quality 70, jpg) is appended to the image URL
                    // before loading.
                    ImageLoaderUtils.displayPHeaderByGlide(mActivity, image_content + "?x-oss-process=image/resize,w_200,h_180/auto-orient,0/quality,q_70/format,jpg", imageView);
                    break;
                case 2:
                    //视频
                    final String url_video = beans.get(i).content;

                    // The video piece is a tappable frame that starts VideoActivity with the video
                    // URL and an empty image_url.
                    FrameLayout videoImage = (FrameLayout) mInflater.inflate(R.layout.practice_description_vd, multiple_music_content, false);
                    videoImage.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            Intent intent = new Intent(getContext(), VideoActivity.class);
                            intent.putExtra("image_url", "");
                            intent.putExtra("video_url", url_video);
                            getContext().startActivity(intent);
                        }
                    });
                    multiple_music_content.addView(videoImage);
                    break;
                // Any other piece type adds no view.
                default:
                    break;

            }
        }
    }

    //解析富文本
    private ArrayList<DescriptionBean> analysisContent2(String res) {
        // imageOrVideoStr finds each tagged URL, <img>url</img> or <video>url</video>. imageStr
        // and videoStr then tell which kind the span is, and reg extracts the bare URL.
        String imageOrVideoStr = "(<img>|<video>)(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?(</img>|</video>)";
        String videoStr = "<video>(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?</video>";
        String imageStr = "<img>(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?</img>";
        String reg = "(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?";
        Pattern imageOrVideoP = Pattern.compile(imageOrVideoStr);
        Pattern videoP = Pattern.compile(videoStr);
        Pattern imageP = Pattern.compile(imageStr);
        Pattern httpP = Pattern.compile(reg);
        Matcher matcher = imageOrVideoP.matcher(res);
        // Offset just past the last tagged span, which is where the next plain text begins.
        int i = 0;

        ArrayList<DescriptionBean> strs = new ArrayList<>();

        /*
         * 最重要的方法就是这个：
         * 方法说明：
         * public int start()  返回以前匹配的初始索引。
         * public int start(int group) 返回在以前的匹配操作期间，由给定组所捕获的子序列的初始索引
         * public int end() 返回最后匹配字符之后的偏移量。
         * public int end(int group) 返回在以前的匹配操作期间，由给定组所捕获子序列的最后一个字符之后的偏移量。
         *
         * 都是比较简单的方法，String.substring这个方法。
         */
        while (matcher.find()) {
            // Text between the previous tag and this one becomes a text piece; back-to-back tags
            // leave an empty gap, which adds nothing.
            String s = res.substring(i, matcher.start());
            if (!StringUtils.isEmpty(s)) {
                strs.add(new DescriptionBean(0, s));//文本
            }
            i = matcher.end();
            String tmp = matcher.group();
            // Both checks run on the span. When the opening and closing tags differ, as in
            // <img>url</video>, neither matches and the span adds no piece.
            Matcher matcherImage = imageP.matcher(tmp);
            if (matcherImage.find()) {
                String imageS = matcherImage.group();
                Matcher matcherHttp = httpP.matcher(imageS);
                if (matcherHttp.find()) {
                    String content = matcherHttp.group();//图片
                    strs.add(new DescriptionBean(1, content));
                }
            }
            Matcher matcherVideo = videoP.matcher(tmp);
            if (matcherVideo.find()) {
                String imageS = matcherVideo.group();
                Matcher matcherHttp = httpP.matcher(imageS);
                if (matcherHttp.find()) {
                    String content = matcherHttp.group();//视频
                    strs.add(new DescriptionBean(2, content));
                }
            }
        }
        // Any text after the last tag becomes a final text piece.
        if (i < res.length()) {
            strs.add(new DescriptionBean(0, res.substring(i, res.length())));//文本
        }

        if (strs.size() == 0) {
            strs.add(new DescriptionBean(0, res));
        }
        return strs;
    }
}
