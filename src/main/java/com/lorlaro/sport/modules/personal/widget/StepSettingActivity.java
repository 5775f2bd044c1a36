/*
 * Lets the user pick a daily step target from a wheel of 30 values and save it. The wheel reports
 * its index through onChanged, and the confirm click turns that index into a number in the shared
 * request before handing it to the presenter. On success, the presenter callback reads the same
 * request to broadcast the target, update the cached login info and close the screen.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.common.views.widget.OnWheelChangedListener;
import com.lorlaro.sport.common.views.widget.WheelView;
import com.lorlaro.sport.common.views.widget.adapters.ArrayWheelAdapter;
import com.lorlaro.sport.event.SetStepTargetEvent;
import com.lorlaro.sport.modules.personal.presenter.SetStepPresenterImpl;
import com.lorlaro.sport.modules.personal.vo.SetStepView;
import com.lorlaro.sport.modules.personal.vo.request.StepTargetRequest;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

public class StepSettingActivity extends StuBaseActivity implements SetStepView , OnWheelChangedListener{

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.wheel_view)
    WheelView wheel_view;

    /**
     * Wheel labels, where index i holds 1000*(i+1); these must be filled before initView builds
     * the wheel adapter from them.
     */
    String[] datas;
    /**
     * Index last reported by the wheel; the confirm click reads datas at this index.
     */
    int curItem;

    SetStepPresenterImpl setStepPresenter;
    /**
     * Created in initPresenter; the click writes target into it and setStepSuccess reads the same
     * value back.
     */
    StepTargetRequest request;

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };


    @Override
    protected void initEvent() {

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress("请稍等");
                request.target = StringUtils.parseInt(datas[curItem]);
                setStepPresenter.setTarget(request);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

        // Thirty entries: i=0 gives "1000" and i=29 gives "30000".
        datas = new String[30];
        for(int i=0;i<30;i++){
            datas[i] = String.valueOf(1000*i+1000);
        }

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_setting_step);

    }

    @Override
    public void initPresenter() {

        setStepPresenter = new SetStepPresenterImpl(this);

        request = new StepTargetRequest();

    }

    @Override
    protected void initView() {
        super.initView();

        wheel_view.setStep(true);
        wheel_view.setViewAdapter(new ArrayWheelAdapter<String>( this,R.layout.item_step_wheelview, datas));
        wheel_view.addChangingListener(this);
        // Maps the saved target back to a wheel index by integer division and then subtracting
        // one, e.g. 8000 or 8500 gives 8, then index 7, whose label is "8000".
        int position = AppContext.getInstance().getLoginInfoFromDb().moving_target/1000;

        wheel_view.setCurrentItem(position-1);
    }






    @Override
    public void setStepSuccess(CallbackBaseResponse response) {
        hideProgress();
        if (response.code == 0) {

            showToast("设置成功");

            CommonUtils.getCountByUmeng(this, UMengType.PersonalSetupSportTarget);

            sendEvent(new SetStepTargetEvent(request.target));

            // Writes the new target into the object from getLoginInfoFromDb, the same source
            // initView reads its starting position from.
            AppContext.getInstance().getLoginInfoFromDb().moving_target = request.target;


            // Finishes 800 ms after success rather than immediately.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },800);
        } else {
            // On a nonzero code the server message is shown and the screen stays open.
            showToast(response.msg);
        }
    }

    @Override
    public void setStepError() {

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        curItem = newValue;
    }
}
