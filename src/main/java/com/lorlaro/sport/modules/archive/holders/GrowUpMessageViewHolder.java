/*
 * Renders one zone notification: the sender's name, a content line chosen by the message type
 * code, and a formatted time.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.db.entity.ZoneMsgEntity;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

public class GrowUpMessageViewHolder extends BaseViewHolder<ZoneMsgEntity> {
    TextView text_name,text_content,text_time;


    public GrowUpMessageViewHolder(ViewGroup view, int layoutId) {
        super(view, layoutId);
        text_name = (TextView) $(R.id.tv_item_message_name);text_content = (TextView) $(R.id.tv_item_message_content);
        text_time = (TextView) $(R.id.tv_item_message_time);
    }

    @Override
    public void setData(ZoneMsgEntity item) {
        super.setData(item);
        text_name.setText(item.getStudent_name());

        // Type codes are compared as strings, so getType() must be non-null. Type 1 prefixes the
        // content with a full-width colon, types 2 and 3 show fixed phrases without the content,
        // and types 4 and 5 show the content after a space.
        if (item.getType().equals("1")) {
            text_content.setText("：" + item.getContent());
        } else if (item.getType().equals("2")) {//del comment
            text_content.setText(" 删除了评论");
        } else if (item.getType().equals("3")) {//点赞
            text_content.setText(" 给你点了赞");
        } else if (item.getType().equals("4") || item.getType().equals("5")) {
            text_content.setText(" " + item.getContent());
        }

        // getTime() is treated as seconds and multiplied by 1000 to get the millisecond value that
        // parseDateTime6 takes; for example, "120" becomes 120000.
        text_time.setText(CommonUtils.parseDateTime6(Long.valueOf(StringUtils.parseLong(item.getTime())) * 1000));
    }
}
