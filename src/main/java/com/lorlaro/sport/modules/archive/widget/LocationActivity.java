/*
 * Fills a list with a hide-location row, then adds a current-position row when the Baidu client
 * delivers a usable fix. A tap marks the row selected, posts it with the last city seen and closes
 * the screen. The client is started at the end of initView and stopped and unregistered in
 * onDestroy, and the listener writes city, which the click handler reads.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.event.SelectLocationEvent;
import com.lorlaro.sport.modules.archive.adapter.LocationAdapter;
import com.lorlaro.sport.modules.archive.beans.LocationBean;
import com.lorlaro.sport.event.BusProvider;

/**
 * 所在位置 for a post or a question: "不显示位置" or the current position (one Baidu location fix).
 * The choice is posted as SelectLocationEvent and the screen closes.
 */
public class LocationActivity extends StuBaseActivity {
    EasyRecyclerView recyclerView;
    LocationAdapter adapter;
    LocationClient locationClient;
    /**
     * Stays empty until a fix reports a city, so a row picked before any fix is posted with an
     * empty city.
     */
    String city = "";

    /**
     * Kept in a field so onDestroy can unregister the same listener instance that initView
     * registered.
     */
    private final BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            int locType = location.getLocType();
            // Only GPS, network and offline fixes pass; any other result type adds no row.
            if (locType != BDLocation.TypeGpsLocation
                    && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation) {
                return;
            }
            if (location.getCity() != null) {
                city = location.getCity();
            }
            LocationBean bean = new LocationBean();
            // statu tells the rows apart: 0 for a real position, 1 for the hide row added in
            // initView.
            bean.statu = 0;
            bean.lat = location.getLatitude();
            bean.log = location.getLongitude();
            bean.address = "当前位置";
            // Appended after the hide row, so the current position is the second entry.
            adapter.add(bean);
        }
    };

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_location);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = (EasyRecyclerView) findViewById(R.id.recyclerView);
        adapter = new LocationAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        LocationBean hide = new LocationBean();
        hide.statu = 1;
        hide.address = "不显示位置";
        adapter.add(hide);

        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // Coordinates are requested in Baidu's bd09ll system, so lat and log hold those values.
        option.setCoorType("bd09ll");
        // Asks for address data so getCity() can be filled on the fix.
        option.setIsNeedAddress(true);
        option.setOnceLocation(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LocationBean item = adapter.getItem(position);
                // The flag is set on the adapter's own item before it is posted.
                item.is_select = true;
                BusProvider.getBusInstance().post(new SelectLocationEvent(item, city));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void initPresenter() {
    }
}
