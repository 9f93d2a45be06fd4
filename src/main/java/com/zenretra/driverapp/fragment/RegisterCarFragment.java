/*
 * Collects a driver's vehicle registration: two driving permit photos picked from an album, a
 * plate typed on a popup plate keyboard, a car model chosen in a dialog, and color, engine and
 * frame numbers. Photo results go into mFilePaths. check() enables the add button only when all
 * five text values and both photos are present, and it runs after each photo pick and whenever the
 * soft keyboard closes. commit() validates again, uploads the photos, merges the returned values
 * into the form parameters and submits them. On success it stores the updated login info and swaps
 * in RegisterDriverFragment.
 */
package com.zenretra.driverapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.MessageHandler;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.engine.KeyboardEngine;
import com.parkingwang.keyboard.view.InputView;
import com.parkingwang.keyboard.view.KeyboardView;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseFragment;
import com.zenretra.driverapp.bean.PersonEvent;
import com.zenretra.driverapp.http.DriverHttpManager;
import com.zenretra.driverapp.main.sharecar.widget.CarBrandDialog;
import com.zenretra.driverapp.utils.GlideEngineUtils;
import com.zenretra.driverapp.utils.RCaster;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.bean.BaseBean;
import com.zenretra.http.exception.ApiException;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.utils.FastClickUtils;
import com.zenretra.utils.ToastUtils;
import com.zenretra.utils.keyboard.KeyBoardMonitor;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RegisterCarFragment extends BaseFragment implements KeyBoardMonitor.SoftKeyboardStateListener, View.OnClickListener {

    @BindView(R.id.title_bar)
    protected TitleBar mTitleBar;
    @BindView(R.id.v_hint1)
    protected View mVHint1;

    @BindView(R.id.v_hint2)
    protected View mVHint2;

    @BindView(R.id.v_hint3)
    protected View mVHint3;

    @BindView(R.id.iv_driver_license)
    protected ImageView mIvDriverLicense;
    @BindView(R.id.iv_driver_license_back)
    protected ImageView mIvDriverLicenseBack;

    @BindView(R.id.et_car_number)
    protected EditText mEtCarNumber;

    @BindView(R.id.et_car_model)
    protected TextView mEtCarModel;

    @BindView(R.id.et_car_color)
    protected TextView mEtCarColor;


    @BindView(R.id.et_engine_number)
    protected EditText mEtEngineNumber;

    @BindView(R.id.et_frame_number)
    protected EditText mEtFrameNumber;

    @BindView(R.id.btn_add)
    protected Button mBtnAdd;


    @BindView(R.id.input_view)
    protected InputView mInputView;

    @BindView(R.id.lockTypeButton)
    protected Button lockTypeButton;
    @BindView(R.id.checkbox1)
    protected CheckBox CheckBox1;
    @BindView(R.id.checkbox2)
    protected CheckBox CheckBox2;


    /**
     * Request codes passed to the album picker. onActivityResult uses them to decide which permit
     * side a returned photo belongs to.
     */
    private final int DRIVER_LICENSE = 0;
    private final int DRIVER_LICENSE_BACK = 1;

    /**
     * 图片路径存储集合
     */
    private Map<String, Object> mFilePaths = new HashMap<>();

    private KeyBoardMonitor mKeyBoardMonitor;
    /**
     * Second value delivered by the car brand dialog's onCall2. It is sent in card_type_corlor,
     * while the text shown in mEtCarModel comes from onCall.
     */
    private String carModel2;
    private KeyboardEngine mKeyboardEngine;
    private KeyboardView mKeyboardView;
    private KeyboardInputController mController;
    private PopupKeyboard mPopupKeyboard;

    @Override
    protected int getLayoutId() {
        return R.layout.register_car_info;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        int color1;
        int color2;
        // From API 23 the theme-aware getColor overload is used, and older releases fall back to
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= 23) {
            Resources.Theme theme = mActivity.getTheme();
            color1 = getResources().getColor(R.color.color_4474FF, theme);
            color2 = getResources().getColor(R.color.color_1A4474FF, theme);
        } else {
            color1 = getResources().getColor(R.color.color_4474FF);
            color2 = getResources().getColor(R.color.color_1A4474FF);
        }

        // The first two hint bars take one color and the third takes the other.
        mVHint1.setBackgroundColor(color1);
        mVHint2.setBackgroundColor(color1);
        mVHint3.setBackgroundColor(color2);
        // The monitor reports keyboard open and close to this fragment. onSoftKeyboardClosed
        // re-runs check(), and onDestroyView releases the monitor.
        mKeyBoardMonitor = KeyBoardMonitor.buildMonitor(mActivity);
        mKeyBoardMonitor.addSoftKeyboardStateListener(this);
        // Clicks on the title bar's left button also go to onClick, where that id falls into the
        // default branch.
        mTitleBar.setLeftOnClickListener(this);
        initKeyboardView();
    }

    private void initKeyboardView() {
        mInputView.setItemBorderSelectedColor(Color.TRANSPARENT);
        // PopupKeyboard supplies the view, controller and engine read below, so it must be created
        // and attached to mInputView before they are fetched.
        mPopupKeyboard = new PopupKeyboard(getContext());

        // 附加到Window
        mPopupKeyboard.attach(mInputView, getActivity());

        mKeyboardView = mPopupKeyboard.getKeyboardView();

        // KeyboardInputController提供对Keyboard的所有操作
        mController = mPopupKeyboard.getController();

        // The lock type proxy ties the keyboard's number type to CheckBox1 and CheckBox2. The
        // override only defers to the superclass.
        mController.setDebugEnabled(false)//关闭DEBUG
                //控制小键盘上的新能源按钮：绑定上后，才可与新能源按钮进行交互
                .bindLockTypeProxy(new CarFragment.CheckBoxProxyImpl.checkBox(CheckBox1, CheckBox2) {
                    @Override
                    public void onNumberTypeChanged(boolean getNumberType) {
                        super.onNumberTypeChanged(getNumberType);

                    }
                });

        //KeyboardEngine 对小键盘的省市/数字/字母三个内容区域进行控制
        mKeyboardEngine = mPopupKeyboard.getKeyboardEngine();
        mKeyboardEngine.setHideOKKey(false);
        mController.setSwitchVerify(false);
        // Keyboard error and tip codes are only logged and are not shown to the user.
        mController.setMessageHandler(new MessageHandler() {
            @Override
            public void onMessageError(int errorcode) {
                Log.d("KeyboardError", String.valueOf(errorcode));
            }

            @Override
            public void onMessageTip(int tipcode) {
                Log.d("KeyboardOk", String.valueOf(tipcode));


            }
        });
        //设置文本输入变化回调
        mController.addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                mPopupKeyboard.dismiss(getActivity());//完全输入后自动关闭键盘
            }

            @Override
            public void onChanged(String number, boolean isAutoCompleted) {
            }
        });
    }

    @OnClick({R.id.iv_driver_license, R.id.iv_driver_license_back, R.id.btn_add, R.id.et_car_model})
    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        // The view id is passed through RCaster before it is matched against the R.id constants.
        switch (RCaster.get().cast(v.getId())) {
            case R.id.iv_driver_license:
                // Each album or submit action runs only when FastClickUtils.isFastClick returns
                // true for that view's id.
                if (FastClickUtils.isFastClick(R.id.iv_driver_license)) {
                    // The chosen paths come back in onActivityResult with request code
                    // DRIVER_LICENSE, or DRIVER_LICENSE_BACK for the back-side branch below.
                    EasyPhotos.createAlbum(this, true, GlideEngineUtils.getInstance())
                            .setFileProviderAuthority("com.zenretra.userapp.provider")
                            .start(DRIVER_LICENSE);
                }

                break;
            case R.id.iv_driver_license_back:
                if (FastClickUtils.isFastClick(R.id.iv_driver_license_back)) {
                    EasyPhotos.createAlbum(this, true, GlideEngineUtils.getInstance())
                            .setFileProviderAuthority("com.zenretra.userapp.provider")
                            .start(DRIVER_LICENSE_BACK);
                }

                break;

            case R.id.btn_add:
                if (FastClickUtils.isFastClick(R.id.btn_add)) {
                    commit();
                }

                break;

            // The model field is a TextView used as a picker, so tapping it shows the brand dialog
            // instead of accepting typed text.
            case R.id.et_car_model:
                showCarDialog();
                break;

            // Any id not matched above, including the title bar's left button, finishes the host
            // activity.
            default:
                mActivity.finish();
                break;

        }
    }

    /**
     * The dialog reports two strings: onCall fills the visible model text and onCall2 keeps a
     * second value for the request. If onCall2 never fires, carModel2 keeps its previous value.
     */
    private void showCarDialog() {

        CarBrandDialog carBrandDialog = new CarBrandDialog(getActivity());

        carBrandDialog.setOnOkListener(new CarBrandDialog.OnOkListener() {
            @Override
            public void onCall(String carModel1) {
                mEtCarModel.setText(carModel1);
            }

            @Override
            public void onCall2(String carModel2) {
                RegisterCarFragment.this.carModel2 = carModel2;
            }


        });

        carBrandDialog.show();

    }

    /**
     * Validates in a fixed order: front photo, back photo, plate, model, color, engine number,
     * frame number. It stops at the first missing item and shows a toast. It then disables the add
     * button so the request cannot be sent twice, uploads the photos, merges the map they return
     * into the form parameters, and posts the result with setDriverInfo.
     */
    private void commit() {

        if (!mFilePaths.containsKey("driving_permit_photo")) {
            ToastUtils.showShort(mActivity, "请选择身份证正页");
            return;
        }

        if (!mFilePaths.containsKey("driving_permit_photo_back")) {
            ToastUtils.showShort(mActivity, "请选择身份证副页");
            return;
        }


        String carNumber = mInputView.getNumber().trim();
        if (TextUtils.isEmpty(carNumber)) {
            ToastUtils.showShort(mActivity, "车牌号不能为空!");
            return;
        }

        String carModel = mEtCarModel.getText().toString().trim();
        if (TextUtils.isEmpty(carModel)) {
            ToastUtils.showShort(mActivity, "车型不能为空!");
            return;
        }

        String carColor = mEtCarColor.getText().toString().trim();
        if (TextUtils.isEmpty(carColor)) {
            ToastUtils.showShort(mActivity, "颜色不能为空!");
            return;
        }

        String engineNumber = mEtEngineNumber.getText().toString().trim();
        if (TextUtils.isEmpty(engineNumber)) {
            ToastUtils.showShort(mActivity, "发动机号不能为空!");
            return;
        }

        String frameNumber = mEtFrameNumber.getText().toString().trim();
        if (TextUtils.isEmpty(frameNumber)) {
            ToastUtils.showShort(mActivity, "车架号不能为空!");
            return;
        }

        // Re-enabled only in onError. On success the fragment is replaced, so the button is not
        // needed again.
        mBtnAdd.setEnabled(false);

        BaseInfo baseInfo = App.getBaseInfo();
        String seq = baseInfo.getMemberSeq();

        final Map<String, Object> paras = new HashMap<>();
        // These keys are the server's field names and must match exactly, including
        // card_type_corlor.
        paras.put("type", "2");
        paras.put("memberSeq", seq);
        paras.put("card_number", carNumber);
        // Model and color are joined by a hash: carModel2 "A" and color "white" give "A#white".
        paras.put("card_type_corlor", carModel2 + "#" + carColor);
        paras.put("engine_number", engineNumber);
        paras.put("frame_number", frameNumber);

        WaitDialog waitDialog = new WaitDialog(mActivity, "提交数据中...");

        DriverHttpManager.getInstance(mActivity)
                .upload(seq, mFilePaths)
                .flatMap(new Function<HashMap<String, String>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(HashMap<String, String> map) throws Exception {
                        // Values returned by the upload are added on top of the form fields, so an
                        // upload key equal to a form key replaces that form value.
                        paras.putAll(map);

                        return DriverHttpManager.getInstance(mActivity)
                                .setDriverInfo(paras);
                    }
                })
                .subscribe(new BaseObserver<BaseBean<Object>>(mActivity) {
                    @Override
                    protected void onStart() {
                        waitDialog.show();
                    }

                    @Override
                    protected void next(BaseBean<Object> baseBean) throws Exception {
                        // A reply that is not successful becomes an ApiException, so it takes the
                        // observer's error path instead of running the success steps below.
                        if (!baseBean.success()) {
                            throw new ApiException(baseBean.getReturnCode(), baseBean.getReturnMessage());
                        }

                        // The cached login info gets car auth state 3, the plate, and the model
                        // and color joined by a comma rather than the hash used in the request. It
                        // is then saved under login_info and announced with a PersonEvent.
                        baseInfo.setCarAuth(3);
                        baseInfo.setCarNumber(carNumber);
                        baseInfo.setCardTypeColor(carModel + "," + carColor);
                        GlobalPreferences.getInstance(mActivity).getPreferencesUtils().putObject("login_info", baseInfo);

                        EventBus.getDefault().post(new PersonEvent());

                        ToastUtils.showShort(mActivity, "数据提交完成");

                        // commitAllowingStateLoss lets the swap to RegisterDriverFragment go
                        // through even if the fragment's state was already saved when the reply
                        // arrived.
                        FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
                        beginTransaction.replace(R.id.fl_content, new RegisterDriverFragment(), RegisterDriverFragment.class.getName());
                        beginTransaction.commitAllowingStateLoss();

                    }

                    @Override
                    protected void onError(BaseException e) {
                        mBtnAdd.setEnabled(true);
                        ToastUtils.showShort(mActivity, e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        // The wait dialog is dismissed here, after next has run.
                        waitDialog.dismiss();
                    }
                });


    }


    /**
     * Only RESULT_OK results are handled. For either request code, the first returned path is
     * previewed with Glide and stored as a File under that side's key, replacing any earlier pick.
     * check() then re-evaluates the add button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == DRIVER_LICENSE) {
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                if (mFilePaths.containsKey("driving_permit_photo")) {
                    mFilePaths.remove("driving_permit_photo");
                }
                Glide.with(this).load(resultPaths.get(0)).into(mIvDriverLicense);
                mFilePaths.put("driving_permit_photo", new File(resultPaths.get(0)));
            } else if (requestCode == DRIVER_LICENSE_BACK) {
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                if (mFilePaths.containsKey("driving_permit_photo_back")) {
                    mFilePaths.remove("driving_permit_photo_back");
                }
                Glide.with(this).load(resultPaths.get(0)).into(mIvDriverLicenseBack);
                mFilePaths.put("driving_permit_photo_back", new File(resultPaths.get(0)));
            }

            check();
        }

    }

    /**
     * Enables the add button only when plate, model, color, engine and frame number are non-empty
     * after trimming and mFilePaths holds two entries. For example, both photos with a blank frame
     * number leaves the button disabled.
     */
    private void check() {

        String carNumber = mInputView.getNumber().trim();
        String carModel = mEtCarModel.getText().toString().trim();
        String carColor = mEtCarColor.getText().toString().trim();
        String engineNumber = mEtEngineNumber.getText().toString().trim();
        String frameNumber = mEtFrameNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(carNumber) &&
                !TextUtils.isEmpty(carModel) &&
                !TextUtils.isEmpty(carColor) &&
                !TextUtils.isEmpty(engineNumber) &&
                !TextUtils.isEmpty(frameNumber) &&
                mFilePaths.size() == 2) {
            mBtnAdd.setEnabled(true);
        } else {
            mBtnAdd.setEnabled(false);
        }


    }

    @Override
    public void onDestroyView() {
        // The keyboard monitor is released before the view goes away so it stops calling back into
        // this fragment.
        mKeyBoardMonitor.onDestroy();
        super.onDestroyView();
    }


    /**
     * Typed fields are validated when the keyboard closes, since no text watcher in this class
     * re-runs check() as the user types.
     */
    @Override
    public void onSoftKeyboardClosed() {

        check();

    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight, int windowHeight) {

    }

}
