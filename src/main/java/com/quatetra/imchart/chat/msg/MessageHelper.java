package com.quatetra.imchart.chat.msg;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.chat.file.FileMeta;
import com.quatetra.imchart.impl.AlarmsProvider;
import com.quatetra.imchart.utils.ChatDataHelper;
import com.quatetra.imchart.utils.WidgetUtils;
import com.x52im.rainbowchat.http.logic.dto.RosterElementEntity;
import com.x52im.rainbowchat.im.dto.CMDBody4AddFriendRequest;
import com.x52im.rainbowchat.im.dto.CMDBody4ProcessFriendRequest;
import com.x52im.rainbowchat.im.dto.MsgBody4Friend;

import java.util.Observer;

import net.openmob.mobileimsdk.server.protocal.Protocal;

/**
 * 描述：发送信息处理类
 */

public class MessageHelper {

    private static final String TAG = "MessageHelper";

    /**
     * Gson throws on malformed JSON and returns null for empty content; callers get no other
     * check.
     */
    public static RosterElementEntity parseProcessAdd$Friend$Req_SERVER$TO$A_REJECT_RESULTMessage(String content) {
        System.out.println("!!!!!!收到服务端发过来的好加友被拒信息：" + content);
        return new Gson().fromJson(content, RosterElementEntity.class);
    }

    public static RosterElementEntity parseProcessAdd$Friend$Req_friend$Info$Server$To$ClientMessage(String content) {
        System.out.println("!!!!!!收到服务端发过来的新好友信息：" + content);
        return new Gson().fromJson(content, RosterElementEntity.class);
    }

    public static RosterElementEntity parseAddFriendRequestInfo_server$to$b(String content) {
        System.out.println("!!!!!!收到服务端转发的加好友请求：" + content);
        return new Gson().fromJson(content, RosterElementEntity.class);
    }
    //====================================== 上下线通知 begin =============================================
    public static String pareseRecieveOnlineNotivication(String content) {
        // The content is only logged and returned unchanged as the user id.
        System.out.println("!!!!!!!!!!!!》》收到用户" + content + "的上线通知！");
        return content;
    }

    public static String pareseRecieveOfflineNotivication(String content) {
        System.out.println("!!!!!!!!!!!!《《收到用户" + content + "的下线通知！");
        return content;
    }
    //====================================== 上下线通知 end =============================================

    //====================================== 消息解释 begin =============================================

    public static String parseAddFriendRequestResponse_for$error_server$to$a(String content) {
        // 错误类消息直接作为文本返回
        return content;
    }
    //====================================== 消息解释 end =============================================

    //====================================== 消息发送 begin =============================================

    /**
     * 发送用户普通文本聊天消息
     *
     * @param context     上下文对象
     * @param friendUID   好友UID
     * @param text        要发送的文本消息内容
     * @param observer    监听器,消息发送完成后回调
     */
    public static void sendPlainTextMessageAsync(final Activity context, String friendUID, final String text, Observer observer) {
        // Type 0 adds a text item on success. A new fingerprint is made on every call.
        sendMessageAsync(context, 0, friendUID, text, Protocal.genFingerPrint(), observer);
    }

    /**
     * 发送用户图片文件
     *
     * @param context     上下文对象
     * @param friendUID   好友UID
     * @param fileName    要发送的图片文件名
     * @param fingerPrint 消息指纹码
     * @param observer    监听器,消息发送完成后回调
     */
    public static void sendImageMessageAsync(final Activity context, String friendUID, final String fileName, String fingerPrint, Observer observer) {
        // The caller's fingerprint is sent unchanged. Type 1 adds no local chat item after
        // success.
        sendMessageAsync(context, 1, friendUID, fileName, fingerPrint, observer);
    }

    /**
     * 发送用户语音消息
     *
     * @param fingerPrint 消息指纹码
     * @param message     语音消息内容
     * @param observer    监听器,消息发送完成后回调
     */
    public static void sendVoiceMessageAsync(final Activity context, String friendUID, String message, String fingerPrint, Observer observer) {
        // Type 2 adds no local chat item after a successful send.
        sendMessageAsync(context, 2, friendUID, message, fingerPrint, observer);
    }


    /**
     * 发送赠送礼物消息
     *
     * @param context 上下文对象
     * @param text    要发送的文本消息内容
     * @param friendUID   好友UID
     * @param observer    监听器,消息发送完成后回调
     */
    public static void sendGift$For$SendMessageAsync(final Activity context, String friendUID, final String text, Observer observer) {
        // Type 3 is sent with a new fingerprint, and the same fingerprint goes into the gift item
        // added on success.
        sendMessageAsync(context, 3, friendUID, text, Protocal.genFingerPrint(), observer);
    }

    /**
     * 发送收取礼物消息
     *
     * @param context 上下文对象
     * @param text    要发送的文本消息内容
     * @param friendUID   好友UID
     * @param observer    监听器,消息发送完成后回调
     */
    public static void sendGift$For$GetMessageAsync(final Activity context, String friendUID, final String text, Observer observer) {
        // Type 4 is sent with a new fingerprint, and a receive-gift item is added on success.
        sendMessageAsync(context, 4, friendUID, text, Protocal.genFingerPrint(), observer);
    }

    /**
     * 发送用户文件消息
     *
     * @param context       上下文对象
     * @param friendUID     好友UID
     * @param fileMeta      要发送的FileMeta对象
     * @param fingerPrinter 消息指纹码
     * @param observer      监听器,消息发送完成后回调
     */
    public static void sendFileMessageAsync(final Activity context, String friendUID, final FileMeta fileMeta, String fingerPrinter, Observer observer) {
        // The FileMeta is sent as its Gson JSON text, which is never empty, so the empty-message
        // check does not drop it.
        sendMessageAsync(context, 5, friendUID, new Gson().toJson(fileMeta), fingerPrinter, observer);
    }

    /**
     * 发送用户视频消息
     *
     * @param context       上下文对象
     * @param friendUID     好友UID
     * @param fileMeta      要发送的FileMeta对象
     * @param fingerPrinter 消息指纹码
     * @param observer      监听器,消息发送完成后回调
     */
    public static void sendShortVideoMessageAsync(final Activity context, String friendUID, final FileMeta fileMeta, String fingerPrinter, Observer observer) {
        // Same as sendFileMessageAsync but with type 6. Like type 5, it adds no local chat item.
        sendMessageAsync(context, 6, friendUID, new Gson().toJson(fileMeta), fingerPrinter, observer);
    }

    /**
     * 异步发送聊天消息.
     *
     * @param context     上下文对象
     * @param messageType 消息类型
     * @param friendUID   好友UID
     * @param message     要发送的消息
     * @param fingerPring 消息指纹码
     * @param observer    监听器,消息发送完成后回调
     */
    private static void sendMessageAsync(final Activity context, final int messageType, final String friendUID, final String message, final String fingerPring, final Observer observer) {
        // A null or empty message is dropped without a toast, and the observer is never called.
        if (message == null || message.length() <= 0)
            return;

        // The recipient must be in the local roster; if not, a warning toast is shown, nothing is
        // sent and the observer is never called.
        final RosterElementEntity currentChattingUser = IMClientConfig.instance().getIMClientManager().getRosterProvider().getFriendInfoByUid(friendUID);
        if (currentChattingUser == null) {
            // 对方不在好友列表中，提示后不发送
            WidgetUtils.showToastLong(context, "ID:" + friendUID + " is not your lover, please check it!", WidgetUtils.ToastType.WARN);
            return;
        }
        // The network send runs in doInBackground, off the UI thread. The observer is passed
        // through execute() and read back there.
        new AsyncTask<Object, Integer, Integer>() { // Params, Progress, Result
            // 此处 sucessObs 是监听sendMessage成功后的回调
            private Observer sucessObs = null;

            @Override
            protected Integer doInBackground(Object... params) {
                // 网络连接的发送动作不允许放在UI线程中执行
                if (params != null) {
                    // params[0] is the observer given to execute(), and it may be null.
                    sucessObs = (Observer) params[0];
                }

                // The only branch is default, so every message type is sent the same way.
                // messageType only travels inside the body and picks the local handling in
                // onPostExecute.
                switch (messageType) {
                    //********* 往服务器上发送本条消息，以便接受方能即时收到 go begin
                    default:
                        MsgBody4Friend mb = MsgBody4Friend.constructFriendChatMsgBody(IMClientConfig.instance().getIMClientManager().getLocalUserInfo().getUser_uid(), friendUID, message, messageType);
                        // The body carries the local user's uid, friendUID, the message text and
                        // messageType, serialised with Gson.
                        return MessageHelper.sendChatMessage(context, currentChattingUser.getUser_uid(), mb, fingerPring);
                    //********* 往服务器上发送本条消息，以便接受方能即时收到 go end
                }
            }

            @Override
            protected void onPostExecute(Integer code) {
                // 0 from sendMessageImpl means the send succeeded; any other value is an error
                // code.
                if (code == 0) {// 网络数据发送成功
                    // Only types 3 and 4 add a gift item, and type 0 or any unlisted type adds a
                    // text item. Types 1, 2, 5 and 6 add no chat item here.
                    switch (messageType) {
                        //********** 将刚发送给服务器的聊天消息插入自己的聊天列表中去 begin
                        case 1:// 图片消息
                            break;
                        case 2:// 语音消息
                            break;
                        case 3:// 赠送礼物消息
                            ChatDataHelper.addMsgItemToChat_TO_GIFT$FOR$SEND(context, friendUID, message, fingerPring);
                            break;
                        case 4:// 获取礼物消息
                            ChatDataHelper.addMsgItemToChat_TO_GIFT$FOR$GET(context, friendUID, message, fingerPring);
                            break;
                        case 5:// 文件消息
                            break;
                        case 6:// 视频消息
                            break;
                        default:
                            ChatDataHelper.addMsgItemToChat_TO_TEXT(context, friendUID, message, fingerPring);
                            break;
                    }
                    // The observer is called with null arguments only after a send that returned
                    // 0, and after the chat item has been added.
                    if (sucessObs != null)
                        sucessObs.update(null, null);
                    //********** 将刚发送给服务器的聊天消息插入自己的聊天列表中去 end

                    // 将消息添加到提醒里
                    AlarmsProvider.addChatMsgAlarmForLocal(context, currentChattingUser, message, messageType);
                } else {
                    // 发送失败的错误提示和处理。。。
                    Log.e(TAG, "网络发送数据失败，错误码：code=" + code);
                    // On a nonzero code the observer is not called; the user only sees the error
                    // code in a toast.
                    WidgetUtils.showToast(context, "错误" + code, WidgetUtils.ToastType.ERROR);
                }
            }
        }.execute(observer);
    }

    public static int sendChatMessage(Context context, String friendUID, MsgBody4Friend body, String fingerPrint) {
        // Returns the code from sendMessageImpl unchanged; the fingerprint is forwarded with the
        // body.
        return SendDataHelper.sendMessageImpl(context, friendUID, new Gson().toJson(body), true, fingerPrint, 3);
    }
    //====================================== 消息发送 end ===============================================

    //==================================== 操作请求发送 begin ==========================================

    /**
     * 发送加好友请求数据包.
     *
     * @param context 上下文对象
     * @param dto     CMDBody4AddFriendRequest对象
     * @return 0表示发送成功，否则错误码
     */
    public static int sendAddFriendRequestToServerMessage(Context context, CMDBody4AddFriendRequest dto) {
        // Server-directed requests are addressed to UID "0". Call signalling below goes to
        // friendUID instead.
        return SendDataHelper.sendMessageImpl(context, "0", new Gson().toJson(dto), true, 5);
    }

    /**
     * 发送加好友请求数据包.
     *
     * @param context    上下文对象
     * @param friendUID  好友UID
     * @param desc       请求附言
     * @return 0表示发送成功，否则错误码
     */
    public static int sendAddFriendRequestToServerMessage(Context context, String friendUID, String desc) {
        // The sender uid is read from the current local user info when the request is built.
        CMDBody4AddFriendRequest dto = new CMDBody4AddFriendRequest();
        dto.setLocalUserUid(IMClientConfig.instance().getIMClientManager().getLocalUserInfo().getUser_uid());
        dto.setFriendUserUid(friendUID);
        dto.setDesc(desc);
        return MessageHelper.sendAddFriendRequestToServerMessage(context, dto);
    }

    /**
     * 发送B同意A的好友请求通知包给服务端
     *
     * @param context  上下文对象
     * @param friendsRe CMDBody4ProcessFriendRequest对象
     * @return 0发送成功，否则错误码
     */
    public static int sendProcessAdd$Friend$Req_B$To$Server_AGREEMessage(Context context, CMDBody4ProcessFriendRequest friendsRe) {
        // Agree and reject send the same DTO and differ only in the final code, 8 here and 9 for
        // reject.
        return SendDataHelper.sendMessageImpl(context, "0", new Gson().toJson(friendsRe), true, 8);
    }

    /**
     * 发送B拒绝A的好友请求通知包给服务端
     *
     * @param context  上下文对象
     * @param friendsRe CMDBody4ProcessFriendRequest对象
     * @return 0发送成功，否则错误码
     */
    public static int sendProcessAdd$Friend$Req_B$To$Server_REJECTMessage(Context context, CMDBody4ProcessFriendRequest friendsRe) {
        return SendDataHelper.sendMessageImpl(context, "0", new Gson().toJson(friendsRe), true, 9);
    }
    //==================================== 操作请求发送 end ==========================================

    //============================================ 视频通话 begin ============================
    /**
     * 视频和语音请求（结束通话）包
     *
     * @param context  上下文对象
     * @param friendUID  好友UID
     * @param content 消息内容
     * @return 0发送成功，否则错误码
     */
    public static int sendVideoAndVoice$EndChatting_from$a(Context context, String friendUID, String content) {
        // Call signalling sends content as given, with no JSON wrapping, and uses its own code
        // from 14 to 20.
        return SendDataHelper.sendMessageImpl(context, friendUID, content, true, 14);
    }

    /**
     * 视频和语音请求（切换到纯语音）包
     *
     * @param context  上下文对象
     * @param friendUID  好友UID
     * @param content 消息内容
     * @return 0发送成功，否则错误码
     */
    public static int sendVideoAndVoice$SwitchToVoiceOnly_from$a(Context context, String friendUID, String content) {
        return SendDataHelper.sendMessageImpl(context, friendUID, content, true, 15);
    }

    /**
     * 视频和语音请求（切换到音视频）包
     *
     * @param context  上下文对象
     * @param friendUID  好友UID
     * @param content 消息内容
     * @return 0发送成功，否则错误码
     */
    public static int sendVideoAndVoice$SwitchToVoiceAndVideo_from$a(Context context, String friendUID, String content) {
        return SendDataHelper.sendMessageImpl(context, friendUID, content, true, 16);
    }

    /**
     * 发送视频和语音请求（请求中）通知包给服务端
     *
     * @param context  上下文对象
     * @param friendUID  好友UID
     * @param content 消息内容
     * @return 0发送成功，否则错误码
     */
    public static int sendVideoAndVoiceRequest$Requestting_from$a(Context context, String friendUID, String content) {
        return SendDataHelper.sendMessageImpl(context, friendUID, content, true, 17);
    }

    /**
     * 发送视频和语音请求（请求取消）通知包给服务端
     *
     * @param context  上下文对象
     * @param friendUID  好友UID
     * @param content 消息内容
     * @return 0发送成功，否则错误码
     */
    public static int sendVideoAndVoiceRequest$Abort_from$a(Context context, String friendUID, String content) {
        return SendDataHelper.sendMessageImpl(context, friendUID, content, true, 18);
    }

    /**
     * 发送视频和语音请求（请求接受）通知包给服务端
     *
     * @param context  上下文对象
     * @param friendUID  好友UID
     * @param content 消息内容
     * @return 0发送成功，否则错误码
     */
    public static int sendVideoAndVoiceRequest$Accept_to$a(Context context, String friendUID, String content) {
        return SendDataHelper.sendMessageImpl(context, friendUID, content, true, 19);
    }

    /**
     * 发送视频和语音请求（请求拒绝）通知包给服务端
     *
     * @param context  上下文对象
     * @param friendUID  好友UID
     * @param content 消息内容
     * @return 0发送成功，否则错误码
     */
    public static int sendVideoAndVoiceRequest$Reject_to$a(Context context, String friendUID, String content) {
        return SendDataHelper.sendMessageImpl(context, friendUID, content, true, 20);
    }
    //============================================ 视频通话 end ============================

    //============================================ 服务端通知 begin ========================
    public static String pareseVideoAndVoice$EndChatting_from$a(String content) {
        // Pass-through: the signalling content is returned as received.
        return content;
    }

    public static String pareseVideoAndVoice$SwitchToVoiceOnly_from$a(String content) {
        return content;
    }

    public static String pareseVideoAndVoice$SwitchToVoiceAndVideo_from$a(String content) {
        return content;
    }

    public static String pareseVideoAndVoiceRequest$Requestting_from$a(String content) {
        return content;
    }

    public static String pareseVideoAndVoiceRequest$Abort_from$a(String content) {
        return content;
    }

    public static String pareseVideoAndVoiceRequest$Accept_to$a(String content) {
        return content;
    }

    public static String pareseVideoAndVoiceRequest$Reject_to$a(String content) {
        return content;
    }
    //============================================ 服务端通知 end ========================

}
