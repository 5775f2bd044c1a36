/*
 * Shows a line-dragging question: a picture with red line segments or points that the learner
 * moves into place, and a second view of the correct lines after submission. initData parses the
 * answer JSON and scales its 600 by 400 coordinates onto a canvas sized to the screen. It then
 * either shuffles the correct lines for practice or rebuilds the learner's uploaded lines for
 * review. initView and loadImage show the picture and hand the lines to a ClickLineView, tapping
 * ll_answer opens PopupDragLine for dragging, and the dragged result comes back through
 * PaintDragLineEvent. On SubmitEvent the correct lines are rebuilt and drawn, without dragging, in
 * the analysis view.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.common.views.ClickLineView;
import com.lorlaro.sport.common.views.RedLine;
import com.lorlaro.sport.event.PaintDragLineEvent;
import com.lorlaro.sport.event.SubmitEvent;
import com.lorlaro.sport.modules.practice.beans.PaintDragLineAnswer;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Random;

/**
 * 功能：线段拖拽题
 */
public class PaintDragLineFragment extends BaseArtTestFragment<PaintDragLineAnswer> {

    /**
     * Canvas size in pixels that every stored coordinate is scaled onto; both stay 0 until
     * initData runs.
     */
    int canvasW;
    int canvasH;
    @Bind(R.id.image_drag_line) ImageView image_drag_line;
    @Bind(R.id.tv_answer) TextView tv_answer;
    @Bind(R.id.iv_answer) ImageView iv_answer;
    @Bind(R.id.tv_right) TextView tv_right;
    @Bind(R.id.image_p) ImageView image_p;
    @Bind(R.id.click_line_view) ClickLineView click_line_view;

    @Bind(R.id.fl_drag_line) FrameLayout fl_drag_line;
    @Bind(R.id.fl_drag_line1) FrameLayout fl_drag_line1;
    @Bind(R.id.analusis_image_p) ImageView analusis_image_p;
    @Bind(R.id.analusis_image_drag_line) ImageView analusis_image_drag_line;
    @Bind(R.id.analusis_click_line_view) ClickLineView analusis_click_line_view;
    @Bind(R.id.ll_answer) LinearLayout ll_answer;

    ArrayList<RedLine> redLines;   //正确答案画直线对象
    ArrayList<RedLine> myAnswerRedLines;   //我的答案画直线对象
    ArrayList<String> urls;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_drag_line;
    }

    @Override
    public void initData() {
        super.initData();

        // Review mode (PERFORMANCE) reads the correct answer from question_answer; every other
        // mode reads it from answer.
        if(mActivity.getType() == ComeInTypeConstants.PERFORMANCE){
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.question_answer, PaintDragLineAnswer.class);
        }else{
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.answer,PaintDragLineAnswer.class);
        }
        // The canvas spans the screen width minus 56dp and keeps a 3:2 ratio. For example, on a
        // 1080px-wide screen at density 3, 56dp is 168px, so canvasW = 912 and canvasH = 608.
        canvasW = DisplayUtil.getWidthInPx(getContext()) - DisplayUtil.dp2px(getContext(), 56);
        canvasH = (int) (canvasW*400/600f);

        urls = new ArrayList<>();
        urls.add(mAnswer.getArt_pic());

        // Lines are built only while redLines is still null, so a later initData call keeps the
        // lines already shuffled or dragged instead of reshuffling them.
        if(redLines == null){

            setRightAnswer();

            if(mActivity.getType() == ComeInTypeConstants.PERFORMANCE){
                //我的答案

                myAnswerRedLines = new ArrayList<>();
                // An empty upload_answer or "-1" leaves myAnswerRedLines empty. Otherwise lines
                // are separated by ";", points by "," and x from y by "^", all in 600 by 400
                // coordinates.
                if (!StringUtils.isEmpty(artPracticeBean.upload_answer) && !"-1".equals(artPracticeBean.upload_answer)){
                    String[] points = artPracticeBean.upload_answer.split(";");//每条线
                    for (int i = 0; i < points.length; i++) {

                        String[] point = points[i].split(",");
                        RedLine redLine = new RedLine();
                        // Two points make a segment (type 1) and one point makes a single point
                        // (type 3); with any other count, type is not set here.
                        if(point.length==2){
                            redLine.type = 1;//两个点
                        }
                        if (point.length==1){
                            redLine.type = 3;//一个点
                        }

                        // Only the first two points are read, and a point without exactly two "^"
                        // parts leaves that coordinate unset.
                        for (int j = 0; j < point.length; j++) {
                            String[] xy = point[j].split("\\^");
                            if(xy!=null && xy.length==2){
                                if (j==0){
                                    // Scaled like the correct answer. For example, x = 300 on a
                                    // 912px canvas gives 300 * 912 / 600 = 456.
                                    redLine.startX = StringUtils.parseFloat(xy[0])*canvasW/600f;
                                    redLine.startY = StringUtils.parseFloat(xy[1])*canvasH/400f;
                                }
                                if (j==1){
                                    redLine.stopX = StringUtils.parseFloat(xy[0])*canvasW/600f;
                                    redLine.stopY = StringUtils.parseFloat(xy[1])*canvasH/400f;
                                }
                            }
                        }

                        myAnswerRedLines.add(redLine);
                    }
                }
            }else{

                //打乱 正确答案
                Random rand = new Random();
                // Each correct line is moved to a random start so the learner has to drag it back.
                // It only ever moves along the axis given by its type, toward whichever side has
                // more room, so it stays on the canvas.
                for(RedLine redLine : redLines){

                    if (redLine.type == 1){   //横向拖动

                        float maxSX = Math.max(redLine.startX, redLine.stopX);
                        float minSX = Math.min(redLine.startX, redLine.stopX);
                        // Room on each side is measured from the segment's outer ends. For
                        // example, a segment from x = 100 to x = 300 on a 912px canvas has 612 to
                        // the right and 100 to the left, so it shifts right by 0 to 611.
                        float canMoveRightX = canvasW-maxSX;//能向右移动的最大距离
                        float canMoveLeftX = minSX;//能向左移动的最大距离

                        if(canMoveRightX>=canMoveLeftX){
                            //随机一个数 0~最大区间
                            int randomX = rand.nextInt(Math.max(1, (int) canMoveRightX));
                            redLine.startX += randomX;
                            redLine.stopX += randomX;
                        }else{
                            //向左
                            int randomX = rand.nextInt(Math.max(1, (int) canMoveLeftX));
                            redLine.startX -= randomX;
                            redLine.stopX -= randomX;
                        }
                    }

                    // Vertical lines follow the same rule as horizontal ones, using Y and canvasH.
                    if (redLine.type == 2){ //垂直拖动
                        float maxSY = Math.max(redLine.startY, redLine.stopY);
                        float minSY = Math.min(redLine.startY, redLine.stopY);
                        float canMoveDownY = canvasH-maxSY;
                        float canMoveTopY = minSY;

                        if(canMoveDownY>=canMoveTopY){
                            int randomY = rand.nextInt(Math.max(1, (int) canMoveDownY));
                            redLine.startY += randomY;
                            redLine.stopY += randomY;
                        }else{
                            int randomY = rand.nextInt(Math.max(1, (int) canMoveTopY));
                            redLine.startY -= randomY;
                            redLine.stopY -= randomY;
                        }

                    }

                    // A free point (type 3) is placed anywhere inside the canvas, with integer
                    // coordinates below canvasW and canvasH.
                    if(redLine.type == 3){
                        //画布内 随机任意坐标
                        redLine.startX = rand.nextInt(canvasW);
                        redLine.startY = rand.nextInt(canvasH);

                    }

                    // The shuffled position is recorded in the old* fields as the line's starting
                    // place after the shuffle.
                    redLine.oldstartX = redLine.startX;
                    redLine.oldstartY = redLine.startY;
                    redLine.oldstopX = redLine.stopX;
                    redLine.oldstopY = redLine.stopY;

                }
            }

        }

    }

    /**
     * Rebuilds redLines from mAnswer's correct list, unshuffled, replacing any shuffled or dragged
     * lines the field held. Here the points are separated by "," and x from y by "-", and they are
     * scaled by the same 600 by 400 rule.
     */
    private void setRightAnswer() {
        //初始化正确答案

        redLines = new ArrayList<>();
        for (PaintDragLineAnswer.CorrectBean correctBean : mAnswer.getCorrect()) {

            RedLine redLine = new RedLine();
            // The move value becomes the line type, which decides how the line is shuffled and
            // dragged.
            redLine.type  = correctBean.getMove();//1 横向 2 纵向 3 任意位置

            String[] points = correctBean.getPoints().split(",");

            for (int i = 0; i < points.length; i++) {

                String[] point = points[i].split("-");
                // A point that does not split into exactly two parts is skipped, leaving that end
                // at its default.
                if(point!=null && point.length==2){
                    if (i==0){
                        redLine.startX = StringUtils.parseFloat(point[0])*canvasW/600f;
                        redLine.startY = StringUtils.parseFloat(point[1])*canvasH/400f;
                    }
                    if (i==1){
                        redLine.stopX = StringUtils.parseFloat(point[0])*canvasW/600f;
                        redLine.stopY = StringUtils.parseFloat(point[1])*canvasH/400f;
                    }
                }
            }

            redLines.add(redLine);
        }
    }

    @Override
    public void initView() {
        super.initView();

        // The answer button stays disabled until the picture loads, because the popup draws on
        // that picture.
        ll_answer.setEnabled(false);//一开始设置未加载成功，不可以点击
        loadImage();

        // Outside review mode the top ClickLineView shows the shuffled lines and uses the canvas
        // bounds computed in initData; in review mode initPerformanceBySubClass fills it instead.
        if(mActivity.getType() != ComeInTypeConstants.PERFORMANCE){
            click_line_view.setMaxXP(canvasW);
            click_line_view.setMaxYP(canvasH);
            click_line_view.getLayoutParams().height = canvasH;
            click_line_view.setRedLines(redLines);
        }

    }

    /**
     * Read by the two frame click handlers to choose between opening a preview and retrying the
     * load.
     */
    boolean loadImageSuccess = false;
    private void loadImage() {

        // Each attempt first shows the loading placeholder in both image slots and resets the
        // flag; a failed attempt replaces the placeholder with the reload image.
        loadImageSuccess = false;
        image_p.setImageResource(R.mipmap.image_loading_new);
        analusis_image_p.setImageResource(R.mipmap.image_loading_new);

        // Loads the picture as a Bitmap and caches it on disk; the same bitmap fills the answer
        // image and, in the modes listed below, the analysis image.
        Glide.with(getContext()).load(mAnswer.getArt_pic()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                loadImageSuccess =true;
                ll_answer.setEnabled(true);//加载成功才可以点击

                image_drag_line.getLayoutParams().height = canvasH;
                image_drag_line.setImageBitmap(resource);
                image_p.setVisibility(View.GONE);

                // The analysis image is filled only in the review, error-library, collection and
                // e-book modes, since in other modes it becomes visible only after submission.
                if(mActivity.getType() == ComeInTypeConstants.PERFORMANCE || mActivity.getType() == ComeInTypeConstants.ERRORLIBRARY||mActivity.getType() == ComeInTypeConstants.COLLECTION||mActivity.getType() == ComeInTypeConstants.E_BOOK_PRACTICE){
                    analusis_image_drag_line.getLayoutParams().height = canvasH;
                    analusis_image_drag_line.setImageBitmap(resource);
                    analusis_image_p.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);

                // Failure disables the answer button again and shows the reload image, so tapping
                // either frame runs loadImage once more.
                ll_answer.setEnabled(false);
                loadImageSuccess = false;

                image_p.setVisibility(View.VISIBLE);
                analusis_image_p.setVisibility(View.VISIBLE);
                image_p.setImageResource(R.mipmap.image_practice_reload);
                analusis_image_p.setImageResource(R.mipmap.image_practice_reload);
            }
        });

    }

    @Override
    public void initEvent() {
        super.initEvent();

        ll_answer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The popup receives the current redLines list and this page's index; its result
                // comes back through subscribePaintDragLineEvent.
                PopupDragLine popupDragLine = new PopupDragLine(getContext(), canvasW, canvasH, mAnswer.getArt_pic(), redLines);
                popupDragLine.setIndex(index);
                popupDragLine.showAsDropDown(mActivity.mToolbar, 0 ,0);
            }
        });

        //加载完成可以预览，加载失败则再次进行加载
        fl_drag_line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fl_drag_line1 previews using image_p, while fl_drag_line below previews using
                // analusis_image_p; both retry the load when it has not succeeded.
                if(loadImageSuccess){
                    showPreviewDialog(image_p,urls,0);
                }else{
                    loadImage();
                }
            }
        });
        fl_drag_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loadImageSuccess){
                    showPreviewDialog(analusis_image_p,urls,0);
                }else{
                    loadImage();
                }
            }
        });

    }

    /**
     * Drag-line questions have no backing track, download or practice type, so these base-class
     * hooks return null or 0 or do nothing.
     */
    @Override protected String getBanzouUrl(){ return null; }

    @Override
    protected void initPerformanceBySubClass() {

        // Review layout: the learner's lines are shown in the top view and the correct lines in
        // the analysis frame, and the answer and record controls are hidden.
        fl_drag_line.setVisibility(View.VISIBLE);
        ll_answer.setVisibility(View.GONE);
        rl_record.setVisibility(View.GONE);

        tv_result.setVisibility(View.VISIBLE);

        if (mTActivity.collection == 1){
            tv_right_wrong.setVisibility(View.GONE);
        }else {
            tv_right_wrong.setVisibility(View.VISIBLE);
        }

        // real_score takes priority and is rounded to whole points; otherwise the accuracy
        // percentage is shown.
        if (!StringUtils.isEmpty(artPracticeBean.real_score)){
            float f = Float.parseFloat(artPracticeBean.real_score);
            tv_right_wrong.setText(Math.round(f)+"分");
        }else {
            tv_right_wrong.setText("正确率:  " + artPracticeBean.accuracy+"%");
        }
        // An answer of "0" overrides either text with "未答题" (not answered) in orange.
        if (artPracticeBean.answer.equals("0")){
            tv_right_wrong.setText("未答题");
            tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.orange));
        }else {
            tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.black_text));
        }

        tv_result.setText("正确答案:");


        // Both views take the canvas bounds and have dragging turned off, so the review only
        // displays lines.
        click_line_view.setMaxXP(canvasW);
        click_line_view.setMaxYP(canvasH);
        click_line_view.getLayoutParams().height = canvasH;
        click_line_view.setCanDrag(false);
        click_line_view.setRedLines(myAnswerRedLines);


        analusis_click_line_view.setMaxXP(canvasW);
        analusis_click_line_view.setMaxYP(canvasH);
        analusis_click_line_view.getLayoutParams().height = canvasH;
        analusis_click_line_view.setCanDrag(false);
        analusis_click_line_view.setRedLines(redLines);

    }

    @Override protected int getPracticeTypeConstants() {return 0;}
    @Override protected String getDownloadUrl() {return null;}
    @Override protected void generateDownloadBean(String mediaName) {}
    @Override public void checkIfBackGroundFileExist() { }

    @Subscribe
    public void subscribePaintDragLineEvent(PaintDragLineEvent event) {
        // Events that arrive while the page is paused are ignored.
        if (isPaused) return;

        // Events from popups of other questions carry another test_index, so only this page's
        // dragged lines replace redLines.
        if (event.test_index == index) {
            redLines = event.redLines;
            click_line_view.setRedLines(event.redLines);
        }
    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event) {
        // After the base class handles the submission, the answer button is hidden and the
        // analysis frame and right-answer label are shown.
        super.subscribeSubmitEvent(event);

        ll_answer.setVisibility(View.GONE);
        fl_drag_line.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);

        // Rebuilding resets redLines to the unshuffled correct answer, which the analysis view
        // then shows without dragging.
        setRightAnswer();

        analusis_click_line_view.setMaxXP(canvasW);
        analusis_click_line_view.setMaxYP(canvasH);
        analusis_click_line_view.getLayoutParams().height = canvasH;
        analusis_click_line_view.setCanDrag(false);
        analusis_click_line_view.setRedLines(redLines);
    }

}
