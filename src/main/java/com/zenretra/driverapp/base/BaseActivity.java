/*
 * Common activity base that sets a translucent status bar before the layout and locks the screen
 * to portrait. It also provides helpers for title bars, list setup, pull-to-refresh and dialing.
 * On create it may send the user to the system location settings. When that settings screen
 * returns, it checks the GPS provider again and reopens the screen while GPS stays off.
 */
package com.zenretra.driverapp.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.base.BaseCommonActivity;
import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zenretra.driverapp.R;
import com.zenretra.userapp.base.inf.RefleshInf;

public abstract class BaseActivity extends BaseCommonActivity {
    /**
     * Uses the runtime subclass's simple name, so each activity gets its own tag.
     */
    protected String TAG = getClass().getSimpleName();



    /**
     * Matched in onActivityResult to recognise the return from the location settings screen.
     */
    private int REQUEST_CODE_GPS =1234;

    /**
     * Returns false as written, so onCreate skips the GPS check unless a subclass overrides this
     * to return true.
     */
    public boolean checkOpenGpsStatus(){

        return false;
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        setTranslucentStatus();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced right after super.onCreate, before the optional GPS prompt.
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        if (checkOpenGpsStatus()){
            openGpsSettingActivity();
        }
    }

    /**
     * 初始化列表
     *
     * @param rv
     * @param adapter
     * @param v
     */
    private void initRecyclerView(RecyclerView rv, BaseRecyclerAdapter adapter, EmptyView v) {
        // Sets up a vertical, non-reversed list, attaches the adapter, then binds the empty view
        // to the list.
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        EmptyRecyclerView.bind(rv, v);
    }

    /**
     * 标题栏
     *
     * @param titleBar
     */
    protected void initTitleBar(TitleBar titleBar) {
        // A null title bar is ignored. Otherwise its left button is wired to leave this activity.
        if (titleBar != null)
            titleBar.leftExit(this);
    }

    /**
     * 刷新回调
     *
     * @param refreshLayout twinkling
     */
    public static void initRefresh(TwinklingRefreshLayout refreshLayout, Context context, RefleshInf listener) {

        // Pull-down calls listener.reflesh and pull-up calls listener.loadmore, so listener must
        // not be null. The header is a progress spinner in the app's accent colour.
        ProgressLayout headerView = new ProgressLayout(context);
        headerView.setColorSchemeResources(R.color.color_4474FF);

        refreshLayout.setHeaderView(headerView);
        // Float refresh is on and overscroll is off.
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                listener.reflesh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                listener.loadmore();
            }
        });

    }

    //拨打电话
    protected static void makePhone(String number, Context context) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Uri uri = Uri.parse("tel:" + number);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(uri);
        context.startActivity(intent);
    }

    private void openGpsSettingActivity() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network location alone does not count as enabled.
        boolean isOpen = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isOpen) {
            Toast.makeText(this, "未开启定位服务(采用高精度定位),请开启才能正常使用", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_CODE_GPS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GPS) {
            // Because this checks again on every return, the toast and settings screen repeat
            // until GPS is on, whatever result code comes back.
            openGpsSettingActivity();
        }
    }



}
