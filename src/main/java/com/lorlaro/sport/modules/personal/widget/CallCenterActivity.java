/*
 * Shows the help-centre screen: a paged list of Q&A entries, a header grid of shortcut categories,
 * a category picker popup and a keyword search box. Refresh and load-more both go through
 * onRefresh and onLoadMore, which set mRequest.page and call the presenter; results are handled by
 * getQaDataCallBack or getQaDataError. The first page also supplies the categories and the
 * customer-service info that the grid, the picker and gotoNextActivity use later. Every navigation
 * choice (grid tap, picker pick, search submit) ends in gotoNextActivity, which picks the target
 * screen from the category id and the type flag.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.SelectPopupWindow1;
import com.lorlaro.sport.modules.personal.adapter.QaCateGridAdapter;
import com.lorlaro.sport.modules.personal.adapter.QaInfoListAdapter;
import com.lorlaro.sport.modules.personal.beans.KeFuInfoBean;
import com.lorlaro.sport.modules.personal.beans.QaCateBean;
import com.lorlaro.sport.modules.personal.beans.QaInfoBean;
import com.lorlaro.sport.modules.personal.presenter.QaDataPresenterImpl;
import com.lorlaro.sport.modules.personal.view.IGetQaDataView;
import com.lorlaro.sport.modules.personal.vo.request.GetQaDataRequest;
import com.lorlaro.sport.modules.personal.vo.response.QaDataResponse;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.Toast;

import java.util.ArrayList;
import java.util.List;

public class CallCenterActivity extends BaseActivity implements IGetQaDataView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {


    @Bind(R.id.tv_feed_back)
    TextView tv_feed_back;

    @Bind(R.id.ed_key)
    EditText ed_key;
    @Bind(R.id.ll_ed_hint)
    LinearLayout ll_ed_hint;
    @Bind(R.id.ll_qa_cate)
    LinearLayout ll_qa_cate;
    @Bind(R.id.tv_qa_cate)
    TextView tv_qa_cate;
    @Bind(R.id.recyclerView_qa)
    EasyRecyclerView recyclerView;
    @Bind(R.id.parent)
    View parent;

    /**
     * Created in initPresenter; onRefresh and onLoadMore send every page request through it.
     */
    private QaDataPresenterImpl mPresenter;
    /**
     * Grid inside the list header. It stays null until the header view is first created, so any
     * code that touches it must check for null.
     */
    private MyGridView mMgv_cate;
    private QaInfoListAdapter mAdapter;
    /**
     * Shared request whose page field tracks the last page asked for; load-more raises it and a
     * failure rolls it back.
     */
    private GetQaDataRequest mRequest;
    private QaCateGridAdapter mCateGridAdapter;
    /**
     * The full category list from the first page, with a 全部 entry added at index 0 so that its
     * positions line up with cates.
     */
    private List<QaCateBean> mCateList;
    /**
     * Customer-service contact, kept only when the response carries a non-empty phone; while it is
     * null, the contact entry in the grid does nothing.
     */
    private KeFuInfoBean mKeFuInfoBean;
    SelectPopupWindow1 selectPopupWindow1;
    /**
     * Names shown in the picker wheel, matching mCateList index for index.
     */
    private String[] cates;
    /**
     * Index into mCateList of the entry last picked in the popup.
     */
    private int selectedCate = 0;
    /**
     * Trimmed search text passed to the search screen when gotoNextActivity gets null data.
     */
    private String keyword = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mToolbar is inherited from BaseActivity; this screen turns off its system-window
        // fitting.
        mToolbar.setFitsSystemWindows(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetched here because showSoftInput and hideSoftInput both depend on it.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mAdapter = new QaInfoListAdapter(this);
        // The header inflates the category grid and wires its taps. A tapped item is sent with
        // type 1, so a real category opens its detail list and the added contact entry (id -1)
        // opens customer service.
        mAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(CallCenterActivity.this).inflate(R.layout.top_qa_center, parent, false);
                mMgv_cate = (MyGridView) view.findViewById(R.id.mgv_cate);
                mMgv_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        QaCateBean bean = (QaCateBean) parent.getItemAtPosition(position);
                        gotoNextActivity(bean, 1);
                    }
                });
                return view;
            }

            @Override
            public void onBindView(View view) {

            }
        });


    }

    @Override
    protected void initView() {
        super.initView();
        // Relies on mAdapter created in initData, so initData must run before this.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        // The load-more footer calls onLoadMore; the no-more footer appears once stopMore is
        // called after an empty page.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();


    }


    @Override
    protected void initEvent() {
        // onRefresh resets to page 1, so a pull-to-refresh rebuilds both the list and the
        // categories.
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                QaInfoBean infoBean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("title", infoBean.title);
                bundle.putString("url", infoBean.url);
                toActivity(QaDetailWebActivity.class, bundle);
                // Puts the search box back in its hint state after opening the detail screen.
                editReset();
            }
        });
        ll_qa_cate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showCate();
            }
        });
        tv_feed_back.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(FeedbackActivity.class);
            }
        });
        ll_ed_hint.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the hint swaps it for the real input and opens the keyboard.
                ll_ed_hint.setVisibility(View.GONE);
                showSoftInput();
            }
        });
        ed_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false lets the editor
                // keep its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String query = v.getText().toString();
                    // Input made only of whitespace counts as empty: keyword is cleared and a
                    // prompt asking for a keyword is shown instead of searching.
                    if (StringUtils.isEmpty(query.trim())) {
                        keyword = "";
                        Toast.makeText(CallCenterActivity.this, "请输入关键字", 0).show();
                    } else {
                        keyword = query.trim();
                        // A null category makes gotoNextActivity open the search results for
                        // keyword.
                        gotoNextActivity(null, 1);
                        hideSoftInput();
                        editReset();
                    }
                }
                return false;
            }
        });
    }

    private void showSoftInput() {
        ed_key.setVisibility(View.VISIBLE);
        ed_key.requestFocus();
        // Showing the keyboard is posted to the field's queue so that it runs after the visibility
        // and focus changes have been handled.
        ed_key.post(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(ed_key, 0);
            }
        });
    }

    /**
     * Returns the search area to its starting state: empty and hidden input, visible hint.
     */
    private void editReset() {
        ed_key.setText("");
        ed_key.setVisibility(View.GONE);
        ll_ed_hint.setVisibility(View.VISIBLE);
    }


    private InputMethodManager inputMethodManager;

    private void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(ed_key.getWindowToken(), 0);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_call_center);
    }


    @Override
    public void initPresenter() {
        mRequest = new GetQaDataRequest();
        mPresenter = new QaDataPresenterImpl(this);
    }

    @Override
    public void getQaDataCallBack(QaDataResponse response) {
        // A non-zero code is handled exactly like a network error.
        if (response.code == 0) {
            // Page 1 means a refresh, so old items are dropped and the refresh spinner is stopped
            // before new items are added.
            if (mRequest.page == 1) {
                mAdapter.clear();
                recyclerView.setRefreshing(false);
            }
            if (response.data.list != null && response.data.list.size() > 0) {
                mAdapter.addAll(response.data.list);
            } else {
                mAdapter.stopMore();
            }
            if (mRequest.page == 1) {
                if (response.data.cats != null && response.data.cats.size() > 0) {
                    int catNum = response.data.cats.size();
                    mCateList = response.data.cats;
                    List<QaCateBean> cateList = new ArrayList<>();
                    // The grid gets at most the first three categories plus the contact entry. For
                    // example, categories A, B, C, D give the grid A, B, C, contact, while a
                    // single category A gives A, contact.
                    if (catNum >= 3) {
                        cateList.add(response.data.cats.get(0));
                        cateList.add(response.data.cats.get(1));
                        cateList.add(response.data.cats.get(2));
                    } else if (catNum >= 2) {
                        cateList.add(response.data.cats.get(0));
                        cateList.add(response.data.cats.get(1));
                    } else {
                        cateList.add(response.data.cats.get(0));
                    }
                    QaCateBean kefuBean = new QaCateBean();
                    // Id -1 is the marker gotoNextActivity uses to open customer service instead
                    // of a category.
                    kefuBean.id = -1;
                    kefuBean.name = "联系客服";
                    cateList.add(kefuBean);
                    QaCateBean allBean = new QaCateBean();
                    allBean.id = 0;
                    allBean.name = "全部";
                    // This inserts into the response's own list, which mCateList refers to. With
                    // A, B, C, D it becomes 全部, A, B, C, D, and cates gets those five names in the
                    // same order, so a picker index maps straight back to mCateList.
                    mCateList.add(0, allBean);
                    cates = new String[mCateList.size()];
                    for (int i = 0; i < mCateList.size(); i++) {
                        cates[i] = mCateList.get(i).name;
                    }
                    mCateGridAdapter = new QaCateGridAdapter(this, cateList);
                    // Set after 500 ms, and only if mMgv_cate exists, because the grid lives in
                    // the header view and may not have been created yet.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mMgv_cate != null && mCateGridAdapter != null)
                                mMgv_cate.setAdapter(mCateGridAdapter);
                        }
                    }, 500);
                }
                // Contact info without a phone is ignored, leaving any earlier value in place.
                if (response.data.extra != null && !StringUtils.isEmpty(response.data.extra.phone)) {
                    mKeFuInfoBean = response.data.extra;
                }
            }
        } else {
            getQaDataError();
        }
    }

    @Override
    public void getQaDataError() {
        // Undoes the increment from onLoadMore so that the next load-more retries the same page;
        // for example, a failed page 3 leaves page at 2. Page 1 is never lowered.
        if (mRequest.page > 1) {
            mRequest.page--;
        }
        recyclerView.setRefreshing(false);
        hideProgress();
    }

    @Override
    public void onRefresh() {
        mRequest.page = 1;
        mPresenter.getQaData(mRequest);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the call; getQaDataError lowers it again if the request fails.
        mRequest.page++;
        mPresenter.getQaData(mRequest);
    }

    private void showCate() {
        // Does nothing until a first page has supplied categories, or while a picker is already
        // showing.
        if (cates != null && cates.length != 0) {
            if (selectPopupWindow1 == null || !selectPopupWindow1.isShowing()) {
                selectPopupWindow1 = new SelectPopupWindow1(this);
                // The wheel is registered under an empty key, the same key used to read the chosen
                // index back in the OK handler.
                selectPopupWindow1.addWheelView("", cates, 0);
                selectPopupWindow1.setType("问题类型");
                selectPopupWindow1.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                selectPopupWindow1.setOnClickOk(new SelectPopupWindow1.OnClickOk() {
                    @Override
                    public void dismiss() {
                        selectPopupWindow1.dismiss();
                        // The index matches mCateList, so index 0 picks 全部 (id 0) and, through
                        // type 2, opens the search results with cat_id 0.
                        selectedCate = selectPopupWindow1.getValues().get("");
                        QaCateBean bean = mCateList.get(selectedCate);
                        gotoNextActivity(bean, 2);
                    }
                });
                selectPopupWindow1.setOnClickCancel(new SelectPopupWindow1.OnClickCancel() {
                    @Override
                    public void dismiss() {
                        selectPopupWindow1.dismiss();
                    }
                });

                selectPopupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full window opacity whenever the popup closes, whether by OK,
                        // by cancel or otherwise.
                        setBackgroundAlpha(1f);
                    }
                });
            }
        }
    }

    /**
     * Changes the alpha of the whole activity window, where 1f is fully opaque.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Decides where to go. Null data means a keyword search. Any id other than -1 opens that
     * category, as a detail list for type 1 or as search results for type 2. Id -1 opens customer
     * service only if mKeFuInfoBean was received; otherwise nothing happens.
     */
    private void gotoNextActivity(QaCateBean data, int type) {
        // type 1 相应分类 2 搜索
        if (data == null) {
            Bundle bundle = new Bundle();
            bundle.putString("keyword", keyword);
            toActivity(QaSearchResultActivity.class, bundle);
            editReset();
        } else if (data.id != -1) {
            Bundle bundle = new Bundle();
            bundle.putString("title", data.name);
            bundle.putInt("cat_id", data.id);
            if (type == 1)
                toActivity(QaDetailListActivity.class, bundle);
            else
                toActivity(QaSearchResultActivity.class, bundle);
            editReset();
        } else if (mKeFuInfoBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("kefu", mKeFuInfoBean);
            // Unlike the other branches, this one does not reset the search box.
            toActivity(CallKeFuActivity.class, bundle);
        }
    }
}
