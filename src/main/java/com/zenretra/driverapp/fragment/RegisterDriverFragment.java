/*
 * Collects photos of a driver's licence front and back, plus two optional vehicle documents, then
 * submits them as a driver registration. Tapping an image opens an EasyPhotos album under a
 * request code. onActivityResult maps that code to an upload key, previews the first returned path
 * with Glide and stores it as a File in mFilePaths, then check() sets whether the submit button is
 * enabled. Submitting uploads the stored files and merges the fields returned by the upload into
 * the registration parameters before posting them. On success it updates and saves the cached
 * login info, posts a PersonEvent, starts a background sync and closes the activity.
 */
package com.zenretra.driverapp.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.zenretra.driverapp.utils.RCaster;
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

/**
 * Implements View.OnClickListener so one onClick serves both the ButterKnife-bound image and
 * button clicks and the title bar's left button.
 */
public class RegisterDriverFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.title_bar)
    protected TitleBar mTitleBar;

    /**
     * Bar views whose background is tinted in onActivityCreated.
     */
    @BindView(R.id.v_hint1)
    View mVHint1;
    @BindView(R.id.v_hint2)
    View mVHint2;
    @BindView(R.id.v_hint3)
    View mVHint3;

    @BindView(R.id.iv_driver)
    ImageView mIvDriver;
    @BindView(R.id.iv_driver_back)
    ImageView mIvDriverBack;
    @BindView(R.id.iv_carriage)
    ImageView mIvCarriage;
    @BindView(R.id.iv_net_about)
    ImageView mIvNetAbout;
    @BindView(R.id.btn_add)
    Button mBtnAdd;
    /**
     * Request codes handed to EasyPhotos start() and matched again in onActivityResult; each must
     * differ so a result fills the right slot.
     */
    private final int DRIVER = 0;
    private final int DRIVER_BACK = 1;
    private final int CAR_CARRIAGE = 2;
    private final int CAR_NET_ABOUT = 3;
    /**
     * Upload key mapped to the chosen File. commit requires both licence keys, while
     * transport_card_photo and trip_certificate are sent only if they were picked; a new pick for
     * a slot replaces its earlier entry.
     */
    private Map<String, Object> mFilePaths = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.register_driving_info;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The getColor overload that takes a Theme only exists from API 23 (M), so older devices
        // use the single-argument form.
        int color;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Resources.Theme theme = mActivity.getTheme();
            color = getResources().getColor(R.color.color_4474FF, theme);
        } else {
            color = getResources().getColor(R.color.color_4474FF);
        }
        mVHint1.setBackgroundColor(color);
        mVHint2.setBackgroundColor(color);
        mVHint3.setBackgroundColor(color);
        // The title bar's left click arrives in onClick with an id that matches no case, so it
        // falls to default and finishes the activity.
        mTitleBar.setLeftOnClickListener(this);
    }

    @Override
    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.iv_driver, R.id.iv_driver_back, R.id.iv_carriage,
            R.id.iv_net_about, R.id.btn_add})
    public void onClick(View view) {
        // The view id passes through RCaster before the switch. Each image case opens an album
        // with its own request code, which tells onActivityResult which slot to fill.
        switch (RCaster.get().cast(view.getId())) {
            case R.id.iv_driver:
                // The album opens only when isFastClick returns true for this view's id; otherwise
                // the tap is ignored.
                if (FastClickUtils.isFastClick(R.id.iv_driver)) {
                    EasyPhotos.createAlbum(this, true, GlideEngineUtils.getInstance())
                            .setFileProviderAuthority("com.zenretra.userapp.provider")
                            .start(DRIVER);
                }

                break;
            case R.id.iv_driver_back:
                if (FastClickUtils.isFastClick(R.id.iv_driver_back)) {
                    EasyPhotos.createAlbum(this, true, GlideEngineUtils.getInstance())
                            .setFileProviderAuthority("com.zenretra.userapp.provider")
                            .start(DRIVER_BACK);
                }
                break;
            case R.id.iv_carriage:
                if (FastClickUtils.isFastClick(R.id.iv_carriage)) {
                    EasyPhotos.createAlbum(this, true, GlideEngineUtils.getInstance())
                            .setFileProviderAuthority("com.zenretra.userapp.provider")
                            .start(CAR_CARRIAGE);
                }
                break;
            case R.id.iv_net_about:
                if (FastClickUtils.isFastClick(R.id.iv_net_about)) {
                    EasyPhotos.createAlbum(this, true, GlideEngineUtils.getInstance())
                            .setFileProviderAuthority("com.zenretra.userapp.provider")
                            .start(CAR_NET_ABOUT);
                }
                break;
            case R.id.btn_add:
                if (FastClickUtils.isFastClick(R.id.btn_add)){
                    commit();
                }
                break;
            // Any id not listed above, such as the title bar's left button, closes the hosting
            // activity.
            default:
                mActivity.finish();
                break;

        }
    }

    /**
     * Refuses to submit, with a toast, until both licence photos are present, then runs upload and
     * registration as one chained request.
     */
    private void commit() {
        if (!mFilePaths.containsKey("driving_license_photo")) {
            ToastUtils.showShort(mActivity, "请选择驾驶证正页");
            return;
        }
        if (!mFilePaths.containsKey("driving_license_photo_back")) {
            ToastUtils.showShort(mActivity, "请选择驾驶证副页");
            return;
        }
        // Disabled so repeated taps cannot start a second submission; only onError enables it
        // again.
        mBtnAdd.setEnabled(false);
        BaseInfo baseInfo = App.getBaseInfo();
        String memberSeq = baseInfo.getMemberSeq();
        // A raw Map is built first and filled later inside flatMap with the fields the upload
        // returns. Any returned key named type or memberSeq overwrites the value set here, because
        // putAll replaces existing keys.
        Map paras = new HashMap<>();
        paras.put("type", "3");
        paras.put("memberSeq", memberSeq);
        WaitDialog waitDialog = new WaitDialog(mActivity, "提交数据中...");
        // flatMap calls setDriverInfo only after the upload emits its result map, so a failed
        // upload never posts the registration.
        DriverHttpManager.getInstance(mActivity).upload(memberSeq, mFilePaths)
                .flatMap(new Function<HashMap<String, String>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(HashMap<String,
                            String> stringStringHashMap) throws Exception {

                        paras.putAll(stringStringHashMap);
                        return DriverHttpManager.getInstance(mActivity).setDriverInfo(paras);
                    }
                })
                .subscribe(new BaseObserver<BaseBean<Object>>(mActivity) {
                    @Override
                    protected void onStart() {
                        // The wait dialog appears when the subscription starts and is dismissed in
                        // onComplete.
                        waitDialog.show();
                    }

                    @Override
                    protected void next(BaseBean<Object> objectBaseBean) throws Exception {
                        // On success, papersAuth on the shared BaseInfo is set to 3 and saved
                        // under login_info. Only then are PersonEvent posted, the sync started and
                        // the activity finished.
                        if (objectBaseBean.success()) {
                            baseInfo.setPapersAuth(3);
                            GlobalPreferences.getInstance(mActivity).getPreferencesUtils()
                                    .putObject("login_info", baseInfo);
                            EventBus.getDefault().post(new PersonEvent());
                            ToastUtils.showShort(mActivity, "数据提交完成");
                            postSynce2PHP();
                            mActivity.finish();
                        } else {
                            // 错误提示
                            throw new ApiException(objectBaseBean.getReturnCode(),
                                    objectBaseBean.getReturnMessage());
                        }
                    }

                    @Override
                    protected void onError(BaseException e) {
                        // Re-enabled so the user can retry after a failed upload or a rejected
                        // registration.
                        mBtnAdd.setEnabled(true);
                        ToastUtils.showShort(mActivity, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        waitDialog.dismiss();
                    }


                });

    }

    /**
     * 同步PHP数据
     */
    private void postSynce2PHP() {
        // Syncs by the cached user's phone number without waiting for the result. Success only
        // logs, and failure only shows a toast, so neither affects the registration already saved.
        ShareCarHttp.get().synce2PHP(App.getBaseInfo().getPhone(),
                new Bean01Callback<com.zenretra.driverapp.base.BaseBean>() {
                    @Override
                    public void onSuccess(com.zenretra.driverapp.base.BaseBean bean) {
                        Log.d("postSynce2PHP", "同步申请审核数据成功");

                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Enables submit exactly when both licence keys are present. For example, after picking only
     * the front the button stays disabled, and after the back is also picked it becomes enabled.
     */
    private void check() {
        if (mFilePaths.containsKey("driving_license_photo")
                && mFilePaths.containsKey("driving_license_photo_back")) {
            mBtnAdd.setEnabled(true);
        } else {
            mBtnAdd.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled pick returns early, leaving earlier selections and
        // the button state untouched.
        if (-1 != resultCode) {
            return;
        }
        // Each branch reads the EasyPhotos result paths and uses only the first, both for the
        // preview and for the File stored under that slot's key.
        if (requestCode == DRIVER) {
            final ArrayList<String> resultPaths =
                    data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            final boolean selectedOriginal =
                    data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);


            // Any earlier file for this slot is dropped before the new one is stored, so the slot
            // never holds two entries.
            if (mFilePaths.containsKey("driving_license_photo")) {
                mFilePaths.remove("driving_license_photo");
            }

            Glide.with(this).load(resultPaths.get(0)).into(mIvDriver);
            mFilePaths.put("driving_license_photo", new File(resultPaths.get(0)));

        } else if (requestCode == DRIVER_BACK) {
            final ArrayList<String> resultPaths =
                    data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            final boolean selectedOriginal =
                    data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);


            if (mFilePaths.containsKey("driving_license_photo_back")) {
                mFilePaths.remove("driving_license_photo_back");
            }
            Glide.with(this).load(resultPaths.get(0)).into(mIvDriverBack);
            mFilePaths.put("driving_license_photo_back", new File(resultPaths.get(0)));


        } else if (requestCode == CAR_CARRIAGE) {
            final ArrayList<String> resultPaths =
                    data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            final boolean selectedOriginal =
                    data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);


            if (mFilePaths.containsKey("transport_card_photo")) {
                mFilePaths.remove("transport_card_photo");
            }

            Glide.with(this).load(resultPaths.get(0)).into(mIvCarriage);
            mFilePaths.put("transport_card_photo", new File(resultPaths.get(0)));


        } else if (requestCode == CAR_NET_ABOUT) {
            final ArrayList<String> resultPaths =
                    data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            final boolean selectedOriginal =
                    data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);


            if (mFilePaths.containsKey("trip_certificate")) {
                mFilePaths.remove("trip_certificate");
            }

            Glide.with(this).load(resultPaths.get(0)).into(mIvNetAbout);
            mFilePaths.put("trip_certificate", new File(resultPaths.get(0)));


        }
        // Runs after every accepted result, so the button follows whichever slots are now filled.
        check();
    }

}
