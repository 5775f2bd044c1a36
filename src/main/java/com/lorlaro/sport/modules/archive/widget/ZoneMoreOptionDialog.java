/*
 * Builds a bottom-style options dialog for one zone entry. create inflates the options layout into
 * a CustomDialog rather than an instance of this Dialog subclass. It shows either only the delete
 * option, when can_delete is true, or the text_jubao and text_pingbi options otherwise. Tapping an
 * option reports PINGBI, JUBAO or DELETE to the listener, together with the zone_type and ZoneBean
 * held by the Builder, then dismisses. Tapping rl_layout only dismisses. setClickListener must be
 * called before an option can be tapped, because each option calls the listener directly.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CustomDialog;
import com.lorlaro.sport.modules.archive.beans.ZoneBean;
import com.lorlaro.sport.utils.DisplayUtil;

/**
 * 更多操作 见 选择框
 */
public class ZoneMoreOptionDialog extends Dialog {
    public ZoneMoreOptionDialog(Context context) {
        super(context);
    }

    public ZoneMoreOptionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the values every option click reports. The shorter constructors leave can_delete
     * false, zone_type 0 and zoneBean null.
     */
    public static class Builder {
        private Context context;
        private boolean can_delete;
        private TextView text_jubao,text_pingbi,text_delete;
        private int zone_type;
        private ZoneBean zoneBean;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context,boolean can_delete) {
            this.context = context;
            this.can_delete=can_delete;
        }

        public Builder(Context context,boolean can_delete,int zone_type,ZoneBean bean) {
            this.context = context;
            this.can_delete=can_delete;
            this.zone_type=zone_type;
            this.zoneBean=bean;
        }

        private OptionTypeClickListener optionClickListener;



        /**
         * Returns the Builder so the call can be chained before create.
         */
        public Builder setClickListener(OptionTypeClickListener optionClickListener) {
            this.optionClickListener = optionClickListener;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog dialog = new CustomDialog(context,
                    R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_layout_zone_more_option, null);
            text_jubao = (TextView) layout.findViewById(R.id.text_jubao);
            text_pingbi = (TextView) layout.findViewById(R.id.text_pingbi);
            text_delete= (TextView) layout.findViewById(R.id.text_delete);

            // The two groups are mutually exclusive. Delete is shown alone, or text_jubao and
            // text_pingbi are shown together.
            if (can_delete){
                text_jubao.setVisibility(View.GONE);
                text_pingbi.setVisibility(View.GONE);
                text_delete.setVisibility(View.VISIBLE);

            }else {
                text_jubao.setVisibility(View.VISIBLE);
                text_pingbi.setVisibility(View.VISIBLE);
                text_delete.setVisibility(View.GONE);

            }
            // A tap on rl_layout closes the dialog without calling the listener.
            layout.findViewById(R.id.rl_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            text_pingbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener runs before dismiss, so it sees the dialog still open. The
                    // arguments are the values captured by the Builder when create ran.
                    optionClickListener.optionClick(PINGBI,zone_type,zoneBean);

                    dialog.dismiss();
                }
            });

            text_jubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optionClickListener.optionClick(JUBAO,zone_type,zoneBean);
                    dialog.dismiss();
                }
            });
            text_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optionClickListener.optionClick(DELETE,zone_type,zoneBean);
                    dialog.dismiss();
                }
            });

            // The content width comes from DisplayUtil.getWidthInPx(context) and the height
            // matches the parent.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(
                    DisplayUtil.getWidthInPx(context), ViewGroup.LayoutParams.MATCH_PARENT));
            return dialog;
        }
    }

    /**
     * Receives the chosen option constant together with the zone_type and ZoneBean given to the
     * Builder.
     */
    public interface OptionTypeClickListener {
        public void optionClick(int optionType, int zone_type, ZoneBean zoneBean);
    }

    /**
     * The three values are distinct, so a listener can tell the options apart by optionType alone.
     */
    public static final int PINGBI= 1;
    public static final int JUBAO= 2;
    public static final int DELETE= 3;
}
