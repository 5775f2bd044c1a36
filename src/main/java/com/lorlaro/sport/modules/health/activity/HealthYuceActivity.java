/*
 * Loads a health prediction and shows it in up to four sections. initPresenter creates the
 * presenter that initView then calls, so initPresenter has to run first. The result arrives in
 * getHealthYuceSuccess, which walks each inner list of the response and runs setItem once per
 * category label. setItem reveals the matching section, rebuilds its legend of coloured chips, and
 * paints the current and predicted circles and texts in the colours of the matching legend
 * entries. Afterwards the empty view is shown whenever no section made ll_yuce visible.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.CircleView;
import com.lorlaro.sport.common.views.DoubleCircleView;
import com.lorlaro.sport.common.views.FlowLayout;
import com.lorlaro.sport.modules.health.iview.IHealthYuce;
import com.lorlaro.sport.modules.health.presenter.GetHealthYucePresenter;
import com.lorlaro.sport.modules.health.response.HealthYuceResponse;

import java.util.List;

public class HealthYuceActivity extends StuBaseActivity implements IHealthYuce{

    /**
     * Created in initPresenter and used by initView to start the request; it is null before
     * initPresenter runs.
     */
    GetHealthYucePresenter yucePresenter;
    /**
     * Current and predicted views plus the legend layout for the "肥胖等级" section; the groups below
     * follow the same cur/next pattern for the other labels.
     */
    @BindView(R.id.feipang_circle_cur)
    DoubleCircleView feipang_circle_cur;
    @BindView(R.id.feipang_tv_cur)
    TextView feipang_tv_cur;
    @BindView(R.id.feipang_circle_next)
    DoubleCircleView feipang_circle_next;
    @BindView(R.id.feipang_tv_next)
    TextView feipang_tv_next;
    @BindView(R.id.feipang_flow_layout)
    FlowLayout feipang_flow_layout;
    @BindView(R.id.shengao_circle_cur)
    DoubleCircleView shengao_circle_cur;
    @BindView(R.id.shengao_tv_cur)
    TextView shengao_tv_cur;
    @BindView(R.id.shengao_circle_next)
    DoubleCircleView shengao_circle_next;
    @BindView(R.id.shengao_tv_next)
    TextView shengao_tv_next;
    @BindView(R.id.shengao_flow_layout)
    FlowLayout shengao_flow_layout;
    @BindView(R.id.left_circle_cur)
    DoubleCircleView left_circle_cur;
    @BindView(R.id.left_tv_cur)
    TextView left_tv_cur;
    @BindView(R.id.left_circle_next)
    DoubleCircleView left_circle_next;
    @BindView(R.id.left_tv_next)
    TextView left_tv_next;
    @BindView(R.id.right_circle_cur)
    DoubleCircleView right_circle_cur;
    @BindView(R.id.right_tv_cur)
    TextView right_tv_cur;
    @BindView(R.id.right_circle_next)
    DoubleCircleView right_circle_next;
    @BindView(R.id.right_tv_next)
    TextView right_tv_next;
    @BindView(R.id.right_flow_layout)
    FlowLayout right_flow_layout;
    /**
     * Section containers, each made visible by setItem only when its label matches; ll_yuce wraps
     * them and decides whether ll_empty is shown.
     */
    @BindView(R.id.ll_peipang)
    LinearLayout ll_peipang;
    @BindView(R.id.ll_shengao)
    LinearLayout ll_shengao;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.ll_yuce)
    LinearLayout ll_yuce;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;


    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_yuce);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initPresenter() {
        yucePresenter = new GetHealthYucePresenter(this);

    }

    @Override
    protected void initView() {
        super.initView();
        // Starts the fetch; the answer comes back through getHealthYuceSuccess or
        // getHealthYuceError.
        yucePresenter.healthYuce();
    }


    @Override
    public void getHealthYuceSuccess(HealthYuceResponse bean) {
        if (bean.code == 0) {
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                List<List<HealthYuceResponse.DataBean.ListBeanX>> list = bean.getData().getList();
                // Each inner list is run through all four labels, and they all share the same
                // views. So when several lists match one label, the last matching list wins.
                for (List<HealthYuceResponse.DataBean.ListBeanX> li : list) {
                    setItem(li, "肥胖等级", feipang_flow_layout, feipang_circle_cur, feipang_circle_next, feipang_tv_cur, feipang_tv_next);
                    setItem(li, "身高发育", shengao_flow_layout, shengao_circle_cur, shengao_circle_next, shengao_tv_cur, shengao_tv_next);
                    setItem(li, "左眼", right_flow_layout, left_circle_cur, left_circle_next, left_tv_cur, left_tv_next);
                    setItem(li, "右眼", right_flow_layout, right_circle_cur, right_circle_next, right_tv_cur, right_tv_next);
                }
            }
        }
        // Runs even when code is not 0. ll_yuce becomes visible only when at least one setItem
        // call matched; otherwise ll_empty is shown.
        if (ll_yuce.getVisibility() == View.VISIBLE) {
            ll_empty.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Fills one section when the inner list's entry at pos has a field equal to s; otherwise it
     * changes nothing.
     */
    private void setItem(List<HealthYuceResponse.DataBean.ListBeanX> li, String s, FlowLayout flowLayout, DoubleCircleView circle_cur,
                         DoubleCircleView circle_next, TextView tv_cur, TextView tv_next) {
        // "右眼" reads the second entry when the list has at least two, and every other label reads
        // the first. For a list of [left-eye entry, right-eye entry], "左眼" checks index 0 and "右眼"
        // checks index 1.
        int pos = 0;
        if (s.equals("右眼") && li != null && li.size() > 1) {
            pos = 1;
        }
        if (li != null && li.size() > 0 && li.get(pos) != null && li.get(pos).getField().equals(s)) {
            ll_yuce.setVisibility(View.VISIBLE);
            if (s.equals("肥胖等级")) {
                ll_peipang.setVisibility(View.VISIBLE);
            } else if (s.equals("身高发育")) {
                ll_shengao.setVisibility(View.VISIBLE);
            } else if (s.equals("左眼")) {
                ll_left.setVisibility(View.VISIBLE);
            } else if (s.equals("右眼")) {
                ll_right.setVisibility(View.VISIBLE);
            }

            // Both colours start at #C7C7C7 and keep that value unless a legend entry's name
            // equals cur or yuce.
            String nowColor = "#C7C7C7";
            String nosextColor = "#C7C7C7";
            if (li.get(pos).getList() != null) {
                // Cleared before re-adding so repeated calls do not stack duplicate chips. When
                // getList is null, the old chips and the default colours are kept.
                flowLayout.removeAllViews();
                for (HealthYuceResponse.DataBean.ListBeanX.ListBean lb : li.get(pos).getList()) {
                    // Example: legend names A, B and C with cur "B" and yuce "C" take nowColor
                    // from B and nosextColor from C. If two entries share a name, the later one's
                    // colour is used.
                    if (lb.getName().equals(li.get(pos).getCur())) {
                        nowColor = lb.getColor();
                    }
                    if (lb.getName().equals(li.get(pos).getYuce())) {
                        nosextColor = lb.getColor();
                    }
                    // Inflated with attachToRoot false so the layout params come from flowLayout,
                    // then added explicitly on the next lines.
                    LinearLayout top = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_feipang_status, flowLayout, false);
                    TextView tv_status = (TextView) top.findViewById(R.id.tv_status);
                    CircleView circleView = (CircleView) top.findViewById(R.id.circle_view);
                    // Color.parseColor throws IllegalArgumentException for a colour string it
                    // cannot parse, which ends the whole callback at that point.
                    circleView.setColor(Color.parseColor(lb.getColor()));
                    tv_status.setText(lb.getName());
                    flowLayout.addView(top);
                }
            }
            circle_cur.setColor(Color.parseColor(nowColor));
            circle_next.setColor(Color.parseColor(nosextColor));
            tv_cur.setText(li.get(pos).getCur());
            tv_cur.setTextColor(Color.parseColor(nowColor));
            tv_next.setTextColor(Color.parseColor(nosextColor));
            tv_next.setText(li.get(pos).getYuce());
        }

    }
    /**
     * Does nothing, leaving ll_yuce and ll_empty as they were.
     */
    @Override
    public void getHealthYuceError() {

    }


}
