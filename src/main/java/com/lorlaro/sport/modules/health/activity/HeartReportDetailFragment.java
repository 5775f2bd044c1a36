/*
 * Renders one child item of the report, showing its score, title, info text, advice, remark and
 * factor list. newInstance packs the bean, a can_load flag and the position into the arguments,
 * and initView reads the bean back, fills the views and hides each section that has nothing to
 * show. The advice text depends on the host activity's mode, so the fragment must be hosted by
 * HeartReportDetailActivity, and mode must be set before the view is built.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.modules.health.adapter.HeartReportDetailAdapter;
import com.lorlaro.sport.modules.health.response.HeartAnswerDetailResponse;

public class HeartReportDetailFragment extends BaseFragment {


    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_advise)
    LinearLayout llAdvise;

    private HeartReportDetailAdapter adapter;
    private HeartAnswerDetailResponse.DataBean.WenjuanChildBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_heart_report;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(),RecyclerView.VERTICAL,false));
        adapter = new HeartReportDetailAdapter(getLifecycleActivity());
        recyclerView.setAdapter(adapter);

        // Arguments exist only when the fragment was created through newInstance; otherwise
        // getArguments returns null and this line throws.
        bean = (HeartAnswerDetailResponse.DataBean.WenjuanChildBean) getArguments().getSerializable("data");
        // Concatenating with "" turns the score into text, so setText takes the String overload.
        tvScore.setText(bean.getScore() + "");
        // A null or empty result title falls back to a fixed two-line default title.
        if (TextUtils.isEmpty(bean.getResult_title())){
            tvTopTitle.setText("您孩子的\n问卷评估得分");
        }else {
            tvTopTitle.setText(bean.getResult_title());
        }
        tvResult.setText(bean.getInfo());
        // The cast throws if the fragment is hosted by any other activity. When mode is null,
        // tvSuggest keeps its layout text.
        String mode = ((HeartReportDetailActivity) getLifecycleActivity()).getMode();
        if (mode!=null){
            if (mode.equals("2")){
                tvSuggest.setText("");
                // In mode "2" each factor_info is appended after trimming the text built so far,
                // with no separator: " a " then "b" gives "ab". The factor list must be non-null
                // in this mode.
                for (HeartAnswerDetailResponse.DataBean.WenjuanChildBean.FactorListBean factorListBean : bean.getFactor_list()) {
                    tvSuggest.setText(tvSuggest.getText().toString().trim()+""+ factorListBean.getFactor_info());
                }
            }else {
                tvSuggest.setText(bean.getXingwei_advice());
            }
        }

        if (TextUtils.isEmpty(bean.getRemark())) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            tvContent.setText(bean.getRemark());
        }
        // The reason section is shown only when the factor list gives the adapter at least one
        // item.
        adapter.setDataList(bean.getFactor_list());
        if (adapter.getItemCount()==0){
            llReason.setVisibility(View.GONE);
        }else {
            llReason.setVisibility(View.VISIBLE);
        }
        // This check runs after both mode branches, so blank advice from any source, including
        // layout text when mode is null, hides the advice section.
        if (tvSuggest.getText().toString().trim().isEmpty()){
            llAdvise.setVisibility(View.GONE);
        }else {
            llAdvise.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    public static HeartReportDetailFragment newInstance(HeartAnswerDetailResponse.DataBean.WenjuanChildBean bean, boolean can_load, int i) {
        Bundle args = new Bundle();
        HeartReportDetailFragment fragment = new HeartReportDetailFragment();
        args.putSerializable("data", bean);
        args.putBoolean("can_load", can_load);
        args.putInt("position", i);
        fragment.setArguments(args);
        return fragment;
    }

}
