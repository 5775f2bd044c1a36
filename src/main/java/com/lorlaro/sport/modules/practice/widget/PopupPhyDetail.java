/*
 * Shows a content-sized popup listing physical-condition type rows through PhyStatusPopAdapter,
 * under a monthly title. The adapter is built once over a list that setList later clears and
 * refills in place. Only types with num above 0 are kept, and a kept type with key "shiyu" changes
 * the title text.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.modules.health.adapter.PhyStatusPopAdapter;
import com.lorlaro.sport.modules.health.weight.PhysicalConditionBarBean;
import com.lorlaro.sport.modules.health.weight.PhysicalTypeBean;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 身体状况详情弹窗
 */
public class PopupPhyDetail extends PopupWindow {

    Context mContext;

    private View mContentView;

    private LayoutInflater mInflater;
    private MyListView listview;
    private PhyStatusPopAdapter adapter;
    /**
     * The same object is handed to the adapter, so setList must mutate it and not replace it, or
     * the adapter would keep showing the old rows.
     */
    private List<PhysicalTypeBean> list;
    private TextView tv_time;

    public PopupPhyDetail(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.fragment_pop_phy_detail, null);
        listview = mContentView.findViewById(R.id.listview);
        tv_time = mContentView.findViewById(R.id.tv_time);
        setContentView(mContentView);
        setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        setFocusable(true);
        setTouchable(true);
        initListener();
        // Creates the adapter inside the constructor, so setList can always call
        // notifyDataSetChanged on it.
        initView();
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new PhyStatusPopAdapter(list, mContext);
        listview.setAdapter(adapter);
    }

    private void initListener() {
    }

    public void setList(PhysicalConditionBarBean itemBean) {
        // A null or empty bean list leaves the previous rows and title untouched.
        if (itemBean.list != null && itemBean.list.size() > 0) {
            list.clear();
            boolean hasShiyu = false;
            for (PhysicalTypeBean typeBean : itemBean.list) {
                // Filters out zero and negative counts. For example, types with nums 2, 0 and 1
                // produce two rows.
                if (typeBean.num>0) {
                    // The null check comes first so a type with no key is simply treated as not
                    // "shiyu".
                    if (typeBean.key != null && typeBean.key.equals("shiyu")) {
                        hasShiyu = true;
                    }
                    list.add(typeBean);
                }
            }
            adapter.notifyDataSetChanged();
            // With an empty month the title keeps its previous text, even though the rows were
            // replaced.
            if (!StringUtils.isEmpty(itemBean.month)) {
                // The two titles differ only by three trailing spaces, added when a kept type had
                // key "shiyu".
                if(hasShiyu){
                    tv_time.setText(itemBean.month + "月身体状况结果   ");
                }else {
                    tv_time.setText(itemBean.month + "月身体状况结果");
                }
            }
        }
    }

}
