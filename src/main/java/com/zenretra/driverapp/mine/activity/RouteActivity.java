/*
 * Hosts a share-car and a quick-car route fragment in one FrameLayout. The one to show comes from
 * the "uplabel" extra that startRouteActivity() puts in the launch intent. selectCarRoute()
 * creates a fragment on first use, and switchFragment() adds or shows it while hiding the one held
 * in currentFragment. A fragment reports its order count through a listener, which shows that
 * fragment's count row and hides the other. The title bar's right text places a phone call once
 * CALL_PHONE is granted.
 */
package com.zenretra.driverapp.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.mine.fragment.QuickCarRouteFragment;
import com.zenretra.driverapp.mine.fragment.ShareCarRouteFragment;
import com.calrivan.mapandrongyunlib.utils.PermissionsUtils;

public class RouteActivity extends BaseActivity {

    @BindView(R.id.fl_fragment)
    FrameLayout mFlFragment;
    /**
     * Starts as a bare Fragment that is never added; after each switch it holds the fragment just
     * shown, which the next switch hides.
     */
    private Fragment currentFragment = new Fragment();
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_num_kuaiche)
    TextView mTvNumKuaiche;
    @BindView(R.id.tv_num_shunfengche)
    TextView mTvNumShunfengche;
    @BindView(R.id.ll_quick_car)
    LinearLayout mLlQuickCar;
    @BindView(R.id.ll_share_car)
    LinearLayout mLlShareCar;
    private ShareCarRouteFragment mShareCarFragment;
    private QuickCarRouteFragment mQuickCarRouteFragment;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_route;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initTitleBar(mTitleBar);
        mLlShareCar.performClick();
        initListener();
        mTitleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissions = {Manifest.permission.CALL_PHONE};

                // CALL_PHONE is requested at tap time. The call starts only in passPermissons(),
                // and a refusal does nothing.
                PermissionsUtils.getInstance().chekPermissions(RouteActivity.this, permissions, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissons() {
                        // ACTION_CALL dials without opening the dialer, which is why the
                        // permission must be granted first.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                        startActivity(intent);
                    }

                    @Override
                    public void forbitPermissons() {

                    }
                });

            }
        });
    }

    /**
     * Callers pass "share_car" or "quick_car" as uplabel. initListener() reads it back, and any
     * other value leaves the frame with no fragment.
     */
    public static void startRouteActivity(Context mContext, String uplabel) {
        Intent intent = new Intent(mContext, RouteActivity.class);
        intent.putExtra("uplabel", uplabel);
        mContext.startActivity(intent);
    }


    private void initListener() {

        String uplabel = getIntent().getStringExtra("uplabel");
        if (uplabel.equals("share_car")) {
            selectCarRoute(0);
        } else if (uplabel.equals("quick_car")) {
            selectCarRoute(1);
        }

        // Only the fragment created by selectCarRoute() is non-null at this point, so only one of
        // the two listeners is attached.
        if (mShareCarFragment != null) {
            mShareCarFragment.setOrderCountListener(new ShareCarRouteFragment.ShareCarListener() {
                @Override
                public void getOrderCount(int count) {
                    // Showing this count hides the other car type's row, so only the count of the
                    // active type is visible.
                    mLlQuickCar.setVisibility(View.GONE);
                    mLlShareCar.setVisibility(View.VISIBLE);
                    mTvNumShunfengche.setText("" + count);
                }
            });
        }

        if (mQuickCarRouteFragment != null) {
            mQuickCarRouteFragment.setOrderCountListener(new QuickCarRouteFragment.QuickCarListener() {
                @Override
                public void getOrderCount(int count) {
                    mLlShareCar.setVisibility(View.GONE);
                    mLlQuickCar.setVisibility(View.VISIBLE);
                    mTvNumKuaiche.setText("" + count);
                }
            });
        }

    }


    private void selectCarRoute(int position) {
        switch (position) {
            case 0:
                // Created lazily; a later call reuses the existing instance instead of making a
                // new one.
                if (mShareCarFragment == null) {
                    Bundle bundle = new Bundle();
                    mShareCarFragment = ShareCarRouteFragment.getInstance(bundle);
                }
                // commit() schedules the transaction rather than running it at once, so the
                // fragment may not be attached yet when initListener() sets its listener.
                switchFragment(mShareCarFragment).commit();
                break;
            case 1:

                if (mQuickCarRouteFragment == null) {
                    Bundle bundle = new Bundle();
                    mQuickCarRouteFragment = QuickCarRouteFragment.getInstance(bundle);
                }
                switchFragment(mQuickCarRouteFragment).commit();
                break;

        }
    }

    /**
     * 切换fragment，隐藏当前fragment
     */
    private FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment not yet added is added with its class name as its tag, after the current one
        // is hidden. A fragment already added is shown while the current one is hidden.
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.fl_fragment, targetFragment, targetFragment.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(targetFragment);
        }
        // Updated before the caller commits, so it already names the fragment that this
        // transaction will show.
        currentFragment = targetFragment;
        return transaction;
    }
}
