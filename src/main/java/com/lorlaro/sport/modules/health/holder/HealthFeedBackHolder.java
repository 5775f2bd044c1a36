/*
 * Binds one health feedback record. It shows the creation time, the un-uploaded and erroneous
 * items as "name：value" lines, and a review status badge. When the record is reviewed and carries
 * a result text, it also shows that text as a reason. Both reason views are hidden on every bind
 * and shown again only in that case.
 */
package com.lorlaro.sport.modules.health.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.HealthErrorBean;
import com.lorlaro.sport.modules.archive.beans.HealthUnUploadBean;
import com.lorlaro.sport.modules.health.bean.HealthFeedBackBean;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

public class HealthFeedBackHolder extends BaseViewHolder<HealthFeedBackBean> {

    RoundTextView tv_status = $(R.id.tv_status);
    TextView tv_time = $(R.id.tv_time);
    TextView tv_error_content = $(R.id.tv_error_content);
    TextView tv_weitongguo = $(R.id.tv_weitongguo);
    TextView tv_weitongguo_yuanyin = $(R.id.tv_weitongguo_yuanyin);

    public HealthFeedBackHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(HealthFeedBackBean data) {
        super.setData(data);
        tv_time.setText(data.getCreate_time());
        // Both reason views are reset so a recycled row shows them only when this record calls for
        // them.
        tv_weitongguo.setVisibility(View.GONE);
        tv_weitongguo_yuanyin.setVisibility(View.GONE);
        StringBuilder sb = new StringBuilder();
        if (data.getUn_upload() != null && data.getUn_upload().size() > 0) {
            int size = data.getUn_upload().size();
            int i = 0;
            for (HealthUnUploadBean healthUnUploadBean : data.getUn_upload()) {
                // A newline goes after every un-uploaded entry except the last. For two entries A
                // and B the text is "A：a\nB：b" with no trailing newline.
                if (i < size - 1) {
                    sb.append(healthUnUploadBean.getName() + "：" + healthUnUploadBean.getVal()).append("\n");
                } else {
                    sb.append(healthUnUploadBean.getName() + "：" + healthUnUploadBean.getVal());
                }
                i++;
            }
        }
        if (data.getError_upload() != null && data.getError_upload().size() > 0) {
            int size = data.getError_upload().size();
            int i = 0;
            // A newline always precedes the error entries. With no un-uploaded entries, the
            // content therefore begins with an empty line.
            sb.append("\n");
            for (HealthErrorBean healthErrorBean : data.getError_upload()) {
                if (i < size - 1) {
                    sb.append(healthErrorBean.getName() + "：" + healthErrorBean.getVal()).append("\n");
                } else {
                    sb.append(healthErrorBean.getName() + "：" + healthErrorBean.getVal());
                }
                i++;
            }
        }
        // With both lists null or empty, the content text is set to an empty string.
        tv_error_content.setText(sb.toString());
        // State 1 renders the reviewed badge in grey. Any other parsed value renders the in-review
        // badge in orange. Both use a 1dp border converted to pixels.
        if (StringUtils.parseInt(data.getState()) == 1) {
            tv_status.setText("已审核");
            tv_status.setBoradColor(Color.parseColor("#C1C1C1"), DisplayUtil.dp2px(getContext(), 1));
            tv_status.setTextColor(Color.parseColor("#C1C1C1"));
            // The reason line appears only for reviewed records whose result text is non-empty.
            if (!StringUtils.isEmpty(data.getResult())) {
                tv_weitongguo.setVisibility(View.VISIBLE);
                tv_weitongguo_yuanyin.setVisibility(View.VISIBLE);
                tv_weitongguo_yuanyin.setText(data.getResult());
            }
        } else {
            tv_status.setText("审核中");
            tv_status.setBoradColor(Color.parseColor("#FFA739"), DisplayUtil.dp2px(getContext(), 1));
            tv_status.setTextColor(Color.parseColor("#FFA739"));
        }
    }
}
