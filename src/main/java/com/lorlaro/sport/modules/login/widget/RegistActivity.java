/*
 * Hosts the registration, find-password and reset flows in one activity. A flag from the launch
 * intent's "bundle" extra picks the toolbar title, and the same bundle becomes the arguments of a
 * verification-code fragment, which is shown first. next swaps in a detail fragment. Both back
 * paths either finish the activity or return to the retained code fragment, depending on whether
 * fragmentType is empty.
 */
package com.lorlaro.sport.modules.login.widget;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragmentActivity;
import com.lorlaro.sport.common.constants.YzmType;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.modules.login.view.ISwitchFragmentView;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

public class RegistActivity extends BaseFragmentActivity implements ISwitchFragmentView,MyToolBar.OnBackNavigationIconClickListener{

    /**
     * A non-empty value means a later step is showing; back navigation reads it and clears it.
     */
    public String fragmentType;
    /**
     * Screen mode read from the bundle's "flag" entry; it is 0 when the entry is absent.
     */
    private int flag;
    /**
     * Kept so that back navigation puts the same code-entry fragment back instead of creating a
     * new one.
     */
    private YzmFragment mYzmFragment;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.al_main)
    AppBarLayout al_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEvent() {
        // Relies on mToolbar already being assigned; initView does that from R.id.toolbar.
        mToolbar.setOnBackNavigationIconClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle!=null){
            // A missing bundle leaves flag at 0, which initView treats like registration.
            flag = bundle.getInt("flag",0);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes flag from the new intent and keeps the old value when the intent carries no
        // bundle.
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle!=null){
            flag = bundle.getInt("flag",0);
        }

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_regist);
    }

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        al_main.setBackgroundColor(ContextCompat.getColor(this,R.color.white));

        // Example: flag 0 or REGIST shows the registration title. A value that matches none of the
        // three leaves the layout's title text.
        if (flag==YzmType.REGIST||flag==0){
            toolbar_title.setText(getResources().getString(R.string.regist));
        }else if (flag==YzmType.FIND){
            toolbar_title.setText(getResources().getString(R.string.find));
        }else if (flag==YzmType.MODIFY){
            toolbar_title.setText(getResources().getString(R.string.reset));
        }

        mYzmFragment = new YzmFragment();
        // Passes the whole launch bundle through, so the fragment sees the same flag and any other
        // extras.
        mYzmFragment.setArguments(getIntent().getBundleExtra("bundle"));
        fragmentManager.beginTransaction().replace(R.id.frag_content, mYzmFragment).commit();

    }

    @Override
    public void next() {
        // Creates a new DetailFragment on each call, so its state is not kept when back returns to
        // the code fragment.
        fragmentManager.beginTransaction().replace(R.id.frag_content, new DetailFragment()).commit();

    }

    @Override
    public void onBackNavigationIconClick() {
        // An empty fragmentType means the code step is on screen, so back leaves the activity.
        if (StringUtils.isEmpty(fragmentType)) {
            finish();
            return;
        }
        fragmentType = "";

        fragmentManager.beginTransaction().replace(R.id.frag_content, mYzmFragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (StringUtils.isEmpty(fragmentType)) {
            finish();
            return;
        }
        fragmentType = "";
        fragmentManager.beginTransaction().replace(R.id.frag_content, mYzmFragment).commit();
    }

    public String getFragmentType() {
        return fragmentType;
    }

    public void setFragmentType(String fragmentType) {
        this.fragmentType = fragmentType;
    }

}
