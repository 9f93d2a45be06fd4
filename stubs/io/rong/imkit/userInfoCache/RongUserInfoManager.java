// Stand-in for RongCloud IM kit (io.rong.imkit.userInfoCache.RongUserInfoManager): plain stand-in, a local user-info cache.
package io.rong.imkit.userInfoCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();
    private RongIM.UserInfoProvider provider;
    private boolean cacheProvided;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setProvider(RongIM.UserInfoProvider provider, boolean cache) {
        this.provider = provider;
        this.cacheProvided = cache;
    }

    public synchronized void put(UserInfo info) {
        if (info != null) cache.put(info.getUserId(), info);
    }

    /** The cached entry, else what the app's provider gives (kept when it asked for caching), else null. */
    public UserInfo getUserInfo(String userId) {
        RongIM.UserInfoProvider p;
        synchronized (this) {
            UserInfo info = cache.get(userId);
            if (info != null || provider == null) return info;
            p = provider;
        }
        UserInfo info = p.getUserInfo(userId);
        if (info != null && cacheProvided) put(info);
        return info;
    }
}
