/*
 * Lets a driver pick one photo of the vehicle transport certificate, preview it and submit it.
 * Tapping the image opens an EasyPhotos album with request code CAR_CARRIAGE. onActivityResult
 * stores the chosen file in mFilePaths under transportation_warrant_card, and check() then enables
 * the add button. commit() uploads mFilePaths, merges the returned string map into the driver-info
 * request and sends it. On success it updates and saves the local BaseInfo, posts a PersonEvent,
 * starts postSynce2PHP, and then either finishes the activity or moves on to
 * NetCarLicenseFragemnt, depending on mInfo.
 */
package com.zenretra.driverapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

/**
 * 交通运输证
 */

public class TransportCertificateFragemnt extends BaseFragment {

    private TitleBar mTitleBar;
    private Button mBtnAdd;

    /**
     * Request code passed when the album starts and matched in onActivityResult; the two must stay
     * equal for the chosen photo to be picked up.
     */
    private final int CAR_CARRIAGE = 5;

    /**
     * Files to upload, keyed by the server field name. Only transportation_warrant_card is ever
     * put here, and its presence gates both commit() and the add button.
     */
    private Map<String, Object> mFilePaths = new HashMap<>();
    private ImageView mIvCarriage;

    @Override
    protected int getLayoutId() {
        return R.layout.driver_fragment_transport_certificate;
    }

    /**
     * Optional info read from the arguments under info_key. When it is null, a successful submit
     * just finishes the activity instead of checking the next certificate.
     */
    private BaseInfo mInfo;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null){
            mInfo = bundle.getParcelable("info_key");
        }
        // Views come from getView(), which exists by the time onActivityCreated runs, so the
        // listeners below can be attached here.
        mBtnAdd = getView().findViewById(R.id.btn_add);
        //标题栏
        mTitleBar = getView().findViewById(R.id.title_bar);
        mTitleBar.leftExit(mActivity);

        mIvCarriage = getView().findViewById(R.id.iv_carriage2);
        mIvCarriage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the album only when isFastClick returns true for this id. Passing the
                // fragment itself means the result comes back to this fragment's onActivityResult.
                if (FastClickUtils.isFastClick(R.id.iv_carriage2)) {
                    EasyPhotos.createAlbum(TransportCertificateFragemnt.this, true, GlideEngineUtils.getInstance())
                            .setFileProviderAuthority("com.zenretra.userapp.provider")
                            .start(CAR_CARRIAGE);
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

    private void commit() {
        // Blocks submitting with no photo chosen; check() also keeps the button disabled, but only
        // after a pick result arrives, so this covers clicks before any pick.
        if (!mFilePaths.containsKey("transportation_warrant_card")){
            ToastUtils.showShort(mActivity, "请选择车辆运输证");
            return;
        }
        // Disabled for the whole request so it cannot be sent twice. Only onError turns it back
        // on; on success the screen is finished or replaced instead.
        mBtnAdd.setEnabled(false);
        // This BaseInfo object is the one mutated and then saved under login_info when the request
        // succeeds.
        BaseInfo info = App.getBaseInfo();
        String memberSeq = info.getMemberSeq();
        Map<String, Object> paras = new HashMap<>();
        paras.put("type", "7");
        paras.put("memberSeq", memberSeq);
        WaitDialog dialog = new WaitDialog(mActivity, "提交数据中...");
        // Chains two requests: upload returns a map of field names to strings, which flatMap
        // merges into paras before setDriverInfo is called. If the upload errors, apply is never
        // called and the error goes straight to the observer.
        DriverHttpManager.getInstance(mActivity).upload(memberSeq, mFilePaths).flatMap(new Function<HashMap<String, String>, ObservableSource<BaseBean<Object>>>() {
            @Override
            public ObservableSource<BaseBean<Object>> apply(HashMap<String, String> stringStringHashMap) throws Exception {
                paras.putAll(stringStringHashMap);
                return DriverHttpManager.getInstance(mActivity).setDriverInfo(paras);
            }
        }).subscribe(new BaseObserver<BaseBean<Object>>(mActivity) {
            @Override
            protected void onStart() {
                dialog.show();
            }

            @Override
            protected void onError(BaseException e) {
                //恢复按钮
                mBtnAdd.setEnabled(true);
                ToastUtils.showShort(mActivity, e.getMessage());
            }

            @Override
            protected void next(BaseBean<Object> genericBaseBeanHttpResult) throws Exception {
                if (genericBaseBeanHttpResult.success()) {
                    // Status 3 is written into the local copy and saved under login_info, then a
                    // PersonEvent is posted on the default EventBus.
                    info.setTransportation_warrant(3);
                    GlobalPreferences.getInstance(mActivity).getPreferencesUtils().putObject("login_info", info);
                    EventBus.getDefault().post(new PersonEvent());
                    ToastUtils.showShort(mActivity, "数据提交完成");
                    postSynce2PHP();

                    //还有驾驶资格认证
                    if (mInfo == null){
                        mActivity.finish();
                    }else {
                        NetCarLicenseFragemnt fragemnt = null;
                        if (mInfo.getTrip_certificate_isauth() != 1 && mInfo.getTrip_certificate_isauth() != 3){
                            fragemnt = new NetCarLicenseFragemnt();
                        }
                        if (fragemnt == null){
                            mActivity.finish();
                            return;
                        }
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.fl_content, fragemnt, fragemnt.getClass().getName());
                        // commitAllowingStateLoss lets the swap go ahead even if the network
                        // callback arrives after state was saved, at the cost that the change may
                        // be lost on restore.
                        transaction.commitAllowingStateLoss();
                    }
                }else {
                    // A response that is not a success is turned into an ApiException that carries
                    // the server code and message, rather than being handled here.
                    throw new ApiException(genericBaseBeanHttpResult.getReturnCode(),
                            genericBaseBeanHttpResult.getReturnMessage());
                }
            }

            @Override
            public void onComplete() {
                dialog.dismiss();
            }
        });

    }

    /**
     * Sync request using the phone of the current BaseInfo. Its result does not change the flow:
     * success is only logged and failure is shown as a toast.
     */
    private void postSynce2PHP() {
        ShareCarHttp.get().synce2PHP(App.getBaseInfo().getPhone(), new Bean01Callback<com.zenretra.driverapp.base.BaseBean>() {
            @Override
            public void onSuccess(com.zenretra.driverapp.base.BaseBean baseBean) {
                Log.d("postSynce2PHP","同步申请审核数据成功");

            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored, leaving any earlier photo and the button state as they
        // were. check() still runs for any OK result, whatever the request code.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case CAR_CARRIAGE:
                    // Only the first selected path is used, and any earlier choice is replaced, so
                    // the map holds at most one file.
                    ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                    data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                    if (mFilePaths.containsKey("transportation_warrant_card")) mFilePaths.remove("transportation_warrant_card");

                    Glide.with(getContext()).load(resultPaths.get(0)).into(mIvCarriage);
                    mFilePaths.put("transportation_warrant_card", new File(resultPaths.get(0)));
                    break;
            }
            check();
        }

    }

    /**
     * Keeps the add button enabled exactly when a certificate file is present.
     */
    private void check() {
        if (!mFilePaths.containsKey("transportation_warrant_card")){
            mBtnAdd.setEnabled(false);
        }else {
            mBtnAdd.setEnabled(true);
        }
    }
}
