/*
 * Shows one e-book practice item: a unit label, an optional answer analysis, a link to related
 * knowledge, a strip of selectable background tracks and an HTML body in a WebView. initData picks
 * the answer JSON by entry type, and initView reads the resulting mAnswer, so it relies on
 * initData having run; it parses the track list and sets up the WebView, and initEvent then
 * handles track choice and the play button. Choosing a track rewrites mAnswer.background_file,
 * which getDownloadUrl returns, and posts an event. Pressing play marks the current track studied
 * the first time and reports it through the upload presenter.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.common.views.HorizontalListView;
import com.lorlaro.sport.event.EBookChangeEnjoyMusicEvent;
import com.lorlaro.sport.event.SubmitEvent;
import com.lorlaro.sport.modules.practice.adapter.EBookEnjoyMusicAdapter;
import com.lorlaro.sport.modules.practice.beans.DownloadBean;
import com.lorlaro.sport.modules.practice.beans.EnjoyMusicBean;
import com.lorlaro.sport.modules.practice.beans.GJAccompanimentAnswer;
import com.lorlaro.sport.modules.practice.presenter.UploadBookPresenterImpl;
import com.lorlaro.sport.modules.practice.view.UoloadBookView;
import com.lorlaro.sport.modules.practice.vo.request.UploadBookRequest;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class EBookMusicFragment extends BaseArtTestFragment<GJAccompanimentAnswer> implements UoloadBookView {

    @Bind(R.id.tv_e_book_unit)
    TextView tv_e_book_unit;
    @Bind(R.id.tv_e_book_analysis_title)
    TextView tv_e_book_analysis_title;
    @Bind(R.id.tv_e_book_analysis)
    TextView tv_e_book_analysis;
    @Bind(R.id.tv_e_book_xiangguan)
    TextView tv_e_book_xiangguan;
    @Bind(R.id.ll_hlv_music)
    LinearLayout ll_hlv_music;
    @Bind(R.id.hlv_music)
    HorizontalListView hlv_music;
    @Bind(R.id.webview)
    WebView webview;

    /**
     * Built once from the parsed track list and reused when initView runs again; it shares
     * enjoyMusicBeans, so selection flags written into that list appear after updateList.
     */
    EBookEnjoyMusicAdapter adapter;
    /**
     * Tracks parsed from mAnswer.background_files; stays null outside the E_BOOK entry type, which
     * the play handler's checks allow for.
     */
    List<EnjoyMusicBean> enjoyMusicBeans;
    /**
     * Index of the highlighted track; starts at 0 to match the first entry that initView marks as
     * selected.
     */
    int selectPosition=0;
    /**
     * Created in initData with this fragment as its view, so upload results arrive at
     * uploadBookCallback or uploadBookError.
     */
    UploadBookPresenterImpl uploadBookPresenter;

    /**
     * 文件全屏
     */
    private View fullScreenView = null;
    /**
     * 文件视图容器
     */
    private ViewGroup contentParentView;
    /**
     * 全屏视图回调
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Same value 7 that generateDownloadBean passes to DownloadBean.
     */
    @Override
    protected int getPracticeTypeConstants() {
        return 7;
    }

    /**
     * Returns whichever track is currently chosen, because the item click handler overwrites
     * background_file; mAnswer must already be set by initData.
     */
    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String url) {
        downloadBean = new DownloadBean(url, fileName, 7);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_e_book;
    }


    @Override
    protected String getBanzouUrl() {
        return mAnswer.banzou_file;
    }


    @Override
    public void initData() {
        super.initData();

        // Performance entries take the answer from question_answer, every other entry type from
        // answer; both are deserialized as GJAccompanimentAnswer.
        if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
            mAnswer = JsonUtils.deserialize(artPracticeBean.question_answer, GJAccompanimentAnswer.class);
        } else {
            mAnswer = JsonUtils.deserialize(artPracticeBean.answer, GJAccompanimentAnswer.class);
        }

        uploadBookPresenter = new UploadBookPresenterImpl(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the views are bound or after onDestroy has nulled the WebView,
        // so it is only touched when present.
        if (webview!=null) {
            if (isVisibleToUser) {
                webview.resumeTimers();
                webview.onResume();
            } else {
                webview.onPause();
                // pauseTimers pauses JavaScript timers and layout for all WebViews in the process,
                // which is why the visible branch resumes them first.
                webview.pauseTimers();

                // Leaving the page with a video still full screen would keep the overlay on the
                // activity content; the saved callback tells the WebView its custom view has been
                // hidden.
                if(fullScreenView != null && contentParentView!=null) {
                    contentParentView.removeView(fullScreenView);
                    fullScreenView = null;
                    if (customViewCallback != null) {
                        customViewCallback.onCustomViewHidden();
                        customViewCallback = null;
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Hides the index and rotation indicator and shows the play button with a static label
        // until play is pressed.
        tv_index.setTextColor(getResources().getColor(R.color.black_text));
        tv_index.setVisibility(View.GONE);
        tb_time_remaining.setStaticText("点击播放");
        ib_replay.setBackgroundResource(R.mipmap.image_new_play);
        iv_rotate.setVisibility(View.GONE);
        ib_replay.setVisibility(View.VISIBLE);
        iv_rotate.setVisibility(View.GONE);

        // The unit label appears only when isAppreciation is 0, with unit_name placed between
        // fixed prefix and suffix characters.
        if(mTActivity.isAppreciation==0){
            tv_e_book_unit.setText("第" + artPracticeBean.unit_name + "单元");
            tv_e_book_unit.setVisibility(View.VISIBLE);
        }else{
            tv_e_book_unit.setVisibility(View.GONE);
        }

        // The analysis title and text become visible only when answer_parse is non-empty;
        // otherwise they keep the visibility the layout gives them.
        if (!StringUtils.isEmpty(artPracticeBean.answer_parse)) {
            tv_e_book_analysis_title.setVisibility(View.VISIBLE);
            tv_e_book_analysis.setVisibility(View.VISIBLE);
            tv_e_book_analysis.setText(artPracticeBean.answer_parse);
        }

        // knowledge_article is compared as the string "1"; any other value, including null, hides
        // the link.
        if("1".equals(artPracticeBean.knowledge_article)){
            tv_e_book_xiangguan.setVisibility(View.VISIBLE);
        }else{
            tv_e_book_xiangguan.setVisibility(View.GONE);
        }

        // Opens RepositoryActivity with this item's id under "qid" and isFromEB set to true.
        tv_e_book_xiangguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("qid", artPracticeBean.id);
                bundle.putBoolean("isFromEB", true);
                toActivity(RepositoryActivity.class,bundle);
            }
        });

        // The track strip is built only for the E_BOOK entry type.
        if (mTActivity.getType() == ComeInTypeConstants.E_BOOK) {
            // Skips parsing when an earlier pass built both the list and the adapter, so the
            // chosen track and the studyed flags survive the view being rebuilt.
            if (adapter == null || enjoyMusicBeans == null) {
                enjoyMusicBeans = new ArrayList<>();
                // Each array element needs name, audio, index and studyed; a missing key or wrong
                // type throws JSONException, which ends the loop but keeps the tracks already
                // added.
                try {
                    if (!StringUtils.isEmpty(mAnswer.background_files)) {
                        JSONArray jsonArray = new JSONArray(mAnswer.background_files);
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                EnjoyMusicBean enjoyMusicBean = new EnjoyMusicBean();
                                enjoyMusicBean.name = jsonArray.getJSONObject(i).getString("name");
                                enjoyMusicBean.audio = jsonArray.getJSONObject(i).getString("audio");
                                enjoyMusicBean.index = jsonArray.getJSONObject(i).getInt("index");
                                enjoyMusicBean.studyed = jsonArray.getJSONObject(i).getInt("studyed");
                                enjoyMusicBeans.add(enjoyMusicBean);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Marks the first track selected to agree with selectPosition starting at 0.
                if(enjoyMusicBeans.size()>0){
                    enjoyMusicBeans.get(0).isSelect=true;
                }
                adapter = new EBookEnjoyMusicAdapter(enjoyMusicBeans, getContext());
            }

            // With zero or one track there is nothing to choose, so the strip is hidden and no
            // adapter is attached; two or more tracks show it.
            if(enjoyMusicBeans.size()<=1){
                ll_hlv_music.setVisibility(View.GONE);
            }else{
                ll_hlv_music.setVisibility(View.VISIBLE);
                hlv_music.setAdapter(adapter);
            }
        }

        // The WebView is used only when full_content has text; otherwise none of the web setup
        // below runs.
        if (StringUtils.isEmpty(artPracticeBean.full_content)) {
            webview.setVisibility(View.GONE);
        } else {
            webview.setVisibility(View.VISIBLE);
            // android.R.id.content is the activity's content frame; full-screen video overlays are
            // added there so they cover more than this fragment.
            contentParentView = (ViewGroup)mActivity.findViewById(android.R.id.content);
            WebSettings webSettings = webview.getSettings();
            // JavaScript must be on for the injected click script and for the bridge registered on
            // the next lines.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDefaultTextEncodingName("UTF-8");
            // Exposes the bridge to page script as window.imagelistner, the name the injected
            // script calls.
            webview.addJavascriptInterface(new EBookMusicFragment.JavascriptInterface(getContext()), "imagelistner");

            webview.setWebChromeClient(new WebChromeClient(){
                // Wraps the WebView's full-screen view in a black match-parent layout on the
                // activity content, and keeps both the layout and the callback so a visibility
                // change can remove them.
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    LinearLayout layout = new LinearLayout(mActivity);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    layout.setBackgroundColor(getResources().getColor(R.color.black));
                    LinearLayout.LayoutParams LP_MM = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    LP_MM.gravity = Gravity.CENTER;
                    layout.setLayoutParams(LP_MM);
                    layout.addView(view);
                    contentParentView.addView(layout);
                    fullScreenView = layout;
                    customViewCallback = callback;
                }

                // Removes the overlay added in onShowCustomView and clears the reference.
                @Override
                public void onHideCustomView() {
                    contentParentView.removeView(fullScreenView);
                    fullScreenView = null;
                }
            });

            //使用webview显示html代码
            String css = "<style>img{max-width:100%;height:auto}video{max-width:100%;height:auto}</style>";
            // Prepends a style block that caps image and video width at the view width, then loads
            // the HTML with a null base URL, so images and videos need absolute URLs to load.
            webview.loadDataWithBaseURL(null, css + artPracticeBean.full_content, "text/html", "utf-8", null);
            // After each page load, runs a script that joins every img src into one
            // comma-terminated string and gives each image a click handler passing that string and
            // the clicked src to openImage; for two images a.png and b.png, clicking the second
            // passes "a.png,b.png," and "b.png".
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    //注入
                    webview.loadUrl("javascript:(function(){" +
                            "var objs = document.getElementsByTagName(\"img\");" +
                            "var imgurl=''; " +//imgurl 存放所有img标签图片地址
                            "for(var i=0;i<objs.length;i++) " +
                            " {imgurl+=objs[i].src+',';}" +
                            "for(var i=0;i<objs.length;i++) " +
                            " {" +
                            "    objs[i].onclick=function() " +
                            "     { " +
                            "         window.imagelistner.openImage(imgurl,this.src); " +
                            "     } " +
                            " }" +
                            "})()");
                }
            });
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();

        hlv_music.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking the already selected track does nothing; otherwise every flag is
                // cleared, the clicked track is flagged, the adapter is refreshed, its audio
                // becomes background_file and a change event is posted.
                if(selectPosition!=position){
                    selectPosition=position;
                    for (EnjoyMusicBean b:enjoyMusicBeans) {
                        b.isSelect=false;
                    }
                    enjoyMusicBeans.get(position).isSelect=true;
                    adapter.updateList(enjoyMusicBeans);

                    mAnswer.background_file=enjoyMusicBeans.get(position).audio;
                    sendEvent(new EBookChangeEnjoyMusicEvent());
                }
            }
        });

        ib_replay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Swaps the play button for the rotation indicator, stops the activity's playback
                // and clears the own-recording state before starting again.
                iv_rotate.setVisibility(View.VISIBLE);
                isClickedReplay = true;
                ib_replay.setVisibility(View.GONE);
                mTActivity.removeCallbacksAndMessages();
                mTActivity.realseMediaPlayer();
                resetRecycleViewItemStatus();
                rb_record.setChecked(false);
                is_play_my_record = false;
                myRecordStatus();
                // Items whose type parses to 3 restart through setCurrStateReplay; all others go
                // through firstPassAudio.
                if (StringUtils.parseInt(artPracticeBean.type) == 3) {
                    mTActivity.setCurrStateReplay();
                } else {
                    mTActivity.firstPassAudio();
                }

                // Reports study only when the selected track is still unstudied; studyed is set to
                // 1 locally before the request, so later presses send nothing whatever the upload
                // result. The bounds checks also cover the null list outside E_BOOK.
                if(enjoyMusicBeans != null && enjoyMusicBeans.size()>0 && selectPosition>=0 && selectPosition<enjoyMusicBeans.size() && enjoyMusicBeans.get(selectPosition).studyed==0){
                    enjoyMusicBeans.get(selectPosition).studyed=1;

                    UploadBookRequest uploadBookRequest=new UploadBookRequest();
                    // Both ids are held as strings on the bean and converted with
                    // StringUtils.parseInt.
                    uploadBookRequest.textbook_id=StringUtils.parseInt(artPracticeBean.textbook_id);
                    uploadBookRequest.textbook_item_id=StringUtils.parseInt(artPracticeBean.id);
                    uploadBookRequest.index=enjoyMusicBeans.get(selectPosition).index;

                    uploadBookPresenter.uploadTextbookStudyRecord(uploadBookRequest);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the static play label back each time the fragment resumes.
        tb_time_remaining.setStaticText("点击播放");
    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event) {
        super.subscribeSubmitEvent(event);
    }
    /**
     * 设置webview里面图片可以点击预览大图
     */
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Splits the comma-joined src list and opens the preview with start index 0 and cur as the
         * clicked image; String.split drops the trailing empty entry, so "a.png,b.png," yields two
         * urls. An empty list opens nothing.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img,String cur) {
            if (!StringUtils.isEmpty(img)) {
                String[] imgs = img.split(",");
                ArrayList<String> imgsUrl = new ArrayList<>();

                for (int i = 0; i < imgs.length; i++) {
                    String imgUrl = imgs[i];
                    imgsUrl.add(imgUrl);
                }

                //点击图片预览
                showPreviewDialog(imgsUrl, 0,cur);
            }
        }
    }

    /**
     * Upload results are not acted on; the studyed flag was already set before the request.
     */
    @Override
    public void uploadBookCallback(CallbackBaseResponse response) {

    }

    @Override
    public void uploadBookError() {

    }

    /**
     * Destroys the WebView before the base teardown and nulls the field, so setUserVisibleHint
     * skips it afterwards.
     */
    @Override
    public void onDestroy() {
        webview.destroy();
        webview = null;
        super.onDestroy();
    }

}
