/*
 * Lets a driver pick one photo of their ride-hailing qualification certificate and submit it.
 * Tapping the image opens an EasyPhotos album with request code CAR_NET_ABOUT, and
 * onActivityResult stores the first chosen path as a File under "trip_certificate" in mFilePaths,
 * previews it and calls check to set the button. commit uploads that map, merges the returned
 * string map into the form with type "6" and sends it through setDriverInfo. On success it saves
 * the cached BaseInfo, posts PersonEvent and starts a separate sync call, then either finishes the
 * activity or replaces fl_content with the transport certificate step.
 */
package com.zenretra.driverapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseFragment;
import com.zenretra.driverapp.bean.PersonEvent;
import com.zenretra.driverapp.http.DriverHttpManager;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.utils.GlideEngineUtils;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.bean.BaseBean;
import com.zenretra.http.exception.ApiException;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.utils.FastClickUtils;
import com.zenretra.utils.ToastUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NetCarLicenseFragemnt extends BaseFragment {
    /**
     * Request code given to the album and matched in onActivityResult, so this pick is told apart
     * from other results delivered to the fragment.
     */
    private final int CAR_NET_ABOUT = 3;
    private ImageView mIvNetAbout;
    /**
     * Files to upload, keyed by form field name; only "trip_certificate" is ever put here, so it
     * holds zero or one entry.
     */
    private Map<String, Object> mFilePaths = new HashMap();
    private Button mBtnAdd;
    /**
     * Profile from the "info_key" argument, used after a successful submit to choose the next
     * step; it stays null without arguments, and then the activity just finishes.
     */
    private BaseInfo mInfo;
    private TitleBar mTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.driver_fragemnt_net_car_license;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mInfo = args.getParcelable("info_key");
        }
        mBtnAdd = (Button) getView().findViewById(R.id.btn_add);
        mTitleBar = (TitleBar) getView().findViewById(R.id.title_bar);
        mTitleBar.leftExit(mActivity);
        mIvNetAbout = (ImageView) getView().findViewById(R.id.iv_net_about2);
        mIvNetAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The album opens only when isFastClick returns true for this view id, which gates
                // repeated taps.
                if (FastClickUtils.isFastClick(R.id.iv_net_about2)) {
                    // The picked result comes back to this fragment's onActivityResult under
                    // CAR_NET_ABOUT.
                    EasyPhotos.createAlbum(NetCarLicenseFragemnt.this, true, GlideEngineUtils.getInstance())
                            .setFileProviderAuthority("com.zenretra.userapp.provider")
                            .start(CAR_NET_ABOUT);
                }
            }
        });
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * 上传服务器
     */
    private void commit() {
        // commit checks again for the photo because the button listener calls it directly without
        // looking at the map.
        if (!mFilePaths.containsKey("trip_certificate")) {
            ToastUtils.showShort(mActivity, "请选择网约车资格证");
            return;
        }
        // Disabled before the request so a second tap cannot start a parallel upload; only onError
        // turns it back on.
        mBtnAdd.setEnabled(false);
        // This is the app-wide cached profile, not mInfo; it is the object changed and saved on
        // success.
        final BaseInfo info = App.getBaseInfo();
        String memberSeq = info.getMemberSeq();
        final Map paras = new HashMap();
        paras.put("type", "6");
        paras.put("memberSeq", memberSeq);
        WaitDialog dialog = new WaitDialog(mActivity, "提交数据中...");
        // Two steps: upload sends the files for memberSeq and emits a String map, then flatMap
        // folds that map into paras and issues setDriverInfo, so the form goes out only after the
        // files are uploaded.
        DriverHttpManager.getInstance(mActivity)
                .upload(memberSeq, mFilePaths)
                .flatMap(new Function<HashMap<String, String>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(HashMap<String, String> filesMap) throws Exception {
                        // putAll runs after the fixed entries, so a returned key equal to "type"
                        // or "memberSeq" would replace that value.
                        paras.putAll(filesMap);
                        return DriverHttpManager.getInstance(mActivity).setDriverInfo(paras);
                    }
                })
                .subscribe(new BaseObserver<BaseBean<Object>>(mActivity) {
                    @Override
                    protected void onStart() {
                        dialog.show();
                    }

                    @Override
                    protected void next(BaseBean<Object> bean) throws Exception {
                        // Throwing here skips the profile update and navigation below.
                        if (!bean.success()) {
                            throw new ApiException(bean.getReturnCode(), bean.getReturnMessage());
                        }
                        // The local copy records its certificate as 3 and is saved under "login_info".
                        // PersonEvent then lets subscribers refresh from it.
                        info.setTrip_certificate_isauth(3);
                        GlobalPreferences.getInstance(mActivity).getPreferencesUtils().putObject("login_info", info);
                        EventBus.getDefault().post(new PersonEvent());
                        ToastUtils.showShort(mActivity, "数据提交完成");
                        // The sync is fired without waiting; its result only logs or shows a toast
                        // and never changes navigation.
                        postSynce2PHP();
                        if (mInfo == null) {
                            mActivity.finish();
                            return;
                        }
                        Fragment fragment = null;
                        // When Transportation_warrant is 1 or 3 no fragment is made and the
                        // activity finishes; any other value, for example 0, replaces this screen
                        // with TransportCertificateFragemnt.
                        if (mInfo.getTransportation_warrant() == 1 || mInfo.getTransportation_warrant() == 3) {
                        } else {
                            fragment = new TransportCertificateFragemnt();
                        }
                        if (fragment == null) {
                            mActivity.finish();
                        } else {
                            FragmentManager fm = getFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.replace(R.id.fl_content, fragment, fragment.getClass().getName());
                            // commitAllowingStateLoss lets the replace go through even if the
                            // activity state was already saved by the time this asynchronous
                            // callback runs.
                            ft.commitAllowingStateLoss();
                        }
                    }

                    @Override
                    protected void onError(BaseException e) {
                        // Turning the button back on lets the driver retry after a failed upload
                        // or a rejected reply.
                        mBtnAdd.setEnabled(true);
                        ToastUtils.showShort(mActivity, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Sends the phone number from the cached BaseInfo to ShareCarHttp.synce2PHP; success is only
     * logged, and failure shows the error text.
     */
    private void postSynce2PHP() {
        // 同步申请审核数据
        ShareCarHttp.get().synce2PHP(App.getBaseInfo().getPhone(),
                new Bean01Callback<com.zenretra.driverapp.base.BaseBean>() {
            @Override
            public void onSuccess(com.zenretra.driverapp.base.BaseBean baseBean) {
                Log.d("postSynce2PHP", "同步申请审核数据成功");
            }

            @Override
            public void onFailure(String errorMsg, Throwable throwable) {
                showToast(errorMsg);
            }
        });
    }

    // 获取选中的图片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves mFilePaths, the preview and the button unchanged.
        if (Activity.RESULT_OK == resultCode) {

            if (requestCode == CAR_NET_ABOUT) {
                // Only the first returned path is used for both the preview and the upload.
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                // 一般第一个是我们最想要的那个图片路径，也可能是gif
                if (mFilePaths.containsKey("trip_certificate")) {
                    mFilePaths.remove("trip_certificate");
                }
                Glide.with(getContext()).load(resultPaths.get(0))
                        .into(mIvNetAbout);
                // Stored as a File under the form field name that upload sends it as.
                mFilePaths.put("trip_certificate", new File(resultPaths.get(0)));
            }
            // check runs after any OK result, whatever the request code.
            check();
        }
    }

    /**
     * Enables the button exactly when a certificate photo is stored, and disables it otherwise.
     */
    private void check() {
        // 选择了网约车资格证 才可以提交
        if (mFilePaths.containsKey("trip_certificate")) {
            mBtnAdd.setEnabled(true);
        } else {
            mBtnAdd.setEnabled(false);
        }
    }
}
