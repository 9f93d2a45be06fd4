/*
 * Lets a driver withdraw their quick-car and share-car balances to the bank card on file. On
 * create it fetches two pending third-party totals one after the other, then loads the income
 * info. It subtracts those totals from the matching available balances and derives a combined
 * balance. mData stays null until that load succeeds, and every click path refuses to act while it
 * is null. Two checkboxes pick which balance to draw from and set what the amount field shows and
 * whether it can be edited. Confirm checks the amount against minimums and balances and opens a
 * password dialog, whose confirm sends the withdrawal request.
 */
package com.zenretra.driverapp.mine.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.Bean01Callback;
import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.quatetra.commonbase.utils.GsonHelper;
import com.quatetra.login.bean.IncomeInfoBean;
import com.quatetra.login.utils.UserHelper;
import com.zenretra.driverapp.R;
import com.zenretra.driverapp.base.BaseActivity;
import com.zenretra.driverapp.http.DriverHttpManager;
import com.zenretra.driverapp.main.sharecar.ShareCarHttp;
import com.zenretra.driverapp.main.sharecar.bean.WithdrawBean;
import com.zenretra.driverapp.main.sharecar.bean.ZJMoneyKCBean;
import com.zenretra.driverapp.main.sharecar.bean.ZJMoneySFCBean;
import com.zenretra.driverapp.main.sharecar.callback.WithdrawalCallback;
import com.zenretra.driverapp.mine.widget.InputMoneyDialog;
import com.zenretra.driverapp.mine.widget.MoneyEditText;
import com.zenretra.driverapp.utils.RCaster;
import com.zenretra.driverapp.utils.TransformUtil;
import com.zenretra.http.oberver.BaseObserver;

/**
 * 功能　　:提现
 */
public class WithdrawalActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.fl_bankType)
    FrameLayout mFlBankType;
    @BindView(R.id.tv_priceKetixianyue)
    TextView mTvPriceKetixianyue;
    @BindView(R.id.tv_cardNum)
    TextView mTvCardNum;
    @BindView(R.id.tv_bankName)
    TextView mTvBankName;
    @BindView(R.id.et_priceKetixianyue)
    MoneyEditText mEtPriceKetixianyue;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    /**
     * Income info for the signed-in member, null until initData gets a response with code 1. After
     * that, its kc and sfc available balances already have the pending totals subtracted and its
     * hb balance holds their sum, so every later read sees the reduced figures.
     */
    private IncomeInfoBean.ResultBean mData;
    /**
     * Recreated on every confirm; the request callbacks dismiss whichever dialog was created last.
     */
    private InputMoneyDialog mInputMoneyDialog;
    private static String BANK_NAME = "bank_name";
    private static String BANK_CARD_NUM = "bank_card_num";
    private static String SFC_AVAILABLE_PREDEPOSIT = "sfc_available_predeposit";

    /*第三方还未提现金额*/
    private String moneyKCZJ = "";
    /**
     * Starts empty and is set to the share-car total, or to "0" on failure, before initData reads
     * it; moneyKCZJ follows the same rule for the quick-car total.
     */
    private String moneySFCZJ = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This class sets no content view itself, so the views used below depend on super.onCreate
        // having set up the layout from getLayoutID. initCheckBoxView runs before the request
        // chain starts because initData later uses the checkbox fields it assigns.
        super.onCreate(savedInstanceState);
        initEvent();
        initCheckBoxView();
        getZJMoneyKC();


    }

    private void getZJMoneyKC() {
        // Step one of the load chain: onFinish starts the share-car request whether this call
        // succeeded or failed, so a failure here stores "0" and does not stop the screen from
        // loading.
        ShareCarHttp.get().getZJMoneyKC(new Bean01Callback<ZJMoneyKCBean>() {
            @Override
            public void onSuccess(ZJMoneyKCBean zjMoneyKCBean) {
                moneyKCZJ = "" + zjMoneyKCBean.data.totalMoney;
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                moneyKCZJ = "0";
            }

            @Override
            protected ZJMoneyKCBean convert(String s) throws Throwable {
                return GsonHelper.JSONToObj(s, ZJMoneyKCBean.class);
            }

            @Override
            public void onFinish() {
                getZJMoneySFC();

            }
        });

    }

    private void getZJMoneySFC() {
        // Step two: onFinish calls initData, so income info is only requested after both
        // pending-total requests have ended. This relies on onFinish coming after onSuccess or
        // onFailure.
        ShareCarHttp.get().getZJMoneySFC(new Bean01Callback<ZJMoneySFCBean>() {
            @Override
            public void onSuccess(ZJMoneySFCBean zjMoneySFCBean) {
                moneySFCZJ = "" + zjMoneySFCBean.data.totalMoney;
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                moneySFCZJ = "0";
            }

            @Override
            protected ZJMoneySFCBean convert(String s) throws Throwable {
                return GsonHelper.JSONToObj(s, ZJMoneySFCBean.class);
            }

            @Override
            public void onFinish() {
                initData();

            }
        });

    }

    private void initCheckBoxView() {

        // Both checkboxes are looked up here rather than bound, and initData and the click
        // handlers all read them, so this must run before any of those.
        checkBox_quickCar = findViewById(R.id.checkBox_quickCar);
        checkBox_shareCar = findViewById(R.id.checkBox_shareCar);

        // A CheckBox toggles its own state before the click listener runs, so isChecked here is
        // already the new state. With both boxes checked the field shows the combined balance and
        // is locked. With only one checked it shows that balance and can be edited. With neither
        // checked it is cleared and locked.
        checkBox_quickCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 数据未加载完成时撤销本次勾选
                if (mData == null) {
                    // Flipping the state back undoes the toggle that has already happened, so the
                    // box keeps its old state while data loads.
                    checkBox_quickCar.setChecked(!checkBox_quickCar.isChecked());
                    showOneToast("请稍等，加载中...");
                    return;
                }
                // A quick-car balance of zero or less blocks any change: the box is forced
                // unchecked and the rest of the display stays as it was. For example, with kc at
                // 0.00 and share car checked, the share-car amount remains shown.
                if ((Double.valueOf(mData.getKc_available_predeposit())) > 0) {
                    if (checkBox_quickCar.isChecked()) {
                        if (checkBox_shareCar.isChecked()) {
                            mTvPriceKetixianyue.setText(getString(R.string.ketixianjine_, "" + mData.getHb_available_predeposit()));
                            mEtPriceKetixianyue.setText("" + mData.getHb_available_predeposit());
                            mEtPriceKetixianyue.setFocusable(false);
                            mEtPriceKetixianyue.setFocusableInTouchMode(false);
                        } else {
                            mTvPriceKetixianyue.setText(getString(R.string.ketixianjine_, "" + mData.getKc_available_predeposit()));
                            mEtPriceKetixianyue.setText("" + mData.getKc_available_predeposit());
                            mEtPriceKetixianyue.setFocusableInTouchMode(true);
                            mEtPriceKetixianyue.setFocusable(true);
                            mEtPriceKetixianyue.requestFocus();
                        }
                    } else if (checkBox_shareCar.isChecked()) {
                        mTvPriceKetixianyue.setText(getString(R.string.ketixianjine_, "" + mData.getSfcAvailablePredeposit()));
                        mEtPriceKetixianyue.setText("" + mData.getSfcAvailablePredeposit());
                        mEtPriceKetixianyue.setFocusableInTouchMode(true);
                        mEtPriceKetixianyue.setFocusable(true);
                        mEtPriceKetixianyue.requestFocus();
                    } else {
                        mTvPriceKetixianyue.setText(getString(R.string.ketixianjine_, "0.00"));
                        mEtPriceKetixianyue.setText("");
                        mEtPriceKetixianyue.setFocusable(false);
                        mEtPriceKetixianyue.setFocusableInTouchMode(false);
                    }

                } else {
                    checkBox_quickCar.setChecked(false);
                    showToast("您的快车可提现金额小于0");

                }

            }
        });

        // Works like the quick-car listener with the roles swapped: the share-car balance gates
        // the change. Unchecking share car while quick car stays checked switches the field to the
        // quick-car balance.
        checkBox_shareCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 数据未加载完成时撤销本次勾选
                if (mData == null) {
                    checkBox_shareCar.setChecked(!checkBox_shareCar.isChecked());
                    showOneToast("请稍等，加载中...");
                    return;
                }
                if ((Double.valueOf(mData.getSfcAvailablePredeposit())) > 0) {
                    if (checkBox_shareCar.isChecked()) {
                        if (checkBox_quickCar.isChecked()) {
                            mTvPriceKetixianyue.setText(getString(R.string.ketixianjine_, "" + mData.getHb_available_predeposit()));
                            mEtPriceKetixianyue.setText("" + mData.getHb_available_predeposit());
                            mEtPriceKetixianyue.setFocusable(false);
                            mEtPriceKetixianyue.setFocusableInTouchMode(false);
                        } else {
                            mTvPriceKetixianyue.setText(getString(R.string.ketixianjine_, "" + mData.getSfcAvailablePredeposit()));
                            mEtPriceKetixianyue.setText("" + mData.getSfcAvailablePredeposit());
                            mEtPriceKetixianyue.setFocusableInTouchMode(true);
                            mEtPriceKetixianyue.setFocusable(true);
                            mEtPriceKetixianyue.requestFocus();
                        }
                    } else if (checkBox_quickCar.isChecked()) {
                        mTvPriceKetixianyue.setText(getString(R.string.ketixianjine_, "" + mData.getKc_available_predeposit()));
                        mEtPriceKetixianyue.setText("" + mData.getKc_available_predeposit());
                        mEtPriceKetixianyue.setFocusableInTouchMode(true);
                        mEtPriceKetixianyue.setFocusable(true);
                        mEtPriceKetixianyue.requestFocus();
                    } else {
                        mTvPriceKetixianyue.setText(getString(R.string.ketixianjine_, "0.00"));
                        mEtPriceKetixianyue.setText("");
                        mEtPriceKetixianyue.setFocusable(false);
                        mEtPriceKetixianyue.setFocusableInTouchMode(false);
                    }

                } else {
                    checkBox_shareCar.setChecked(false);
                    showToast("您的顺风车可提现金额小于0");
                }

            }
        });

    }

    private void initData() {
        // Requests income info for the current member. On code 1 it fills mData and sets the
        // starting checkbox and field state. Otherwise it only shows a toast and mData stays null,
        // which keeps the screen in its loading state.
        DriverHttpManager.getInstance(this)
                .incomeInfo(UserHelper.get().getMemberSeq())
                .subscribe(new BaseObserver<IncomeInfoBean>(this) {
                    @Override
                    protected void next(IncomeInfoBean incomeInfoBean) throws Exception {
                        if (incomeInfoBean.getCode() == 1) {
                            mData = incomeInfoBean.getResult();
                            mTvCardNum.setText(mData.getBankcardNum());
                            mTvBankName.setText(mData.getBankName());
                            //减去第三方冻结的余额
                            mData.setKc_available_predeposit(TransformUtil.sub(mData.getKc_available_predeposit(), moneyKCZJ, 2));
                            mData.setSfcAvailablePredeposit(TransformUtil.sub(mData.getSfcAvailablePredeposit(), moneySFCZJ, 2));
                            // The combined balance is rebuilt from the already reduced figures.
                            // For example, kc 100.00 minus a pending 30 gives 70.00, sfc 50.00
                            // minus 0 stays 50.00, and hb becomes 120.00.
                            mData.setHb_available_predeposit(TransformUtil.add(mData.getKc_available_predeposit(), mData.getSfcAvailablePredeposit(), 2));


                            // Each box starts checked only when its balance is above zero. In the
                            // example above both are checked, and the field shows 120.00 and is
                            // locked, the same state the listeners produce for two checked boxes.
                            if ((Double.valueOf(mData.getKc_available_predeposit())) > 0) {
                                checkBox_quickCar.setChecked(true);
                            } else {
                                checkBox_quickCar.setChecked(false);
                            }
                            if ((Double.valueOf(mData.getSfcAvailablePredeposit())) > 0) {
                                checkBox_shareCar.setChecked(true);
                            } else {
                                checkBox_shareCar.setChecked(false);
                            }

                            if (checkBox_quickCar.isChecked() && checkBox_shareCar.isChecked()) {
                                mTvPriceKetixianyue.setText(getString(R.string.ketixianjine_, "" + mData.getHb_available_predeposit()));
                                mEtPriceKetixianyue.setText("" + mData.getHb_available_predeposit());
                                mEtPriceKetixianyue.setFocusable(false);
                                mEtPriceKetixianyue.setFocusableInTouchMode(false);
                            } else if (checkBox_quickCar.isChecked()) {
                                mTvPriceKetixianyue.setText(getString(R.string.ketixianjine_, "" + mData.getKc_available_predeposit()));
                                mEtPriceKetixianyue.setText("" + mData.getKc_available_predeposit());
                                mEtPriceKetixianyue.setFocusableInTouchMode(true);
                                mEtPriceKetixianyue.setFocusable(true);
                                mEtPriceKetixianyue.requestFocus();

                            } else if (checkBox_shareCar.isChecked()) {
                                mTvPriceKetixianyue.setText(getString(R.string.ketixianjine_, "" + mData.getSfcAvailablePredeposit()));
                                mEtPriceKetixianyue.setText("" + mData.getSfcAvailablePredeposit());
                                mEtPriceKetixianyue.setFocusableInTouchMode(true);
                                mEtPriceKetixianyue.setFocusable(true);
                                mEtPriceKetixianyue.requestFocus();

                            } else {
                                // When neither balance is positive, the label shows "0" and the
                                // field is left empty but can be edited. The listeners'
                                // neither-checked case instead shows "0.00" and locks the field.
                                mTvPriceKetixianyue.setText(getString(R.string.ketixianjine_, "0"));
                                mEtPriceKetixianyue.setText("");
                                mEtPriceKetixianyue.setFocusableInTouchMode(true);
                                mEtPriceKetixianyue.setFocusable(true);
                                mEtPriceKetixianyue.requestFocus();
                            }


                        } else {
                            showToast("系统繁忙");
                        }
                    }

                });
    }


    private void initEvent() {
        // The right title text opens AuthenticationActivity with argument 1; none of this screen's
        // data is passed to it.
        mTitlebar.leftExit(this);
        mTitlebar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AuthenticationActivity.getNewIntent(WithdrawalActivity.this, 1));
            }
        });

    }

    private LinearLayout ll_quickCar_checkBox;
    private CheckBox checkBox_quickCar;
    private CheckBox checkBox_shareCar;
    private LinearLayout ll_shareCar_checkBox;

    @SuppressLint("InvalidR2Usage")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Only btn_confirm is handled, and the view id goes through RCaster before the switch.
        switch (RCaster.get().cast(view.getId())) {
            case R.id.btn_confirm://确定提现之后，再次确认
                // Checks run in this order: data loaded, text present, text not exactly "0.00",
                // then the minimum and maximum for the chosen mode. Any failure shows a toast and
                // returns before the dialog opens.
                if (mData == null) {
                    showOneToast("请稍等，加载中...");
                    return;
                }

                final String moneyText = mEtPriceKetixianyue.getMoneyText();
                if (TextUtils.isEmpty(moneyText)) {
                    showToast(getString(R.string.tixian_tip));
                    return;
                }

                // The comparison is on the text, so only the exact string "0.00" is rejected here.
                if (moneyText.equals("0.00")) {
                    showToast(getString(R.string.tixian_tip_1));
                    return;
                }


                String minimumPrice;

                if (checkBox_quickCar.isChecked() && checkBox_shareCar.isChecked()) {

                    // With both boxes checked, the minimum is the larger of the two configured
                    // minimums, compared as integers. For example, 100 and 50 give 100, so a
                    // request of 80.00 is refused with that minimum in the toast.
                    if (Integer.valueOf(mData.getMiniWithdrawal()) > Integer.valueOf(mData.getKcminicount())) {
                        minimumPrice = mData.getMiniWithdrawal();
                    } else {
                        minimumPrice = mData.getKcminicount();
                    }


                    // 提现金额不能小于最低提现金额
                    if (TransformUtil.compare(minimumPrice, moneyText)) {
                        showToast("提现金额不能小于" + minimumPrice);
                        return;
                    }
                    // The amount may not exceed the combined balance; a true result from
                    // compare(moneyText, balance) shows tixian_tip_3.
                    if (mData != null)
                        if (TransformUtil.compare(moneyText, mData.getHb_available_predeposit())) {
                            showToast(R.string.tixian_tip_3);
                            return;
                        }

                } else if (checkBox_quickCar.isChecked()) {
                    // Quick car alone uses only the kc minimum and the reduced quick-car balance
                    // as its bounds.
                    minimumPrice = mData.getKcminicount();

                    if (TransformUtil.compare(minimumPrice, moneyText)) {
                        showToast("提现金额不能小于" + minimumPrice);
                        return;
                    }
                    if (mData != null)
                        if (TransformUtil.compare(moneyText, mData.getKc_available_predeposit())) {
                            showToast(R.string.tixian_tip_3);
                            return;
                        }
                } else if (checkBox_shareCar.isChecked()) {
                    // Share car alone uses getMiniWithdrawal as its minimum and the reduced
                    // share-car balance as its cap.
                    minimumPrice = mData.getMiniWithdrawal();


                    // 提现金额不能小于最低提现金额
                    if (TransformUtil.compare(minimumPrice, moneyText)) {
                        showToast("提现金额不能小于" + minimumPrice);
                        return;
                    }
                    if (mData != null)
                        if (TransformUtil.compare(moneyText, mData.getSfcAvailablePredeposit())) {
                            showToast(R.string.tixian_tip_3);
                            return;
                        }
                } else {
                    // Reached when neither box is checked, for instance when both balances are
                    // zero or less.
                    showToast("请勾选要提现的类型");
                    return;
                }


                // Passes the checked text on, so the amount sent is the one validated here even if
                // the field changes while the dialog is open.
                showInputMoneyDialog(moneyText);

                break;
            default:
                break;
        }
    }

    /**
     * 提现
     */
    private void showInputMoneyDialog(final String moneyText) {
        //输入密码弹窗
        mInputMoneyDialog = new InputMoneyDialog(this) {
            @Override
            protected void clickConfirm(String password) {
                // An empty password keeps the dialog open and shows a prompt. Otherwise the bank
                // details come from mData, which is non-null because the dialog only opens after
                // the null check in onViewClicked.
                if (TextUtils.isEmpty(password)) {
                    WithdrawalActivity.this.showToast(WithdrawalActivity.this.getString(R.string.qingshurutixianmima));
                    return;
                }
                withDrawal(mData.getBankcardNum(), moneyText, mData.getPersonBankName(), password, mData.getBankCode());
            }
        };

        mInputMoneyDialog.show();

    }

    private void withDrawal(String bankCardNum, String moneyText, String personBankName, String password, String bankCode) {

        // Every value starts at a default, so the branch below only overrides the fields for the
        // chosen mode, and a category not being withdrawn is sent as "0".
        String tipUserNo = "123";
        String userType = "0";
        String sfcAvailablePredeposit = "0";
        String tipBankName = "";
        String kcAvailablePredeposit = "0";
        //1 顺风车 2 快车 3 顺风车和快车
        String type = "0";

        // The checkboxes are read again here, when the request is sent. In combined mode each
        // category's full reduced balance is sent with moneyText, which equals their sum because
        // the field is locked to hb. In a single mode, moneyText goes into that category's field.
        if (checkBox_quickCar.isChecked() && checkBox_shareCar.isChecked()) {
            type = "3";
            kcAvailablePredeposit = mData.getKc_available_predeposit();
            sfcAvailablePredeposit = mData.getSfcAvailablePredeposit();
            userType = "14";
            tipBankName = "顺风车和快车";
        } else if (checkBox_quickCar.isChecked()) {
            kcAvailablePredeposit = moneyText;
            type = "2";
            userType = "4";
            tipBankName = "快车";
        } else if (checkBox_shareCar.isChecked()) {
            sfcAvailablePredeposit = moneyText;
            type = "1";
            userType = "1";
            tipBankName = "顺风车";
        }

        // The remaining literal arguments are the same for every request from this screen.
        ShareCarHttp.get().getWithdrawl(
                type,
                tipUserNo,
                bankCardNum,
                personBankName,
                tipBankName,
                userType,
                "3",
                moneyText,
                kcAvailablePredeposit,
                sfcAvailablePredeposit,
                "0",
                "0",
                "0",
                "",
                password,
                bankCode,
                new WithdrawalCallback<WithdrawBean>() {
                    @Override
                    public void onSuccess(WithdrawBean response) {
                        // On success the server message is shown, the dialog is closed and the
                        // activity is finished.
                        showToast(response.getMessage());
                        mInputMoneyDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onFailure(String msg, Throwable t) {
                        // On failure only the dialog closes, while the activity and the entered
                        // amount stay, so the driver can confirm again.
                        showToast(msg);
                        mInputMoneyDialog.dismiss();

                    }
                }
        );
    }
}
