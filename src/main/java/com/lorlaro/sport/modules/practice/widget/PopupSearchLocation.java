/*
 * A full-screen popup that runs keyword place searches through the AMap PoiSearch API for the
 * current city and shows the results in a list that pages as it scrolls. Typing, or pressing the
 * keyboard's search key, starts a fresh page-1 query. Reaching the list footer sends the same
 * query again with the next page number. Each response goes to onPoiSearched, which keeps only
 * items whose city name equals curcity and adds one placeholder row if the list is still empty.
 * Tapping a real row posts a SelectLocationEvent on the bus, and cancel clears the text and the
 * list, then dismisses the popup.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.R;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.SelectLocationEvent;
import com.lorlaro.sport.modules.archive.adapter.LocationAdapter;
import com.lorlaro.sport.modules.archive.beans.LocationBean;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德搜索地址弹窗
 */

public class PopupSearchLocation extends PopupWindow implements PoiSearch.OnPoiSearchListener, RecyclerArrayAdapter.OnLoadMoreListener {
  Context mContext;
  private LayoutInflater mInflater;
  /**
   * 弹窗
   */
  private View mContentView;
  /**
   * Used twice: passed to the query as its city, and compared against each result's city name.
   * setCurcity affects only searches started afterwards.
   */
  private String curcity;
  /**
   * doSearchQuery sets this to 1 and loadMore increments it, so loadMore needs an earlier
   * doSearchQuery; until then query and poiSearch are null.
   */
  private int currentPage = 0; //当前页面，从1开始查询
  private String keyword;
  /**
   * Holds the most recent search. loadMore resends it, and search callbacks compare themselves
   * against it to drop stale responses.
   */
  private PoiSearch poiSearch;
  private PoiSearch.Query query;
  private EasyRecyclerView recyclerView;
  private EditText edit_location;
  private TextView tv_cancle;
  private LocationAdapter adapter;
  private InputMethodManager inputMethodManager;

  /**
   * Inflates the layout, gives the adapter load-more and no-more footers, and sizes the popup to
   * fill its parent. Listeners are attached last, after every view reference has been assigned.
   */
  @SuppressLint("WrongConstant")
  public PopupSearchLocation(Context context, String curcity) {
    super(context);
    this.mContext = context;
    this.curcity = curcity;
    mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mContentView = mInflater.inflate(R.layout.fragment_pop_search_location, null);
    recyclerView = (EasyRecyclerView) mContentView.findViewById(R.id.recyclerView);
    edit_location = (EditText) mContentView.findViewById(R.id.edit_location);
    tv_cancle = (TextView) mContentView.findViewById(R.id.tv_cancle);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    adapter = new LocationAdapter(context);
    // Registers this popup as the load-more listener, so reaching the footer calls onLoadMore.
    adapter.setMore(R.layout.view_more_location, this);
    adapter.setNoMore(R.layout.view_nomore);
    recyclerView.setAdapter(adapter);
    this.setContentView(mContentView);
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    sp = context.getSharedPreferences(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, Context.MODE_PRIVATE);
    setOutsideTouchable(false);
    this.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
    // Focusable lets the EditText inside the popup take focus and keyboard input.
    this.setFocusable(true);
    this.setTouchable(true);
    initListener();
  }

  public void setCurcity(String curcity) {
    this.curcity = curcity;
  }

  public void initView() {

  }


  public void initListener() {
    edit_location.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only non-empty text starts a query, but the search action is reported as handled either
        // way.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          if (!StringUtils.isEmpty(v.getText().toString())) {
            hideSoftInput();
            keyword = v.getText().toString();
            doSearchQuery(keyword, curcity);
          }
          handled = true;
        }
        return handled;
      }
    });
    edit_location.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Every non-empty edit starts a new search; clearing the field starts none and leaves the
        // current list unchanged.
        if (!StringUtils.isEmpty(charSequence.toString())) {
          keyword = charSequence.toString();
          doSearchQuery(keyword, curcity);
        }
      }

      @Override
      public void afterTextChanged(Editable charSequence) {
      }
    });
    tv_cancle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Setting empty text fires onTextChanged with an empty string, which starts no search, so
        // the list cleared on the next line stays empty.
        edit_location.setText("");
        adapter.clear();
        hideSoftInput();
        dismiss();
      }
    });
    adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        LocationBean locationBean = adapter.getItem(position);
        // Rows with statu 3 are the placeholder added by onPoiSearched, and tapping them posts
        // nothing.
        if (locationBean.statu == 3) {
          return;
        }
        // The event carries the chosen bean together with the city the search was run in.
        BusProvider.getBusInstance().post(new SelectLocationEvent(locationBean, curcity));
      }
    });

  }

  public void showSoftInput() {
    /**
     * 延时500毫秒后再弹出输入法
     */
    edit_location.postDelayed(new Runnable() {
      @Override
      public void run() {
        edit_location.requestFocus();
        inputMethodManager.showSoftInput(edit_location, 2);

      }
    }, 500);
  }

  private void hideSoftInput() {
    inputMethodManager.hideSoftInputFromWindow(edit_location.getWindowToken(), 0);
  }

  /**
   * 开始进行poi搜索
   */
  public void doSearchQuery(String keyWord, String city) {
    // Clearing the list and resetting to page 1 makes a new keyword replace the list instead of
    // appending to it.
    adapter.clear();
    currentPage = 1;
    query = new PoiSearch.Query(keyWord, "", city);
    query.setPageSize(20);// 设置每页最多返回多少条poiitem
    query.setPageNum(currentPage);// 设置查第一页
    // The local final copy lets the listener check whether it is still the latest search. For
    // example, typing "ab" then "abc" quickly: when the "ab" response arrives, poiSearch already
    // points at the "abc" search, so that response is dropped.
    final PoiSearch search = new PoiSearch(mContext, query);
    poiSearch = search;
    poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
      @Override
      public void onPoiSearched(PoiResult poiResult, int i) {
        // Only the latest search may deliver results into the list.
        if (search == poiSearch) {
          PopupSearchLocation.this.onPoiSearched(poiResult, i);
        }
      }

      @Override
      public void onPoiItemSearched(PoiItem poiItem, int i) {
      }
    });
    poiSearch.searchPOIAsyn();
  }

  @Override
  public void onLoadMore() {
    loadMore();
  }

  public void loadMore() {
    // Reuses the same query and poiSearch objects, so the next page's callback passes the identity
    // check in doSearchQuery's listener.
    currentPage++;
    query.setPageNum(currentPage);// 设置查下一页
    poiSearch.searchPOIAsyn();
  }


  @Override
  public void onPoiSearched(PoiResult poiResult, int i) {
    // Paging stops on a null result, an empty item list, or a page count below currentPage - 1.
    // For example, with currentPage 3 and a page count of 1, 1 < 2 stops paging.
    if ((poiResult == null) || (poiResult.getPageCount() < currentPage - 1) || (poiResult.getPois() == null) || (poiResult.getPois().size() <= 0)) {
      adapter.stopMore();
    } else {
      List<LocationBean> sourceList = new ArrayList<>();
      for (PoiItem poiItem : poiResult.getPois()) {
        LocationBean locationBean = new LocationBean();
        StringBuilder address_detail = new StringBuilder();
        // Items from other cities are skipped, so a page of 20 can add fewer rows, or none.
        if (poiItem.getCityName().equals(curcity)) {
          address_detail.append(poiItem.getProvinceName())
              .append(poiItem.getCityName())
              .append(poiItem.getAdName())
              .append(poiItem.getSnippet());
          locationBean.address = poiItem.getTitle();
          locationBean.address_detail = address_detail.toString();
          locationBean.lat = poiItem.getLatLonPoint().getLatitude();
          locationBean.log = poiItem.getLatLonPoint().getLongitude();
          // Stores the keyword field as it is when the response arrives, which is the latest text
          // typed.
          locationBean.keyWord = keyword;
          sourceList.add(locationBean);
        }
      }
      // Appends, so page 2 rows follow page 1 rows.
      adapter.addAll(sourceList);
    }

    // Runs after every response, so a search that ends with no rows shows a single non-clickable
    // placeholder row.
    if (adapter.getAllData().size() == 0) {
      LocationBean locationBean = new LocationBean();
      locationBean.address = "\u65e0\u6cd5\u627e\u5230\u4f60\u7684\u4f4d\u7f6e";
      locationBean.statu = 3;
      adapter.add(locationBean);
    }
  }

  @Override
  public void onPoiItemSearched(PoiItem poiItem, int i) {

  }

  /**
   * Name of the private SharedPreferences file that the constructor opens into sp.
   */
  private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
  private static final String SHARE_PREFERENCE_SOFT_INPUT_SHOW = "soft_input_show";
  private SharedPreferences sp;
}
