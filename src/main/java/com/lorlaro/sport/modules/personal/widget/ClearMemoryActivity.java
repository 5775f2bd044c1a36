/*
 * Screen that shows the size of the music cache folder and empties it. initData reads the size
 * string, splits it into a number and a two-character unit, and turns the number into a starting
 * fill fraction and a per-step decrement. A click starts two things together: an AsyncTask that
 * deletes the folder contents, and a plain thread that winds the fill and the shown size down to
 * zero in 0.01 steps. That thread then posts message 0 to myHandler, which shows the done toast
 * and disables the button.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.views.CleanView;
import com.lorlaro.sport.utils.DataCleanManager;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.math.BigDecimal;

import timber.log.Timber;

public class ClearMemoryActivity extends StuBaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    //缓存大小
    @BindView(R.id.sinking)
    CleanView cleanView;
    /**
     * Fill fraction shown by cleanView, from 0 to 1; the progress thread lowers it and uses it as
     * its loop condition.
     */
    private float percent = 0;
    private float first_percent = 0;
    private File musicFile;
    private float memorySize = 0;
    private String unit;
    private float nowMemorySize = 0;
    /**
     * Amount of memorySize removed per 0.01 step of percent, so both reach zero on the same step.
     */
    private float decreasing_size = 0;


    @Override
    protected void initEvent() {
        tv_clear.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        musicFile = new File(GJConstant.APP_MUSIC);
        try {
            //获取缓存大小
            String cacheSize = DataCleanManager.getCacheSize(musicFile);
            //进度条--删除多少减少多少
            memorySize = Float.parseFloat(cacheSize.substring(0, cacheSize.length() - 2));

            unit = cacheSize.substring(cacheSize.length() - 2, cacheSize.length());
//            memorySize>10 ==1.0  1>memorySize>0 ==0.1  memorySize<=0 ==0  其他 =大小/10
            percent = memorySize / 10;
            if (percent > 1) {
                percent = 1;
            } else if (memorySize < 1 && memorySize > 0) {
                percent = 0.1f;
            } else if (memorySize <= 0) {
                percent = 0;
            }
            first_percent = percent;
//            递减量
            if (memorySize > 0) {
                // first_percent * 100 is the number of steps: 5.0 with percent 0.5 gives 50 steps
                // of 0.1 each. The guard matters because percent is 0 when memorySize is 0 or
                // below, which would make this a division by zero.
                decreasing_size = memorySize / (first_percent * 100);
            }

            //设置显示大小
            cleanView.setText(cacheSize);
            //进度条百分比
            cleanView.setPercent(percent);
        } catch (Exception e) {
            Timber.e(e.toString());
        }

    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // memorySize keeps its initial 0 when parsing in initData threw, which also greys out the
        // button.
        if (memorySize <= 0) {
            tv_clear.setBackgroundResource(R.drawable.bg_grey_angle_25);
            tv_clear.setEnabled(false);
        }
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_clear_memory);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                if (memorySize <= 0) {
                    showToast("清理完成");
                } else {
                    // Disabled while clearing so a second click cannot start another delete and
                    // countdown.
                    tv_clear.setEnabled(false);
                    new CleanTask().execute();
                    testSize();
                }
                break;
        }
    }

    //改变进度
    private void testSize() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One step every 50 ms while percent is positive: a percent of 0.5 takes about
                // 2.5 s.
                while (percent > 0) {
                    try {
                        memorySize = memorySize - decreasing_size;
                        BigDecimal b = new BigDecimal(memorySize);
                        // setScale(2, 4) rounds to two decimals half-up (4 is
                        // BigDecimal.ROUND_HALF_UP), which keeps repeated float subtraction from
                        // showing long fractions. Once the value drops to 0 or below, the text is
                        // pinned to 0.0 plus the unit.
                        memorySize = b.setScale(2, 4).floatValue();
                        if (memorySize <= 0) {
                            cleanView.setText(0.0 + unit);
                        } else {
                            cleanView.setText(memorySize + unit);
                        }
                    } catch (Exception e) {
                        Timber.e(e.toString());
                    }
//                    刻度是0.01
                    percent = Math.max(0f, percent - 0.01f);
                    cleanView.setPercent(percent);

                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (percent == 0) {
                    cleanView.setText(0.0 + unit);
                }

                // The final toast and button change go through myHandler, so they run on the
                // Handler's looper rather than on this thread.
                myHandler.sendEmptyMessage(0);

                cleanView.setPercent(percent);
            }
        }).start();
    }

    /**
     * Created with no Looper argument, so it delivers on the looper of the thread that constructs
     * the activity.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                showToast("清理完成");
                tv_clear.setBackgroundResource(R.drawable.bg_grey_angle_25);
                tv_clear.setEnabled(false);
            }
        }
    };

    //    子线程清除缓存
    private class CleanTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Deletes under GJConstant.APP_MUSIC, the same path initData measured.
            DataCleanManager.deleteFolderFile(GJConstant.APP_MUSIC, false);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread after the delete finishes.
            tv_clear.setEnabled(true);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }

}
