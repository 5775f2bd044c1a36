/*
 * Two-tab screen that switches between a help page and the feedback form. initData builds the two
 * fragments once, with help at index 0 and feedback at index 1. initView styles tab 0 as selected
 * and adds its fragment to fl_content. Tapping a tab restyles both labels and underlines, then
 * swaps fragments by hiding and showing them, so each fragment keeps its state across switches,
 * and currentFragment names the one on screen.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.base.StuBaseFragment;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HelpWebActivity extends StuBaseActivity {
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @BindView(R.id.ll_help)
    LinearLayout ll_help;
    @BindView(R.id.tv_help)
    TextView tv_help;
    @BindView(R.id.v_help)
    View v_help;
    @BindView(R.id.ll_feed)
    LinearLayout ll_feed;
    @BindView(R.id.tv_feed)
    TextView tv_feed;
    @BindView(R.id.v_feed)
    View v_feed;


    /**
     * Index 0 is HelpWebFragment and index 1 is FeedbackFragment; changeFragment relies on this
     * order.
     */
    private ArrayList<StuBaseFragment> fragments;
    private StuBaseFragment currentFragment;
    private List<String> mChannelsList = Arrays.asList(CHANNELS);

    private static final String[] CHANNELS = new String[]{"帮助", "反馈"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // The null check keeps the existing list if initData runs again.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new HelpWebFragment());
            fragments.add(new FeedbackFragment());
        }


    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        switch2Help();
        // initData fills fragments, so it must run before this line.
        currentFragment = fragments.get(0);
        fragmentManager.beginTransaction().add(R.id.fl_content, currentFragment).commit();
    }

    public void switch2Help() {
        tv_feed.setTextColor(Color.parseColor("#505050"));
        // Clears only the fake-bold bit and keeps the other paint flags.
        tv_feed.setPaintFlags(tv_feed.getPaintFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);
        tv_feed.getPaint().setAntiAlias(true);//抗锯齿
        v_feed.setVisibility(View.INVISIBLE);
        tv_help.setTextColor(Color.BLACK);
        // setFlags replaces every paint flag, anti-aliasing included, so the next line turns
        // anti-aliasing back on.
        tv_help.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        tv_help.getPaint().setAntiAlias(true);//抗锯齿
        v_help.setVisibility(View.VISIBLE);
    }

    public void switch2Feed() {
        tv_help.setTextColor(Color.parseColor("#505050"));
        tv_help.setPaintFlags(tv_help.getPaintFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);
        tv_help.getPaint().setAntiAlias(true);//抗锯齿
        v_help.setVisibility(View.INVISIBLE);
        tv_feed.setTextColor(Color.BLACK);
        tv_feed.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        tv_feed.getPaint().setAntiAlias(true);//抗锯齿
        v_feed.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        ll_feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(1);
            }
        });
        ll_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFragment(0);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_help_web);
    }

    /**
     * Indexes other than 0 and 1 do nothing.
     */
    public void changeFragment(int index) {
        switch (index) {
            case 0:
                switch2Help();
                switchContent(currentFragment, fragments.get(0));
                break;
            case 1:
                switch2Feed();
                switchContent(currentFragment, fragments.get(1));
                break;
        }
    }

    public void switchContent(StuBaseFragment from, StuBaseFragment to) {

        // Tapping the tab already on screen does nothing.
        if (currentFragment == to) return;
        currentFragment = to;
        // A fragment not yet added is added to fl_content the first time. Later switches only hide
        // and show it, so its views and input survive.
        if (!to.isAdded()) {
            fragmentManager.beginTransaction().remove(to).commitAllowingStateLoss();
            // commitAllowingStateLoss lets the switch commit even after the activity's state has
            // been saved, but that change is then left out of the saved state.
            fragmentManager.beginTransaction().hide(from).add(R.id.fl_content, to).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().hide(from).show(to).commitAllowingStateLoss();
        }


    }
}
