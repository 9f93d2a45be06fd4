package com.quatetra.pushxg.impl;

import android.content.Context;

/**
 * 通知回调
 */
public interface XGNoticeCallBack {

    /**
     * 信息透传消息
     *
     * @param customContent 应用服务器上自定义的键值对，需要json格式解析
     */
    void onTextMessage(Context context, String customContent);

    /**
     * 通知被点击
     * 当通知被点击或被清除时回调。
     * @param actionType    通知的动作类型（被打开或被清除）
     * @param customContent 自定义的键值对
     */
    void onNotifactionClickedResult(Context context, long actionType, String customContent);


    /**
     * 通知被展示
     *  当通知被展示时回调。
     * @param notifyId    通知的消息ID
     * @param notifyType     推送的通知的打开动作类型
     * @param activity       打开activity的名称
     * @param title        取自xg上配置的推送的标题
     * @param content      取自xg上配置的推送的内容
     */
    void onNotifactionShowedResult(Context context, long notifyId, int notifyType, String activity, String title, String content);

    /**
     * @param errCode 错误代码
     * @param tags    为通过setTag设置的tags
     */
    void onSetTagResult(Context context, int errCode, String tags);

    /**
     * @param errCode 错误代码
     * @param tags    为通过deleteTag删除的tags
     */
    void onDeleteTagResult(Context context, int errCode, String tags);
}
