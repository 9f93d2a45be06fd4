/*
 * Runs a timed, step-by-step device check for network, location (GPS) and account state, showing a
 * spinner and then a pass or fail icon for each row, followed by an overall result. initData
 * starts a chain in which each check is posted on checkHandler after checkDelay and, when its
 * result is shown, starts the next check. The first pass therefore takes four delays, which is 12
 * seconds at 3000 ms. The three boolean flags hold the latest results and are read by the summary
 * and by the row click listeners. After the first summary, StateChangeReceiver reruns only the
 * network or the location check when the system reports a change, then redoes the summary.
 */
package com.quatetra.driver_faster.ui.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.quatetra.commonbase.base.BaseActivityNoPresent;
import com.quatetra.commonbase.utils.MQTTFactory;
import com.quatetra.driver_faster.R;
import com.quatetra.driver_faster.databinding.DfasterPopTdjcBinding;
import com.quatetra.driver_faster.utils.PhoneStateUtil;

/**
 * describe:系统检测的Activity
 */
public class DFasterAStateCheck extends BaseActivityNoPresent<DfasterPopTdjcBinding> {

    private IntentFilter intentFilter;
    private StateChangeReceiver changeReceiver;
    /**
     * Every delayed check goes through this one handler, so onDestroy can cancel all pending steps
     * with a single call.
     */
    private final Handler checkHandler = new Handler();

    /**
     * Wait in milliseconds before each step shows its result, and this includes the summary step.
     */
    private long checkDelay = 3000;

    /**
     * Latest network result. It stays false until the first network check completes, so a tap on
     * the row before then opens wireless settings.
     */
    private boolean isNet = false;

    private boolean isLocation = false;

    private boolean isAccount = false;

    /**
     * True until the first summary runs. While it is true the receiver ignores broadcasts, so a
     * change during the initial chain cannot start a second, overlapping chain.
     */
    private boolean onFrist = true;

    @Override
    public int getLayoutId() {
        return R.layout.dfaster_pop_tdjc;
    }

    @Override
    public void initView() {
        // Registered here and released in onDestroy, so these two calls must stay paired.
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        changeReceiver = new StateChangeReceiver();
        registerReceiver(changeReceiver, intentFilter);
        initListen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, pending checks would still run after destruction and write to the views of
        // a finished activity.
        checkHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(changeReceiver);
    }

    private void initListen() {
        mViewBinding.titlebar.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mViewBinding.dfrlNetstate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap opens settings only while the last network check failed; on a passed row
                // the tap does nothing.
                if (!isNet) {
                    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
            }
        });
        mViewBinding.dfrlLocationstate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLocation) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            }
        });
    }

    @Override
    public void initData() {
        // Passing true makes the network check continue to location, then account, then the
        // summary.
        checkNetState(true);
    }

    /**
     * Shows the checking text and spinner at once, and the result replaces them after checkDelay.
     * With checkNext false, as the receiver passes, it skips the other rows and goes straight to
     * the summary.
     */
    private void checkNetState(final boolean checkNext) {
        mViewBinding.dftvNetstate.setText("检测中...");
        mViewBinding.dfasterPopPbNet.setVisibility(View.VISIBLE);
        checkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PhoneStateUtil.isNetworkAvailable(DFasterAStateCheck.this)) {
                    isNet = true;
                    mViewBinding.dfivNetstate.setImageResource(R.mipmap.dfaster_pop_jccg);
                } else {
                    isNet = false;
                    mViewBinding.dfivNetstate.setImageResource(R.mipmap.dfaster_pop_jcsb);
                }
                mViewBinding.dfasterPopLlNet.setVisibility(View.GONE);
                mViewBinding.dfivNetstate.setVisibility(View.VISIBLE);
                if (checkNext) {
                    checkLocationState(checkNext);
                } else {
                    checkAllState();
                }
            }
        }, checkDelay);
    }

    private void checkLocationState(final boolean checkNext) {
        mViewBinding.dftvLocationstate.setText("检测中...");
        mViewBinding.dfasterPopPbLocation.setVisibility(View.VISIBLE);
        checkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PhoneStateUtil.isGpsEnabled(DFasterAStateCheck.this)) {
                    isLocation = true;
                    mViewBinding.dfivLocationstate.setImageResource(R.mipmap.dfaster_pop_jccg);
                } else {
                    isLocation = false;
                    mViewBinding.dfivLocationstate.setImageResource(R.mipmap.dfaster_pop_jcsb);
                }
                mViewBinding.dfasterPopLlLocation.setVisibility(View.GONE);
                mViewBinding.dfivLocationstate.setVisibility(View.VISIBLE);
                if (checkNext) {
                    checkAccountState(checkNext);
                } else {
                    checkAllState();
                }
            }
        }, checkDelay);
    }

    private void checkAccountState(final boolean checkNext) {
        mViewBinding.dftvAccountstate.setText("检测中...");
        mViewBinding.dfasterPopPbAccount.setVisibility(View.VISIBLE);
        checkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PhoneStateUtil.isAccountAllow(DFasterAStateCheck.this)) {
                    isAccount = true;
                    mViewBinding.dfivAccountstate.setImageResource(R.mipmap.dfaster_pop_jccg);
                } else {
                    isAccount = false;
                    mViewBinding.dfivAccountstate.setImageResource(R.mipmap.dfaster_pop_jcsb);
                }
                mViewBinding.dfasterPopLlAccount.setVisibility(View.GONE);
                mViewBinding.dfivAccountstate.setVisibility(View.VISIBLE);
                // Account is the last row, so the chain ends in the summary whatever checkNext is.
                if (checkNext) {
                    checkAllState();
                } else {
                    checkAllState();
                }
            }
        }, checkDelay);

    }

    /**
     * The overall icon passes only when all three flags are true. A rerun of one check reuses the
     * stored results of the others. For example, if the network check passes again while
     * isLocation is still false, the summary still fails.
     */
    private void checkAllState() {
        mViewBinding.dftvAllstate.setText("检测中...");
        mViewBinding.dfasterPopPbState.setVisibility(View.VISIBLE);
        checkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing the flag inside the delayed summary is what lets the receiver start
                // reacting.
                onFrist = false;
                if (isNet && isLocation && isAccount) {
                    mViewBinding.dfivAllstate.setImageResource(R.mipmap.dfaster_pop_jccg);
                } else {
                    mViewBinding.dfivAllstate.setImageResource(R.mipmap.dfaster_pop_jcsb);
                }
                // Sent after every summary, pass or fail, always with the value 1.
                MQTTFactory.getInstance().updateChannelState(1);
                mViewBinding.dfasterPopLlState.setVisibility(View.GONE);
                mViewBinding.dfivAllstate.setVisibility(View.VISIBLE);
            }
        }, checkDelay);

    }

    private class StateChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("onReceive", "---onReceive---");
            // For either action this resets the overall row to its pending text and hides its
            // icon. It then reopens the affected row's spinner container and reruns only that
            // check with checkNext false.
            if (!onFrist) {
                if (intent.getAction().matches(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    mViewBinding.dftvAllstate.setText("待检测");
                    mViewBinding.dfasterPopPbState.setVisibility(View.GONE);
                    mViewBinding.dfasterPopLlState.setVisibility(View.VISIBLE);
                    mViewBinding.dfivAllstate.setVisibility(View.GONE);
                    mViewBinding.dfivNetstate.setVisibility(View.GONE);
                    mViewBinding.dfasterPopLlNet.setVisibility(View.VISIBLE);
                    checkNetState(false);
                } else if (intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                    mViewBinding.dftvAllstate.setText("待检测");
                    mViewBinding.dfasterPopPbState.setVisibility(View.GONE);
                    mViewBinding.dfasterPopLlState.setVisibility(View.VISIBLE);
                    mViewBinding.dfivAllstate.setVisibility(View.GONE);
                    mViewBinding.dfivLocationstate.setVisibility(View.GONE);
                    mViewBinding.dfasterPopLlLocation.setVisibility(View.VISIBLE);
                    checkLocationState(false);
                }
            }
        }
    }
}
