/*
 * Shows a dialog that lists a set of strings, one row per string, with a cancel text that closes
 * it. A caller hands the strings over through setAdapter before the view is built. initData then
 * creates an empty bean list and an adapter over it, and initView attaches the adapter, wraps each
 * stored string in a MianzeBean and notifies the adapter. onCreateView first styles the dialog
 * window: transparent background, no title, an animation style, side padding and a width that
 * depends on the screen.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.common.views.ConstraintHeightListView;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.health.adapter.MianzeAdapter;
import com.lorlaro.sport.modules.health.bean.MianzeBean;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.ArrayList;

public class DialogFragmentMianZe extends BaseFragment {
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.listview)
    ConstraintHeightListView listview;

    private String message;
    private String cancel;
    private String ok;
    private String tag;
    private String title;
    private MianzeAdapter adapter;
    /**
     * List handed to the adapter in initData; initView appends to it directly, so the adapter only
     * shows the rows after notifyDataSetChanged.
     */
    private ArrayList<MianzeBean> mianzeBeanArrayList;
    /**
     * Strings set by setAdapter; they are read only once, in initView, so strings set after the
     * view is built are not shown.
     */
    private ArrayList<String> mianzeList;
    protected OnClickOkListener onClickOkListener;
    protected OnClickCancleListener onClickCancleListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_mianze;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;

        Window window = getDialog().getWindow();
        View dialogView = window.getDecorView();
        // Padding of space_30 on the left and right of the decor view keeps the dialog off the
        // screen edges when it matches the parent width.
        dialogView.setPadding((int) getResources().getDimension(R.dimen.space_30), 0, (int) getResources().getDimension(R.dimen.space_30), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayUtil displayUtil = new DisplayUtil(getContext());
        int widthDP = displayUtil.getWidthInDp(getContext());
        // On screens at least 800dp wide the dialog gets a fixed width of 540 pixels, because
        // LayoutParams.width is in pixels. A 411dp phone instead gets the full width less the side
        // padding.
        if (widthDP >= 800) {
            lp.width = 540;
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initEvent() {
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        mianzeBeanArrayList = new ArrayList<>();
        adapter = new MianzeAdapter(mianzeBeanArrayList, getContext());
    }

    @Override
    public void initView() {
        listview.setAdapter(adapter);
        if(mianzeList != null){
            for(String mianData : mianzeList){
                MianzeBean mianzeBean = new MianzeBean(mianData);
                mianzeBeanArrayList.add(mianzeBean);
            }
        }
        adapter.notifyDataSetChanged();

    }
    public void setMessage(String message){this.message = message;}

    public void setAdapter(ArrayList<String> mianzeList){
        // A null list is ignored, which keeps any list set earlier.
        if(mianzeList != null){
            this.mianzeList = mianzeList;
        }
    }

    public void setTag(String tag){this.tag = tag;}

    public void setOk(String ok){this.ok = ok;}

    public void setCancel(String cancel){this.cancel = cancel;}

    public void setTitle(String title){this.title = title;}

    public void setOnClickOkListener(OnClickOkListener onClickOkListener){this.onClickOkListener = onClickOkListener;}

    public void setOnClickCancleListener(OnClickCancleListener onClickCancleListener){this.onClickCancleListener = onClickCancleListener;}
}
