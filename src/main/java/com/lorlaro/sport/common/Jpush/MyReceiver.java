package com.lorlaro.sport.common.Jpush;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.common.UDPMessage;
import com.lorlaro.sport.common.net.udpAPI.UDPProxy;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.HealthQaQuestionRedEntity;
import com.lorlaro.sport.db.entity.ZoneMsgEntity;
import com.lorlaro.sport.db.greendao.HealthQaQuestionRedEntityDao;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.ReceiveZoneMessageEvent;
import com.lorlaro.sport.modules.aisport.SportRecordActivity;
import com.lorlaro.sport.modules.archive.db.HealthMsgType;
import com.lorlaro.sport.modules.archive.event.ShowHealthQaRedEvent;
import com.lorlaro.sport.modules.archive.event.ShowNewRtcMsgEvent;
import com.lorlaro.sport.modules.health.activity.ConsultDocMsgActivity;
import com.lorlaro.sport.modules.health.activity.HealthResultNewActivity;
import com.lorlaro.sport.modules.health.activity.MyAssessmentViewPagerActivity;
import com.lorlaro.sport.modules.health.activity.MyHealthQaViewPagerActivity;
import com.lorlaro.sport.modules.main.beans.PushMessageBean;
import com.lorlaro.sport.modules.main.widget.PushDetailActivity;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.personal.widget.JkdActivity;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.NotifyUtil;
import com.lorlaro.sport.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                int msgId = bundle.getInt(JPushInterface.EXTRA_MSG_ID);

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                int NotiId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);

                showNoti(context,NotiId,bundle);

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            }
        } catch (Exception e) {
            Log.e("MyReceiver",e.getMessage());
        }
    }

    /**
     * @param context
     * @param notiId
     * @param bundle
     */
    private void showNoti(Context context,int notiId, Bundle bundle) {
        String alert = bundle.getString(JPushInterface.EXTRA_MESSAGE);//友好提示
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);//附加的Bundle数据
        Log.e("我收到了消息",extra);
        Intent it;
        NotifyUtil notifyUtil = new NotifyUtil(context,notiId);
        String uri = null;
        String code = null;
        String data = null;


        try {
            JSONObject object = new JSONObject(extra);
            if (object.has("uri")) {
                uri = object.getString("uri");
            }
            if (object.has("code")) {
                code = object.getString("code");
            }
            if (object.has("data")) {
                data = object.getString("data");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!StringUtils.isEmpty(code)) {
            switch (StringUtils.parseInt(code)) {
                case JPushMsgType.CODE_PUSH_MESSAGE://打开推送详情网页
                    it = new Intent(context, PushDetailActivity.class);
                    Bundle urlBundle = new Bundle();
                    urlBundle.putString("url", uri);
                    it.putExtra("bundle", urlBundle);
                    break;
                case JPushMsgType.CODE_SIGN_IN://健康档案点击
                    it = new Intent(context, JkdActivity.class);
                    break;
                case JPushMsgType.CODE_ASSESSMENT://测评报告点击：评估列表在 MyAssessmentViewPagerActivity 的第一页
                    it = new Intent(context, MyAssessmentViewPagerActivity.class);
                    Bundle assessBundle = new Bundle();
                    assessBundle.putInt("cur_position", 0);
                    it.putExtra("bundle", assessBundle);
                    break;
                case JPushMsgType.CODE_HEALTH_PLAN:
                    it = new Intent(context, RevisionMainActivity.class);//锻炼计划点击
                    it.putExtra("do_type","health_plan");
                    break;
                case JPushMsgType.CODE_HEALTH_REPORT://体测报告点击
                    InfoData infoData = StringUtils.isEmpty(data) ? null : JsonUtils.deserialize(data,InfoData.class);
                    if (infoData == null || !isIntString(infoData.getRecord_id())) {
                        it = new Intent(context,RevisionMainActivity.class);
                        break;
                    }
                    Log.e("当前record_id",infoData.getRecord_id());
                    it = new Intent(context,HealthResultNewActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("record_id",Integer.parseInt(infoData.getRecord_id()));
                    bundle1.putInt("show_filter",1);
                    bundle1.putBoolean("show_no_data",false);
                    it.putExtra("bundle",bundle1);
                    break;
                case JPushMsgType.CODE_HEALTH_CONSULT://咨询留言 点击
                    if (StringUtils.isEmpty(data)) {
                        return;
                    }
                    RtcDocMsgData docMsgData = JsonUtils.deserialize(data,RtcDocMsgData.class);
                    if (docMsgData == null) {
                        return;
                    }
                    //跳转到留言详情界面
                    it = new Intent(context, ConsultDocMsgActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("note_id",docMsgData.getNote_id());
                    bundle2.putInt("expert_id", docMsgData.getExpert_id());
                    it.putExtra("bundle",bundle2);

                    if (BaseApplication.cur_note_id == docMsgData.getNote_id()) {//如果在当前咨询内容详情内，那么就不显示红点
                        BusProvider.getBusInstance().post(new ShowNewRtcMsgEvent(docMsgData.getNote_id()));
                        JPushInterface.clearNotificationById(BaseApplication.getInstance(),notiId);
                        return;
                    }
                    HealthQaQuestionRedEntity qaQuestionRedEntity1 = GreenDBUtil.getDaoSession().getHealthQaQuestionRedEntityDao().queryBuilder().where(HealthQaQuestionRedEntityDao.Properties.Id.eq(AppContext.getUserId_2() + "_" + docMsgData.getNote_id() + "_" + HealthMsgType.RtcMsg)).limit(1).unique();
                    if (qaQuestionRedEntity1 == null) {
                        qaQuestionRedEntity1 = new HealthQaQuestionRedEntity();
                    }
                    qaQuestionRedEntity1.num += 1;
                    qaQuestionRedEntity1.type = HealthMsgType.RtcMsg;
                    qaQuestionRedEntity1.note_id = String.valueOf(docMsgData.getNote_id());
                    qaQuestionRedEntity1.uid = String.valueOf(AppContext.getUserId_2());
                    qaQuestionRedEntity1.id = AppContext.getUserId_2() + "_" + docMsgData.getNote_id() + "_" + HealthMsgType.RtcMsg;
                    GreenDBUtil.getDaoSession().getHealthQaQuestionRedEntityDao().insertOrReplace(qaQuestionRedEntity1);
                    BusProvider.getBusInstance().post(new ShowHealthQaRedEvent(StringUtils.parseInt(HealthMsgType.RtcMsg), docMsgData.getNote_id()));

                    break;
                case JPushMsgType.CODE_AI_SPOST:
                    // 运动记录界面
                    it = new Intent(context, SportRecordActivity.class);
                    break;

                case JPushMsgType.CODE_HEALTH_QA://健康咨询推送 ，传递给点击查看的界面
                    it = new Intent(context, MyHealthQaViewPagerActivity.class);
                    if (StringUtils.isEmpty(extra)) {
                        return;
                    }
                    JPushData jpushData = JsonUtils.deserialize(extra,JPushData.class);
                    if (jpushData == null || StringUtils.isEmpty(jpushData.getData())) {
                        return;
                    }
                    HealthQaPushData healthQaPushData = JsonUtils.deserialize(jpushData.getData(),HealthQaPushData.class);
                    if (healthQaPushData == null) {
                        break;
                    }
                    int qa_id = healthQaPushData.getQa_id();
                    int type = healthQaPushData.getType();

                    HealthQaQuestionRedEntity qaQuestionRedEntity = GreenDBUtil.getDaoSession().getHealthQaQuestionRedEntityDao().queryBuilder().where(HealthQaQuestionRedEntityDao.Properties.Id.eq(AppContext.getUserId_2() + "_" + qa_id + "_" + type)).limit(1).unique();
                    if (qaQuestionRedEntity == null) {
                        qaQuestionRedEntity = new HealthQaQuestionRedEntity();
                    }
                    qaQuestionRedEntity.qa_id = String.valueOf(qa_id);
                    qaQuestionRedEntity.num += 1;
                    qaQuestionRedEntity.type = String.valueOf(type);
                    qaQuestionRedEntity.uid = String.valueOf(AppContext.getUserId_2());
                    qaQuestionRedEntity.id = AppContext.getUserId_2() + "_" + qa_id + "_" + type;
                    GreenDBUtil.getDaoSession().getHealthQaQuestionRedEntityDao().insertOrReplace(qaQuestionRedEntity);
                    BusProvider.getBusInstance().post(new ShowHealthQaRedEvent(type, qa_id));

                    break;

                default:
                    it = new Intent(context,RevisionMainActivity.class);
                    break;
            }
        } else {
            it = new Intent(context,RevisionMainActivity.class);
        }
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pi = PendingIntent.getActivity(context, (int)SystemClock.uptimeMillis(), it, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alert = bundle.getString(JPushInterface.EXTRA_ALERT);
        if (StringUtils.parseInt(code) == JPushMsgType.CODE_HEALTH_CONSULT) {//在线通知的铃声震动
            if (StringUtils.parseInt(AppContext.getInstance().getLoginInfoFromDb().online_notify) == 1) {
                notifyUtil.notify_normal_singline(pi, com.lorlaro.sport.R.drawable.ic_launcher, "您有一条新通知", "晴川运动", alert, true, true, false);
            } else {
                JPushInterface.clearNotificationById(BaseApplication.getInstance(),notiId);
            }
        } else {
            notifyUtil.notify_normal_singline(pi, com.lorlaro.sport.R.drawable.ic_launcher, "您有一条新通知", "晴川运动", alert, true, true, false);

        }

        UDPMessage udpMessage = new UDPMessage();
        JPushData jpushData = JsonUtils.deserialize(extra,JPushData.class);
        if (jpushData == null) {
            return;
        }
        udpMessage.code = jpushData.getCode();
        if (StringUtils.isEmpty(jpushData.getData())) {
            udpMessage.content = alert;
        } else {
            udpMessage.content = jpushData.getData();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dealMessage(udpMessage, context);
        }
    }



    private static boolean isIntString(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private synchronized void dealMessage(UDPMessage udp, Context context) {
        if (udp.code == UDPMessage.CODE_PW_AMEND) {
            synchronized (BaseApplication.isLogOut) {
                UDPProxy.logout();
                BaseApplication.isLogOut = true;
                if (AppManager.getAppManager().currentActivity() instanceof BaseActivity && AppManager.isTopActivity()) {
                    AppManager.getAppManager().currentActivity()
                            .showPwChange(udp.content);
                } else {
                    if (AppManager.getAppManager().currentActivity() instanceof BaseActivity) {
                        AppManager.getAppManager().currentActivity()
                                .setPwChange(true);
                        AppManager.getAppManager().currentActivity()
                                .setPwOrAccount(udp.content);
                    }
                }
            }
        }
        // 附近动态消息
        if (udp.code == UDPMessage.CODE_ZONE_MESSAGE) {
            dealZoneMsg(udp, context);
        }
        // 附近活动消息
        else if (udp.code == UDPMessage.CODE_ACTIVITY_MESSAGE) {
            dealActivityMsg(udp, context);
        }// 体测报告到达通知 消息
        else if (udp.code == UDPMessage.CODE_PUSH_MESSAGE) {
            if (AppManager.isTopActivity()) {// 全局有提示(一般不处理，解析消息体后展示在消息列表之中，但此等消息不存在)

            } else {// 全局不存在提示(再用户请求)
                PushMessageBean bean = JsonUtils.deserialize(udp.apns_msg, PushMessageBean.class);
                if (bean != null && bean.getAps() != null) {
                    Bundle bd = new Bundle();
                    bd.putInt("type", 1);
                    bd.putString("url", bean.getAps().getServer().getData());
                }
            }

        }

    }

    /**
     * 处理附近动态消息
     */
    private void dealZoneMsg(UDPMessage udp, Context context) {
        ZoneMsgEntity zoneMsgEntity = JsonUtils.deserialize(udp.content,ZoneMsgEntity.class);
        if (zoneMsgEntity == null) {
            return;
        }
        zoneMsgEntity.setUid(AppContext.getInstance().getLoginInfoFromDb().uid);
        String content = "";
        if (AppManager.isTopActivity()) {// 全局有提示(一般不处理，解析消息体后展示在消息列表之中)

        } else {// 全局不存在提示(再用户请求)
            String type = String.valueOf(zoneMsgEntity.getType());
            if (type.equals(1 + "") || type.equals(4 + "") || type.equals(5 + "")) {// 普通动态
                content = zoneMsgEntity.getStudent_name()
                        + zoneMsgEntity.getContent();
            } else if (type.equals(2 + "")) {// 删除评论的动态
                content = zoneMsgEntity.getStudent_name() + "删除了评论";
            } else if (type.equals(3 + "")) {// 点赞的动态
                content = zoneMsgEntity.getStudent_name() + "给你点了赞";
            }

        }
        GreenDBUtil.getDaoSession().getZoneMsgEntityDao().insertOrReplace(zoneMsgEntity);
        BusProvider.getBusInstance().post(new ReceiveZoneMessageEvent(zoneMsgEntity));

    }

    /**
     * 处理活动消息
     */
    private void dealActivityMsg(UDPMessage udp, Context context) {
        if (AppManager.isTopActivity()) {// 全局有提示(一般不处理，解析消息体后展示在消息列表之中)

        } else {// 全局不存在提示(再用户请求)
            Bundle bd = new Bundle();

        }
        ZoneMsgEntity entity = new ZoneMsgEntity();
        entity.setUid(AppContext.getInstance().getLoginInfoFromDb().uid);
        entity.setActivity(true);
        GreenDBUtil.getDaoSession().getZoneMsgEntityDao().insertOrReplace(entity);
        BusProvider.getBusInstance().post(new ReceiveZoneMessageEvent(entity));
    }

}
