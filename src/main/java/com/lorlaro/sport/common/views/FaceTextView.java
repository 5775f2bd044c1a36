/*
 * TextView that shows bracketed face tags, such as "[abc]", as inline bitmaps sized from the text
 * size. setTextString passes the string to parseImageText, which caps its length, wraps it in a
 * SpannableString and calls dealExpression to put an image span over each recognised tag. Tags are
 * recognised through the two maps held by BaseApplication, and the images are mipmap resources
 * named after the tag without its brackets. Text that is not recognised stays plain text.
 */
package com.lorlaro.sport.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 将文本中的表情标记显示为图片
 */
@SuppressLint("AppCompatCustomView")
public class FaceTextView extends TextView {

  private static final int ZOOM_IN = 0x0004;
  private static final int ZOOM_OUT = 0x0005;

  private GestureDetector mGestureDetector;
  private int mZoomMsg = -1;
  private float mScaleFactor = 1.0f;
  private ScaleGestureDetector mScaleDetector;
  /**
   * The text size captured at construction, before any later size change.
   */
  private float firstSize;//字体设置文字大小

  /**
   * Non-greedy match of a bracket pair around non-whitespace characters, so "[a][b]" gives two
   * tags rather than one.
   */
  public static String zhengze = "\\[(\\S+?)\\]";

  public FaceTextView(Context context) {
    super(context);
    initView(context);

  }

  public FaceTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);

  }

  public FaceTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    initView(context);

  }

  private void initView(Context context) {

    firstSize = getTextSize();

    // The gesture detector is given a no-op listener and its double-tap listener is set to null.
    mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
    mGestureDetector.setOnDoubleTapListener(null);
  }

  public void setTextString(String mString, boolean isOther,int colorType) {

    parseImageText(mString, isOther,colorType);
  }

  private void parseImageText(String content,boolean isOther,int colorType) {

    // Text of 300 or more characters is cut to its first 299. For example, 350 characters become
    // 299, and a tag at the cut point loses its closing bracket and stays as plain text.
    if (!StringUtils.isEmpty(content) && content.length() >= 300) {
      content = content.substring(0, 299);
    }
    // This exact bracketed label is shown as plain text and is never looked up as a face tag.
    if ("[图片]".equals(content)) {

      setText(content);
    } else {
      final SpannableString spannableString = new SpannableString(content);
      final Pattern pattern = Pattern.compile(zhengze);
      dealExpression(spannableString, pattern, 0,isOther);

      // colorType 1 colours the first four characters red, so the content must be at least four
      // characters long.
      if (colorType==1){
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.progress_red)),0,4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      setText(spannableString);
    }
  }

  /**
   * 将匹配到的表情文本替换为对应的图片
   */
  private void dealExpression(SpannableString spannableString, Pattern patten, int start,boolean isOther) {
    // Spans do not change the characters, so the matcher's positions stay valid while spans are
    // added during the loop.
    Matcher matcher = patten.matcher(spannableString);
    while (matcher.find()) {

      String value = "";
      String key = matcher.group();
      // A key found in fileName2ZhMap is already a file name and is used as is; otherwise
      // zh2FileNameMap turns a displayed name into a file name. Keys found in neither map are
      // skipped.
      if (BaseApplication.fileName2ZhMap.get(key) != null ) {
        value = key;
      } else if (BaseApplication.zh2FileNameMap.get(key) != null ) {
        value = BaseApplication.zh2FileNameMap.get(key);
      }
      if (StringUtils.isEmpty(value)) {
        continue;
      }
      // The brackets are removed to form the mipmap resource name, so "[abc]" looks up the mipmap
      // named abc.
      int identifier = getResources().getIdentifier(value.replace( "[","").replace("]",""), "mipmap", getContext().getPackageName());

      //根据字体大小设置表情大小
      Bitmap bitmapOrg = BitmapFactory.decodeResource(getContext().getResources(), identifier);

      int width = bitmapOrg.getWidth();
      int height = bitmapOrg.getHeight();
      Bitmap tempBitmap;

      // Own messages get images 30 px larger than the text: with a 42 px text size the bitmap is
      // scaled to 72×72 whatever its source size.
      if (!isOther) {
        int newWidth = (int) getTextSize() + 30;
        int newHeight = (int) getTextSize() + 30;

        // calculate the scale
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);
        tempBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height, matrix, true);
      } else {
        // Other messages get a square image exactly as large as the text size.
        tempBitmap = Bitmap.createScaledBitmap(bitmapOrg, (int) getTextSize(), (int) getTextSize(), true);

      }

      ImageSpan imageSpan = new ImageSpan(getContext(), tempBitmap);

      // The span covers exactly the matched tag, from its start to start + key length.
      int end = matcher.start() + key.length();

      spannableString.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }
}
