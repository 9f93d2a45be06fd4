/*
 * Holds the logged-in user's friend roster as one observable list and loads it from the server.
 * refreshRosterSync fetches and parses the roster on the calling thread through
 * getRosterDatasFromServer, while refreshRosterAsync does the same through RefreshRosterAsyncTask.
 * Both hand the result to putFriends. The lookup helpers scan the list linearly by uid, and
 * putFriend keeps a uid from appearing twice by removing any existing entry before inserting.
 */
package com.quatetra.imchart.impl;

import android.content.Context;
import android.util.Log;

import com.eva.framework.dto.DataFromServer;
import com.quatetra.imchart.IMClientConfig;
import com.quatetra.imchart.base.ArrayListObservable;
import com.quatetra.imchart.http.HttpRestHelper;
import com.quatetra.imchart.http.RefreshRosterAsyncTask;
import com.quatetra.imchart.utils.ToolKits;
import com.x52im.rainbowchat.http.logic.dto.RosterElementEntity;

import java.util.ArrayList;

public class RosterProvider {
    private static final String TAG = "RosterProvider";

    /**
     * Created once and never reassigned, so observers registered on the object that getRosterData
     * returns keep seeing later updates.
     */
    private ArrayListObservable<RosterElementEntity> rosterData = new ArrayListObservable<>();

    public void putFriend(int position, RosterElementEntity rosterElementEntity) {
        // An existing entry with the same uid is first removed through remove(pos), which passes
        // true for notifyAllObservers, and then the new entry is inserted. The position applies to
        // the list after removal: for [A,B,C], putFriend(2, B') gives [A,C,B'].
        if (isUserInRoster(rosterElementEntity.getUser_uid())) {
            int pos = getIndex(rosterElementEntity.getUser_uid());
            if (pos != -1) {
                remove(pos);
            }
            Log.d(TAG, rosterElementEntity.getUser_uid() + "已存在好友列表中，本次将先将老的从数据模型中删除后，再继续正常逻辑。");
        }

        rosterData.add(position, rosterElementEntity);
    }

    public void putFriend(RosterElementEntity rosterElementEntity) {
        // Without a position, the friend goes to the front of the list.
        putFriend(0, rosterElementEntity);
    }

    public void putFriends(ArrayList<RosterElementEntity> rosterDatas) {
        // The list is updated with false passed. After that, at most one unknow-type notification
        // follows, carrying the last element; an empty roster sends none.
        rosterData.putDataList(rosterDatas, false);
        if (rosterData.getDataList().size() > 0) {
            rosterData.notifyObservers(new ArrayListObservable.UpdateDataToObserver<>(
                    ArrayListObservable.UpdateTypeToObserver.unknow,
                    rosterData.get(rosterData.getDataList().size() - 1)));
        }
    }

    public boolean remove(int position) {
        return remove(position, true);
    }

    public boolean remove(int position, boolean notifyAllObservers) {
        return rosterData.remove(position, notifyAllObservers)!=null;
    }

    public boolean refreshRosterSync(Context context) {
        DataFromServer dataFromServer = getRosterDatasFromServer(context);
        // A null response and an unsuccessful one are both reported as false, and the roster is
        // left unchanged.
        boolean success = dataFromServer != null && dataFromServer.isSuccess();
        if (success) {
            // The return value is cast to String, so the server result must carry the roster as a
            // string for parsing.
            ArrayList<RosterElementEntity> rosterDatas = HttpRestHelper.parseGetRosterFromServer(
                    (String) dataFromServer.getReturnValue());
            putFriends(rosterDatas);
        }
        return success;
    }

    public void refreshRosterAsync(Context context) {
        new RefreshRosterAsyncTask(context) {
            @Override
            protected void postData(ArrayList<RosterElementEntity> rosterDatas) {
                // postData receives the parsed list, and this anonymous subclass only forwards it
                // to putFriends.
                RosterProvider.this.putFriends(rosterDatas);
            }
        }.execute();
    }

    /**
     * 获取当前登录用户的好友数据列表
     *
     * @param context          上下文对象
     * @param reloadFromServer 是否先同步从服务端重新加载好友数据
     * @return 好友数据列表，而不是null
     */
    public ArrayListObservable<RosterElementEntity> getRosterData(Context context, boolean reloadFromServer) {
        // Reloading runs the network request on the caller's thread and ignores its success flag;
        // the same list object is returned either way.
        if (reloadFromServer) {
            refreshRosterSync(context);
        }
        return rosterData;
    }

    /**
     * 获得某个用户的信息（按uid查找）
     *
     * @param userId 用户的id
     * @return 对应的用户信息，如果不在列表中则返回null
     */
    public RosterElementEntity getFriendInfoByUserId(String userId) {
        // Matches on uid exactly as getFriendInfoByUid does.
        return getFriendInfoByUid(userId);
    }

    /**
     * 获得某个用户的uid对应的信息
     *
     * @param userUid 用户的UID
     * @return 对应的用户信息，如果不在列表中则返回null
     */
    public RosterElementEntity getFriendInfoByUid(String userUid) {
        if (rosterData != null) {
            for (RosterElementEntity re : rosterData.getDataList()) {
                // The first match wins; null is returned when no entry has that uid.
                if (re.getUser_uid().equals(userUid)) {
                    return re;
                }
            }
        }
        return null;
    }

    /**
     * 判断某个朋友uid是否已存在于好友列表中
     *
     * @param uid 查找的对方uid
     * @return true表示已存在，否则不存在
     */
    public boolean isUserInRoster(String uid) {
        if (rosterData != null) {
            for (RosterElementEntity re : rosterData.getDataList()) {
                if (re.getUser_uid().equals(uid)) {
                    return true;
                }
            }
        }

        return false;
    }

    public int getIndex(String uid) {
        if (rosterData != null) {
            for (int i = 0; i < rosterData.getDataList().size(); i++) {
                if (rosterData.get(i).getUser_uid().equals(uid)) {
                    // Returns the first matching index, or -1 if absent, which putFriend checks
                    // before removing.
                    return i;
                }
            }
        }
        return -1;
    }

    public int getIndex(RosterElementEntity rosterElementEntity) {
        return getIndex(rosterElementEntity.getUser_uid());
    }

    /**
     * 好友列表中在线好友的个数。
     *
     * @return
     */
    public int onlineCount() {
        int onlineSize = 0;
        if (rosterData != null) {
            for (RosterElementEntity re : rosterData.getDataList()) {
                if (re.isOnline()) {
                    onlineSize++;
                }
            }
        }
        return onlineSize;
    }

    public int size() {
        return rosterData.getDataList().size();
    }

    /**
     * 将好友列表中的所有好友都置为离线状态。
     */
    public void offlineAll() {
        if (rosterData != null) {
            for (RosterElementEntity re : rosterData.getDataList()) {
                // Only changes each entry's state; this method sends no observer notification.
                re.offline();
            }
        }
    }

    /**
     * 从服务端获取当前登录用户的好友数据列表
     *
     * @param context 上下文对象
     * @return 服务端的返回结果；本地用户信息不存在时返回默认的失败结果
     */
    public static DataFromServer getRosterDatasFromServer(Context context) {
        RosterElementEntity localUserInfo = IMClientConfig.instance().getIMClientManager().getLocalUserInfo();

        // Without a local user, an alert is shown through ToolKits and a default failed result is
        // returned instead of making a request.
        if (localUserInfo == null) {
            ToolKits.fetalErrorAlert(context);
            return DataFromServer.createDefaultFailed();
        } else {
            // The uid is read again from the config rather than from localUserInfo.
            return HttpRestHelper.submitGetRosterToServer(IMClientConfig
                    .instance().getIMClientManager().getLocalUserInfo()
                    .getUser_uid());
        }
    }
}
