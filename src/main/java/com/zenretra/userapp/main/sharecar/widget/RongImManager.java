/*
 * Supplies RongIM with display details for chat users. After setRongProvider registers the shared
 * instance, each lookup returns null at once and asks the server for the member's name. When the
 * reply arrives, it pushes a UserInfo with that name and a fixed avatar into RongIM's cache.
 */
package com.zenretra.userapp.main.sharecar.widget;

import android.net.Uri;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;

import com.zenretra.userapp.main.sharecar.ShareCarHttp;
import com.zenretra.userapp.main.sharecar.bean.RongcloudMemberInfoBean;
import com.zenretra.utils.MatchUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class RongImManager implements RongIM.UserInfoProvider{

    private static RongImManager instance = new RongImManager();

    private RongImManager(){

    }

    public void setRongProvider(){
        RongIM.setUserInfoProvider(this,true);
    }

    public static RongImManager getInstance(){
        return instance;
    }


    /**
     * Every user gets this same avatar, whatever the response holds.
     */
    private String headPortrait = "https://assets.example/logo/ic_driver_1@3x.png";
    @Override
    public UserInfo getUserInfo(String s) {
        ShareCarHttp.get().rongcloudMemberInfo(s, new Bean01Callback<RongcloudMemberInfoBean>() {
            @Override
            public void onSuccess(RongcloudMemberInfoBean response) {

                // The id passed to getUserInfo is kept as the cache key.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(s, MatchUtils.place(response.getData().getName()), Uri.parse(headPortrait)));
            }
            @Override
            public void onFailure(String msg, Throwable e) {
            }
        });
        // The answer only reaches RongIM later, through the cache refresh above; failures leave
        // the cache untouched.
        return null;
    }


}
