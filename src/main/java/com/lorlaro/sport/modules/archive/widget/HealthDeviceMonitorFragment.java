/*
 * Shows the user's health devices in a pull-to-refresh list, or an empty state when there are
 * none. The device list lives in AppContext: updateList rereads it, hands it to the adapter and
 * switches between the list and the empty views. deviceList asks DeviceHttp for the devices and
 * ends with updateList, whether the request succeeds or fails. Either add control opens
 * DeviceSelectDialog. A DeviceConnectEvent either fetches again or just redraws the rows.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.dialog.DeviceSelectDialog;
import com.lorlaro.sport.event.DeviceConnectEvent;
import com.lorlaro.sport.http.DeviceHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.monitor.device.adapter.DeviceListAdapter;
import com.squareup.otto.Subscribe;

/**
 * 设备监测
 */
public class HealthDeviceMonitorFragment extends StuBaseFragment {
    /**
     * 设备列表
     */
    DeviceListAdapter adapter;

    /**
     * All bound views are filled by the binding class once the layout is inflated.
     */
    @BindView(R.id.iv_device_add)
    ImageView iv_device_add;
    @BindView(R.id.ll_people_head)
    LinearLayout ll_people_head;
    @BindView(R.id.iv_people_head)
    ImageView iv_people_head;
    @BindView(R.id.tv_people_name)
    TextView tv_people_name;
    @BindView(R.id.ll_device_hello)
    LinearLayout ll_device_hello;
    @BindView(R.id.ll_device_add)
    LinearLayout ll_device_add;
    @BindView(R.id.iv_health_device_null)
    ImageView iv_health_device_null;
    @BindView(R.id.rv_device_list)
    RecyclerView rv_device_list;
    @BindView(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;
    boolean show_pop = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_monitor;
    }


    @Override
    public void initData() {

        // The adapter starts with the device list AppContext already holds; initView needs it,
        // since it sets it on the list.
        adapter = new DeviceListAdapter(AppContext.getInstance().getHealthDeviceList(),(BaseActivity)getLifecycleActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        // The false argument turns off the load-more footer, matching the delegate's refusal to
        // load more.
        swipe_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));
        //列表设置
        rv_device_list.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        rv_device_list.setAdapter(adapter);
        // The cached devices are shown at once; deviceList then refreshes them from the server.
        updateList();
        deviceList();
    }


    @Override
    public void initEvent() {
        ll_device_add.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The two add controls behave the same: the empty-state one and the one shown
                // beside the list.
                new DeviceSelectDialog((BaseActivity)getLifecycleActivity());
            }
        });
        iv_device_add.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new DeviceSelectDialog((BaseActivity)getLifecycleActivity());
            }
        });
        swipe_layout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
                deviceList();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
                // Returning false means load-more never starts.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void updateList() {
        // Called for its effect on healthDeviceList, which is read right after; the returned value
        // is not used.
        AppContext.getInstance().getHealthDeviceList(true);
        adapter.setList(AppContext.getInstance().healthDeviceList);
        // An empty list hides the refresh layout and the add icon and shows the empty image and
        // hello panel; a non-empty list does the reverse.
        if (AppContext.getInstance().healthDeviceList.size() == 0) {
            iv_health_device_null.setVisibility(View.VISIBLE);
            ll_device_hello.setVisibility(View.VISIBLE);
            swipe_layout.setVisibility(View.GONE);
            iv_device_add.setVisibility(View.GONE);
        } else {
            iv_health_device_null.setVisibility(View.GONE);
            ll_device_hello.setVisibility(View.GONE);
            swipe_layout.setVisibility(View.VISIBLE);
            iv_device_add.setVisibility(View.VISIBLE);
        }
    }

    public void deviceList() {
        DeviceHttp.get().deviceList(new HttpCallBack() {
            @Override
            public void onSuccess(Object result) {
                // Refresh ends on both paths, so the spinner stops even when the request fails,
                // and the view still reflects whatever list AppContext holds.
                swipe_layout.endRefreshing();
                updateList();
            }

            @Override
            public void onFailure(String result) {
                swipe_layout.endRefreshing();
                updateList();
            }
        });
    }

    @Subscribe
    public void subDeviceConnectEvent(DeviceConnectEvent event) {
        // Events that arrive before initData has built the adapter are ignored.
        if (adapter != null) {
            // isUpdateData decides between a new server fetch and a redraw of the rows already
            // loaded.
            if (event.isUpdateData) {
                deviceList();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

}
