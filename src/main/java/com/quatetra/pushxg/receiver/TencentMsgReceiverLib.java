package com.quatetra.pushxg.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.quatetra.pushxg.XGRYPushConfig;
import com.quatetra.pushxg.bean.XGNotificationLib;
import com.quatetra.pushxg.service.NotificationServiceLib;
import com.quatetra.pushxg.utils.PaoUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽消息接收器
 */

public class TencentMsgReceiverLib extends XGPushBaseReceiver {
    public static final String LogTag = "TPushReceiver";
    private Intent intent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");//更新主界面上listView的内容

    @Override
    public void onSetTagResult(Context context, int i, String s) {
        if (XGRYPushConfig.instance().getNoticeCallBack() != null) {
            XGRYPushConfig.instance().getNoticeCallBack().onSetTagResult(context, i, s);
        }
    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
        if (XGRYPushConfig.instance().getNoticeCallBack() != null) {
            XGRYPushConfig.instance().getNoticeCallBack().onDeleteTagResult(context, i, s);
        }
    }

    /**
     * 未读消息数量
     */
    public static int paoNum;

    public int getPaoNum() {
        return paoNum;
    }

    // 通知展示
    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult notifiShowedRlt) {
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        //未读消息数量
        paoNum++;
        PaoUtils.getInstance().mobileType(context, paoNum);
        //实体转换
        XGNotificationLib xgNotificationLib = new XGNotificationLib();
        xgNotificationLib.setMsg_id(notifiShowedRlt.getMsgId());
        xgNotificationLib.setTitle(notifiShowedRlt.getTitle());
        xgNotificationLib.setContent(notifiShowedRlt.getContent());
        xgNotificationLib.setNotificationActionType(notifiShowedRlt.getNotificationActionType());
        xgNotificationLib.setActivity(notifiShowedRlt.getActivity());
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = format.format(cal.getTime());
        xgNotificationLib.setUpdate_time(date);
        NotificationServiceLib.getInstance(context).save(xgNotificationLib);
        //发送广播
        context.sendBroadcast(intent);

        show(context, "您有1条新消息, " + "通知被展示 ， " + notifiShowedRlt.toString());

        if (XGRYPushConfig.instance().getNoticeCallBack() != null) {
            XGRYPushConfig.instance().getNoticeCallBack().onNotifactionShowedResult(context,
                    notifiShowedRlt.getMsgId(),
                    notifiShowedRlt.getNotificationActionType(),
                    notifiShowedRlt.getActivity(),
                    notifiShowedRlt.getTitle(),
                    notifiShowedRlt.getContent());
        }
    }

    /**
     * 透传消息
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        paoNum++;
        PaoUtils.getInstance().mobileType(context, paoNum);
        // 获取自定义key-value
        String content = "收到消息:" + message.toString();
        String customContent = message.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // key为前台配置的key
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d(LogTag, "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // APP自主处理消息的过程...
        Log.d("LC", "++++++++++++++++透传消息");
        show(context, content);
        if (XGRYPushConfig.instance().getNoticeCallBack() != null) {
            XGRYPushConfig.instance().getNoticeCallBack().onTextMessage(context, customContent);
        }
    }

    /**
     * 通知被点击
     */
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        Log.e("LC", "+++++++++++++++ 通知被点击 跳转到指定页面。");
        paoNum--;
        if (paoNum < 0) paoNum = 0;
        PaoUtils.getInstance().mobileType(context, paoNum);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        if (context == null || message == null) {
            return;
        }
        String show = "";
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            Intent intent1 = new Intent();
            intent1.setAction(Intent.ACTION_VIEW);
            intent1.setData(Uri.parse(message.getContent()));
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent1.resolveActivity(context.getPackageManager()) != null) context.startActivity(intent1);
            // 通知被打开 动作
            show = "通知被打开 :" + message;
        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            // 通知被清除 动作
            show = "通知被清除 :" + message;
        }
        Toast.makeText(context, "广播接收到通知被点击:" + message.toString(), Toast.LENGTH_SHORT).show();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d(LogTag, "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d(LogTag, show);
        show(context, show);

        if (XGRYPushConfig.instance().getNoticeCallBack() != null) {
            XGRYPushConfig.instance().getNoticeCallBack().onNotifactionClickedResult(context, message.getActionType(), message.getCustomContent());
        }
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {

    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {

    }

    private void show(Context context, String text) {
    }

}
