/*
 * Collects a driver's vehicle details and two license photos, then submits them to the server.
 * Photos come back through onActivityResult into mFilePaths. The plate InputView and the text
 * fields are read on submit. check() enables the add button whenever all five values and both
 * photos are present. commit() uploads the photos first, merges the server's returned fields into
 * the request map and then sends the vehicle record. On success it updates the cached BaseInfo and
 * either finishes the activity or swaps in the next fragment chosen from mInfo.
 */
package com.zenretra.driverapp.fragment;

import static android.app.Activity.RESULT_OK;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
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
import com.zenretra.driverapp.R2;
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

/**
 * Listens to the soft keyboard only to re-run check() when it closes, and handles clicks from the
 * bound views and from the title bar.
 */
public class CarFragment extends BaseFragment implements KeyBoardMonitor.SoftKeyboardStateListener, View.OnClickListener {


    @BindView(R2.id.title_bar)
    protected TitleBar mTitleBar;
    @BindView(R2.id.iv_driver_license)
    protected ImageView mIvDriverLicense;
    @BindView(R2.id.iv_driver_license_back)
    protected ImageView mIvDriverLicenseBack;
    @BindView(R2.id.et_car_number)
    protected EditText mEtCarNumber;
    @BindView(R2.id.et_car_model)
    protected TextView mEtCarModel;
    @BindView(R2.id.et_car_color)
    protected TextView mEtCarColor;
    @BindView(R2.id.et_engine_number)
    protected EditText mEtEngineNumber;
    @BindView(R2.id.et_frame_number)
    protected EditText mEtFrameNumber;
    @BindView(R2.id.btn_add)
    protected Button mBtnAdd;
    @BindView(R2.id.input_view)
    protected InputView mInputView;
    @BindView(R2.id.lockTypeButton)
    protected Button lockTypeButton;
    /**
     * CheckBoxProxyImpl checks CheckBox1 for ordinary plates and CheckBox2 for new-energy plates.
     */
    @BindView(R2.id.checkbox1)
    protected CheckBox CheckBox1;
    @BindView(R2.id.checkbox2)
    protected CheckBox CheckBox2;
    private KeyBoardMonitor mKeyBoardMonitor;
    /**
     * Request codes passed to the photo picker and matched in onActivityResult: 0 for the front
     * image, 1 for the back.
     */
    private final int DRIVER_LICENSE = 0;
    private final int DRIVER_LICENSE_BACK = 1;
    /**
     * Holds at most two entries, keyed "driving_permit_photo" and "driving_permit_photo_back",
     * each a File. check() treats a size of 2 as both photos chosen, and the map is handed to
     * upload() as is.
     */
    private Map<String, Object> mFilePaths = new HashMap<>();
    /**
     * Info passed in under "info_key". It stays null when the fragment has no arguments, and then
     * a successful submit just finishes the activity.
     */
    private BaseInfo mInfo;
    private KeyboardEngine mKeyboardEngine;
    private KeyboardView mKeyboardView;
    private KeyboardInputController mController;
    private PopupKeyboard mPopupKeyboard;
    /**
     * Second value reported by the brand dialog through onCall2. This value, not the displayed
     * model text, goes into the card_type_corlor request field.
     */
    private String carModel2;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_info;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mInfo = mBundle.getParcelable("info_key");
        }
        // The monitor reports keyboard open and close to this fragment; it is released in
        // onDestroyView.
        mKeyBoardMonitor = KeyBoardMonitor.buildMonitor(mActivity);
        mKeyBoardMonitor.addSoftKeyboardStateListener(this);
        // The title bar's left control shares onClick and ends up in its default branch.
        mTitleBar.setLeftOnClickListener(this);
        initKeyboardView();
    }

    /**
     * Attaches a popup plate keyboard to mInputView and wires up its controller. The selected-item
     * border is made transparent first.
     */
    private void initKeyboardView() {
        mInputView.setItemBorderSelectedColor(Color.TRANSPARENT);
        mPopupKeyboard = new PopupKeyboard(getContext());

        mPopupKeyboard.attach(mInputView, getActivity());

        mKeyboardView = mPopupKeyboard.getKeyboardView();
        mController = mPopupKeyboard.getController();
        // The proxy keeps CheckBox1 and CheckBox2 in step with the plate type. This anonymous
        // subclass only calls super, so it behaves the same as CheckBoxProxyImpl.
        mController.setDebugEnabled(false)
                .bindLockTypeProxy(new CheckBoxProxyImpl.checkBox(CheckBox1, CheckBox2) {
                    @Override
                    public void onNumberTypeChanged(boolean newEnergy) {
                        super.onNumberTypeChanged(newEnergy);
                    }
                });
        // 获取键盘引擎
        mKeyboardEngine = mPopupKeyboard.getKeyboardEngine();
        // 不隐藏确认键
        mKeyboardEngine.setHideOKKey(false);
        // 设置是否允许切换新能源和普通车牌
        mController.setSwitchVerify(false);
        // 注册消息监听
        mController.setMessageHandler(new MessageHandler() {
            // Error and tip ids are only logged, not shown to the user.
            @Override
            public void onMessageError(int messageId) {
                Log.d("KeyboardError", String.valueOf(messageId));
            }

            @Override
            public void onMessageTip(int messageId) {
                Log.d("KeyboardOk", String.valueOf(messageId));
            }
        });
        // 注册输入监听
        mController.addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onCompleted(String number, boolean isAutoForward) {
                // Closes the popup as soon as the plate is complete; onChanged does nothing.
                mPopupKeyboard.dismiss(getActivity());
            }

            @Override
            public void onChanged(String number, boolean isAutoForward) {
            }
        });
    }

    /**
     * Adapts two checkboxes to the controller's plate-type proxy. After each onNumberTypeChanged
     * call exactly one box is checked: checkbox2 for new-energy plates, checkbox1 otherwise.
     */
    static class CheckBoxProxyImpl implements KeyboardInputController.LockNewEnergyProxy {


        private final CheckBox checkBox1;
        private final CheckBox checkBox2;

        public CheckBoxProxyImpl(CheckBox mCheckBox, CheckBox mCheckBox1) {
            this.checkBox1 = mCheckBox;
            this.checkBox2 = mCheckBox1;
        }

        @Override
        public void setOnClickListener(View.OnClickListener listener) {
            // Both boxes get the same listener supplied by the controller, so tapping either one
            // reaches it.
            checkBox1.setOnClickListener(listener);
            checkBox2.setOnClickListener(listener);
        }

        @Override
        public void onNumberTypeChanged(boolean isNewEnergyType) {
            if (isNewEnergyType) {
                checkBox1.setChecked(false);
                checkBox2.setChecked(true);
            } else {
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
            }
        }


        /**
         * @deprecated Do not use.
         */
        @Deprecated
        public static class checkBox extends CheckBoxProxyImpl {
            public checkBox(CheckBox mCheckBox, CheckBox mCheckBox1) {
                super(mCheckBox, mCheckBox1);
            }
        }
    }

    @Override
    @OnClick({R2.id.iv_driver_license, R2.id.iv_driver_license_back, R2.id.btn_add, R2.id.et_car_model})
    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onClick(View view) {
        // The id is mapped through RCaster, and the result is compared with R.id values.
        int id = view.getId();
        switch (RCaster.get().cast(id)) {
            case R.id.et_car_model:
                showCarBrand();
                break;
            case R.id.btn_add:
                // Each action runs only when FastClickUtils.isFastClick returns true for that id.
                if (FastClickUtils.isFastClick(R.id.btn_add)) {
                    commit();
                }
                break;
            case R.id.iv_driver_license:
                if (FastClickUtils.isFastClick(R.id.iv_driver_license)) {
                    // Opens the EasyPhotos album with the front request code; the chosen path
                    // comes back through onActivityResult.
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
            // Every id not matched above lands here, not only the title bar.
            default:
                // 标题栏返回
                mActivity.finish();
                break;
        }
    }

    /**
     * The dialog reports two strings. onCall fills the model field shown to the user, and onCall2
     * stores carModel2 for the request.
     */
    private void showCarBrand() {
        CarBrandDialog mDialog = new CarBrandDialog(getActivity());
        mDialog.setOnOkListener(new CarBrandDialog.OnOkListener() {
            @Override
            public void onCall(String str) {
                mEtCarModel.setText(str);
            }

            @Override
            public void onCall2(String str) {
                carModel2 = str;
            }
        });
        mDialog.show();
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: front photo, back
     * photo, plate, model, colour, engine number, frame number.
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
        // Disabled before the request so it stays inactive while the request runs. Only onError
        // turns it back on; the success path leaves it off.
        mBtnAdd.setEnabled(false);
        // Uses the global App BaseInfo, not mInfo. This is the object updated and saved on
        // success.
        BaseInfo info = App.getBaseInfo();
        String memberSeq = info.getMemberSeq();
        // Raw map so the String values here and the uploaded-file fields merged later share one
        // map; "type" is fixed to "2".
        Map paras = new HashMap<>();
        paras.put("type", "2");
        paras.put("memberSeq", memberSeq);
        paras.put("card_number", carNumber);
        // Example: carModel2 "A" and colour "White" give "A#White". The local record below instead
        // stores the visible model text joined with a comma.
        paras.put("card_type_corlor",carModel2 + "#" + carColor);
        paras.put("engine_number", engineNumber);
        paras.put("frame_number", frameNumber);
        WaitDialog dialog = new WaitDialog(mActivity, "提交数据中...");
        // Photos are uploaded first. flatMap then copies every entry of the returned map into
        // paras, overwriting any key with the same name. Only then does it call setDriverInfo, so
        // the vehicle record is sent after the upload succeeds.
        DriverHttpManager.getInstance(mActivity).upload(memberSeq, mFilePaths)
                .flatMap(new Function<HashMap<String, String>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(HashMap<String, String> map) throws Exception {
                        paras.putAll(map);
                        return DriverHttpManager.getInstance(mActivity).setDriverInfo(paras);
                    }
                })
                .subscribe(new BaseObserver<BaseBean<Object>>(mActivity) {
                    @Override
                    protected void onStart() {
                        // The wait dialog appears when the subscription starts.
                        dialog.show();
                    }

                    @Override
                    protected void next(BaseBean<Object> bean) throws Exception {
                        // A non-success bean throws ApiException carrying the server's return code
                        // and message.
                        if (bean.success()) {
                            // Marks car auth as 3, stores plate and model/colour, saves the info
                            // under "login_info" and posts a PersonEvent to EventBus.
                            info.setCarAuth(3);
                            info.setCarNumber(carNumber);
                            info.setCardTypeColor(carModel + "," + carColor);
                            GlobalPreferences.getInstance(mActivity).getPreferencesUtils().putObject("login_info", info);
                            EventBus.getDefault().post(new PersonEvent());
                            ToastUtils.showShort(mActivity, "数据提交完成");
                            if (null == mInfo) {
                                mActivity.finish();
                            } else {
                                // Next step from mInfo: a papersAuth other than 1 or 3 opens
                                // DriverFragment. Otherwise, fillOut of 1 or 3 leaves fragment
                                // null and finishes, and any other fillOut opens
                                // AddUrgencyFragment. Example: papersAuth 3 and fillOut 0 give
                                // AddUrgencyFragment.
                                Fragment fragment = null;
                                if (mInfo.getPapersAuth() != 1 && mInfo.getPapersAuth() != 3) {
                                    fragment = new DriverFragment();
                                } else if (mInfo.getFillOut() == 1 || mInfo.getFillOut() == 3) {

                                } else {
                                    fragment = new AddUrgencyFragment();
                                }
                                if (null == fragment) {
                                    mActivity.finish();
                                } else {
                                    // mInfo is passed on under the same "info_key" that this
                                    // fragment reads.
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("info_key", mInfo);
                                    fragment.setArguments(bundle);
                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.replace(R.id.fl_content, fragment, fragment.getClass().getName());
                                    // commitAllowingStateLoss lets the replace go through even if
                                    // the callback arrives after the activity has saved its state.
                                    transaction.commitAllowingStateLoss();
                                }
                            }
                        } else
                            throw new ApiException(bean.getReturnCode(), bean.getReturnMessage());
                    }

                    @Override
                    protected void onError(BaseException e) {
                        // Re-enables the button so the user can retry after an error.
                        mBtnAdd.setEnabled(true);
                        ToastUtils.showShort(mActivity, e.getMessage());
                    }


                    @Override
                    public void onComplete() {
                        // Hides the wait dialog once the stream completes.
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing. Each branch takes only the first returned path, shows
        // it in the matching ImageView and stores it as a File under its key, replacing any
        // earlier pick.
        if (RESULT_OK == resultCode) {
            if (requestCode == DRIVER_LICENSE) {
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                if (mFilePaths.containsKey("driving_permit_photo")) {
                    mFilePaths.remove("driving_permit_photo");
                }
                Glide.with(this)
                        .load(resultPaths.get(0))
                        .into(mIvDriverLicense);
                mFilePaths.put("driving_permit_photo", new File(resultPaths.get(0)));
            } else if (requestCode == DRIVER_LICENSE_BACK) {
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                if (mFilePaths.containsKey("driving_permit_photo_back")) {
                    mFilePaths.remove("driving_permit_photo_back");
                }
                Glide.with(this)
                        .load(resultPaths.get(0))
                        .into(mIvDriverLicenseBack);
                mFilePaths.put("driving_permit_photo_back", new File(resultPaths.get(0)));
            }
            // Re-checks after either photo so the button can become enabled once both photos are
            // chosen and every field is filled.
            check();
        }
    }

    /**
     * 判断是否可以确定
     */
    private void check() {
        String carNumber = mInputView.getNumber().trim();
        String carModel = mEtCarModel.getText().toString().trim();
        String carColor = mEtCarColor.getText().toString().trim();
        String engineNumber = mEtEngineNumber.getText().toString().trim();
        String frameNumber = mEtFrameNumber.getText().toString().trim();
        // Example: both photos chosen but frame number blank after trimming leaves the button
        // disabled. Every one of the five values must be non-empty and the map must hold two
        // entries.
        if (!TextUtils.isEmpty(carNumber) && !TextUtils.isEmpty(carModel)
                && !TextUtils.isEmpty(carColor) && !TextUtils.isEmpty(engineNumber)
                && !TextUtils.isEmpty(frameNumber) && mFilePaths.size() == 2) {
            mBtnAdd.setEnabled(true);
        } else {
            mBtnAdd.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the keyboard monitor before the view is torn down.
        mKeyBoardMonitor.onDestroy();
        super.onDestroyView();
    }

    /**
     * Opening the keyboard needs no action.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx, int screenHeight) {

    }

    @Override
    public void onSoftKeyboardClosed() {
        // Field edits are re-validated each time the soft keyboard closes.
        check();
    }


}
