/*
 * Collects a driver's real-name data and submits it: front and back ID photos, city, sex, name and
 * an 18-digit ID number. Photo taps open EasyPhotos with request codes CARD and CARD_BACK, and
 * onActivityResult stores the first path of each as a File under identitycard_photo_front or
 * identitycard_photo_back. check enables the submit button only when all four text fields are
 * non-empty and both photos are present; it runs after a photo pick, after a sex choice and when
 * the soft keyboard closes. commit validates, uploads the photos, merges the returned map into
 * form fields with type "4" and calls setDriverInfo. On success it updates and saves the cached
 * BaseInfo, posts PersonEvent, then picks the next setup fragment from mInfo or finishes.
 */
package com.zenretra.driverapp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.global.GlobalPreferences;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.R2;
import com.zenretra.driverapp.base.BaseFragment;
import com.zenretra.driverapp.bean.PersonEvent;
import com.zenretra.driverapp.http.DriverHttpManager;
import com.zenretra.driverapp.utils.GlideEngineUtils;
import com.zenretra.driverapp.utils.RCaster;
import com.quatetra.login.utils.ViewUtils;
import com.zenretra.http.WaitDialog;
import com.zenretra.http.bean.BaseBean;
import com.zenretra.http.exception.ApiException;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.utils.FastClickUtils;
import com.zenretra.utils.MatchUtils;
import com.zenretra.utils.ToastUtils;
import com.zenretra.utils.alert.AlertSheetIosDialog;
import com.zenretra.utils.keyboard.KeyBoardMonitor;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own click listener, so the title bar's left button and the ButterKnife-bound views
 * all go through onClick; as keyboard listener it rechecks the form when the keyboard closes.
 */
public class RealNameFragment extends BaseFragment implements KeyBoardMonitor.SoftKeyboardStateListener, View.OnClickListener {

    @BindView(R2.id.iv_card)
    protected ImageView mIvCard;
    @BindView(R2.id.iv_card_back)
    protected ImageView mIvCardBack;
    @BindView(R2.id.tv_sex)
    protected TextView mTvSex;
    @BindView(R2.id.et_card)
    protected EditText mEtCard;
    @BindView(R2.id.et_name)
    protected EditText mEtName;
    @BindView(R2.id.btn_add)
    protected Button mBtnAdd;
    @BindView(R2.id.ll_sex)
    protected LinearLayout mLlSex;
    @BindView(R2.id.et_city)
    protected EditText mEtCity;
    @BindView(R2.id.title_bar)
    protected TitleBar mTitleBar;
    /**
     * Built from the activity in onActivityCreated and released in onDestroyView.
     */
    private KeyBoardMonitor mKeyBoardMonitor;
    private BaseInfo mInfo;
    /**
     * Request codes for the two pickers; they must differ so onActivityResult can tell the front
     * photo from the back.
     */
    private final int CARD = 0;
    private final int CARD_BACK = 1;
    /**
     * Files keyed by upload field name; check compares its size with 2, so both ID keys must be
     * present.
     */
    private Map<String, Object> mFilePaths = new HashMap();

    @Override
    protected int getLayoutId() {
        return R.layout.driver_fragment_real_name;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mInfo = args.getParcelable("info_key");
        }
        ViewUtils.setLoginEditBackgroundTint(mActivity, mLlSex);
        mKeyBoardMonitor = KeyBoardMonitor.buildMonitor(mActivity);
        mKeyBoardMonitor.addSoftKeyboardStateListener(this);

        // The left button's click reaches onClick, whose default branch finishes the host
        // activity.
        mTitleBar.setLeftOnClickListener(this);
        mLlSex.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                // Items are added with ids 1 and 2, and the listener matches view.getId() against
                // those values to write 男 or 女; commit later maps that text to "1" or "2".
                new AlertSheetIosDialog().addItemText("男", 1).addItemText("女", 2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == 1) {
                            mTvSex.setText("男");
                        } else if (view.getId() == 2) {
                            mTvSex.setText("女");
                        }
                        // Rechecks the form so that choosing a sex can enable the button.
                        check();
                    }
                }).show(getFragmentManager(), "");
            }
        });
    }

    @OnClick({R2.id.iv_card, R2.id.iv_card_back, R2.id.btn_add})
    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View view) {
        // RCaster maps the runtime R id to its R2 constant so the switch can use R2 values as case
        // labels.
        switch (RCaster.get().cast(view.getId())) {
            case R2.id.iv_card:
                // Each action runs only when isFastClick returns true for its own view id.
                if (FastClickUtils.isFastClick(R.id.iv_card)) {
                    // The picked front photo comes back to onActivityResult under CARD; the back
                    // photo below uses CARD_BACK.
                    EasyPhotos.createAlbum(this, true, GlideEngineUtils.getInstance())
                            .setFileProviderAuthority("com.zenretra.userapp.FileProvider")
                            .start(CARD);
                }
                break;
            case R2.id.iv_card_back:
                if (FastClickUtils.isFastClick(R.id.iv_card_back)) {
                    EasyPhotos.createAlbum(this, true, GlideEngineUtils.getInstance())
                            .setFileProviderAuthority("com.zenretra.userapp.FileProvider")
                            .start(CARD_BACK);
                }
                break;
            case R2.id.btn_add:
                if (FastClickUtils.isFastClick(R.id.btn_add)) {
                    commit();
                }
                break;

            // Any id not listed, including the title bar's left button, finishes the host
            // activity.
            default:
                mActivity.finish();
                break;
        }
    }

    /**
     * 上传服务器
     */
    private void commit() {
        // Checks run in order, and the first failure shows one toast and returns, leaving the
        // button state as it was.
        if (!mFilePaths.containsKey("identitycard_photo_front")) {
            ToastUtils.showShort(mActivity, "请选择身份证正页");
            return;
        }
        if (!mFilePaths.containsKey("identitycard_photo_back")) {
            ToastUtils.showShort(mActivity, "请选择身份证副页");
            return;
        }

        String city = mEtCity.getText().toString().trim();
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showShort(mActivity, "你所在的城市不能为空!");
            return;
        }

        String sexText = mTvSex.getText().toString().trim();
        if (TextUtils.isEmpty(sexText)) {
            ToastUtils.showShort(mActivity, "性别不能空");
            return;
        }
        // Any text other than exactly 男 is sent as "2"; the dialog only ever writes 男 or 女.
        final String finalSex = sexText.equals("男") ? "1" : "2";

        final String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(mActivity, "姓名不能空");
            return;
        }
        // The name must pass isChineseStr and be at least two characters long, so a one-character
        // entry is rejected at the length check.
        if (!MatchUtils.isChineseStr(name)) {
            ToastUtils.showShort(mActivity, "姓名只能填写中文");
            return;
        }
        if (name.length() < 2) {
            ToastUtils.showShort(mActivity, "请输入正确姓名");
            return;
        }
        // Compared with the emergency contact name in the cached profile; an equal name is
        // rejected.
        if (name.equals(App.getBaseInfo().getCriticalName())) {
            ToastUtils.showShort(mActivity, "真实姓名不能跟紧急联系人相同");
            return;
        }
        String cardNo = mEtCard.getText().toString().trim();
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showShort(mActivity, "身份号码不能空");
            return;
        }
        if (!MatchUtils.is18ByteIdCard(cardNo)) {
            ToastUtils.showShort(mActivity, "身份号码格式不正确");
            return;
        }
        // Disabled before the request so it cannot be sent twice; only onError turns it back on.
        mBtnAdd.setEnabled(false);
        final BaseInfo info = App.getBaseInfo();
        String memberSeq = info.getMemberSeq();
        // Raw Map so it can take both these fixed fields and the String map that upload emits.
        final Map paras = new HashMap();
        paras.put("type", "4");
        paras.put("memberSeq", memberSeq);
        paras.put("person_city", city);
        paras.put("person_sex", finalSex);
        paras.put("person_name", name);
        paras.put("person_identity_card", cardNo);
        WaitDialog dialog = new WaitDialog(mActivity, "提交数据中...");
        // upload sends both ID photos for memberSeq; flatMap then adds the returned field map to
        // paras before setDriverInfo, so the form goes out only after the files.
        DriverHttpManager.getInstance(mActivity)
                .upload(memberSeq, mFilePaths)
                .flatMap(new Function<HashMap<String, String>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(HashMap<String, String> filesMap) throws Exception {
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
                        if (!bean.success()) {
                            throw new ApiException(bean.getReturnCode(), bean.getReturnMessage());
                        }
                        // The cached profile takes attestation 3 plus the submitted sex and name,
                        // and is saved under "login_info" before PersonEvent is posted, so
                        // subscribers read the new values.
                        info.setAttestation(3);
                        info.setSex(finalSex);
                        info.setPersonName(name);
                        GlobalPreferences.getInstance(mActivity).getPreferencesUtils().putObject("login_info", info);
                        EventBus.getDefault().post(new PersonEvent());
                        ToastUtils.showShort(mActivity, "数据提交完成");
                        // Without an "info_key" argument there is no next step to choose, so the
                        // activity closes.
                        if (mInfo == null) {
                            mActivity.finish();
                            return;
                        }
                        Fragment fragment = null;
                        // The first step not at 1 or 3 wins: CarAuth gives CarFragment, then
                        // PapersAuth gives DriverFragment, then FillOut gives AddUrgencyFragment;
                        // if all three are 1 or 3 the activity finishes. For example, CarAuth 3
                        // and PapersAuth 0 lead to DriverFragment.
                        if (mInfo.getCarAuth() == 1 || mInfo.getCarAuth() == 3) {
                            if (mInfo.getPapersAuth() == 1 || mInfo.getPapersAuth() == 3) {
                                if (mInfo.getFillOut() == 1 || mInfo.getFillOut() == 3) {
                                } else {
                                    fragment = new AddUrgencyFragment();
                                }
                            } else {
                                fragment = new DriverFragment();
                            }
                        } else {
                            fragment = new CarFragment();
                        }
                        if (fragment == null) {
                            mActivity.finish();
                        } else {
                            // mInfo is passed on under the same "info_key" so the next fragment
                            // can make its own next-step choice.
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("info_key", mInfo);
                            fragment.setArguments(bundle);
                            FragmentManager fm = getFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.replace(R.id.fl_content, fragment, fragment.getClass().getName());
                            // commitAllowingStateLoss lets the replace go through even if state
                            // was saved before this asynchronous callback ran.
                            ft.commitAllowingStateLoss();
                        }
                    }

                    @Override
                    protected void onError(BaseException e) {
                        // Turning the button back on lets the user retry after a failed upload or
                        // a rejected reply.
                        mBtnAdd.setEnabled(true);
                        ToastUtils.showShort(mActivity, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    // 信息和两张照片都齐全时才启用提交按钮
    private void check() {
        // check trims text the same way commit does but only tests for emptiness; name and ID
        // format are checked only in commit.
        String city = mEtCity.getText().toString().trim();

        String sexText = mTvSex.getText().toString().trim();

        final String name = mEtName.getText().toString().trim();

        String cardNo = mEtCard.getText().toString().trim();

        // For example, with all text filled and only the front photo chosen, the size is 1 and the
        // button stays disabled.
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(sexText) || TextUtils.isEmpty(name) || TextUtils.isEmpty(cardNo) || mFilePaths.size() != 2) {
            mBtnAdd.setEnabled(false);
        } else {
            mBtnAdd.setEnabled(true);
        }
    }

    // 获取选中的图片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing and does not rerun check.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == CARD) {
                // Only the first returned path is used, both for the preview and as the upload
                // file.
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                // 一般第一个是我们最想要的那个图片路径，也可能是gif
                if (mFilePaths.containsKey("identitycard_photo_front")) {
                    mFilePaths.remove("identitycard_photo_front");
                }
                // Glide.with(this) ties the image load to this fragment's lifecycle.
                Glide.with(this).load(resultPaths.get(0))
                        .into(mIvCard);
                // An earlier front photo is replaced, so the map never holds more than one file
                // per key.
                mFilePaths.put("identitycard_photo_front", new File(resultPaths.get(0)));

            } else if (requestCode == CARD_BACK) {
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                // 一般第一个是我们最想要的那个图片路径，也可能是gif
                if (mFilePaths.containsKey("identitycard_photo_back")) {
                    mFilePaths.remove("identitycard_photo_back");
                }
                Glide.with(this).load(resultPaths.get(0))
                        .into(mIvCardBack);
                mFilePaths.put("identitycard_photo_back", new File(resultPaths.get(0)));
            }
            // check runs after any OK result, so a pick can enable the button once the text fields
            // are filled.
            check();
        }
    }

    @Override
    public void onDestroyView() {
        // The monitor is released before super.onDestroyView so its callbacks stop before the
        // bound views go away.
        mKeyBoardMonitor.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight, int windowHeight) {
    }

    @Override
    public void onSoftKeyboardClosed() {
        // No text watcher is set in this class, so closing the keyboard is the point where typed
        // city, name and ID are rechecked.
        check();
    }
}
