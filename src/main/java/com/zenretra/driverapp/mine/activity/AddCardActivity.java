/*
 * Collects a bank card for the signed-in driver: a card number, a holder name, a bank picked from
 * a dropdown or matched from the number, and front and back photos chosen from the album. Every
 * text edit, bank choice and photo result runs checkView, which enables the confirm button only
 * when all of these are present and also refreshes the cached name and number that confirm sends.
 * On confirm the number is validated first, then the two photos are uploaded and the returned
 * paths feed the add-card request in one RxJava chain. Success marks the card as authenticated in
 * the stored login info and moves on to the withdrawal screen.
 */
package com.zenretra.driverapp.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.okgo.callback.MyCallback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.quatetra.login.bean.BaseInfo;
import com.quatetra.login.bean.PersonEvent;
import com.quatetra.login.global.GlobalPreferences;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.driverapp.App;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.R2;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.base.BaseBean;
import com.zenretra.driverapp.http.DriverHttpManager;
import com.zenretra.driverapp.mine.MineHttp;
import com.zenretra.driverapp.mine.bean.BandNO2;
import com.zenretra.driverapp.mine.bean.BankBean;
import com.zenretra.driverapp.mine.bean.BankData;
import com.zenretra.driverapp.mine.bean.BankModel;
import com.zenretra.driverapp.mine.widget.BankListDialog;
import com.zenretra.driverapp.utils.GlideEngineUtils;
import com.zenretra.driverapp.utils.RCaster;
import com.zenretra.http.exception.BaseException;
import com.zenretra.http.oberver.BaseObserver;
import com.zenretra.utils.FastClickUtils;
import com.zenretra.utils.PreferencesUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddCardActivity extends BaseActivity {


    @BindView(R2.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R2.id.et_num)
    EditText mEtNum;
    @BindView(R2.id.et_name)
    EditText mEtName;
    @BindView(R2.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R2.id.tv_bank_name)
    TextView mtvBankName;//银行名称
    @BindView(R2.id.iv_card)
    ImageView mIvCard;
    @BindView(R2.id.iv_card_back)
    ImageView mIvCardBack;
    @BindView(R2.id.ll_select_bank)
    LinearLayout mLlSelectBank;

    private String mName;
    private String mNum = "";
    private BankListDialog mBankListDialog;
    /**
     * Request codes for the album picker; onActivityResult compares against them to tell whether
     * the picked image is the card's front or its back.
     */
    private final int CARD = 0;
    private final int CARD_BACK = 1;
    /**
     * Picked photos, stored as File values under the keys identitycard_photo_front and
     * identitycard_photo_back. checkView requires both keys, and the upload result in confirm is
     * read back under the same two keys.
     */
    private Map<String, Object> mFilePaths = new HashMap<>();
    private BankBean mBank;//选择的银行
    private List<BankBean> mData;//银行列表
    /**
     * Original text colors of the bank label, captured in onCreate so that a label turned red by
     * an unsupported-card result can be restored when a bank is later chosen or matched.
     */
    private ColorStateList mBankNameColors;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitlebar.leftExit(this);
        mBankNameColors = mtvBankName.getTextColors();
        initEvent();
        // Runs once with empty fields and no photos, so the confirm button starts out disabled.
        checkView();
        // The dropdown dialog and mData are created only when this request's callback fires, on
        // success or on failure.
        getBankList();
    }

    //获取银行列表
    private void getBankList() {
        // Whichever callback runs, initData ends up building the bank list and the dropdown.
        MineHttp.get().getBankCardList(new MyCallback<BankModel>() {
            @Override
            protected BankModel convert(String body) throws Throwable {
                return new Gson().fromJson(body, BankModel.class);
            }

            @Override
            public void onSuccess(BankModel bankModel) {
                List<BankData> data = bankModel.data;
                initData(data);
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
                // A failed request passes null, which makes initData fall back to its built-in
                // list.
                initData(null);
            }
        });
    }

    /**
     * Rebuilds mData from the server entries, or from a fixed list of seventeen banks when the
     * list is null or empty, then creates a fresh dropdown. An item click in that dropdown sets
     * mBank, restores the label's original colors, shows the bank name and re-runs checkView.
     */
    private void initData(List<BankData> list) {
        mData = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (BankData data : list) {
                // Each entry keeps the server's name, code and short id; the short id is the value
                // fetchBankName compares against.
                mData.add(new BankBean(data.name, data.code, data.bank));
            }
        } else {
            mData.add(new BankBean("工商银行", "1002", "ICBC"));
            mData.add(new BankBean("农业银行", "1005", "ABC"));
            mData.add(new BankBean("中国银行", "1026", "BOC"));
            mData.add(new BankBean("建设银行", "1003", "CCB"));
            mData.add(new BankBean("招商银行", "1001", "CMB"));
            mData.add(new BankBean("邮储银行", "1066", "PSBC"));
            mData.add(new BankBean("交通银行", "1020", "COMM"));
            mData.add(new BankBean("浦发银行", "1004", "SPDB"));
            mData.add(new BankBean("民生银行", "1006", "CMBC"));
            mData.add(new BankBean("兴业银行", "1009", "CIB"));
            mData.add(new BankBean("平安银行", "1010", "PINGAN"));
            mData.add(new BankBean("中信银行", "1021", "CITIC"));
            mData.add(new BankBean("华夏银行", "1025", "HXBANK"));
            mData.add(new BankBean("广发银行", "1027", "GDB"));
            mData.add(new BankBean("光大银行", "1022", "CEB"));
            mData.add(new BankBean("北京银行", "1032", "BCCB"));
            mData.add(new BankBean("宁波银行", "1056", "BON"));
        }
        mBankListDialog = new BankListDialog(this);
        mBankListDialog.setOnClickListener(new BankListDialog.OnClickListener() {
            @Override
            public void itemClick(BankBean bean) {
                mBank = bean;
                mtvBankName.setTextColor(mBankNameColors);
                mtvBankName.setText(bean.bankName);
                checkView();
            }
        });
    }


    /**
     * Hooks both text fields and the number field's focus changes so that every edit re-evaluates
     * the confirm button.
     */
    private void initEvent() {
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkView();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkView();
                // Clearing the number also clears the bank label and hides the dropdown trigger;
                // the next loss of focus on the number field shows it again.
                if (s.length() == 0) {
                    mtvBankName.setText("");
                    findViewById(R.id.fl_down_list).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the number field looks the bank up from the typed number and shows the
                // dropdown trigger, so the bank can also be picked by hand.
                if (!hasFocus) {
                    fetchBankName(mEtNum.getText().toString());
                    findViewById(R.id.fl_down_list).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 校验银行卡号
     */
    private void fetchBankName(String num) {
        // Only numbers longer than eight characters are checked: a nine-digit number sends a
        // request, while an eight-digit one does nothing and leaves the label as it was.
        if (num.length() > 8) {
            showWaitingDialog("验证中...", true);
            MineHttp.get().CheckBankCardNumber(num, new MyCallback<BandNO2>() {
                @Override
                protected BandNO2 convert(String body) throws Throwable {
                    return new Gson().fromJson(body, BandNO2.class);
                }

                @Override
                public void onSuccess(BandNO2 bandNO2) {
                    // A validated result is matched against mData by short id. Otherwise the label
                    // turns red with the unsupported-card message, and mBank keeps whatever bank
                    // was chosen earlier.
                    if (bandNO2.isValidated()) {
                        // Matches when an entry's short id equals the returned one. The loop
                        // does not break, so the last match wins. The label reads "<short
                        // id>:<name>", e.g. "ICBC:工商银行". With no match, mBank and the label stay
                        // as they were.
                        for (int i = 0; mData != null && i < mData.size(); i++) {
                            if (mData.get(i).bank.equals(bandNO2.getBank())) {
                                mBank = mData.get(i);
                                mtvBankName.setTextColor(mBankNameColors);
                                mtvBankName.setText(bandNO2.getBank() + ":" + mBank.bankName);

                            }
                        }
                        // Re-checked even when no entry matched, so the button follows whatever
                        // mBank now holds.
                        checkView();
                    } else {
                        mtvBankName.setTextColor(getResources().getColor(R.color.color_f00));
                        mtvBankName.setText("暂不支持该银行卡");
                    }
                    dismissWaitingDialog();
                }

                @Override
                public void onFailure(String msg, Throwable throwable) {
                    // On a failed check the dropdown trigger is shown so that the bank can still
                    // be picked by hand.
                    findViewById(R.id.fl_down_list).setVisibility(View.VISIBLE);
                    dismissWaitingDialog();
                }
            });
        }
    }

    /**
     * Reads the trimmed name and number into mName and mNum, which confirm sends, then enables
     * confirm only if both photo keys are in mFilePaths, a bank is set and both texts are
     * non-empty. For example, a name of only spaces trims to empty and keeps the button disabled.
     */
    private void checkView() {
        mName = mEtName.getText().toString().trim();
        mNum = mEtNum.getText().toString().trim();
        if (!mFilePaths.containsKey("identitycard_photo_front")) {
            mTvConfirm.setEnabled(false);
            return;
        }
        if (!mFilePaths.containsKey("identitycard_photo_back")) {
            mTvConfirm.setEnabled(false);
            return;
        }
        if (mBank==null||TextUtils.isEmpty(mName) || TextUtils.isEmpty(mNum)) {
            mTvConfirm.setEnabled(false);
            return;
        }
        mTvConfirm.setEnabled(true);
    }


    @SuppressLint("InvalidR2Usage")
    @OnClick({R2.id.tv_bank_name, R2.id.tv_confirm, R2.id.iv_card, R2.id.iv_card_back, R2.id.fl_down_list})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onViewClicked(View view) {
        // The clicked view's id goes through RCaster's cast, and the result is matched against the
        // R2 ids listed in the annotation; an id that matches no case does nothing.
        switch (RCaster.get().cast(view.getId())) {
            case R2.id.fl_down_list:
                // The dropdown is sized to the bank row's current width and refilled with mData
                // before being anchored under that row.
                mBankListDialog.setWidth(mLlSelectBank.getWidth());
                mBankListDialog.setData(mData);
                mBankListDialog.showAsDropDown(mLlSelectBank);
                break;
            case R2.id.iv_card:
                // The picker opens only when FastClickUtils.isFastClick returns true for this view
                // id.
                if (FastClickUtils.isFastClick(R.id.iv_card)) {
                    // Opens the album picker with request code CARD; the chosen image comes back
                    // through onActivityResult.
                    EasyPhotos.createAlbum(this, true, GlideEngineUtils.getInstance())
                            .setFileProviderAuthority("com.zenretra.userapp.provider")
                            .start(CARD);
                }
                break;
            case R2.id.iv_card_back:
                if (FastClickUtils.isFastClick(R.id.iv_card_back)) {
                    // Same picker, but with request code CARD_BACK so the result is stored as the
                    // back photo.
                    EasyPhotos.createAlbum(this, true, GlideEngineUtils.getInstance())
                            .setFileProviderAuthority("com.zenretra.userapp.provider")
                            .start(CARD_BACK);
                }
                break;
            case R2.id.tv_confirm:
                confirm();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing. Otherwise only the first returned path is
        // used: it is previewed with Glide and stored as a File, replacing any earlier photo under
        // the same key, after which checkView may enable confirm.
        if (RESULT_OK == resultCode) {
            if (requestCode == CARD) {
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                boolean resultOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                if (mFilePaths.containsKey("identitycard_photo_front")) {
                    mFilePaths.remove("identitycard_photo_front");
                }
                Glide.with(this).load(resultPaths.get(0)).into(mIvCard);
                mFilePaths.put("identitycard_photo_front", new File(resultPaths.get(0)));
            } else if (requestCode == CARD_BACK) {
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                boolean resultOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                if (mFilePaths.containsKey("identitycard_photo_back")) {
                    mFilePaths.remove("identitycard_photo_back");
                }
                Glide.with(this).load(resultPaths.get(0)).into(mIvCardBack);
                mFilePaths.put("identitycard_photo_back", new File(resultPaths.get(0)));
            }
            checkView();
        }
    }


    /**
     * Submits in three steps under one waiting dialog: validate the number, upload both photos,
     * then add the card with the uploaded paths. Each failure point dismisses the dialog and shows
     * its message as a toast.
     */
    private void confirm() {
        if (mNum.toString().length() == 0) {
            showToast("请填写银行卡号");
            return;
        }

        showWaitingDialog("提交中...", true);
        // The number validation must succeed before anything is uploaded; if it fails, the flow
        // stops here with a toast.
        MineHttp.get().vaildateCard(mNum, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                //开始上传照片 
                String memberSeq = App.getBaseInfo().getMemberSeq();
                // Uploads the photos under the same keys as mFilePaths. flatMap then reads the
                // returned map by those keys and chains the add-card request, so the card is added
                // only after the upload has emitted.
                DriverHttpManager.getInstance(AddCardActivity.this)
                        .upload(memberSeq, mFilePaths)
                        .flatMap(new Function<HashMap<String, String>, ObservableSource<com.zenretra.http.bean.BaseBean<Object>>>() {
                            @Override
                            public ObservableSource<com.zenretra.http.bean.BaseBean<Object>> apply(HashMap<String, String> map) throws Exception {
                                String imgFront = map.get("identitycard_photo_front");
                                String imgBack = map.get("identitycard_photo_back");
                                return DriverHttpManager.getInstance(AddCardActivity.this)
                                        .addBankCard(
                                                UserHelper.get().getMemberSeq(),
                                                mBank.bankName,
                                                mBank.bankCode,
                                                mNum,
                                                imgFront,
                                                imgBack,
                                                mName
                                        );
                            }
                        }).subscribe(new BaseObserver<com.zenretra.http.bean.BaseBean<Object>>(AddCardActivity.this) {

                    @Override
                    protected void next(com.zenretra.http.bean.BaseBean<Object> objectBaseBean) throws Exception {
                        dismissWaitingDialog();
                        // Only return code 1 counts as success; any other code shows the server's
                        // message and stays on this screen.
                        if (objectBaseBean.getReturnCode() == 1) {
                            //成功
                            PreferencesUtils preferencesUtils = GlobalPreferences.getInstance(AddCardActivity.this).getPreferencesUtils();
                            // Sets the bank-card auth flag on the stored login info and writes it
                            // back under the same key. It then posts PersonEvent so subscribers
                            // can refresh before this screen is replaced by the withdrawal screen.
                            BaseInfo baseInfo = (BaseInfo) preferencesUtils.getObject("login_info");
                            baseInfo.setPersonBankcardIsauth(1);
                            preferencesUtils.putObject("login_info", baseInfo);
                            EventBus.getDefault().post(new PersonEvent());
                            startActivity(WithdrawalActivity.class);
                            finish();
                        } else {
                            showToast(objectBaseBean.getReturnMessage());
                        }
                    }

                    @Override
                    protected void onError(BaseException e) {
                        dismissWaitingDialog();
                        showToast(e.getMessage());
                    }
                });


            }

            @Override
            public void onFailure(String error, Throwable throwable) {
                dismissWaitingDialog();
                showOneToast(error);
            }
        });


    }
}
