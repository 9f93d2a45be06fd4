/*
 * Collects up to five photos and submits them for review; only the two keyed driving_license_photo
 * and driving_license_photo_back are required. Each image slot opens an EasyPhotos picker with its
 * own request code. onActivityResult uses that code to show the chosen image and store its File in
 * mFilePaths, then check enables submit once both required keys are present. commit uploads the
 * files, merges the returned map into the form parameters and sends them with setDriverInfo. On
 * success it updates the cached login info, posts a PersonEvent, starts a separate sync call, and
 * then either closes the activity or moves on to AddUrgencyFragment.
 */
package com.zenretra.driverapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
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

public class DriverFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.title_bar)
    protected TitleBar mTitleBar;

    @BindView(R.id.iv_driver)
    ImageView mIvDriver;
    @BindView(R.id.iv_driver_back)
    ImageView mIvDriverBack;
    @BindView(R.id.iv_carriage)
    ImageView mIvCarriage;
    @BindView(R.id.iv_net_about)
    ImageView mIvNetAbout;

    @BindView(R.id.iv_People_car_photo)
    ImageView mivPeopleCarPhoto;

    @BindView(R.id.btn_add)
    Button mBtnAdd;

    /**
     * Optional info from the arguments, null when there is no bundle or key. After a successful
     * submit it decides between closing and continuing to AddUrgencyFragment.
     */
    private BaseInfo mInfo;

    /**
     * Request codes 0 to 4, one per image slot; onActivityResult maps each code back to the view
     * it fills and the key it stores under.
     */
    private final int DRIVER = 0;
    private final int DRIVER_BACK = 1;
    private final int CAR_CARRIAGE = 2;
    private final int CAR_NET_ABOUT = 3;
    private final int CAR_PeopleCarPhoto = 4;

    /**
     * Maps a field key to the picked File. check and commit require only the two licence keys, and
     * a new pick for a slot overwrites that slot's earlier entry.
     */
    private Map<String, Object> mFilePaths = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driving;
    }

    public DriverFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            mInfo = bundle.getParcelable("info_key");
        }
        // The title bar's left control shares onClick and falls to its default branch, which
        // finishes the activity.
        mTitleBar.setLeftOnClickListener(this);
    }

    @OnClick({R.id.iv_driver, R.id.iv_driver_back, R.id.iv_carriage, R.id.iv_People_car_photo, R.id.iv_net_about, R.id.btn_add})
    @Override
    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onClick(View v) {
        // Each image view starts the picker with its own request code, so the result returns to
        // the right slot. Every action runs only when FastClickUtils.isFastClick returns true for
        // that view id.
        switch (RCaster.get().cast(v.getId())) {
            case R.id.iv_carriage:
                if (FastClickUtils.isFastClick(R.id.iv_carriage)) {
                    EasyPhotos.createAlbum(this, true, GlideEngineUtils.getInstance())
                            .setFileProviderAuthority("com.zenretra.userapp.provider")
                            .start(CAR_CARRIAGE);
                }
                break;
            case R.id.iv_driver:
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
            case R.id.iv_net_about:
                if (FastClickUtils.isFastClick(R.id.iv_net_about)) {
                    EasyPhotos.createAlbum(this, true, GlideEngineUtils.getInstance())
                            .setFileProviderAuthority("com.zenretra.userapp.provider")
                            .start(CAR_NET_ABOUT);
                }
                break;
            case R.id.iv_People_car_photo:
                if (FastClickUtils.isFastClick(R.id.iv_People_car_photo)) {
                    EasyPhotos.createAlbum(this, true, GlideEngineUtils.getInstance())
                            .setFileProviderAuthority("com.zenretra.userapp.provider")
                            .start(CAR_PeopleCarPhoto);
                }
                break;
            case R.id.btn_add:
                if (FastClickUtils.isFastClick(R.id.btn_add)) {
                    commit();
                }
                break;
            // Any id not listed above, such as the title bar's, closes the activity.
            default:
                mActivity.finish();
        }
    }

    private void commit() {
        // Repeats the requirement that check enforces: if either required photo is missing, it
        // shows a toast and sends nothing.
        if (!mFilePaths.containsKey("driving_license_photo")) {
            ToastUtils.showShort(mActivity, "请选择驾驶证正页");
            return;
        }
        if (!mFilePaths.containsKey("driving_license_photo_back")) {
            ToastUtils.showShort(mActivity, "请选择驾驶证副页");
            return;
        }
        // Disabled for the whole request so a second submit cannot start. Only onError enables it
        // again, so after success it stays disabled.
        mBtnAdd.setEnabled(false);
        // Uses the app-wide login info rather than mInfo. The same object has its auth flag
        // updated and is saved back on success.
        BaseInfo info = App.getBaseInfo();
        String memberSeq = info.getMemberSeq();
        Map<String, Object> paras = new HashMap<>();
        paras.put("type", "3");
        paras.put("memberSeq", memberSeq);
        WaitDialog dialog = new WaitDialog(mActivity, "提交数据中...");

        // Two chained requests: upload sends the picked files and emits a string map, which
        // flatMap merges into paras before setDriverInfo sends them. If upload fails,
        // setDriverInfo is never called.
        DriverHttpManager.getInstance(mActivity).upload(memberSeq, mFilePaths)
                .flatMap(new Function<HashMap<String, String>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(HashMap<String, String> map) throws Exception {
                        // Entries from the upload result overwrite any same-named keys already in
                        // paras, such as type or memberSeq.
                        paras.putAll(map);
                        return DriverHttpManager.getInstance(mActivity).setDriverInfo(paras);
                    }
                }).subscribe(new BaseObserver<BaseBean<Object>>(mActivity) {
            @Override
            protected void onStart() {
                dialog.show();
            }

            @Override
            protected void next(BaseBean<Object> objectBaseBean) throws Exception {
                // Reaching next does not mean success. success() decides, and otherwise an
                // ApiException carrying the server's code and message is thrown.
                if (objectBaseBean.success()) {
                    // Sets auth state 3 on the cached login info and saves it under login_info
                    // before EventBus subscribers are told.
                    info.setPapersAuth(3);
                    GlobalPreferences.getInstance(mActivity).getPreferencesUtils().putObject("login_info", info);
                    EventBus.getDefault().post(new PersonEvent());
                    ToastUtils.showShort(mActivity, "数据提交完成");
                    // The sync call runs on its own, and its outcome never affects the navigation
                    // below.
                    postSynce2PHP();

                    if (null == mInfo) {
                        mActivity.finish();
                    } else {
                        BaseFragment fragment = null;
                        // fillOut 1 or 3 ends the flow by finishing the activity. Any other value,
                        // for example 2, continues to AddUrgencyFragment in the same container.
                        if (mInfo.getFillOut() == 1 || mInfo.getFillOut() == 3) {
                            fragment = null;
                        } else {
                            fragment = new AddUrgencyFragment();
                        }

                        if (null == fragment) {
                            mActivity.finish();
                        } else {
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.fl_content, fragment, fragment.getClass().getName());
                            transaction.commitAllowingStateLoss();
                        }
                    }
                } else {
                    throw new ApiException(objectBaseBean.getReturnCode(), objectBaseBean.getReturnMessage());
                }
            }

            @Override
            protected void onError(BaseException e) {
                // Lets the user retry after a failed upload or submit.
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
     * 同步审核申请数据
     */
    private void postSynce2PHP() {
        // Sends the logged-in user's phone number. Success only logs and failure shows the
        // message, and neither changes the form.
        ShareCarHttp.get().synce2PHP(App.getBaseInfo().getPhone(),
                new Bean01Callback<com.zenretra.driverapp.base.BaseBean>() {

                    @Override
                    public void onSuccess(com.zenretra.driverapp.base.BaseBean body) {
                        Log.d("postSynce2PHP", "同步申请审核数据成功");
                    }

                    @Override
                    public void onFailure(String message, Throwable t) {
                        showToast(message);
                    }
                });
    }

    /**
     * Enables submit exactly when both required keys are present; the three optional photos play
     * no part.
     */
    private void check() {
        if (mFilePaths.containsKey("driving_license_photo") && mFilePaths.containsKey("driving_license_photo_back")) {
            mBtnAdd.setEnabled(true);
        } else {
            mBtnAdd.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing. For any RESULT_OK, check runs afterwards whatever the
        // request code.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == DRIVER) {
                // Only the first returned path is used, so each pick is treated as a single image;
                // an empty list would throw at get(0).
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);

                if (mFilePaths.containsKey("driving_license_photo")) {
                    mFilePaths.remove("driving_license_photo");
                }

                Glide.with(this).load(resultPaths.get(0)).into(mIvDriver);
                // Stored as a File for the upload, while Glide shows the same path in the slot's
                // view.
                mFilePaths.put("driving_license_photo", new File(resultPaths.get(0)));
            } else if (requestCode == DRIVER_BACK) {
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);

                if (mFilePaths.containsKey("driving_license_photo_back")) {
                    mFilePaths.remove("driving_license_photo_back");
                }

                Glide.with(this).load(resultPaths.get(0)).into(mIvDriverBack);
                mFilePaths.put("driving_license_photo_back", new File(resultPaths.get(0)));
            } else if (requestCode == CAR_CARRIAGE) {
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);

                // transport_card_photo, and below it trip_certificate, are optional keys; a new
                // pick replaces the old entry as in the licence slots.
                if (mFilePaths.containsKey("transport_card_photo")) {
                    mFilePaths.remove("transport_card_photo");
                }

                Glide.with(this).load(resultPaths.get(0)).into(mIvCarriage);
                mFilePaths.put("transport_card_photo", new File(resultPaths.get(0)));
            } else if (requestCode == CAR_NET_ABOUT) {
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);

                if (mFilePaths.containsKey("trip_certificate")) {
                    mFilePaths.remove("trip_certificate");
                }

                Glide.with(this).load(resultPaths.get(0)).into(mIvNetAbout);
                mFilePaths.put("trip_certificate", new File(resultPaths.get(0)));
            } else if (requestCode == CAR_PeopleCarPhoto) {
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                Glide.with(this).load(resultPaths.get(0)).into(mivPeopleCarPhoto);
                // No remove comes first here, but put still replaces any earlier people_car_photo
                // entry.
                mFilePaths.put("people_car_photo", new File(resultPaths.get(0)));
            }
            // Runs after every accepted result, so picking the second required photo enables
            // submit.
            check();
        }
    }
}
