/*
 * Builds a drag-and-drop picture puzzle: a grid of cells outlined by thin line views, over which
 * piece images are dragged and dropped. setPuzzleWidth must run before the first layout pass,
 * because it sizes the backing frame and allocates the per-piece coordinate array. The first
 * onLayout then fixes the grid origin and builds the cell list. A piece view becomes the drag
 * target through the touch listener, and this layout's onTouchEvent then moves it, snaps it to a
 * free cell whose center is close enough, and records that cell's occupant as the piece index plus
 * one. Later layout passes put each piece back at its stored coordinate, so a relayout keeps
 * dragged positions.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.practice.beans.DragPictureBean;
import com.lorlaro.sport.modules.practice.beans.IndexCurrentCoord;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ArtPuzzleLayout extends RelativeLayout
{

    /**
     * p1 holds the dragged piece's new left/top during a move and p5 the dropped piece's center;
     * both arrays are reused across events rather than allocated each time.
     */
    int[] p1 = new int[2];
    int[] p5 = new int[2];
    private int mColumn = 2;//列
    private int mRow = 2;//行
    private int mWidth;// 自定义view的真实宽度
    private int mHight;// 自定义view的真实高度
    private boolean needSort;//需不需要左上至右下的顺序排列
    /**
     * The 200 px defaults apply only until setPuzzleWidth replaces them; the drop distance
     * threshold is also derived from puzzleWidth.
     */
    private float puzzleWidth = 200;//手势图片的宽度
    private float puzzleHight = 200;//手势图片的高度
    private int lineWidth = DisplayUtil.dp2px(getContext(), 1);
    /**
     * One entry per grid cell in row-major order, rebuilt by initLineLayout; each holds the cell's
     * top-left, center and which piece, if any, occupies it.
     */
    private List<ArtPuzzleDatumBean> datumList = new ArrayList<>();
    /**
     * Set after the first layout pass so the grid is built only once there; updataRealIndex
     * rebuilds it explicitly.
     */
    private boolean onceL;
    /**
     * Position i in this list matches slot i of mCoordList and the integer tag of the piece view.
     */
    private List<DragPictureBean> mDragPictureList = new ArrayList<>();
    /**
     * lastX/lastY are the offset from the piece's top-left to the touch point at ACTION_DOWN, and
     * lastLeft/lastTop are where the drag started, used to send the piece back.
     */
    int lastX;
    int lastY;
    int lastLeft;
    int lastTop;
    private List<Integer> realIndex;
    private boolean isAnalysis;
    private int OneRightIndex = -1;//拖动时，某张图片是已完成状态，不可拖动，此字段记录第一张满足条件的图片
    private boolean canLay = true;//默认可以拖动
    FrameLayout mArtLayout;
    /**
     * Last known top-left of each piece, one slot per grid cell; onLayout re-lays pieces from it,
     * and every move or drop updates it.
     */
    private IndexCurrentCoord[] mCoordList;
    Random random = new Random();
    /**
     * Grid origin in this layout's coordinates, captured in the first onLayout; every line, cell
     * and frame margin is offset from it.
     */
    private int layoutAllL, layoutAllT;

    public ArtPuzzleLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public ArtPuzzleLayout(Context context)
    {
        this(context, null);
    }


    public ArtPuzzleLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    private void initView()
    {
        // In the layout editor nothing is inflated and mArtLayout stays null.
        if (!isInEditMode()) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.art_puzzle_layout, this);
            mArtLayout = (FrameLayout) view.findViewById(R.id.fl_art_puzzle_layout);
        }
    }

    /**
     * Call before the first layout pass: it sizes the background frame to width × hight and
     * allocates mCoordList with column*row slots, e.g. 6 for 3 columns and 2 rows, which later
     * code indexes by piece number.
     */
    public void setPuzzleWidth(int column, int row, int width, int hight, float puzzleWidth, float puzzleHight)
    {
        this.mColumn = column;
        this.mRow = row;
        mCoordList = new IndexCurrentCoord[mColumn * mRow];
        mWidth = width;
        mHight = hight;
        this.puzzleWidth = puzzleWidth;
        this.puzzleHight = puzzleHight;
        RelativeLayout.LayoutParams artLatouyParams = (RelativeLayout.LayoutParams) mArtLayout.getLayoutParams();
        artLatouyParams.width = mWidth;
        artLatouyParams.height = mHight;
        mArtLayout.setLayoutParams(artLatouyParams);
    }

    public void setAnalysis(boolean analysis)
    {
        this.isAnalysis = analysis;
    }


    /**
     * Takes a one-based position and stores it zero-based, so setOneRightIndex(1) excludes piece
     * and cell 0 from relayout and reset; the default -1 excludes nothing.
     */
    public void setOneRightIndex(int rightIndex)
    {
        this.OneRightIndex = rightIndex - 1;
    }

    public void setRealSortIndex(List<Integer> indexs, boolean needSort)
    {
        this.realIndex = indexs;
        this.needSort = needSort;
    }

    public void setSelectIndex(List<Integer> indexs)
    {
        this.realIndex = indexs;
    }

    /**
     * Runs the normal child layout first, then adjusts the grid and the pieces on top of it.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        // Only on the first pass: outside analysis mode the grid origin is shifted 80 dp below the
        // frame's top.
        if (!onceL) {
            if (isAnalysis) {
                layoutAllT = mArtLayout.getTop();
            } else {
                layoutAllT = mArtLayout.getTop() + DisplayUtil.dp2px(getContext(), 80);
            }
            layoutAllL = mArtLayout.getLeft();
            initLineLayout();
            onceL = true;
        }
        // super.onLayout places children by their layout params, which would undo drags done
        // through layout(), so each later pass re-lays every piece at its stored coordinate,
        // except the OneRightIndex piece and except in analysis mode.
        if (mDragPictureList != null && mDragPictureList.size() > 0) {
            if (!isAnalysis) {
                if (mCoordList != null) {
                    if (canLay) {
                        for (int i = 0; i < mCoordList.length; i++) {
                            if (i != OneRightIndex) {
                                mDragPictureList.get(i).getImageView().layout(mCoordList[i].getCurrentL(), mCoordList[i].getCurrentT(),
                                        mCoordList[i].getCurrentL() + (int) puzzleWidth, mCoordList[i].getCurrentT() + (int) puzzleHight);
                            }
                        }
                    }
                }
            }

        }
        // Re-enabled here, so only a pass in which initLineLayout cleared it skips repositioning.
        canLay = true;
    }

    /**
     * Draws mRow+1 horizontal and mColumn+1 vertical line views of lineWidth thickness from the
     * origin, then adds one cell per row and column just past the line before it. Nothing is built
     * while mWidth is 0, but canLay is still cleared.
     */
    private void initLineLayout()
    {
        canLay = false;
        if (mWidth > 0) {
            RelativeLayout.LayoutParams artLatouyParams = (RelativeLayout.LayoutParams) mArtLayout.getLayoutParams();
            artLatouyParams.topMargin = layoutAllT;
            artLatouyParams.leftMargin = layoutAllL;
            mArtLayout.setLayoutParams(artLatouyParams);
            mArtLayout.setBackgroundColor(Color.parseColor("#CFE2FF"));


            int lineTop;
            int lineLeft;
            // 绘制横向线
            for (int i = 0; i <= mRow; i++) {
                ImageView rowlinView = new ImageView(getContext());
                // Horizontal lines span the screen width minus the left origin on both sides and a
                // further 26 dp; vertical lines take the frame's current height.
                RelativeLayout.LayoutParams rowP = new RelativeLayout.LayoutParams((DisplayUtil.getWidthInPx(getContext()) - layoutAllL * 2 - DisplayUtil.dp2px(getContext(), 26)), lineWidth);
                lineTop = (int) (layoutAllT + (i * puzzleHight) + (lineWidth * i));
                rowP.topMargin = lineTop;
                rowP.leftMargin = layoutAllL;
                rowlinView.setBackgroundColor(Color.parseColor("#446BEC"));
                addView(rowlinView, rowP);
            }

            // 绘制竖向线
            for (int i = 0; i <= mColumn; i++) {
                ImageView linView = new ImageView(getContext());
                RelativeLayout.LayoutParams lineP = new RelativeLayout.LayoutParams(lineWidth, mArtLayout.getHeight());
                lineLeft = (int) (layoutAllL + (i * puzzleWidth) + (lineWidth * i));
                lineP.topMargin = layoutAllT;
                lineP.leftMargin = lineLeft;
                linView.setBackgroundColor(Color.parseColor("#446BEC"));
                addView(linView, lineP);
            }

            datumList.clear();

            for (int i = 0; i < mRow; i++) {
                for (int j = 0; j < mColumn; j++) {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) puzzleWidth, (int) puzzleHight);
                    ArtPuzzleDatumBean itemBean = new ArtPuzzleDatumBean();

                    // Cell j starts after j cells and j+1 lines: with layoutAllL 0, puzzleWidth
                    // 200 and lineWidth 3, column 1 starts at 206, just after the line at 203–205,
                    // and its center_x is 306.
                    int left = (int) (layoutAllL + j * puzzleWidth + lineWidth * (j + 1));
                    int top = (int) (layoutAllT + i * puzzleHight + lineWidth * (i + 1));

                    lp.topMargin = top;
                    lp.leftMargin = left;
                    // Row-major index: in a 3-column grid, row 1 column 2 is cell 5.
                    itemBean.setIndex(mColumn * i + j);
                    itemBean.setCenter_x((int) (left + puzzleWidth / 2));
                    itemBean.setCenter_y((int) (top + puzzleHight / 2));
                    itemBean.setTop(top);
                    itemBean.setLeft(left);
                    datumList.add(itemBean);
                }
            }
        }
    }

    /**
     * 解答页
     *
     * @param list
     */
    public void updataRealIndex(List<Integer> list)
    {
        realIndex = list;
        // Removes every child, including the inflated frame, the lines and any pieces. It then
        // adds a fresh frame that reuses mArtLayout's layout-params object with the recorded
        // origin as margins, and rebuilds the lines and cells. The origin comes from onLayout, so
        // a layout pass must have run first.
        removeAllViews();

        FrameLayout frameLayout = new FrameLayout(getContext());
        RelativeLayout.LayoutParams artLatouyParams = (RelativeLayout.LayoutParams) mArtLayout.getLayoutParams();
        artLatouyParams.topMargin = layoutAllT;
        artLatouyParams.leftMargin = layoutAllL;
        frameLayout.setLayoutParams(artLatouyParams);
        frameLayout.setBackgroundColor(Color.parseColor("#CFE2FF"));
        //添加容器
        addView(frameLayout);
        initLineLayout();
    }

    /**
     * 重新开始，布局恢复到初始状态
     */
    public void reBackLayout()
    {
        // Frees every cell except the OneRightIndex one, which keeps its occupant.
        for (int i = 0; i < datumList.size(); i++) {
            if (i != OneRightIndex) {
                ArtPuzzleDatumBean itemBean = datumList.get(i);
                itemBean.setOccupy(false);
                itemBean.setOccupyIndex(-1);
            }
        }

        // Every coordinate slot, the excluded one included, is reset to its piece's initial
        // position, but the excluded piece's view is not moved; mCoordList needs a slot for each
        // piece.
        for (int i = 0; i < mDragPictureList.size(); i++) {
            IndexCurrentCoord coord = new IndexCurrentCoord();
            DragPictureBean bean = mDragPictureList.get(i);
            coord.setCurrentT(bean.initialY);
            coord.setCurrentL(bean.initialX);
            mCoordList[i] = coord;
            // 移动到起始位置
            if (i != OneRightIndex) {
                bean.getImageView().layout(bean.initialX, bean.initialY, bean.initialX + (int) puzzleWidth, bean.initialY + (int) puzzleHight);
            }

        }
    }

    /**
     * One entry per cell in row-major order: the one-based index of the piece resting there, or -1
     * once freed; after a reset, dropping piece 0 into cell 2 of a 2×2 grid gives [-1, -1, 1, -1].
     */
    public List<Integer> getDoneIndex()
    {
        List<Integer> doneList = new ArrayList<>();
        for (int i = 0; i < datumList.size(); i++) {
            ArtPuzzleDatumBean itemBean = datumList.get(i);
            doneList.add(itemBean.getOccupyIndex());
        }
        return doneList;
    }

    /**
     * The piece being dragged: set by touchListener on ACTION_DOWN and cleared after the drop;
     * while it is null, onTouchEvent ignores events.
     */
    private View curView;


    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (curView != null) {
            // The tag must be an Integer piece index that matches its slot in mCoordList.
            int index = (int) curView.getTag();

            // Runs on every event of the drag. The cell whose occupant is this piece (index+1) is
            // released, so lifting a piece frees its cell and the drop can claim one again.
            for (int i = 0; i < datumList.size(); i++) {
                ArtPuzzleDatumBean itemBean = datumList.get(i);
                if (index + 1 == itemBean.getOccupyIndex()) {
                    itemBean.setOccupy(false);
                    itemBean.setOccupyIndex(-1);
                    break;
                }
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Grip offset: a touch at x=150 on a piece whose left is 100 gives lastX 50,
                    // so moving to x=400 puts the left edge at 350.
                    lastX = ((int) event.getX() - curView.getLeft());
                    lastY = ((int) event.getY() - curView.getTop());
                    lastLeft = curView.getLeft();
                    lastTop = curView.getTop();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int x = (int) event.getX();
                    p1[0] = x - lastX;
                    int y = (int) event.getY();
                    p1[1] = y - lastY;
                    curView.layout(p1[0], p1[1], p1[0] + (int) puzzleWidth, p1[1] + (int) puzzleHight);
                    mCoordList[index].setCurrentT(p1[1]);
                    mCoordList[index].setCurrentL(p1[0]);
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:

                    // The drop test uses the piece center. It must lie within puzzleWidth/6 of a
                    // cell center, e.g. under 33.3 px for 200 px pieces, measured as a truncated
                    // Euclidean distance, and only the first such cell is tried.
                    p5[0] = (int) (curView.getLeft() + puzzleWidth / 2);
                    p5[1] = (int) (curView.getTop() + puzzleHight / 2);
                    boolean getRight = false;
                    for (int i = 0; i < datumList.size(); i++) {
                        ArtPuzzleDatumBean itemBean = datumList.get(i);
                        int ax = Math.abs(p5[0] - itemBean.getCenter_x());
                        int ay = Math.abs(p5[1] - itemBean.getCenter_y());
                        int durtion = (int) Math.sqrt(ax * ax + ay * ay);
                        //距离中心点差小于6之1的距离可判定拖放到选项上了
                        if (durtion < puzzleWidth / 6) {
                            // A free cell takes the piece and pulls it onto the cell's exact
                            // origin.
                            if (!itemBean.isOccupy()) {
                                getRight = true;
                                itemBean.setOccupy(true);
                                itemBean.setOccupyIndex(index + 1);
                                curView.layout(itemBean.getLeft(), itemBean.getTop(), itemBean.getLeft() + (int) puzzleWidth, itemBean.getTop() + (int) puzzleHight);
                                mCoordList[index].setCurrentT(itemBean.getTop());
                                mCoordList[index].setCurrentL(itemBean.getLeft());
                            } else {
                                // Dropped on an occupied cell, the piece goes back to where the
                                // drag started. If that spot is exactly a cell origin, the piece
                                // claims that cell again, because the loop above freed it; a piece
                                // that started outside the grid claims nothing.
                                curView.layout(lastLeft, lastTop, lastLeft + (int) puzzleWidth, lastTop + (int) puzzleHight);
                                mCoordList[index].setCurrentT(lastTop);
                                mCoordList[index].setCurrentL(lastLeft);
                                for (ArtPuzzleDatumBean cell : datumList) {
                                    if (cell.getLeft() == lastLeft && cell.getTop() == lastTop) {
                                        cell.setOccupy(true);
                                        cell.setOccupyIndex(index + 1);
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                    }

                    // With no snap, or after being sent back, the stored coordinate follows
                    // wherever the view now sits.
                    if (!getRight) {
                        mCoordList[index].setCurrentT(curView.getTop());
                        mCoordList[index].setCurrentL(curView.getLeft());
                    }
                    curView = null;
                    break;
            }
        }

        // Always consumed, so this layout keeps getting the move and up events of any gesture that
        // reaches it.
        return true;
    }

    /**
     * On ACTION_DOWN the touched piece becomes curView unless a drag is already running, and it is
     * brought in front so it draws above the other pieces; returning false leaves the event
     * unconsumed by the listener.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener()
    {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent)
        {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (curView == null) {
                        curView = view;
                        bringChildToFront(view);
                    }
                    break;
            }
            return false;
        }
    };
}
