package com.quatetra.imchart.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.adapter.ChatListAdapter;
import com.quatetra.imchart.chat.img.sendimg.SendImageWrapper;
import com.quatetra.imchart.chat.location.LocationPoiActivity;
import com.quatetra.imchart.chat.msg.TMessageHelper;
import com.quatetra.imchart.chat.msg.TMoreUIWrapper;
import com.quatetra.imchart.chat.msg.TReSendHelper;
import com.quatetra.imchart.chat.voice.SendVoiceDialog;
import com.quatetra.imchart.enty.ChatMsgEntity;
import com.quatetra.imchart.impl.DataLoadableActivity;
import com.quatetra.imchart.utils.IntentFactory;
import com.calrivan.mapandrongyunlib.utils.PermissionsUtils;
import com.quatetra.imchart.utils.ToolKits;
import com.quatetra.imchart.utils.UnreadMessageBallonWrapper;
import com.quatetra.imchart.utils.avatar.AvatarGetWrapper;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * 用于聊天的Activity的基类。
 */

public abstract class BaseChatActivity extends DataLoadableActivity {

    private PowerManager powerManager = null;
    private ChattingListAdapter listAdapter;
    private PowerManager.WakeLock wakeLock = null;
    public ListView listView;

    private ArrayListObservable<ChatMsgEntity> chattingDatas = null;
    private Observer chattingDatasObserver = null;

    public String tempChatUIDForInit = null;
    public String tempChatFriendName = null;

    private int tempChatMaxFriendForInit = 0;
    // 聊天消息列表未读消息气泡包装者
    private UnreadMessageBallonWrapper unreadMessageBallonWrapper = null;

    private AvatarGetWrapper avatarGetWrapper = null;

    private LinearLayout layoutChattingRoot = null;
    /** 聊天输入模块的容器布局viwe */
    private FrameLayout layoutbottomContent = null;
    public TMoreUIWrapper tempMoreUIWrapper = null;

    private SendImageWrapper menuWindowForSendPic = null;

    private SendVoiceDialog sendVoiceDialog = null;

    @Override
    protected void initViews() {
        // Order matters here. The bottom container must exist before the more-functions panel is
        // built, and initGuest uses listAdapter, so it must run after initListViewAndAdapter.
        // tempChatUIDForInit is read below, so it has to be set before this method runs.
        setContentView(getLayoutId());
        this.listView = (ListView) findViewById(getListViewId());
        this.layoutChattingRoot = (LinearLayout) findViewById(getChattingRootId());

        this.avatarGetWrapper = new AvatarGetWrapper(this, tempChatUIDForInit);
        this.avatarGetWrapper.refreshAvatar(true);

        this.layoutbottomContent = (FrameLayout) findViewById(getBottomContentId());

        this.menuWindowForSendPic = new SendImageWrapper(this, layoutChattingRoot, tempChatUIDForInit, "1");
        this.initChatFunctionsUI();
        this.initListViewAndAdapter();
        this.initGuest();

        powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,
                "RainbowChat:MyLockTempchat");

        // 不在onCreate时自动加载数据
        this.setLoadDataOnCreate(false);

        // Returning false leaves every touch to the ListView's normal handling.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }


    protected abstract int getLayoutId();

    protected abstract int getListViewId();

    protected abstract int getChattingRootId();

    protected abstract int getBottomContentId();

    protected abstract int getUnreadBallId();

    public void onSendImgchoice() {
        this.listAdapter.showLastItem();
        this.menuWindowForSendPic.showChoice();
    }


    public void onSendVoice() {
        // If the permission is refused, nothing happens.
        String permission[] = {Manifest.permission.RECORD_AUDIO};
        PermissionsUtils.getInstance().chekPermissions(this, permission, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                listAdapter.showLastItem();
            }

            @Override
            public void forbitPermissons() {

            }
        });

    }

    public void sendPlainTextMessage(String text, Observer observer) {
        TMessageHelper.sendPlainTextMessageAsync(this, tempChatUIDForInit, tempChatFriendName, text, observer);
    }

    public void onAddClicked(EditText messageET) {
        ToolKits.hideInputMethod(this, messageET);
        this.tempMoreUIWrapper.auto();
        this.listAdapter.showLastItem();
    }

    public void closeMoreLayout() {
        this.listAdapter.showLastItem();
        this.tempMoreUIWrapper.hide();

    }

    /**
     * Down, move and up all hide the keyboard and the more panel. Other actions are ignored.
     */
    public void onListViewTouch(EditText messageET, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                ToolKits.hideInputMethod(this, messageET);
                tempMoreUIWrapper.hide();
                break;
        }
    }


    @Override
    protected void initDataFromIntent() {
        ArrayList<Object> intentData = IntentFactory.parseTempChatIntent(getIntent());
        // The parsed list is positional: index 0 is the chat id, 1 is the friend name, 2 is an
        // Integer. Unboxing a null at index 2 throws.
        this.tempChatUIDForInit = ((String) intentData.get(0));
        this.tempChatFriendName = ((String) intentData.get(1));
        this.tempChatMaxFriendForInit = ((Integer) intentData.get(2));
    }

    private class ChattingListAdapter extends ChatListAdapter {

        public ChattingListAdapter(Activity context, ListView listView, String chattingUser_id) {
            super(context, listView, chattingUser_id, true);
        }

        /**
         * Only types 4 and 6 are sent. Any other msgType is ignored without notice.
         */
        @Override
        protected void sendImageOrVoiceMessageAsyncImpl(int msgType, String msg,
                                                        String uesrNameForFriend) {
            // 4：图片消息，6：语音消息
            if (msgType == 4) {
                TMessageHelper.sendImageMessageAsync((Activity) context,
                        tempChatUIDForInit, tempChatFriendName, msg, uesrNameForFriend, null);
            } else if (msgType == 6) {
                TMessageHelper.sendVoiceMessageAsync((Activity) context,
                        tempChatUIDForInit, tempChatFriendName, msg, uesrNameForFriend, null);
            }
        }


        @Override
        protected ArrayListObservable<ChatMsgEntity> getChattingDatas() {
            return chattingDatas;
        }

        @Override
        protected Bitmap getLocalAvatarBitmap() {
            return avatarGetWrapper.getLocalAvatarBitmap();
        }

        @Override
        protected Bitmap getFriendAvatarBitmap() {
            return avatarGetWrapper.getFriendAvatarBitmap();
        }


        @Override
        protected void onScrollToBottom() {

            if (unreadMessageBallonWrapper != null) {
                unreadMessageBallonWrapper.resetUnreadCount();
            }
        }

        @Override
        protected void reSendImpl(ChatMsgEntity msgEntity) {
            TReSendHelper.reSend((Activity) context, msgEntity,
                    tempChatUIDForInit, tempChatFriendName);
        }
    }


    private void initListViewAndAdapter() {
        // This placeholder keeps getChattingDatas from returning null until initGuest replaces it
        // with the provider's list. No observer is ever attached to the placeholder.
        if (this.chattingDatas == null)


            this.chattingDatas = new ArrayListObservable<>();
        // Tapping the unread ball scrolls to the bottom, and onScrollToBottom then resets the
        // count.
        this.unreadMessageBallonWrapper = new UnreadMessageBallonWrapper(this, getUnreadBallId()) {
            @Override
            protected void fireOnClickBallon() {
                if (listAdapter != null) {
                    listAdapter.showLastItem();
                }
            }
        };

        this.listAdapter = new ChattingListAdapter(BaseChatActivity.this, listView, tempChatUIDForInit);
        listView.setAdapter(this.listAdapter);
    }


    private void initChatFunctionsUI() {
        // Each handled child hides the panel after acting. Values other than 1, 2 and 3 do
        // nothing.
        this.tempMoreUIWrapper = new TMoreUIWrapper(this, this.layoutbottomContent) {
            @Override
            protected void fireChatFunctionsAction(int whichChild) {
                // 1：相册选图，2：拍照，3：发送位置
                switch (whichChild) {
                    case 1:
                        menuWindowForSendPic.doChoosePhoto();
                        this.hide();
                        break;
                    case 2:
                        menuWindowForSendPic.doTakePhoto();
                        this.hide();
                        break;
                    case 3:
                        Intent intent = new Intent(BaseChatActivity.this, LocationPoiActivity.class);
                        // LocationPoiActivity receives the chat id and friend name under these two
                        // keys.
                        intent.putExtra("__tempChatUIDForInit__", tempChatUIDForInit);
                        intent.putExtra("__tempChatFriendName__", tempChatFriendName);
                        BaseChatActivity.this.startActivity(intent);
                        this.hide();
                        break;
                    default:
                        break;

                }
            }
        };

    }
    private void initGuest() {
        // The list is always refreshed first. A null arg means refresh only, with no scrolling and
        // no unread counting. Branches are checked in order: own outgoing message, then not at
        // bottom, then at bottom.
        chattingDatasObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                listAdapter.notifyDataSetChanged();
                if (arg != null) {
                    // This cast assumes every non-null arg from the message list is an
                    // UpdateDataToObserver.
                    ArrayListObservable.UpdateDataToObserver uptoOb = (ArrayListObservable.UpdateDataToObserver) arg;
                    // 本方自己发出的消息直接无条件滚动到底部
                    if (uptoOb.getExtraData() != null && ((ChatMsgEntity) uptoOb.getExtraData()).isOutgoing()) {
                        if (listAdapter != null) {
                            listAdapter.showLastItem();
                        }
                    }
                    // 当前未处于列表底部时，新增的消息计入未读数
                    else if (!listAdapter.isLastItemVisible()) {
                        // Only add updates raise the unread count, by 1 per notification, so
                        // removals or edits while scrolled up leave it unchanged.
                        if (uptoOb != null && uptoOb.getUpdateType() == ArrayListObservable.UpdateTypeToObserver.add
                                && unreadMessageBallonWrapper != null) {
                            unreadMessageBallonWrapper.addUnreadCount(1);
                        }
                    }
                    // 以下均属于：非本方发出且处于最底部时的聊天数据，应该无条件滚动到底部
                    else {
                        if (listAdapter != null) {
                            listAdapter.showLastItem();
                        }
                    }
                }
            }
        };

        // Replaces the placeholder with the provider's list for this chat id. The observer is
        // registered on this list, and the adapter is pointed at its backing data.
        this.chattingDatas = IMClientConfig.instance().getIMClientManager().getMessagesProvider().getMessages(this, tempChatUIDForInit);
        this.chattingDatas.addObserver(this.chattingDatasObserver);

        this.listAdapter.setListData(this.chattingDatas.getDataList());
        this.listAdapter.notifyDataSetChanged();
        // Opening a chat always starts at the newest message.
        this.listAdapter.showLastItem();
    }
}
