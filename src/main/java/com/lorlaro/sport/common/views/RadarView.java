/*
 * Draws a radar chart of a list of RadarModel items. Each draw fills concentric rings, draws one
 * spoke and one title per item around the centre, and connects the item values into a closed
 * polygon. While drawing titles it writes each title's bounding box back onto its model.
 * onTouchEvent later hit-tests taps against those boxes, marks the tapped item selected, notifies
 * the listener and redraws, which places the arrow bitmap beside that title. setData must come
 * first, and boxes only exist after a draw has run.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lorlaro.sport.R;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RadarView extends View {

	private int mwidth;// 雷达直径
	private int width;// 控件宽度
	private int height;// 控件高度

	/**
	 * Size of the arrow bitmap, read once in initDate; it sizes the arrow and the space kept free
	 * at the right edge.
	 */
	int bitWidth;
	int bitHeight;
	Rect srcRect;
	Rect desRect;

	/** 雷达的层数 **/
	private int layer_count;
	public void setLayer_count(int layer_count) {
		this.layer_count = layer_count;
	}

	private int line_count;// 总的线条数
	public boolean isNoline() {
		return noline;
	}

	public void setNoline(boolean noline) {
		this.noline = noline;
	}

	private boolean noline = false;// 是否需要连线

	/**
	 * Recomputed from the view size at the start of every onDraw.
	 */
	private int center_x, center_y;
	private double radius = 0;
	private double angle = 0;

	private int redColor = 0xFFAABBCC;
	private int blueColor = 0xFFCCBBAA;

	/**
	 * Ring fill colours from the outermost ring inwards, indexed by layer_count - i, so there must
	 * be at least layer_count entries.
	 */
	private String[] colors = { "#F2F7FF", "#E8F2FF", "#E2EFFF" };

	private int[] backColors1 = new int[] { 0xFFFCFCFC, 0xFFF1F2F3 };
	private int[] backColors2 = new int[] { 0xFFF0F0F0, 0xFFFFFDFC };
	private int[] backColors3 = new int[] { 0xFFF0F0F0, 0xFFEAEAEA };
	private int[][] backColors = new int[][] { backColors1, backColors2, backColors3 };

	private int dp_15;
	private int dp_30;
	private int dp_50;

	private int dp_2;
	private int dp_3;
	private int dp_4;
	private int dp_5;
	private int dp_10;

	/**
	 * Caller-supplied list; drawing writes each item's title bounds into it, and touches change
	 * its selection flags.
	 */
	private List<RadarModel> data;

	/**
	 * Rebuilt on every draw from the current data and size; the polygon reads the first line_count
	 * entries.
	 */
	List<PointF> points_small = new ArrayList<PointF>();

	/**
	 * Item currently showing the arrow; a tap on a different item clears this one's flag.
	 */
	RadarModel cur_seleced_bean = null;

	private Context mcontext;

	Bitmap bitmap;

	public RadarView(Context context) {
		super(context);
		initDate(context);
	}

	public RadarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDate(context);
	}

	public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initDate(context);
	}

	/**
	 * The height is also taken from the width spec, so the view measures square at the available
	 * width.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
		int measureHeight = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(measureWidth, measureHeight);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		width = w;
		height = h;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Nothing is drawn for a missing or empty list, which also keeps the 360 / line_count
		// division below from dividing by zero.
		if (data == null || data.size() == 0)
			return;

		layer_count = 3;

		// The diameter is 3/5 of the shorter side, e.g. 1000x800 gives 480 and a radius of 240.
		mwidth = width > height ? height * 3 / 5 : width * 3 / 5;
		radius = mwidth / 2;

		center_x = width / 2;
		center_y = height / 2;

		line_count = data.size();
		// For example, 5 items give 72 degrees.
		angle = 360.0 / line_count;

		drawBackground(canvas);
	}

	/**
	 * Runs from every constructor; the software layer lets the polygon's shadow layer render, and
	 * the arrow bitmap is decoded once here.
	 */
	private void initDate(Context context) {
		setLayerType(LAYER_TYPE_SOFTWARE, null);

		dp_2 = dip2px(context, 1);
		dp_3 = dip2px(context, 1.5f);
		dp_4 = dip2px(context, 2);
		dp_5 = dip2px(context, 2.5f);
		dp_10 = dip2px(context, 3);
		dp_15 = dip2px(context, 15);

		dp_30 = dip2px(context, 15);
		dp_50 = dip2px(context, 25);

		// The cast needs this resource to resolve to a BitmapDrawable.
		bitmap = ((BitmapDrawable) this.getResources().getDrawable(R.mipmap.image_leida_jiantou)).getBitmap();
		bitWidth = bitmap.getWidth();
		bitHeight = bitmap.getHeight();
	}

	/**
	 * 
	 * 描述：绘制背景
	 */
	private void drawBackground(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(0xFFFFFFFF);
		paint.setAntiAlias(true);

		RectF rectf = new RectF(150, 200, 500, 550);

		/** 从外到内绘制各层背景 **/

		paint.setStrokeWidth(dp_2);

		// Rings go from outer to inner so each smaller filled disc paints over the larger one.
		// With mwidth 480 and 3 layers the step is 480 / 6 = 80, giving radii 240, 160, 80.
		for (int i = layer_count; i >= 1; i--) {
			paint.setColor(Color.parseColor(colors[layer_count - i]));
			int rectRadius = mwidth / (2 * layer_count) * i;
			rectf.set(center_x - rectRadius, center_y - rectRadius, center_x + rectRadius, center_y + rectRadius);
			canvas.drawArc(rectf, 0, 360, false, paint);
		}

		// 绘制每层的圆形边线
		paint.setColor(Color.parseColor("#CEE6FD"));
		// The same radii are stroked again as outlines over the fills.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(dp_3);
		for (int i = 1; i <= layer_count; i++) {
			int rectRadius = mwidth / (2 * layer_count) * i;
			rectf.set(center_x - rectRadius, center_y - rectRadius, center_x + rectRadius, center_y + rectRadius);
			canvas.drawArc(rectf, 0, 360, false, paint);
		}

		paint.setColor(0xFF00ff00);
		paint.setStrokeWidth(dp_5);
		/** 计算各维度数据点坐标 **/
		points_small.clear();

		// Value v maps to a distance from the centre; with radius 150, v = 0.5 gives 75, v = 1
		// gives 146, and v = 0 gives 8.
		for (int i = 0; i < line_count; i++) {
			int rectRadius = (int) (data.get(i).getValue() >= 1 ? radius * (data.get(i).getValue()) - 4 : data.get(i).getValue() == 0 ? (radius * (data.get(i).getValue()) + 8)
					: radius * data.get(i).getValue());

			// 1.转换角度 2.获取角度坐标
			double temp_angle = ((360 - (angle * i)) * Math.PI) / 180;
			int offsetpoint_x = (int) (center_x + rectRadius * Math.cos(temp_angle));
			int offsetpoint_y = (int) (center_y + rectRadius * Math.sin(temp_angle));

			PointF pointF = new PointF(offsetpoint_x, offsetpoint_y);
			this.points_small.add(pointF);
		}

		Paint linePaint = new Paint();
		linePaint.setColor(Color.parseColor("#CEE6FD"));
		linePaint.setStrokeWidth(dp_3);
		linePaint.setAntiAlias(true);
		PointF centerPointF = new PointF(center_x, center_y);
		/** 绘制线条 **/
		for (int i = 0; i < line_count; i++) {
			// 1.转换角度 2.获取角度坐标
			double temp_angle = ((360 - (angle * i)) * Math.PI) / 180;
			// Spokes reach dp_30 past the outer ring.
			double offsetpoint_x = (center_x + (radius + dp_30) * Math.cos(temp_angle));
			double offsetpoint_y = (center_y + (radius + dp_30) * Math.sin(temp_angle));

			PointF roundPointF = new PointF((float) offsetpoint_x, (float) offsetpoint_y);
			canvas.drawLine(roundPointF.x, roundPointF.y, centerPointF.x, centerPointF.y, linePaint);

			/******** 画雷达文字 ************/
			offsetpoint_x = (center_x + (radius + dp_50) * Math.cos(temp_angle));
			offsetpoint_y = (center_y + (radius + dp_50) * Math.sin(temp_angle));
			roundPointF.x = (float) (offsetpoint_x);
			roundPointF.y = (float) (offsetpoint_y);
			Paint textPaint = new Paint();
			// Status picks the title colour; any other status keeps the Paint default of black.
			if (data.get(i).getStatus() == 0) {
				textPaint.setColor(Color.parseColor("#8E8E8E"));
			} else if (data.get(i).getStatus() == 1) {
				textPaint.setColor(Color.parseColor("#5285EB"));
			} else if (data.get(i).getStatus() == 2) {
				textPaint.setColor(Color.parseColor("#FFBC05"));
			}
			textPaint.setTextSize(dip2px(getContext(), 13));
			textPaint.setStrokeWidth(dp_2);
			textPaint.setAntiAlias(true);
			float textLength = textPaint.measureText(data.get(i).getTitle());

			Paint.FontMetrics fm = textPaint.getFontMetrics();
			float fontheight = fm.descent - fm.ascent;
			// cos 1 (right side) gives an x offset of 0 so text grows rightward, and cos -1 gives
			// -textLength so text ends at the anchor. sin -1 (top) puts the baseline at the
			// anchor, and sin 1 puts it one font height lower.
			float offsetTextX = (float) (textLength * ((Math.cos(temp_angle) - 1) / 2));
			float offsetTextY = (float) (fontheight * ((Math.sin(temp_angle) + 1) / 2));
			String title = data.get(i).getTitle();
			// A title that would start left of the view is drawn one character at a time from x =
			// 0, wrapping whenever the running width reaches the anchor x.
			if (roundPointF.x + offsetTextX <= 0) {// 左侧显示不全,自动换行、折行显示
				if (!StringUtils.isEmpty(title)) {
					char[] chars = data.get(i).getTitle().toCharArray();
					int length = chars.length;
					float textHeight = 0;
					float textLengthTotal = 0;
					float textLengthOld, textLengthCurrent;
					int line = 0;
					textHeight = roundPointF.y + offsetTextY - fontheight;
					for (int k = 0; k < length; k++) {
						textLengthCurrent = textPaint.measureText(String.valueOf(chars[k]));
						textLengthOld = textLengthTotal;
						textLengthTotal = textLengthTotal + textLengthCurrent;
						// A character that would cross the anchor x starts a new line at x = 0.
						if (textLengthTotal < roundPointF.x) {
							canvas.drawText(String.valueOf(chars[k]), textLengthOld, textHeight + fontheight * line, textPaint);
						} else {
							textLengthOld = 0;
							line++;
							canvas.drawText(String.valueOf(chars[k]), textLengthOld, textHeight + fontheight * line, textPaint);
							textLengthTotal = textLengthOld + textLengthCurrent;
						}
					}
					// The hit box spans from the left edge to the anchor x, and from one font
					// height above the first line to one below the last.
					data.get(i).setTop(textHeight - fontheight);
					data.get(i).setLeft(0);
					data.get(i).setRight(roundPointF.x);
					data.get(i).setBottom(textHeight + fontheight * line + fontheight);
				}
			} else if (roundPointF.x + offsetTextX + textLength >= width) { // 右侧显示不全,自动换行、折行显示
				if (!StringUtils.isEmpty(title)) {
					char[] chars = data.get(i).getTitle().toCharArray();
					int length = chars.length;
					float textHeight = 0;
					float textLengthTotal = 0;
					float textLengthCurrentBefore, textLengthCurrent;
					int line = 0;
					textHeight = roundPointF.y + offsetTextY - fontheight;
                    for(int k = 0;k < length;k ++){
                        textLengthCurrentBefore = textLengthTotal;
                        textLengthCurrent = textPaint.measureText(String.valueOf(chars[k]));
                        textLengthTotal += textLengthCurrent;
                        // A character wraps when twice its own width would cross the right edge,
                        // which leaves room for the next character.
                        if(roundPointF.x + offsetTextX + textLengthCurrentBefore + textLengthCurrent*2 - 5< width){
                            canvas.drawText(String.valueOf(chars[k]), roundPointF.x + offsetTextX + textLengthCurrentBefore- 5, textHeight + fontheight*line, textPaint);
                        }else{
                            textLengthTotal = 0;
                            line++;
                            canvas.drawText(String.valueOf(chars[k]), roundPointF.x + offsetTextX + textLengthTotal- 5, textHeight + fontheight*line, textPaint);
                            textLengthTotal = textLengthTotal + textLengthCurrent;
                        }
                    }
                    data.get(i).setTop(textHeight - fontheight);
                    data.get(i).setLeft(roundPointF.x + offsetTextX - 5);
                    // The box's right edge stops one arrow width plus 5 px short of the view edge,
                    // and the arrow is drawn from that right edge.
                    data.get(i).setRight(width - bitWidth-5);
                    data.get(i).setBottom(textHeight + fontheight*line + fontheight);
                }
            }else {
                // An unwrapped title gets a box from one font height above its baseline to one
                // below it.
                data.get(i).setTop(roundPointF.y + offsetTextY - fontheight);
                data.get(i).setLeft(roundPointF.x + offsetTextX);
                data.get(i).setRight(roundPointF.x + offsetTextX + textLength);
                data.get(i).setBottom(roundPointF.y + offsetTextY + fontheight);

                canvas.drawText(title, roundPointF.x + offsetTextX, roundPointF.y + offsetTextY, textPaint);
            }

			// 绘制图标
			if (data.get(i).isIs_select()) {// 说明该条目被选中
				srcRect = new Rect(0, 0, bitWidth, bitHeight);
				desRect = new Rect(0, 0, bitWidth, bitHeight);
				desRect.left = (int) data.get(i).getRight();
				desRect.right = desRect.left + bitWidth;
				desRect.top = (int) (data.get(i).getTop() - bitHeight / 2.0f + (data.get(i).getBottom() - data.get(i).getTop()) / 2);
				desRect.top = desRect.top - 10;
				desRect.bottom = desRect.top + bitHeight;

				Paint paint1 = new Paint();
				paint1.setAntiAlias(true);
				canvas.drawBitmap(bitmap, srcRect, desRect, paint1);
			}

		}


		/** 各维度坐标点画线，连成封闭多边形 **/
		if (!noline) {
			// The outline uses a stroke with an offset shadow; this is why initDate switches the
			// view to a software layer.
			Paint paint1 = new Paint();
			paint1.setAntiAlias(true);
			paint1.setColor(Color.parseColor("#446BEC"));
			paint1.setStyle(Paint.Style.STROKE);
			paint1.setStrokeWidth(dp_4);
			paint1.setShadowLayer(dp_2, -dip2px(getContext(), 5), dip2px(getContext(), 5), Color.parseColor("#501c54b1"));

			Path path = new Path();
			// At least one point exists here because onDraw returns early on empty data.
			path.moveTo(points_small.get(0).x, points_small.get(0).y);
			for (int i = 1; i < line_count; i++) {
				path.lineTo(points_small.get(i).x, points_small.get(i).y);
			}
			// 连接内多边形的第一个点
			path.lineTo(points_small.get(0).x, points_small.get(0).y);
			path.close();// 使这些点构成封闭的多边形
			canvas.drawPath(path, paint1);
		}
	}

	/**
	 * Rounds to the nearest pixel, e.g. 2.5 dp at density 3 gives 7.5 + 0.5 = 8.
	 */
	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * Replaces the list and requests a redraw; title boxes stay unset until that draw runs.
	 */
	public void setData(List<RadarModel> data, Context context) {
		this.data = data;
		this.mcontext = context;

		points_small.clear();


		invalidate();
	}

	public void setCur_seleced_bean(RadarModel cur_seleced_bean) {
		this.cur_seleced_bean = cur_seleced_bean;
	}

	/**
	 * Only ACTION_UP is acted on, and only against boxes written by the last draw.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			if (data == null)
				break;
			float x = event.getX();
			float y = event.getY();

			// Items with status 0 cannot be tapped; the break stops at the first box containing
			// the point, so only one item is selected.
			for (RadarModel temp : data) {
				if (temp.getStatus() != 0 && x > temp.getLeft() && x < temp.getRight()) {
					if (y > temp.getTop() && y < temp.getBottom()) {
						Log.e("AbilityView_Tag", "Click:" + temp.getTitle());
						temp.setIs_select(true);
						if (radarClickListener != null) {
							radarClickListener.radarClick(temp);
						}
						// Compared by id, so tapping the already selected item keeps it selected.
						if (cur_seleced_bean != null && !cur_seleced_bean.getId().equals(temp.getId())) {
							cur_seleced_bean.setIs_select(false);
						}
						cur_seleced_bean = temp;
						this.invalidate();
						break;
					}
				}
			}

			break;
		default:
			break;
		}

		// Returning true for every event, ACTION_DOWN included, keeps the gesture coming to this
		// view so ACTION_UP arrives.
		return true;
	}

	RadarClickListener radarClickListener;

	public void setRadarClickListener(RadarClickListener radarClickListener) {
		this.radarClickListener = radarClickListener;
	}

	/**
	 * Called with the tapped item after its selection flag is set and before the redraw.
	 */
	public interface RadarClickListener {
		void radarClick(RadarModel data);
	}
}
