/*
 * Hosts the friend-zone fragment for one friend student and reports the soft keyboard opening and
 * closing as ShowOrHideInFriend events. initData reads the id from the intent and builds the
 * fragment, and initView adds it to fl_content. initEvent hooks a global layout listener that
 * compares the root view height with the window's visible frame. The activity closes itself when a
 * GoToHealthPlanEvent or GoToHealthPlanNoticeEvent arrives on the Otto bus.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.event.ShowOrHideInFriend;
import com.lorlaro.sport.modules.archive.event.GoToHealthPlanEvent;
import com.lorlaro.sport.modules.archive.event.GoToHealthPlanNoticeEvent;
import com.lorlaro.sport.modules.archive.widget.FriendZoneFragment;
import com.lorlaro.sport.utils.DisplayUtil;
import com.squareup.otto.Subscribe;

public class FriendZoneActivity extends StuBaseActivity {
    private BaseFragment currentFragment;
    int screen;

    @Override
    protected void initEvent() {
        screen = DisplayUtil.getDpi(this);
        getApplicationContext();
        LinearLayout parentLayout = (LinearLayout) findViewById(R.id.parent);
        View myLayout = getWindow().getDecorView();

        // The listener is attached only when the layout has a view with id parent.
        if (parentLayout != null && myLayout != null) {
            parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        private int statusBarHeight;

                        public void onGlobalLayout() {
                            Rect r = new Rect();
                            parentLayout.getWindowVisibleDisplayFrame(r);

                            int heightDiff = myLayout.getRootView().getHeight() - (r.bottom - r.top);
                            if (heightDiff > 100) {
                                statusBarHeight = 0;
                            }
                            // If the status bar lookup throws, the previous statusBarHeight stays
                            // in use.
                            try {
                                statusBarHeight = DisplayUtil.getStatusHeight(FriendZoneActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // 键盘高度（单位像素）
                            int keyboardHeight = heightDiff - statusBarHeight + DisplayUtil.dp2px(FriendZoneActivity.this, 45);

                            //r保存这个视图的可见矩形
                            int estimatedKeyboardHeight = Math.round(DisplayUtil.dp2px(FriendZoneActivity.this, 100));
                            // Example: root 2000 px, visible frame 1200 px, status bar 60 px and 3
                            // px per dp give heightDiff 800 and keyboardHeight 800 - 60 + 135 =
                            // 875. The threshold is 300 px, so 800 counts as shown.
                            boolean isShown = parentLayout.getRootView().getHeight() - r.height() > estimatedKeyboardHeight;


                            // wasOpened keeps the last state, so an event goes out only when the
                            // keyboard changes between shown and hidden, not on every layout pass.
                            if (isShown == wasOpened) {
                                return;
                            }

                            wasOpened = isShown;

                            if (isShown) {
                                // The shown event also carries the screen value from
                                // DisplayUtil.getDpi less 10 dp.
                                int y = screen - DisplayUtil.dp2px(FriendZoneActivity.this, 10);
                                sendEvent(new ShowOrHideInFriend(true, keyboardHeight, y));
                                Log.e("键盘", "keyboard height(单位像素) = " + keyboardHeight);
                            } else {
                                sendEvent(new ShowOrHideInFriend(false, keyboardHeight));
                                Log.e("键盘", "关闭");
                            }
                        }
                    });
        }
    }
    boolean wasOpened = false;
    int friend_student_id;
    @Override
    protected void initData() {
        super.initData();
        // A missing extra gives 0.
        friend_student_id = getIntent().getIntExtra("friend_student_id", 0);
        currentFragment = FriendZoneFragment.newInstance(FriendZoneFragment.Friend_ZONE, friend_student_id);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_friend_zone);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();

        // initData must already have built currentFragment, or this transaction gets a null
        // fragment.
        fragmentManager.beginTransaction().add(R.id.fl_content, currentFragment).commit();
    }

    @Subscribe
    public void subGoToHealthPlanEvent(GoToHealthPlanEvent event) {
        finish();
    }

    @Subscribe
    public void subGoToHealthPlanNoticeEvent(GoToHealthPlanNoticeEvent event) {
        finish();
    }
}
