/*
 * Common base for the app's activities. It makes the status bar translucent before the content
 * view is set and fixes the screen to portrait. When a subclass turns on checkOpenGpsStatus, it
 * keeps sending the user to the system location settings until GPS is on. It also holds shared
 * helpers: list setup with an empty view, back handling on the title bar, pull-to-refresh wiring,
 * loading the current user's round avatar, dial and SMS intents, and a province/city/area picker
 * that reports the result through a callback.
 */
package com.zenretra.userapp.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Toast;

import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.ui.base.BaseCommonActivity;
import cn.dlc.commonlibrary.ui.widget.EmptyView;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.userapp.R;
import com.zenretra.userapp.base.address.AddressParser;
import com.zenretra.userapp.base.inf.RefleshInf;
import com.zenretra.userapp.base.inf.SetAddressInf;

public abstract class BaseActivity extends BaseCommonActivity {

    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // The parent hook runs first, then the status bar is made translucent, all before the
        // layout is set.
        setTranslucentStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //如果位置服务没开启 弹框提示
        if (checkOpenGpsStatus()) {
            openGpsSettingActivity();
        }

    }

    /**
     * Sets up a vertical, non-reversed linear list and ties emptyView to the RecyclerView with
     * EmptyRecyclerView.bind.
     */
    private void initRecyclerView(RecyclerView recyclerView, BaseRecyclerAdapter adapter, EmptyView emptyView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        EmptyRecyclerView.bind(recyclerView, emptyView);
    }

    protected void initTitleBar(TitleBar titleBar) {
        // A null title bar is allowed, because some layouts have none; leftExit(this) ties the
        // left button to this activity.
        if (null != titleBar){
            titleBar.leftExit(this);
        }
    }

    /**
     * Static, so any context can use it. A pull down calls reflesh() and a pull up calls
     * loadmore() on the given callback. setFloatRefresh(true) uses the floating refresh style, and
     * overscroll is turned off.
     */
    public static void initRefresh(TwinklingRefreshLayout ref, Context context, final RefleshInf reflesh) {
        ProgressLayout headerView = new ProgressLayout(context);
        headerView.setColorSchemeResources(R.color.refresh_color);
        ref.setHeaderView(headerView);
        ref.setFloatRefresh(true);
        ref.setEnableOverScroll(false);
        ref.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                reflesh.reflesh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                reflesh.loadmore();
            }
        });

    }


    protected void setHeadImg(Context context, ImageView imageView) {
        // Circle-cropped image. DiskCacheStrategy.ALL caches both the source and the transformed
        // image. The default avatar shows while loading.
        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_default_avatar);
        // The URL is the cover of the user currently held by UserHelper, not a value passed in.
        Glide.with(context).load(UserHelper.get().getUserCover()).apply(options).into(imageView);
    }

    protected static void makePhone(String uriStr, Context context) {
        Uri uri = Uri.parse("tel:" + uriStr);
        Intent intent = new Intent();
        // ACTION_DIAL only opens the dialer with the number filled in. Nothing is dialed, so no
        // call permission is needed.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(uri);
        context.startActivity(intent);
    }

    protected static void sendMsg(Context context, String uriStr, String msg) {
        // The smsto: URI sets the recipient and the sms_body extra fills in the message text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + uriStr));
        intent.putExtra("sms_body", msg);
        context.startActivity(intent);
    }

    /**
     * 地址选择框
     */
    protected void showAddressDialog(final SetAddressInf inf) {
        // Anonymous subclass that forwards the chosen names and their list positions to the
        // caller's callback.
        final SelectAddressDialog dialog = new SelectAddressDialog(this) {
            @Override
            protected void selectAddress(String province, String city, String area, int proPos, int cityPos, int areaPos) {
                inf.selectAddress(province, city, area, proPos, cityPos, areaPos);
            }
        };
        dialog.show();
        // The province data is supplied only after the dialog is shown.
        dialog.updateView(AddressParser.getProvinces(this));
    }


    /**
     * 是否需要检测GPS是否开启，子类可重写
     */
    public boolean checkOpenGpsStatus() {
        return false;
    }

    /**
     * This request code links the settings screen's return back to onActivityResult.
     */
    private int REQUEST_CODE_GPS = 1234;

    private void openGpsSettingActivity() {

        // 判断是否开启了GPS
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network location alone still counts as off.
        boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enabled) {
            Toast.makeText(this, "未开启定位服务(采用高精度定位),请开启才能正常使用", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Started for a result so that coming back triggers the check again below.
            startActivityForResult(intent, REQUEST_CODE_GPS);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Coming back from settings re-runs the check. If GPS is still off, the toast appears and
        // settings open again, and this repeats until GPS is enabled.
        if (requestCode == REQUEST_CODE_GPS) {
            openGpsSettingActivity();
        }

    }


}
