/*
 * Runs a full-screen place search. Text typed into edit_location is sent as a Baidu Map POI search
 * limited to one city, and the matches fill a paged list; tapping an item posts it on the app
 * event bus as a SelectLocationEvent. Each new keyword goes through doSearchQuery, which clears
 * the list, resets the page to 0 and creates a fresh PoiSearch; loadMore then asks that same
 * search object for the next page of 20. Every page arrives in poiSearchResultListener, which
 * keeps only places in curcity and adds a placeholder row that cannot be selected when the list
 * ends up empty. The query itself uses city, while the filter and the posted event use curcity.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CustomToast;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.SelectLocationEvent;
import com.lorlaro.sport.modules.archive.adapter.LocationAdapter;
import com.lorlaro.sport.modules.archive.beans.LocationBean;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PopupSearchLocation extends PopupWindow implements RecyclerArrayAdapter.OnLoadMoreListener {
    private LayoutInflater mInflater;
    private View mContentView;
    Context mContext;
    private EasyRecyclerView recyclerView;
    private EditText  edit_location;
    private TextView tv_cancle;

    private LocationAdapter adapter;

    /**
     * City passed to the latest doSearchQuery; loadMore reuses it, so later pages search the same
     * city.
     */
    public String  city;
    private String  curcity;//当前用户所在界面应当展示的城市
    /**
     * Page index of the latest request, starting at 0; it rises by one on each loadMore and is
     * reset by each new query.
     */
    private int currentPage = 0;
    private String keyword;//搜索关键字

    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_SHOW ="soft_input_show";
    private SharedPreferences sp;

    private PoiSearch mPoiSearch = null;


    /**
     * Changes only the filter and event city; a running query keeps its city until doSearchQuery
     * is called again.
     */
    public void setCurcity(String city) {
        this.curcity = city;
    }

    public PopupSearchLocation(Context context,String city) {
        super(context);
        this.mContext = context;
        this.curcity=city;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(
                R.layout.fragment_pop_search_location, null);

        this.recyclerView = (EasyRecyclerView) mContentView.findViewById(R.id.recyclerView);
        this.edit_location = (EditText) mContentView.findViewById(R.id.edit_location);
        this.tv_cancle = (TextView) mContentView.findViewById(R.id.tv_cancle);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //构建适配器
        adapter = new LocationAdapter(mContext);
        //为Adapter加载更多
        adapter.setMore(R.layout.view_more_location, this);
        // This footer is shown once stopMore is called after a page that adds no rows.
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.setAdapter(adapter);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fetched once here because both showSoftInput and hideSoftInput use it.
        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        sp = mContext.getSharedPreferences(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, Context.MODE_PRIVATE);


        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        setFocusable(true);
        setTouchable(true);
        initListener();

        // 初始化搜索模块，注册搜索事件监听
        mPoiSearch = PoiSearch.newInstance();
        // This first instance feeds the shared listener directly; doSearchQuery replaces it on the
        // first query.
        mPoiSearch.setOnGetPoiSearchResultListener(poiSearchResultListener);

    }

    public void initView() {

    }

    public void initListener() {

        edit_location.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                // Other editor actions return false, so their default handling still applies; the
                // search action is consumed even when the field is empty.
                if(i == EditorInfo.IME_ACTION_SEARCH) {
                    //在这里获取数据
                    if (!StringUtils.isEmpty(textView.getText().toString())){
                        hideSoftInput();
                        keyword=textView.getText().toString();
                        doSearchQuery(keyword,curcity);
                    }


                    return true;
                }
                return false;
            }
        });

        edit_location.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                //在这里获取数据
                if (!StringUtils.isEmpty(charSequence.toString())) {
                    // Every non-empty edit starts a fresh search, so typing "park" one letter at a
                    // time issues four queries. Emptying the field starts no search and leaves the
                    // last results in place.
                    keyword=charSequence.toString();
                    doSearchQuery(keyword,curcity);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty string, which the watcher
                // skips, so no search starts; the list is then cleared explicitly.
                edit_location.setText("");
                adapter.clear();
                hideSoftInput();
                dismiss();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LocationBean item =   adapter.getItem(position);
                // Status 3 marks the placeholder row added when nothing matched, and tapping it
                // posts nothing. Posting does not dismiss the popup.
                if (item.statu==3){
                    return;
                }

                BusProvider.getBusInstance().post(new SelectLocationEvent(item,curcity));

            }
        });

    }

    private InputMethodManager inputMethodManager;

    public void showSoftInput() {
        // The focus and keyboard request runs 500 ms later on the field's message queue rather
        // than at once.
        edit_location.postDelayed(new Runnable() {
            @Override
            public void run() {
                edit_location.requestFocus();
                inputMethodManager.showSoftInput(edit_location, InputMethodManager.SHOW_FORCED);
            }
        }, 500);

    }

    private void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(edit_location.getWindowToken(), 0);
    }


    /**
     * 开始进行poi搜索
     * city	        POI搜索的城市
     * cityLimit	是否限城市内搜索
     * scope	    搜索范围: 1.一般范围 2.详细范围
     * pageNum	    分页索引
     * pageCapacity	分页容量
     * keyword	    搜索关键字
     */
    public void doSearchQuery(String keyword,String city) {


        // A new query clears the old results and restarts at page 0, the search's first page, so
        // pages from an earlier keyword are never mixed in.
        adapter.clear();
        currentPage=0;
        this.city=city;
        // Each query gets its own PoiSearch, and its listener forwards a result only while that
        // object is still mPoiSearch. A late reply to an older keyword therefore cannot add rows
        // after a newer query has cleared the list.
        final PoiSearch search = PoiSearch.newInstance();
        mPoiSearch = search;
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // Only the latest search may deliver results into the list.
                if (search == mPoiSearch) {
                    poiSearchResultListener.onGetPoiResult(result);
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {
            }
        });
        mPoiSearch.searchInCity((new PoiCitySearchOption())
                .city(city) //必填
                .cityLimit(true) //城市内检索，设为true时仅检索本城市的POI
                .scope(2)
                .pageNum(currentPage)
                .pageCapacity(20)
                .keyword(keyword));


    }

    public void loadMore() {


        // Reuses the keyword, city and search object of the last doSearchQuery, so the next page
        // (page 1 after page 0, for example) arrives through that query's forwarding listener.
        currentPage += 1;
        mPoiSearch.searchInCity((new PoiCitySearchOption())
                .city(city) //必填
                .cityLimit(true) //城市内检索，设为true时仅检索本城市的POI
                .scope(2)
                .pageNum(currentPage)
                .pageCapacity(20)
                .keyword(keyword));

    }

    @Override
    public void onLoadMore() {
        loadMore();
    }


    OnGetPoiSearchResultListener poiSearchResultListener = new OnGetPoiSearchResultListener() {
        public void onGetPoiResult(PoiResult result) {
            //获取POI检索结果

            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                CustomToast.showErrorToast(mContext, "抱歉，未找到结果");
                return ;
            }
            // Rows are added only when the page has POIs and the total page count is at least
            // currentPage - 1; for example, on page 3 with 2 total pages, 2 >= 2 passes. Otherwise
            // stopMore ends loading more pages.
            if (result.getTotalPageNum() >= currentPage - 1 && result.getAllPoi() != null && result.getAllPoi().size() > 0) {
                //循环PoiInfo类
                List<LocationBean>  data=new ArrayList<>();
                for (PoiInfo info : result.getAllPoi()) {
                    LocationBean   bean=new LocationBean();

                    StringBuilder strInfo = new StringBuilder();
                    // Places outside curcity are skipped, so a page can add fewer than 20 rows, or
                    // none.
                    if (!info.getCity().equals(curcity)){
                        continue;
                    }
                    strInfo.append(info.getAddress());

                    // The POI's name goes into address and its street address into address_detail.
                    bean.address=info.getName();
                    bean.address_detail=strInfo.toString();

                    bean.lat = info.getLocation().latitude;
                    bean.log=info.getLocation().longitude;

                    bean.keyWord=keyword;


                    data.add(bean);

                }

                adapter.addAll(data);

            } else {
                adapter.stopMore();
            }

            // Runs after every page, so the placeholder appears only while no page so far has
            // produced a row in curcity; its statu of 3 makes item clicks ignore it.
            if (adapter.getAllData().size()==0){
                LocationBean bean=new LocationBean();
                bean.address="无法找到你的位置";
                bean.statu=3;
                adapter.add(bean);
            }

        }

        public void onGetPoiDetailResult(PoiDetailResult result) {
            //获取Place详情页检索结果
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }
    };
}
