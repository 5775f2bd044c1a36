/*
 * Binds each device card in the device list by parsing the record's JSON detail string into a map
 * keyed by string codes, then choosing a layout by device type. Each type branch fills titles,
 * values and descriptions from its own map keys, or "--" when a key is absent, and the connection
 * label follows the binding and connection flags. The card tap opens a report screen only when
 * that type's key exists, the start button opens a measuring screen for three types, and the more
 * and error icons open popups. getDetail_map supplies the map that both the display and the tap
 * handlers check.
 */
package com.lorlaro.sport.modules.monitor.device.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.DeviceConstants;
import com.lorlaro.sport.common.popup.DeviceMoreWindow;
import com.lorlaro.sport.common.popup.DeviceTzcTipWindow;
import com.lorlaro.sport.common.views.TagFlow.FlowLayout1;
import com.lorlaro.sport.common.views.TagFlow.TagAdapter;
import com.lorlaro.sport.common.views.TagFlow.TagFlowLayout;
import com.lorlaro.sport.db.bean.DeviceDetailBean;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.modules.monitor.bloodpressure.BloodPressureActivity;
import com.lorlaro.sport.modules.monitor.bmiscale.BmiScaleActivity;
import com.lorlaro.sport.modules.monitor.spinal.SpinalActivity;
import com.lorlaro.sport.modules.monitor.spinal.SpinalReportActivity;
import com.lorlaro.sport.modules.monitor.toothbrush.ToothBrushActivity;
import com.lorlaro.sport.modules.monitor.vision.VisionCheckActivity;
import com.lorlaro.sport.modules.monitor.vision.VisionReportActivity;
import com.lorlaro.sport.modules.monitor.znkq.ZNKQMonitorActivity;
import com.lorlaro.sport.modules.znkq.ZNKQReportActivity;
import com.lorlaro.sport.utils.ClickableSpanUtils;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.UIUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceListAdapter extends BaseQuickAdapter<HealthDeviceEntity,BaseViewHolder> {
    /**
     * Inflates one tag view per result item for the KQNKJ card.
     */
    LayoutInflater mInflater;
    /**
     * Context used to start screens, show toasts, open popups and build sized text spans.
     */
    BaseActivity activity;

    public DeviceListAdapter(List<HealthDeviceEntity> data,BaseActivity activity) {
        super(R.layout.item_device_list, data);
        this.activity=activity;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * Runs on every bind. Because holders are recycled, it first hides each optional view and
     * restores defaults, and then only the branch for the bean's device type turns on what that
     * type shows. A type that matches no branch keeps only the name, time, connection label and
     * more icon.
     */
    @Override
    protected void convert(BaseViewHolder helper, final HealthDeviceEntity bean) {
        RelativeLayout rl_bg = (RelativeLayout) helper.getView(R.id.rl_bg);
        ImageView iv_tab_icon = (ImageView) helper.getView(R.id.iv_tab_icon);

        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        TextView tv_connect_status = (TextView) helper.getView(R.id.tv_connect_status);
        ImageView iv_more = (ImageView) helper.getView(R.id.iv_more);
        ImageView iv_pic = (ImageView) helper.getView(R.id.iv_pic);
        ImageView iv_device_error = (ImageView) helper.getView(R.id.iv_device_error);
        TextView tv_start_monitor = (TextView) helper.getView(R.id.tv_start_monitor);

        TextView tv_data_title = (TextView) helper.getView(R.id.tv_data_title);
        TextView tv_data_title_2 = (TextView) helper.getView(R.id.tv_data_title_2);

        final TagFlowLayout tf_znkq_content = (TagFlowLayout) helper.getView(R.id.tf_znkq_content);

        TextView tv_time = (TextView) helper.getView(R.id.tv_time);

        //测量数据
        TextView tv_data_1 = (TextView) helper.getView(R.id.tv_data_1);
        TextView tv_data_2 = (TextView) helper.getView(R.id.tv_data_2);
        TextView tv_info_1 = (TextView) helper.getView(R.id.tv_info_1);
        TextView tv_info_2 = (TextView) helper.getView(R.id.tv_info_2);

        //智能口腔
        TextView tv_znkq_info = (TextView) helper.getView(R.id.tv_znkq_info);

        // Without this reset, a holder last used for an XYJ card would keep its second value
        // column when it is reused for an LYYS card.
        tv_data_title.setVisibility(View.GONE);
        tv_data_title_2.setVisibility(View.GONE);
        tv_data_1.setVisibility(View.GONE);
        tv_data_2.setVisibility(View.GONE);
        tv_info_1.setVisibility(View.GONE);
        tv_info_2.setVisibility(View.GONE);
        tv_connect_status.setVisibility(View.VISIBLE);

        iv_more.setVisibility(View.VISIBLE);
        tv_start_monitor.setVisibility(View.GONE);
        iv_device_error.setVisibility(View.GONE);
        tf_znkq_content.setVisibility(View.GONE);
        tv_znkq_info.setVisibility(View.GONE);

        tv_time.setText(bean.getCreate_time());
        // Null comes back for an empty data string. The next line swaps in an empty map, so every
        // containsKey check below and in the tap handler takes its no-record branch instead of
        // failing.
        Map<String, DeviceDetailBean> parsed_map = getDetail_map(bean.getData());
        //无数据时按空记录处理
        final Map<String, DeviceDetailBean> detail_map = parsed_map != null ? parsed_map : new HashMap<String, DeviceDetailBean>();
        // An exception thrown anywhere in this block is printed and ends binding for this row, so
        // any click listeners after the failing step are not attached to it.
        try {

            //刷牙仪1，口腔内窥镜2，视力宝3，智能秤4，血压仪5，机知才吴6
            if(bean.getDevice_type()==DeviceConstants.DEVICE_LYYS){//刷牙仪
                tv_data_title.setVisibility(View.VISIBLE);
                tv_data_1.setVisibility(View.VISIBLE);
                tv_info_1.setVisibility(View.VISIBLE);
                tv_data_title.setText("刷牙时长");
                tv_info_1.setText("建议2分钟");

                iv_pic.setImageResource(R.drawable.ic_device_lyys);
                iv_tab_icon.setImageResource(R.drawable.ic_device_lyys_tb);

                if(detail_map.containsKey("588")){
                    // The value is split with /60 and %60 into the minute and second figures shown
                    // with their unit characters; for example, "135" gives 2 and 15.
                    int water_hard = StringUtils.parseInt(detail_map.get("588").getInit_result());
                    int minute=water_hard/60;
                    int second=water_hard%60;
                    tv_data_1.setText(""+minute);
                    // Units are appended as spans at size 12, so the numbers keep the view's own
                    // text size.
                    tv_data_1.append(ClickableSpanUtils.getSpannableStringBySize(activity,12,"分"));
                    tv_data_1.append(""+second);
                    tv_data_1.append(ClickableSpanUtils.getSpannableStringBySize(activity,12,"秒"));
                }else{
                    tv_data_1.setText("--");
                }
            }else if(bean.getDevice_type()==DeviceConstants.DEVICE_KQNKJ){//口腔内窥镜
                iv_tab_icon.setImageResource(R.drawable.ic_device_kqnkj_tb);
                // This type hides the connection label and more icon and shows the start button
                // instead.
                tv_connect_status.setVisibility(View.GONE);
                iv_more.setVisibility(View.GONE);
                iv_pic.setImageResource(R.drawable.ic_device_kqnkj);
                tv_start_monitor.setVisibility(View.VISIBLE);

                tv_data_title.setVisibility(View.VISIBLE);
                tv_data_title.setText("监测结果");
                // Key "584" holds both the analysis state and the comma-separated findings shown
                // as tags.
                if(detail_map.containsKey("584")){

                    DeviceDetailBean deviceDetailBean = detail_map.get("584");

                    // A result of 0 shows a pending message in blue, 1 a no-finding message in
                    // grey, and 2 the tag row. Any other value leaves both views hidden from the
                    // reset.
                    int analysis_result = StringUtils.parseInt(deviceDetailBean.getAnalysis_result());
                    if(analysis_result==0){
                        tv_znkq_info.setVisibility(View.VISIBLE);
                        tv_znkq_info.setText("口腔状况正在分析中，请稍后…");
                        tv_znkq_info.setTextColor(Color.parseColor("#446BEB"));
                    } else if(analysis_result==1){
                        tv_znkq_info.setVisibility(View.VISIBLE);
                        tv_znkq_info.setText("未见异常");
                        tv_znkq_info.setTextColor(Color.parseColor("#909399"));
                    }else if(analysis_result==2) {
                        tf_znkq_content.setVisibility(View.VISIBLE);
                        // Each comma-separated piece of init_result becomes one tag; for example,
                        // "a,b" gives two tags.
                        tf_znkq_content.setAdapter(new TagAdapter<String>(deviceDetailBean.getInit_result().split(",")) {

                            @Override
                            public View getView(FlowLayout1 parent, int position, String s) {

                                // Inflated with the tag layout as parent but not attached, so the
                                // layout gets matching layout params and adds the view itself.
                                View view = mInflater.inflate(R.layout.item_znkq_record_tag,
                                        tf_znkq_content, false);

                                TextView tv_label = (TextView) view.findViewById(R.id.tv_label);
                                tv_label.setText(s);
                                return view;
                            }
                        });
                    }
                }else{
                    tv_znkq_info.setVisibility(View.VISIBLE);
                    tv_znkq_info.setText("暂无监测记录");
                    tv_znkq_info.setTextColor(Color.parseColor("#909399"));
                }

            }else if(bean.getDevice_type()==DeviceConstants.DEVICE_SLB){//视力宝

                // Shows two columns, left and right, plus the start button.
                tv_start_monitor.setVisibility(View.VISIBLE);
                iv_pic.setImageResource(R.drawable.ic_device_slb);
                iv_tab_icon.setImageResource(R.drawable.ic_device_slb_tb);
                tv_data_title.setVisibility(View.VISIBLE);
                tv_data_title_2.setVisibility(View.VISIBLE);
                tv_data_1.setVisibility(View.VISIBLE);
                tv_data_2.setVisibility(View.VISIBLE);
                tv_info_1.setVisibility(View.VISIBLE);
                tv_info_2.setVisibility(View.VISIBLE);
                tv_data_title.setText("左眼");
                tv_data_title_2.setText("右眼");

                // Left and right come from separate keys, "251" and "252", so either side can show
                // "--" on its own.
                if(detail_map.containsKey("251")){
                    DeviceDetailBean detailBean = detail_map.get("251");
                    tv_data_1.setText(detailBean.getInit_result());
                    tv_info_1.setText(detailBean.getAnalysis_desc());
                }else{
                    tv_data_1.setText("--");
                    tv_info_1.setText("--");
                }
                if(detail_map.containsKey("252")){
                    DeviceDetailBean detailBean = detail_map.get("252");
                    tv_data_2.setText(detailBean.getInit_result());
                    tv_info_2.setText(detailBean.getAnalysis_desc());
                }else{
                    tv_data_2.setText("--");
                    tv_info_2.setText("--");
                }

            }else if(bean.getDevice_type()==DeviceConstants.DEVICE_TZC){//智能体重秤

                // Shows the weight from "174" with BMI on the first info line, and body fat from
                // "587" on the second.
                iv_tab_icon.setImageResource(R.drawable.ic_device_tzc_tb);

                iv_pic.setImageResource(R.drawable.ic_device_tzc);
                tv_data_title.setVisibility(View.VISIBLE);
                tv_data_1.setVisibility(View.VISIBLE);
                tv_info_1.setVisibility(View.VISIBLE);
                tv_info_2.setVisibility(View.VISIBLE);
                tv_data_title.setText("体重");

                if(detail_map.containsKey("587")){
                    DeviceDetailBean detailBean = detail_map.get("587");
                    // Formats as "体脂率: " plus the value, "%" and the description in brackets.
                    tv_info_2.setText("体脂率: "+detailBean.getInit_result()+"% ("+detailBean.getAnalysis_desc()+")");
                }else{
                    tv_info_2.setText("体脂率: --%");
                    // The error icon is shown when "587" is missing, but the "174" check below
                    // hides it again when that key is also missing. So it stays visible only when
                    // "174" exists and "587" does not; tapping it opens the tip popup.
                    iv_device_error.setVisibility(View.VISIBLE);
                }


                if(detail_map.containsKey("174")){
                    DeviceDetailBean detailBean = detail_map.get("174");
                    tv_data_1.setText(detailBean.getInit_result());
                    // The BMI line takes its number from analysis_remark, while the big value uses
                    // init_result.
                    tv_info_1.setText("BMI: "+detailBean.getAnalysis_remark()+" ("+detailBean.getAnalysis_desc()+")");
                }else{
                    tv_data_1.setText("-- ");
                    tv_info_1.setText("BMI: --");
                    iv_device_error.setVisibility(View.GONE);
                }
                // The " kg" unit is appended after either the weight or the "-- " placeholder.
                tv_data_1.append(ClickableSpanUtils.getSpannableStringBySize(activity,12," kg"));

            }else if(bean.getDevice_type()==DeviceConstants.DEVICE_XYJ){//血压计

                iv_tab_icon.setImageResource(R.drawable.ic_device_xyj_tb);

                iv_pic.setImageResource(R.drawable.ic_device_xyj);
                tv_data_title.setVisibility(View.VISIBLE);
                tv_data_title_2.setVisibility(View.VISIBLE);
                tv_data_1.setVisibility(View.VISIBLE);
                tv_data_2.setVisibility(View.VISIBLE);
                tv_info_1.setVisibility(View.VISIBLE);
                tv_info_2.setVisibility(View.VISIBLE);
                tv_data_title.setText("收缩压");
                tv_data_title_2.setText("舒张压");

                // The first column reads "385" and the second reads "386"; both get an " mmHg"
                // span whether or not a value exists.
                if(detail_map.containsKey("385")){
                    DeviceDetailBean detailBean = detail_map.get("385");
                    tv_data_1.setText(detailBean.getInit_result());
                    tv_info_1.setText(detailBean.getAnalysis_desc());
                }else{
                    tv_data_1.setText("--");
                    tv_info_1.setText("--");
                }
                tv_data_1.append(ClickableSpanUtils.getSpannableStringBySize(activity,12," mmHg"));

                if(detail_map.containsKey("386")){
                    DeviceDetailBean detailBean = detail_map.get("386");
                    tv_data_2.setText(detailBean.getInit_result());
                    // The second info line is set to a single space, so it stays visible but blank
                    // in both branches.
                    tv_info_2.setText(" ");
                }else{
                    tv_data_2.setText("--");
                    tv_info_2.setText(" ");
                }
                tv_data_2.append(ClickableSpanUtils.getSpannableStringBySize(activity,12," mmHg"));

            }else if(bean.getDevice_type()==DeviceConstants.DEVICE_JZCW){//机知才吴
                // This type hides the connection label and more icon, shows the start button, and
                // reads one value from "571".
                iv_tab_icon.setImageResource(R.drawable.ic_device_jzcw_tb);
                iv_pic.setImageResource(R.drawable.ic_device_jzcw);
                tv_start_monitor.setVisibility(View.VISIBLE);
                tv_data_title.setVisibility(View.VISIBLE);
                tv_connect_status.setVisibility(View.GONE);
                tv_data_1.setVisibility(View.VISIBLE);
                tv_info_1.setVisibility(View.VISIBLE);
                iv_more.setVisibility(View.GONE);

                tv_data_title.setText("监测结果");

                if(detail_map.containsKey("571")){
                    DeviceDetailBean detailBean = detail_map.get("571");
                    // A degree sign is added after the value.
                    tv_data_1.setText(detailBean.getInit_result()+"°");
                    tv_info_1.setText(detailBean.getAnalysis_desc());
                }else{
                    tv_data_1.setText("--");
                    tv_info_1.setText("--");
                }
            }


            // Binding is checked before connection: unbound shows red "未绑定", bound and connected
            // shows green, and bound but not connected shows grey.
            if(bean.getDevice_type()!=DeviceConstants.DEVICE_KQNKJ){//非智能口腔 显示“连接、未连接”
                if(bean.isBinding()){
                    if(bean.getConnect()){
                        tv_connect_status.setTextColor(Color.parseColor("#26C885"));
                        tv_connect_status.setText("已连接");
                    }else{
                        tv_connect_status.setTextColor(Color.parseColor("#909399"));
                        tv_connect_status.setText("未连接");
                    }
                }else{
                    tv_connect_status.setTextColor(Color.parseColor("#FF6A6A"));
                    tv_connect_status.setText("未绑定");
                }
            }


            tv_name.setText(bean.getTitle());



            // Listeners are set again on every bind so each closure holds this row's bean and
            // detail_map, not those of the row the holder showed before. Each uses
            // NoDoubleClickListener.
            iv_more.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    new DeviceMoreWindow(bean,activity,v);
                }
            });

            iv_device_error.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    new DeviceTzcTipWindow(activity,v);
                }
            });

            // Only KQNKJ, SLB and JZCW make this button visible, and these are the three cases
            // handled here. Each passes the device id as the "device_id" extra.
            tv_start_monitor.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if(bean.getDevice_type()==DeviceConstants.DEVICE_KQNKJ){//口腔内窥镜
                        Intent intent=new Intent(activity, ZNKQMonitorActivity.class);
                        intent.putExtra("device_id",bean.getDevice_id());
                        activity.startActivity(intent);
                    }else if(bean.getDevice_type()==DeviceConstants.DEVICE_SLB){//视力宝
                        // The SLB measuring screen opens only for a bound device; otherwise a
                        // toast is shown.
                        if(bean.isBinding()){
                            Intent intent=new Intent(activity, VisionCheckActivity.class);
                            intent.putExtra("device_id",bean.getDevice_id());
                            activity.startActivity(intent);
                        }else{
                            UIUtils.toastByText("未绑定设备");
                        }
                    }else if(bean.getDevice_type()==DeviceConstants.DEVICE_JZCW){//脊知才吴
                        Intent intent=new Intent(activity, SpinalActivity.class);
                        intent.putExtra("device_id",bean.getDevice_id());
                        activity.startActivity(intent);
                    }
                }
            });

            // Each type opens its report screen only when the same key its card reads exists in
            // detail_map; otherwise it shows a no-record toast. A type with no case here does
            // nothing on tap.
            rl_bg.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if(bean.getDevice_type()==DeviceConstants.DEVICE_KQNKJ){//口腔内窥镜

                        if(detail_map.containsKey("584")){
                            // The KQNKJ report gets a Bundle under "bundle" rather than plain
                            // extras: check id as text, type 1, and the device id as a long.
                            Bundle bundle=new Bundle();
                            bundle.putString("mouth_id",""+bean.getCheck_id());
                            bundle.putInt("type",1);
                            bundle.putLong("device_id",bean.getDevice_id());

                            Intent intent=new Intent(activity, ZNKQReportActivity.class);
                            intent.putExtra("bundle",bundle);
                            activity.startActivity(intent);
                        }else{
                            activity.showToast("暂无监测记录");
                        }

                    }else if(bean.getDevice_type()==DeviceConstants.DEVICE_TZC){//智能秤

                        // Only "174" is checked, so a TZC record that has body fat alone still
                        // counts as having no record here.
                        if(detail_map.containsKey("174")){
                            Intent intent=new Intent(activity, BmiScaleActivity.class);
                            intent.putExtra("device_id",bean.getDevice_id());
                            activity.startActivity(intent);
                        }else{
                            activity.showToast("暂无监测记录");
                        }

                    }else if(bean.getDevice_type()==DeviceConstants.DEVICE_SLB){//视力宝

                        // Only the left-eye key "251" is checked, so a record with only "252"
                        // shows a toast.
                        if(detail_map.containsKey("251")){
                            Intent intent=new Intent(activity, VisionReportActivity.class);
                            intent.putExtra("device_id",bean.getDevice_id());
                            activity.startActivity(intent);
                        }else{
                            activity.showToast("暂无监测记录");
                        }

                    }else if(bean.getDevice_type()==DeviceConstants.DEVICE_LYYS){//刷牙仪

                        if(detail_map.containsKey("588")){
                            Intent intent=new Intent(activity, ToothBrushActivity.class);
                            intent.putExtra("device_id",bean.getDevice_id());
                            activity.startActivity(intent);
                        }else{
                            activity.showToast("暂无监测记录");
                        }

                    }else if(bean.getDevice_type()==DeviceConstants.DEVICE_XYJ){//血压仪

                        // Only "385" is checked, not "386".
                        if(detail_map.containsKey("385")){
                            Intent intent=new Intent(activity, BloodPressureActivity.class);
                            intent.putExtra("device_id",bean.getDevice_id());
                            activity.startActivity(intent);
                        }else{
                            activity.showToast("暂无监测记录");
                        }

                    }else if(bean.getDevice_type()==DeviceConstants.DEVICE_JZCW){//机智采武
                        if(detail_map.containsKey("571")){
                            Intent intent=new Intent(activity, SpinalReportActivity.class);
                            intent.putExtra("device_id",bean.getDevice_id());
                            activity.startActivity(intent);
                        }else{
                            activity.showToast("暂无监测记录");
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for an empty string. Otherwise it passes a Gson TypeToken so JsonUtils can
     * build a map with String keys and DeviceDetailBean values; the anonymous subclass keeps those
     * generic types available at runtime.
     */
    public Map<String, DeviceDetailBean> getDetail_map(String str) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        return JsonUtils.deserialize(str, new TypeToken<Map<String,DeviceDetailBean>>() {
        }.getType());
    }
}
