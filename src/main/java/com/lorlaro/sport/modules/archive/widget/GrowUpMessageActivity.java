/*
 * Lists the logged-in user's stored messages whose IsActivity flag is false, newest first, and
 * opens GrowUpDetailActivity for a tapped one. initData queries those rows into zoneMsgBeanList
 * and at once deletes them from the database, so the screen holds the only copy unless they are
 * stored again. initView gives that list to the adapter or shows the empty view, so it relies on
 * initData having run first. initEvent connects the delete icon to a confirmation dialog and
 * connects item taps to navigation, and either of two bus events closes the screen.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.ZoneMsgEntity;
import com.lorlaro.sport.db.greendao.ZoneMsgEntityDao;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.archive.adapter.GrowUpMessageAdapter;
import com.lorlaro.sport.modules.archive.event.GoToHealthPlanEvent;
import com.lorlaro.sport.modules.archive.event.GoToHealthPlanNoticeEvent;
import com.lorlaro.sport.utils.DialogHelp;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class GrowUpMessageActivity extends StuBaseActivity {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @BindView(R.id.text_del)
    ImageView text_del;

    /**
     * Rows loaded in initData and read by initView; set to null once the user confirms clearing.
     */
    private List<ZoneMsgEntity> zoneMsgBeanList;

    GrowUpMessageAdapter messageAdapter;

    @BindView(R.id.al_main)
    AppBarLayout al_main;

    /**
     * Built on the first tap of the delete icon and reused for later taps.
     */
    private DialogFragmentWithConfirm clearDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        zoneMsgBeanList = new ArrayList<>();
        messageAdapter = new GrowUpMessageAdapter(this);
        // Load the current user's non-activity messages, newest first
        zoneMsgBeanList = GreenDBUtil.getDaoSession().getZoneMsgEntityDao().queryBuilder()
                .where(ZoneMsgEntityDao.Properties.Uid.eq(AppContext.getInstance().getLoginInfoFromDb().getUid()),
                        ZoneMsgEntityDao.Properties.IsActivity.eq(false))
                .orderDesc(ZoneMsgEntityDao.Properties.Time)
                .list();
        // Stored messages are removed once they have been loaded
        GreenDBUtil.getDaoSession().getZoneMsgEntityDao().deleteInTx(zoneMsgBeanList);
    }

    @Override
    protected void initEvent() {
        text_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClearDialog();
            }
        });
        // Each tap passes the item's evaluation id as the int extra "id"; types "4" and "5" also
        // set "hideInput" to true. Example: an item with id "12" and type "5" opens the detail
        // screen with id=12 and hideInput=true, while type "3" gives only id=12.
        messageAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null item at the tapped position ends the handler without navigating.
                if (messageAdapter.getItem(position) == null) {
                    return;
                }
                String evaluationId = messageAdapter.getItem(position).getEvaluation_id();
                String type = messageAdapter.getItem(position).getType();
                Bundle bundle = new Bundle();
                // The evaluation id must be a decimal integer string, since Integer.parseInt
                // throws NumberFormatException otherwise; the type must be non-null for the equals
                // checks below.
                bundle.putInt("id", Integer.parseInt(evaluationId));
                if (type.equals("4") || type.equals("5")) {
                    bundle.putBoolean("hideInput", true);
                }
                toActivity(GrowUpDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_grow_up_message);
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(messageAdapter);
        // A null or empty list leaves the adapter empty and shows the empty view instead of rows.
        if (zoneMsgBeanList != null && zoneMsgBeanList.size() > 0) {
            messageAdapter.addAll(zoneMsgBeanList);
        } else {
            recyclerView.showEmpty();
        }
    }

    private void showClearDialog() {
        // With no rows in the adapter, a toast is shown and no dialog opens.
        if (messageAdapter.getCount() == 0) {
            showToast("\u6682\u65e0\u53ef\u6e05\u9664\u6d88\u606f");
            return;
        }
        if (clearDialog == null) {
            clearDialog = DialogHelp.newInstance(
                    "\u5f53\u524d\u663e\u793a\u7684\u7cfb\u7edf\u6d88\u606f\u5c06\u88ab\u6e05\u9664\uff0c\u662f\u5426\u7ee7\u7eed\u6e05\u9664\uff1f",
                    "\u786e\u5b9a", "\u53d6\u6d88",
                    new OnClickOkListener() {
                        @Override
                        public void onCLickOk(String s) {
                            // Confirming deletes the loaded rows from the database again, drops
                            // the list reference and switches the list to its empty view.
                            GreenDBUtil.getDaoSession().getZoneMsgEntityDao().deleteInTx(zoneMsgBeanList);
                            zoneMsgBeanList = null;
                            recyclerView.showEmpty();
                        }
                    },
                    new OnClickCancleListener() {
                        @Override
                        public void onClickCancle(String s) {
                            // Cancelling only dismisses the dialog; nothing is deleted.
                            clearDialog.dismiss();
                        }
                    },
                    "clear");
        }
        clearDialog.show(getSupportFragmentManager(), "clear");
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Otto calls these only while the activity is registered on the bus; both events simply finish
     * the screen.
     */
    @Subscribe
    public void subGoToHealthPlanEvent(GoToHealthPlanEvent event) {
        finish();
    }

    @Subscribe
    public void subGoToHealthPlanNoticeEvent(GoToHealthPlanNoticeEvent event) {
        finish();
    }
}
