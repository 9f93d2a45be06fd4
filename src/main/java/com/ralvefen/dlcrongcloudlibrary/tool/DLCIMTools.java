/*
 * Wraps the RongIM SDK behind one shared object. init registers three custom message types and
 * their item providers, connect opens the session with a token, and the send methods build a
 * Message and pass it through one private sendMessage chain. SDK results are copied into
 * DLCIMMessage or DLCIMUser objects and handed to the caller's callback interfaces, with each SDK
 * error code reduced to an int value and a message. Conversation types cross the boundary as ints
 * 1 to 4 through the two getConversationType overloads. Send results go only to the shared
 * messageCallback field, so setMessageCallback must be called before sending for any result to be
 * seen.
 */
package com.ralvefen.dlcrongcloudlibrary.tool;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.util.Log;
import android.view.View;

import com.ralvefen.dlcrongcloudlibrary.entity.DLCIMMessage;
import com.ralvefen.dlcrongcloudlibrary.entity.DLCIMUser;
import com.ralvefen.dlcrongcloudlibrary.entity.MoreEntity;
import com.ralvefen.dlcrongcloudlibrary.entity.PluginEntity;
import com.ralvefen.dlcrongcloudlibrary.mInterface.ConnectCallback;
import com.ralvefen.dlcrongcloudlibrary.mInterface.MessageCallback;
import com.ralvefen.dlcrongcloudlibrary.mInterface.MessagesCallback;
import com.ralvefen.dlcrongcloudlibrary.mInterface.OnConversationClickListener;
import com.ralvefen.dlcrongcloudlibrary.mInterface.OnConversationListClickListener;
import com.ralvefen.dlcrongcloudlibrary.mInterface.SetNotificationCallback;
import com.ralvefen.dlcrongcloudlibrary.mInterface.SetTopCallback;
import com.ralvefen.dlcrongcloudlibrary.style.BusinessCardMessageContent;
import com.ralvefen.dlcrongcloudlibrary.style.BusinessCardMessageItemProvider;
import com.ralvefen.dlcrongcloudlibrary.style.LocationMessageContent;
import com.ralvefen.dlcrongcloudlibrary.style.LocationMessageItemProvider;
import com.ralvefen.dlcrongcloudlibrary.style.TransferAccountsContent;
import com.ralvefen.dlcrongcloudlibrary.style.TransferAccountsMessageItemProvider;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor is public, so besides the shared object from getInstance, callers can create
 * separate objects, each with its own Context and its own messageCallback.
 */
public class DLCIMTools {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DLCIMTools instance;
    /**
     * Shared by every send path, including the sequential bulk sends. Each use checks it for null,
     * so with no callback set, send results and errors are dropped without notice.
     */
    private MessageCallback messageCallback;
    /**
     * Used by init and startCustomerServiceChat. For the shared object, it is the Context passed
     * on the first getInstance call.
     */
    private Context context;

    public DLCIMTools(Context context) {
        this.context = context;
    }

    /**
     * synchronized so that two threads can't both see null and build two objects. Once the object
     * exists, the context argument of later calls is ignored.
     */
    public static synchronized DLCIMTools getInstance(Context context) {
        if (instance == null) {
            instance = new DLCIMTools(context);
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param key 融云app key
     */
    public void init(String key) {
        // The SDK is initialised first, because the template registrations below go through
        // RongIM.getInstance(). Each custom content class is then paired with the item provider
        // that renders it in the chat view.
        RongIM.init(context, key);

        //自定义消息类型注册
        RongIM.registerMessageType(BusinessCardMessageContent.class);
        RongIM.registerMessageType(LocationMessageContent.class);
        RongIM.registerMessageType(TransferAccountsContent.class);

        //自定义消息模板注册
        RongIM.getInstance().registerMessageTemplate(new BusinessCardMessageItemProvider());
        RongIM.getInstance().registerMessageTemplate(new LocationMessageItemProvider());
        RongIM.getInstance().registerMessageTemplate(new TransferAccountsMessageItemProvider());
    }

    /**
     * 融云Token连接
     *
     * @param token 融云Token
     */
    public void connect(String token, final ConnectCallback callback) {
        // Adapts the SDK's connect callback to the library's ConnectCallback. callback may be
        // null, since each branch checks it before forwarding.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                if (callback != null) {
                    callback.onTokenIncorrect();
                }
            }

            @Override
            public void onSuccess(String s) {
                if (callback != null) {
                    callback.onSuccess(s);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    // The SDK error enum is reduced to its numeric value and message text, the
                    // same two-argument form used by every error path in this class.
                    callback.onError(errorCode.getValue(), errorCode.getMessage());
                }
            }
        });
    }

    /**
     * 设置当前融云用户信息
     *
     * @param userId
     * @param name
     * @param headUrl
     */
    public void setCurrentUserInfo(String userId, String name, String headUrl) {
        // Replaces the SDK's cached user info for userId, so the IM views show this name and
        // portrait.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, name, Uri.parse(headUrl)));
    }

    /**
     * Reads only the SDK's user-info cache. It returns null when no UserInfo is known for userId.
     * The returned userId is the argument as given, not the one stored in the UserInfo.
     */
    public DLCIMUser getUser(String userId) {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        if (null != userInfo) {
            DLCIMUser user = new DLCIMUser();
            user.setUserId(userId);
            user.setName(userInfo.getName());
            user.setHeadUri(userInfo.getPortraitUri());
            return user;
        }
        return null;
    }

    /**
     * 获取融云会话列表
     */
    public void getConversationList(final MessagesCallback messagesCallback) {
        // Converts each Conversation to a DLCIMMessage, keeping the SDK's list order.
        // messagesCallback is used without a null check here, unlike in connect, so it must be
        // non-null.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                logDebug("conversations:" + (conversations == null ? 0 : conversations.size()));
                List<DLCIMMessage> dlcMessageList = new ArrayList<>();
                // A null list from the SDK is reported as an empty list, so the caller never
                // receives null.
                if (conversations == null) {
                    messagesCallback.onSuccess(dlcMessageList);
                    return;
                }
                for (Conversation item : conversations) {
                    DLCIMMessage dlcMessage = new DLCIMMessage();
                    // Both the latest message and its attached user info may be absent. userInfo
                    // stays null in either case, and the name and private-chat title below are
                    // then left unset.
                    UserInfo userInfo = item.getLatestMessage() == null ? null : item.getLatestMessage().getUserInfo();
                    //最后消息的Id
                    dlcMessage.setMessageId(item.getLatestMessageId());
                    //发送方
                    dlcMessage.setFromId(item.getSenderUserId());
                    //发送时间
                    dlcMessage.setSentTime(item.getSentTime());
                    //会话头像
                    dlcMessage.setHeadUrl(item.getPortraitUrl());
                    //用户名称
                    if (userInfo != null) {
                        dlcMessage.setName(userInfo.getName());
                    }
                    //会话类型
                    int type = getConversationType(item.getConversationType());
                    dlcMessage.setType(type);
                    // A private chat (type 1) takes its title from the latest message's sender
                    // name. Every other type uses the SDK's conversation title. For example, a
                    // group item gets getConversationTitle() even when sender info is present.
                    if (type == 1) {
                        if (userInfo != null) {
                            dlcMessage.setTitle(userInfo.getName());
                        }
                    } else {
                        dlcMessage.setTitle(item.getConversationTitle());
                    }
                    //会话内容
                    if (item.getLatestMessage() instanceof TextMessage) {
                        dlcMessage.setContent(((TextMessage) item.getLatestMessage()).getContent());
                    }
                    dlcMessageList.add(dlcMessage);
                }
                messagesCallback.onSuccess(dlcMessageList);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                messagesCallback.onError(errorCode.getValue(), errorCode.getMessage());
            }
        });
    }

    /**
     * Replaces any earlier callback. It is the single receiver for every send result in this
     * class.
     */
    public void setMessageCallback(MessageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }

    /**
     * 发送文字
     *
     * @param type     会话类型
     * @param targetId 会话Id
     * @param content  发送内容
     */
    public void sendText(int type, String targetId, String content) {
        // An unknown type int maps to a null ConversationType, which is passed to Message.obtain
        // unchanged.
        TextMessage messageContent = TextMessage.obtain(content);
        Message message = Message.obtain(targetId, getConversationType(type), messageContent);
        sendMessage(message);
    }

    /**
     * 群发文本
     *
     * @param content 发送内容
     * @param items   会话Id
     */
    public void sendTextTomore(final String content, final List<MoreEntity> items) {
        // Sends one target per call and advances only from the send callback, so sends run one
        // after another, never in parallel. The caller's list is emptied as it goes, so it must
        // support remove.
        if (items.size() == 0) {
            return;
        }
        // Only the head of the list is sent on each call. Its int type goes through the same 1 to
        // 4 mapping as sendText.
        MoreEntity item = items.get(0);
        int sendType = item.getType();
        String sendId = item.getId();
        final TextMessage messageContent = TextMessage.obtain(content);
        Message message = Message.obtain(sendId, getConversationType(sendType), messageContent);
        // A dedicated callback is passed instead of the default one, so that each outcome can
        // trigger the next send while still reporting to messageCallback.
        sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // Converts the sent Message in the same way as the default send callback. Only a
                // TextMessage fills the content.
                if (messageCallback != null) {
                    DLCIMMessage dlcMessage = new DLCIMMessage();
                    //消息Id
                    dlcMessage.setMessageId(message.getMessageId());
                    //发送方
                    dlcMessage.setFromId(message.getSenderUserId());
                    //发送时间
                    dlcMessage.setSentTime(message.getSentTime());
                    //会话内容
                    if (message.getContent() instanceof TextMessage) {
                        dlcMessage.setContent(((TextMessage) message.getContent()).getContent());
                    }
                    messageCallback.onSuccess(dlcMessage);
                }
                // The head is dropped after each send, successful or not, then the next target is sent.
                // For example, three targets give three sends in list order, and the list ends
                // empty.
                items.remove(0);
                sendTextTomore(content, items);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (messageCallback != null) {
                    messageCallback.onError(errorCode.getValue(), errorCode.getMessage());
                }
                // The error path also advances the list, so a failed target doesn't stop the
                // remaining ones. Each failure reaches messageCallback.onError separately.
                items.remove(0);
                sendTextTomore(content, items);
            }
        });
    }

    /**
     * 发送名片
     *
     * @param type         会话类型
     * @param targetId     会话Id
     * @param businessCard 用户名片Id
     * @param name         用户名称
     * @param headUrl      用户头像
     */
    public void sendBusinessCard(int type, String targetId, String businessCard, String name, String headUrl) {
        // Delegates with an empty identity_type. Callers that don't need that field can use this
        // overload.
        sendBusinessCard(type, targetId, businessCard, "", name, headUrl);
    }

    /**
     * 发送名片
     *
     * @param type         会话类型
     * @param targetId     会话Id
     * @param businessCard 用户名片Id
     * @param userName     用户名称
     * @param headUrl      用户头像
     */
    public void sendBusinessCard(int type, String targetId, String businessCard, String identity_type, String userName, String headUrl) {
        // The four strings are passed to BusinessCardMessageContent.obtain in the order card id,
        // identity_type, name and portrait URL.
        BusinessCardMessageContent businessCardMessageContent = BusinessCardMessageContent.obtain(businessCard,identity_type, userName, headUrl);
        Message message = Message.obtain(targetId, getConversationType(type), businessCardMessageContent);
        sendMessage(message);
    }

    /**
     * 群发
     *
     * @param businessCard 用户名片Id
     * @param name         用户名称
     * @param headUrl      用户头像
     * @param items        会话Id
     */
    public void sendBusinessCardTomore(String businessCard, String name, String headUrl, final List<MoreEntity> items) {
        // Delegates with an empty identity_type, just as the single-target overload does.
        sendBusinessCardTomore(businessCard,  "",name, headUrl, items);
    }
    /**
     * 群发
     *
     * @param businessCard 用户名片Id
     * @param name         用户名称
     * @param headUrl      用户头像
     * @param items        会话Id
     */
    public void sendBusinessCardTomore(String businessCard,String identity_type, String name, String headUrl, final List<MoreEntity> items) {
        // This uses the same sequential scheme as sendTextTomore. An empty list stops it, the head
        // target is sent, and the list is shortened from both send callbacks.
        if (items.size() == 0) {
            return;
        }
        MoreEntity item = items.get(0);
        int sendType = item.getType();
        String sendId = item.getId();
        // A new content object is built on every recursive call, with the same card fields for
        // each target.
        final BusinessCardMessageContent businessCardMessageContent = BusinessCardMessageContent.obtain(businessCard,identity_type, name, headUrl);
        Message message = Message.obtain(sendId, getConversationType(sendType), businessCardMessageContent);
        sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                if (messageCallback != null) {
                    DLCIMMessage dlcMessage = new DLCIMMessage();
                    //消息Id
                    dlcMessage.setMessageId(message.getMessageId());
                    //发送方
                    dlcMessage.setFromId(message.getSenderUserId());
                    //发送时间
                    dlcMessage.setSentTime(message.getSentTime());
                    //会话内容
                    if (message.getContent() instanceof TextMessage) {
                        dlcMessage.setContent(((TextMessage) message.getContent()).getContent());
                    }
                    messageCallback.onSuccess(dlcMessage);
                }
                items.remove(0);
                sendBusinessCardTomore(businessCard,identity_type, name, headUrl, items);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (messageCallback != null) {
                    messageCallback.onError(errorCode.getValue(), errorCode.getMessage());
                }
                items.remove(0);
                // Same advance-on-failure step as the success path. Three targets with one failure
                // give two onSuccess calls and one onError call.
                sendBusinessCardTomore(businessCard,identity_type, name, headUrl, items);
            }
        });
    }

    /**
     * 发送地址
     *
     * @param type     会话类型
     * @param targetId 会话Id
     * @param title    标题
     * @param address  地址
     * @param img      缩略图路径或http路径
     * @param lat      纬度
     * @param lng      经度
     */
    public void sendLocation(int type, String targetId, String title, String address, String img, double lat, double lng) {
        // img may be a local thumbnail path or an http URL. It is stored in the content together
        // with the coordinates.
        LocationMessageContent locationMessageContent = LocationMessageContent.obtain(title, address, img, lat, lng);
        Message message = Message.obtain(targetId, getConversationType(type), locationMessageContent);
        sendMessage(message);
    }

    /**
     * 发送账户信息
     *
     * @param type       会话类型
     * @param targetId   会话Id
     * @param accepter   接收人名称
     * @param amount     金额
     * @param content    内容
     * @param transferId 转账Id
     * @param isAccept   是否接收
     * @param costType   费用类型
     */
    public void sendTransferAccountsMessage(int type, String targetId, String accepter, double amount, String content, String transferId, int isAccept, int costType) {
        // The values are passed to TransferAccountsContent.obtain with transferId before content,
        // which differs from this method's parameter order.
        TransferAccountsContent accountsContent = TransferAccountsContent.obtain(accepter, amount, transferId, content, isAccept, costType);
        Message message = Message.obtain(targetId, getConversationType(type), accountsContent);
        sendMessage(message);
    }

    /**
     * Sends with no push content and no push data.
     */
    private void sendMessage(Message message) {
        sendMessage(message, null, null);
    }

    /**
     * 发送信息
     *
     * @param message     信息
     * @param pushContent push
     * @param pushData    pushData
     */
    private void sendMessage(Message message, String pushContent, String pushData) {
        // The default callback for single sends. It reports only to messageCallback and does
        // nothing when the message is attached.
        sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                if (messageCallback != null) {
                    DLCIMMessage dlcMessage = new DLCIMMessage();
                    //消息Id
                    dlcMessage.setMessageId(message.getMessageId());
                    //发送方
                    dlcMessage.setFromId(message.getSenderUserId());
                    //发送时间
                    dlcMessage.setSentTime(message.getSentTime());
                    //会话内容
                    if (message.getContent() instanceof TextMessage) {
                        dlcMessage.setContent(((TextMessage) message.getContent()).getContent());
                    }
                    messageCallback.onSuccess(dlcMessage);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (messageCallback != null) {
                    messageCallback.onError(errorCode.getValue(), errorCode.getMessage());
                }
            }
        });
    }

    /**
     * Every send in this class reaches the SDK through this method.
     */
    private void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback sendMessageCallback) {
        RongIM.getInstance().sendMessage(message, pushContent, pushData, sendMessageCallback);
    }

    /**
     * 置顶会话
     *
     * @param type     会话类型
     * @param targetId 会话Id
     * @param isTop    是否置顶
     */
    public void setConversationToTop(int type, String targetId, final boolean isTop, final SetTopCallback setTopCallback) {
        // setTopCallback is used without a null check. On success, the SDK's Boolean result is
        // forwarded unchanged.
        RongIM.getInstance().setConversationToTop(getConversationType(type), targetId, isTop, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                setTopCallback.onSuccess(aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                setTopCallback.onError(errorCode.getValue(), errorCode.getMessage());
            }
        });
    }

    /**
     * 设置免打扰
     *
     * @param type                  会话类型
     * @param targetId              会话Id
     * @param notification          是否接收通知
     * @param notificationCallback
     */
    public void setConversationNotificationStatus(int type, String targetId, boolean notification, final SetNotificationCallback notificationCallback) {

        // true maps to NOTIFY and false to DO_NOT_DISTURB, so the caller's flag means "receive
        // notifications".
        Conversation.ConversationNotificationStatus notificationStatus = notification ? Conversation.ConversationNotificationStatus.NOTIFY : Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;

        RongIM.getInstance().setConversationNotificationStatus(getConversationType(type), targetId, notificationStatus,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        // The SDK status is mapped back to a boolean. Any status other than these
                        // two produces no callback call at all.
                        if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {
                            notificationCallback.onSuccess(true);
                        } else if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                            notificationCallback.onSuccess(false);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        notificationCallback.onError(errorCode.getValue(), errorCode.getMessage());
                    }
                });
    }

    /**
     * 添加插件
     *
     * @param list 插件集合
     */
    @Deprecated
    public void addPlugins(final List<PluginEntity> list) {

        // Wraps each PluginEntity as an IPluginModule. The drawable and title are read from the
        // entity only when the SDK asks for them.
        final List<IPluginModule> pluginModules = new ArrayList<>();

        for (final PluginEntity entity : list) {
            pluginModules.add(new IPluginModule() {
                @Override
                public Drawable obtainDrawable(Context context) {
                    return context.getResources().getDrawable(entity.getResId());
                }

                @Override
                public String obtainTitle(Context context) {
                    return entity.getName();
                }

                @Override
                public void onClick(Fragment fragment, RongExtension rongExtension) {
                    // Each entity must have a non-null listener by the time its plugin is clicked.
                    entity.getListener().onPluginClick();
                }

                @Override
                public void onActivityResult(int i, int i1, Intent intent) {

                }
            });
        }

        // Appends the custom plugins after the default module's own plugins, for every
        // conversation type.
        DefaultExtensionModule module = new DefaultExtensionModule() {
            @Override
            public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
                List<IPluginModule> modules = super.getPluginModules(conversationType);
                for (IPluginModule pluginModule : pluginModules) {
                    modules.add(pluginModule);
                }
                return modules;
            }
        };
        // The new module takes effect only if a DefaultExtensionModule is already registered (see
        // setMyExtensionModule).
        setMyExtensionModule(module);
    }

    /**
     * Unregisters every extension module currently known to RongExtensionManager, so that the next
     * registration is the only one.
     */
    private void clearPlugins() {
        List<IExtensionModule> modules =
                RongExtensionManager.getInstance().getExtensionModules();
        for (IExtensionModule module : modules) {
            RongExtensionManager.getInstance().unregisterExtensionModule(module);
        }
    }

    /**
     * 初始化融云预制插件
     *
     * @param list
     */
    public void initRongPlugin(final List<PluginEntity> list) {
        // Clears first, so that after this call the plugin panel shows only the module built here.
        clearPlugins();
        final List<IPluginModule> modules = new ArrayList<>();
        for (final PluginEntity entity : list) {
            // rongType 0 is a custom plugin driven by the entity, and 1 to 5 are the SDK's image,
            // location, audio, video and file plugins. Any other value adds nothing. The plugins
            // appear in list order.
            switch (entity.getRongType()) {
                case 0:
                    modules.add(new IPluginModule() {
                        @Override
                        public Drawable obtainDrawable(Context context) {
                            return context.getResources().getDrawable(entity.getResId());
                        }

                        @Override
                        public String obtainTitle(Context context) {
                            return entity.getName();
                        }

                        @Override
                        public void onClick(Fragment fragment, RongExtension rongExtension) {
                            entity.getListener().onPluginClick();
                        }

                        @Override
                        public void onActivityResult(int i, int i1, Intent intent) {

                        }
                    });
                    break;
                case 1:
                    modules.add(new ImagePlugin());
                    break;
                case 2:
                    modules.add(new DefaultLocationPlugin());
                    break;
                case 3:
                    modules.add(new AudioPlugin());
                    break;
                case 4:
                    modules.add(new VideoPlugin());
                    break;
                case 5:
                    modules.add(new FilePlugin());
                    break;
            }
        }
        DefaultExtensionModule module = new DefaultExtensionModule() {
            @Override
            public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
                // Returns the same list for every conversation type, so private, group and other
                // chats all show the same plugins.
                return modules;
            }
        };
        RongExtensionManager.getInstance().registerExtensionModule(module);
    }

    /**
     * 会话内项目点击事件
     *
     * @param onConversationClickListener
     */
    public void setOnConversationClickListener(final OnConversationClickListener onConversationClickListener) {
        // Converts the SDK's click events into DLCIMUser or DLCIMMessage objects for the library
        // listener. Portrait long-clicks, message long-clicks and link clicks are not forwarded.
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                DLCIMUser user = new DLCIMUser();
                user.setUserId(userInfo.getUserId());
                user.setName(userInfo.getName());
                user.setHeadUri(userInfo.getPortraitUri());
                onConversationClickListener.onHeadClick(getConversationType(conversationType), user);
                // Returning false leaves the portrait click to the SDK's own handling after the
                // listener has been told.
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                // Sets messageType to 1 for text, 2 for a business card, 3 for a location and 4
                // for a transfer. Any other content leaves messageType unset. Each if tests one
                // content class, so at most one branch runs.
                DLCIMMessage dlcMessage = new DLCIMMessage();
                //消息Id
                dlcMessage.setMessageId(message.getMessageId());
                //发送方
                dlcMessage.setFromId(message.getSenderUserId());
                //文字消息
                if (message.getContent() instanceof TextMessage) {
                    //会话内容
                    dlcMessage.setContent(((TextMessage) message.getContent()).getContent());
                    //类型
                    dlcMessage.setMessageType(1);
                }
                if (message.getContent() instanceof BusinessCardMessageContent) {
                    //名片信息
                    BusinessCardMessageContent businessCardMessageContent = ((BusinessCardMessageContent) message.getContent());
                    dlcMessage.setBusinessCardId(businessCardMessageContent.getUser_id());
                    dlcMessage.setIdentity_type(businessCardMessageContent.getIdentity_type());
                    dlcMessage.setMessageType(2);
                }
                if (message.getContent() instanceof LocationMessageContent) {
                    //地址
                    LocationMessageContent locationMessageContent = ((LocationMessageContent) message.getContent());
                    dlcMessage.setTitle(locationMessageContent.getTitle());
                    dlcMessage.setAddress(locationMessageContent.getAddress());
                    dlcMessage.setLat(locationMessageContent.getLat());
                    dlcMessage.setLng(locationMessageContent.getLng());
                    // Uri.parse is applied to the location's picture string, which may be a file
                    // path or an http URL.
                    dlcMessage.setMapUri(Uri.parse(locationMessageContent.getPicUri()));
                    //类型
                    dlcMessage.setMessageType(3);
                }
                if (message.getContent() instanceof TransferAccountsContent) {
                    //账户信息
                    TransferAccountsContent accountsContent = (TransferAccountsContent) message.getContent();
                    // For transfers, title holds the accepter and content holds the transfer note,
                    // reusing the fields that text and location messages use differently.
                    dlcMessage.setTitle(accountsContent.getAccepter());
                    dlcMessage.setContent(accountsContent.getContent());
                    dlcMessage.setAmount(accountsContent.getAmount());
                    dlcMessage.setIsAccept(accountsContent.getIsAccept());
                    dlcMessage.setTransferId(accountsContent.getTransferId());
                    //类型
                    dlcMessage.setMessageType(4);
                }
                //发送时间
                dlcMessage.setSentTime(message.getSentTime());
                // The SDK type is converted to the int form (0 for unmapped types) before the
                // listener is called.
                onConversationClickListener.onMessageClick(getConversationType(message.getConversationType()), dlcMessage);
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }
        });
    }

    /**
     * 会话列表点击事件
     *
     * @param onConversationListClickListener
     */
    public void setOnConversationListClickListener(final OnConversationListClickListener onConversationListClickListener) {
        RongIM.setConversationListBehaviorListener(new RongIM.ConversationListBehaviorListener() {
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
                return false;
            }

            @Override
            public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
                // Built from the list item's latest message. Only text content is copied, and the
                // time is the list item's displayed time.
                DLCIMMessage dlcMessage = new DLCIMMessage();
                //消息Id
                dlcMessage.setMessageId(uiConversation.getLatestMessageId());
                //发送方
                dlcMessage.setFromId(uiConversation.getConversationSenderId());
                //文字消息
                if (uiConversation.getMessageContent() instanceof TextMessage) {
                    //会话内容
                    dlcMessage.setContent(((TextMessage) uiConversation.getMessageContent()).getContent());
                }
                //发送时间
                dlcMessage.setSentTime(uiConversation.getUIConversationTime());
                onConversationListClickListener.onMessageClick(getConversationType(uiConversation.getConversationType()), dlcMessage);
                // Returning false lets the SDK still open the conversation after the listener
                // runs.
                return false;
            }
        });
    }

    /**
     * 接收消息监听
     *
     **/
    public void setOnReceiveMessageListener() {
        TextMessageItemProvider textMessageItemProvider = new TextMessageItemProvider() {
            @Override
            public Spannable getContentSummary(Context context, TextMessage data) {
                return super.getContentSummary(context, data);
            }
        };
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                return false;
            }
        });
    }

    /**
     * 聊天客服开始接入
     *
     * @param nickName 昵称
     */
    public void startCustomerServiceChat(String nickName, String targetId, String title) {
        // Only the nickname is set in the customer-service info. targetId and title go directly to
        // the SDK.
        CSCustomServiceInfo info = new CSCustomServiceInfo.Builder().nickName(nickName).build();
        RongIM.getInstance().startCustomerServiceChat(context, targetId, title, info);
    }

    /**
     * 1 gives PRIVATE, 2 DISCUSSION, 3 GROUP and 4 CHATROOM. Any other int, including 0, gives
     * null.
     */
    private Conversation.ConversationType getConversationType(int type) {
        Conversation.ConversationType conversationType = null;
        switch (type) {
            case 1:
                conversationType = Conversation.ConversationType.PRIVATE;
                break;
            case 2:
                conversationType = Conversation.ConversationType.DISCUSSION;
                break;
            case 3:
                conversationType = Conversation.ConversationType.GROUP;
                break;
            case 4:
                conversationType = Conversation.ConversationType.CHATROOM;
                break;
        }
        return conversationType;
    }

    /**
     * The inverse of the int mapping. Unmapped types give 0, so GROUP becomes 3 and maps back to
     * GROUP, while SYSTEM becomes 0 and maps back to null.
     */
    private int getConversationType(Conversation.ConversationType type) {
        int conversationType = 0;
        if (type == Conversation.ConversationType.PRIVATE) {
            conversationType = 1;
        } else if (type == Conversation.ConversationType.DISCUSSION) {
            conversationType = 2;
        } else if (type == Conversation.ConversationType.GROUP) {
            conversationType = 3;
        } else if (type == Conversation.ConversationType.CHATROOM) {
            conversationType = 4;
        }
        return conversationType;
    }

    /**
     * Swaps the first registered DefaultExtensionModule for module. If the list is null or has no
     * DefaultExtensionModule, module is never registered.
     */
    private void setMyExtensionModule(DefaultExtensionModule module) {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module1 : moduleList) {
                if (module1 instanceof DefaultExtensionModule) {
                    defaultModule = module1;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(module);
            }
        }
    }

    /**
     * 打印日志
     *
     * @param string
     */
    private void logDebug(String string) {
        // Every debug line in this library uses the tag "spm", as PolymerizationSetting does.
        Log.d("spm", string);
    }
}
