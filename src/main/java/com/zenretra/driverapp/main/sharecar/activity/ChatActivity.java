/*
 * Runs a one-to-one chat with the peer whose id arrives as the targetId query parameter of the
 * launching intent's data URI. Typed text and taps on quick-reply tags both go through sendMessage
 * to DLCIMTools. The tag list is first shown from a JSON copy cached in preferences under
 * chat_tag, then replaced by the server's list. Tapping a location message opens a map screen, and
 * the send-location button opens SendCurrentLocationActivity for the same peer.
 */
package com.zenretra.driverapp.main.sharecar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ralvefen.dlcrongcloudlibrary.entity.DLCIMMessage;
import com.ralvefen.dlcrongcloudlibrary.entity.DLCIMUser;
import com.ralvefen.dlcrongcloudlibrary.mInterface.OnConversationClickListener;
import com.ralvefen.dlcrongcloudlibrary.tool.DLCIMTools;
import com.google.gson.reflect.TypeToken;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.adapter.ChatListAdapter;
import com.zenretra.driverapp.main.sharecar.bean.ChatTagBean;
import com.zenretra.driverapp.utils.GsonUtil;
import com.zenretra.driverapp.utils.RCaster;
import com.zenretra.utils.PreferencesUtils;
import com.zenretra.userapp.main.sharecar.activity.LocationMessageActivity;
import com.zenretra.widget.InputGroupView;

import java.util.List;

import timber.log.Timber;

public class ChatActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.input)
    InputGroupView mInputGroupView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private String mTargetId;
    private ChatListAdapter mChatListAdapter;

    private PreferencesUtils mPreferencesUtils;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first because typed messages, tag taps and the send-location button all address
        // this id.
        mTargetId = getIntent().getData().getQueryParameter("targetId");
        // Must be set before getData, which reads and writes the chat_tag cache through it.
        mPreferencesUtils = GlobalPreferences.getInstance(this).getPreferencesUtils();
        initTitleBar(mTitleBar);
        // Runs before getData so that mChatListAdapter exists when cached or fetched tags are
        // pushed into it.
        initRecyclerView();
        initInput();
        getData();

        setMessageClickListener();
    }


    private void initInput() {
        mInputGroupView.setInputListener(text -> {
            sendMessage(text);
        });
        // An open keyboard hides both placeholder views (open=true gives GONE), and closing it
        // shows them again.
        mInputGroupView.setKeyBroadOpenListener(open -> {
            setDefaultView(open);
        });
    }

    private void setDefaultView(boolean open) {
        findViewById(R.id.default_view).setVisibility(open ? View.GONE : View.VISIBLE);
        findViewById(R.id.blank_view).setVisibility(open ? View.GONE : View.VISIBLE);
    }


    private void setMessageClickListener() {
        // Head clicks do nothing; only message clicks are handled.
        DLCIMTools.getInstance(this).setOnConversationClickListener(new OnConversationClickListener() {
            @Override
            public void onHeadClick(int i, DLCIMUser dlcimUser) {

            }

            @Override
            public void onMessageClick(int i, DLCIMMessage dlcimMessage) {
                //判断消息类型（3 为位置消息）
                if (dlcimMessage.getMessageType() == 3) {
                    //打开地图，携带坐标信息
                    Intent intent = new Intent(ChatActivity.this, LocationMessageActivity.class);
                    // Coordinates are passed as the extras lat and lng.
                    intent.putExtra("lat", dlcimMessage.getLat());
                    intent.putExtra("lng", dlcimMessage.getLng());
                    startActivity(intent);
                }
            }
        });
    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mChatListAdapter = new ChatListAdapter();
        mRecyclerView.setAdapter(mChatListAdapter);
        mChatListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // A tapped tag's content is sent as a text message, the same path that typed input
                // takes.
                ChatTagBean.DataBean dataBean = (ChatTagBean.DataBean) mChatListAdapter.getItem(position);
                Timber.e("聊天对象id: " + mTargetId);
                sendMessage(dataBean.content);
            }
        });

    }

    /**
     * Shared by the input box and the tag list; each call sends one text to mTargetId.
     */
    private void sendMessage(String msg) {
        // 1 为单聊
        DLCIMTools.getInstance(ChatActivity.this).sendText(1, mTargetId, msg);
    }

    private void getData() {
        // The cache holds a JSON array of DataBean; an empty or missing value skips straight to
        // the network fetch.
        String chat_tag = mPreferencesUtils.getString("chat_tag");
        if (!TextUtils.isEmpty(chat_tag)) {
            List<ChatTagBean.DataBean> dataBeans = GsonUtil.getGson().fromJson(chat_tag, new TypeToken<List<ChatTagBean.DataBean>>() {
            }.getType());
            mChatListAdapter.setNewData(dataBeans);

        }
        ShareCarHttp.get().getChatTags(new Bean01Callback<ChatTagBean>() {
            @Override
            public void onSuccess(ChatTagBean bean) {
                List<ChatTagBean.DataBean> datas = bean.data;
                // The server list replaces the cached display even when it is null or empty. Only
                // a non-empty list is written back, so an empty reply keeps the old cache for next
                // time.
                mChatListAdapter.setNewData(datas);

                if (datas == null || datas.size() == 0) {
                    return;
                }
                String toJson = GsonUtil.getGson().toJson(datas);
                mPreferencesUtils.putString("chat_tag", toJson);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showOneToast(msg);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @SuppressLint("InvalidR2Usage")
    @OnClick(R.id.tv_send_location)
    public void onClickView(View view) {
        // The view id goes through RCaster before the match; only tv_send_location is handled.
        switch (RCaster.get().cast(view.getId())) {
            case R.id.tv_send_location:
                // The target id is passed on so the location goes to the same peer.
                startActivity(SendCurrentLocationActivity.getNewInstance(this, mTargetId));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

}
