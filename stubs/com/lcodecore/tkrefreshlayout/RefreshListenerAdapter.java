// Stand-in for TwinklingRefreshLayout's listener (com.lcodecore.tkrefreshlayout): override the calls you need.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
