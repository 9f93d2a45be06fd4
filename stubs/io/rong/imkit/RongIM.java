// Stand-in for RongCloud IM kit (io.rong.imkit.RongIM): plain stand-in, nothing is sent to a server; calls that need it report an error.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.MessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final RongIMClient.ErrorCode UNAVAILABLE = RongIMClient.ErrorCode.UNKNOWN;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Context appContext;
    private static String appKey;
    private static final List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();
    private static ConversationClickListener conversationClickListener;
    private static ConversationListBehaviorListener conversationListBehaviorListener;
    private final List<MessageItemProvider<?>> messageTemplates = new ArrayList<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String key) {
        appContext = context.getApplicationContext();
        appKey = key;
    }

    /** No IM server: the callback hears onError on the main thread. */
    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        if (callback == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(UNAVAILABLE);
            }
        });
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        messageTypes.add(type);
    }

    /** Kept; with no conversation screen nothing is clicked. */
    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean cache) {
        RongUserInfoManager.getInstance().setProvider(provider, cache);
    }

    public void registerMessageTemplate(MessageItemProvider<?> provider) {
        messageTemplates.add(provider);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().put(userInfo);
    }

    public void disconnect() {
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        fail(callback);
    }

    public void sendMessage(final Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        if (callback == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onAttached(message);
                callback.onError(message, UNAVAILABLE);
            }
        });
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, RongIMClient.ResultCallback<Boolean> callback) {
        fail(callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            Conversation.ConversationNotificationStatus status, RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        fail(callback);
    }

    /** The kit's chat screens are not part of this stand-in: this opens nothing. */
    public void startCustomerServiceChat(Context context, String targetId, String title, CSCustomServiceInfo info) {
    }

    /** Sends the conversation intent the app's manifest answers (rong://package/conversation/type?targetId=..&title=..). */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + context.getPackageName() + "/conversation/" + type.getName())
                .buildUpon().appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build()));
    }

    /** The kit's list screen is not part of this stand-in: this opens nothing. */
    public void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
    }

    private static void fail(final RongIMClient.ResultCallback<?> callback) {
        if (callback == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(UNAVAILABLE);
            }
        });
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }
}
