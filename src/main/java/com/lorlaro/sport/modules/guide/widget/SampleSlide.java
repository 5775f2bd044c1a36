/*
 * Shows one intro page as a fragment and, on the final page, lets a tap anywhere end the intro.
 * newInstance stores the layout id and login state as fragment arguments, onCreate reads them
 * back, and onCreateView inflates the layout and attaches the tap handler. The tap runs the same
 * ad check as the host activity. When a cached ad image is eligible it opens SplashActivity with
 * the login state in a "bundle" extra; otherwise it opens the main or login screen, finishing the
 * hosting activity in every case.
 */
package com.lorlaro.sport.modules.guide.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorlaro.sport.R;
import com.lorlaro.sport.SplashActivity;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.modules.login.widget.LoginActivity;
import com.lorlaro.sport.modules.main.beans.SplashAdBean;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ValueUtils;

import java.io.File;

public class SampleSlide extends Fragment {

    /**
     * Argument key for the layout to inflate. The login flag uses the literal key "loginSuccess"
     * instead.
     */
    private static final String ARG_LAYOUT_RES_ID = "layoutResId";

    private int layoutResId;
    private SplashAdBean mAdBean;

    /**
     * Values go into fragment arguments rather than constructor parameters, so they survive the
     * fragment being recreated from saved state.
     */
    public static SampleSlide newInstance(int layoutResId, boolean loginSuccess) {
        SampleSlide sampleSlide = new SampleSlide();

        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        args.putBoolean("loginSuccess", loginSuccess);
        sampleSlide.setArguments(args);

        return sampleSlide;
    }

    /**
     * Stays false when the argument is missing.
     */
    boolean loginSuccess = false;

    public SampleSlide() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("loginSuccess"))
            loginSuccess = getArguments().getBoolean("loginSuccess");
        if (getArguments() != null && getArguments().containsKey(ARG_LAYOUT_RES_ID))
            layoutResId = getArguments().getInt(ARG_LAYOUT_RES_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutResId, container, false);

        // Every page gets this listener, but only the page built from intro3 reacts to a tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutResId == R.layout.intro3) {
                    loadMainActivity();
                }
            }
        });
        return view;
    }


    private void loadMainActivity() {
        // The ad settings are read at tap time, not at creation, so the check uses whatever is
        // stored when the user taps.
        mAdBean = ValueUtils.get("SplashAdBean", SplashAdBean.class);

        if (mAdBean != null && !StringUtils.isEmpty(mAdBean.image1)) {
            int index_nd = mAdBean.image1.lastIndexOf("/");   // 找到最后一个字符'/'出现的位置
            String fileName_nd = mAdBean.image1.substring(index_nd + 1); // 获取下标从index+1开始到结束的字符串
            // The file name is what follows the last '/' in image1, looked up under
            // GJConstant.APP_SPLASH. For example, "x/ad.png" gives ad.png.
            File file = new File(GJConstant.APP_SPLASH + fileName_nd);
            Bundle bundle = new Bundle();
            bundle.putBoolean("loginSuccess", loginSuccess);
            // show_type 1 needs only the cached file. Other values also need the current time
            // inside the window; start_time 100 and end_time 200 accept 100000 to 200000 ms
            // inclusive.
            if (mAdBean.show_type == 1) {
                if (file.exists()) {
                    Intent intent = new Intent(getContext(), SplashActivity.class);
                    // The login flag travels nested inside a "bundle" extra, not as a top-level
                    // extra.
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    // getActivity() is the hosting intro activity, so finishing it removes the
                    // whole intro from the back stack.
                    getActivity().finish();
                } else {
                    toNextActivity();
                }
            } else {
                long time = System.currentTimeMillis();
                if (file.exists()) {
                    // start_time/end_time are in seconds
                    if (time <= mAdBean.end_time * 1000L && time >= mAdBean.start_time * 1000L) {
                        Intent intent = new Intent(getContext(), SplashActivity.class);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        toNextActivity();
                    }
                } else {
                    toNextActivity();
                }
            }
        } else {
            toNextActivity();
        }
    }

    /**
     * Chooses the main screen when logged in and the login screen otherwise. Both branches close
     * the host activity.
     */
    private void toNextActivity() {
        if (loginSuccess) {
            startActivity(new Intent(getContext(), RevisionMainActivity.class));
            getActivity().finish();
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
            getActivity().finish();
        }
    }
}
