/*
 * Collects invoice details from the user and submits them through InvoicePresenter. On start it
 * asks the presenter for the user's previous invoice data, whose reply arrives in
 * setHisInvoiceData and prefills the form. It also fills the phone field from UserHelper. Two
 * checkboxes choose between a personal and a company buyer and are kept opposite to each other,
 * showing the tax-number row only for a company. The submit button validates the fields in
 * getKaiPiaoData and hands them to the presenter; its reply in setSubmitInvoiceData closes the
 * screen on code 200 or shows the server's message.
 */
package com.quatetra.user_faster.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quatetra.commonbase.base.BaseActivity;
import com.quatetra.login.utils.UserHelper;
import com.quatetra.user_faster.R;
import com.quatetra.user_faster.contract.Contracts;
import com.quatetra.user_faster.databinding.UfasterActLayoutInvoiceBinding;
import com.quatetra.user_faster.present.InvoicePresenter;
import com.quatetra.user_faster.ui.entity.HisInvoiceEntity;
import com.quatetra.user_faster.ui.entity.SubmitInvoiceEntity;
import com.zenretra.utils.ToastUtils;

/**
 * 开发票界面
 */
public class InvoiceActivity extends BaseActivity<InvoicePresenter, UfasterActLayoutInvoiceBinding> implements Contracts.InvoiceActivityView {

    @Override
    protected int getLayoutId() {
        return R.layout.ufaster_act_layout_invoice;
    }

    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, InvoiceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected InvoicePresenter createPresent() {
        return new InvoicePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mViewBinding.titleBar.leftExit(this);

        //跳转开票记录列表
        mViewBinding.titleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InvoiceActivity.this, InvoicingRecordActivity.class));
            }
        });

        // The reply comes back through setHisInvoiceData, and which saved profile it prefills
        // depends on the checkbox state at that moment.
        getHisInvoiceData();

        //设置电话号码
        mViewBinding.etPhone.setText(UserHelper.get().getPhone());

        // Clicking one box forces the other to the opposite state, so the pair behaves like two
        // radio buttons. Unchecking the company box re-checks the personal box, hides the
        // tax-number row and switches the name hint.
        mViewBinding.cbFirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewBinding.cbFirm.isChecked()) {
                    mViewBinding.cbPersonal.setChecked(false);
                    mViewBinding.llFirmTaxNumber.setVisibility(View.VISIBLE);
                    mViewBinding.etFirmName.setHint("请输入要开票的公司名称");
                } else {
                    mViewBinding.cbPersonal.setChecked(true);
                    mViewBinding.llFirmTaxNumber.setVisibility(View.GONE);
                    mViewBinding.etFirmName.setHint("请输入要开票的个人名称");
                }
            }
        });

        // Mirror of the company handler: the tax-number row is hidden whenever the personal box
        // ends up checked.
        mViewBinding.cbPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewBinding.cbPersonal.isChecked()) {
                    mViewBinding.cbFirm.setChecked(false);
                    mViewBinding.llFirmTaxNumber.setVisibility(View.GONE);
                    mViewBinding.etFirmName.setHint("请输入要开票的个人名称");
                } else {
                    mViewBinding.cbFirm.setChecked(true);
                    mViewBinding.llFirmTaxNumber.setVisibility(View.VISIBLE);
                    mViewBinding.etFirmName.setHint("请输入要开票的公司名称");
                }
            }
        });

        mViewBinding.btnKaipiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getKaiPiaoData();
            }
        });
    }

    private void getHisInvoiceData() {
        getP().getHisInvoiceData();
    }

    @Override
    public void setHisInvoiceData(HisInvoiceEntity hisInvoiceEntity) {
        // Code 200 means success; anything else just shows the alert message as a toast. Only the
        // profile matching the checked box is applied. A null personal or company section returns
        // early, leaving the form as typed apart from the total.
        if (hisInvoiceEntity.getCode() == 200) {
            //设置总金额
            mViewBinding.tvMoney.setText(String.valueOf(hisInvoiceEntity.getData().getPrice()));

            /**
             * 当个人被选中的时候
             */
            if (mViewBinding.cbPersonal.isChecked()) {
                //PrivateX为null时返回
                if (hisInvoiceEntity.getData().getPrivateX() == null) return;

                //名称
                if (hisInvoiceEntity.getData().getPrivateX().getBuyerName() != null) {
                    // Each field is overwritten only when the saved value is non-null, so a
                    // missing value keeps whatever the field already holds.
                    mViewBinding.etFirmName.setText(hisInvoiceEntity.getData().getPrivateX().getBuyerName());
                }

                //邮箱
                if (hisInvoiceEntity.getData().getPrivateX().getEmail() != null) {
                    mViewBinding.etEMail.setText(hisInvoiceEntity.getData().getPrivateX().getEmail());
                }

                //地址
                if (hisInvoiceEntity.getData().getPrivateX().getBuyerAddress() != null) {
                    mViewBinding.etAddress.setText(hisInvoiceEntity.getData().getPrivateX().getBuyerAddress());
                }
            }

            /**
             * 当公司被选中的时候
             */
            if (mViewBinding.cbFirm.isChecked()) {
                //Company为null时返回
                if (hisInvoiceEntity.getData().getCompany() == null) return;

                // The company prefill also restores the tax number, which the personal branch
                // never touches.
                if (hisInvoiceEntity.getData().getCompany().getBuyerName() != null) {
                    mViewBinding.etFirmName.setText(hisInvoiceEntity.getData().getCompany().getBuyerName());
                }

                if (hisInvoiceEntity.getData().getCompany().getBuyerTaxNum() != null) {
                    mViewBinding.etFirmTaxNumber.setText(hisInvoiceEntity.getData().getCompany().getBuyerTaxNum());
                }

                if (hisInvoiceEntity.getData().getCompany().getEmail() != null) {
                    mViewBinding.etEMail.setText(hisInvoiceEntity.getData().getCompany().getEmail());
                }

                if (hisInvoiceEntity.getData().getCompany().getBuyerAddress() != null) {
                    mViewBinding.etAddress.setText(hisInvoiceEntity.getData().getCompany().getBuyerAddress());
                }
            }


        } else {
            ToastUtils.showShort(InvoiceActivity.this, hisInvoiceEntity.getAlertMsg());
        }
    }

    /**
     * Validates in a fixed order and stops at the first empty field with a toast naming it, so the
     * presenter is called only when every required field is filled. Values are trimmed strings;
     * the amount is not parsed as a number here.
     */
    private void getKaiPiaoData() {

        String buyerType;//购买人类型 0：个人）或1：企业）
        String buyerName;//发票抬头
        String buyerTaxNum;//如果为企业时，单位税号
        String invAmount;//发票金额
        String buyerEmail;//收票人邮箱
        String buyerTel;//收票人的手机号
        String buyerAddress;//收票地址

        //判断发票类型
        if (mViewBinding.cbFirm.isChecked()) {
            buyerType = "1";//购买人类型为公司时，传值一
        } else {
            buyerType = "0";//购买人类型为个人时，传值零
        }

        // The empty-name toast names a company or a person according to buyerType.
        buyerName = mViewBinding.etFirmName.getText().toString().trim();
        if (TextUtils.isEmpty(buyerName)) {
            if (buyerType.equals("1")) {
                ToastUtils.showShort(this, "请输入要开票的公司名称");
            } else {
                ToastUtils.showShort(this, "请输入要开票的个人名称");
            }
            return;
        }

        //税号
        buyerTaxNum = mViewBinding.etFirmTaxNumber.getText().toString().trim();
        // The tax number is required only for a company. For a personal buyer it is still read and
        // sent, possibly empty, even though its row is hidden.
        if (buyerType.equals("1") && TextUtils.isEmpty(buyerTaxNum)) {
            ToastUtils.showShort(this, "请输入要开票公司的税务号");
            return;
        }

        //金额
        invAmount = mViewBinding.etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(invAmount)) {
            ToastUtils.showShort(this, "请输入要开票的金额");
            return;
        }

        //收票人手机号
        buyerTel = mViewBinding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(buyerTel)) {
            ToastUtils.showShort(this, "请输入收票人的手机号码");
            return;
        }

        //收票人邮箱
        buyerEmail = mViewBinding.etEMail.getText().toString().trim();
        if (TextUtils.isEmpty(buyerEmail)) {
            ToastUtils.showShort(this, "请输入收票人的电子邮件");
            return;
        }

        //收票地址
        buyerAddress = mViewBinding.etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(buyerAddress)) {
            ToastUtils.showShort(this, "请输入收票地址");
            return;
        }

        // Arguments go in the order buyer type, name, tax number, amount, email, phone, address;
        // buyerType is "1" for a company and "0" for a person.
        getP().getSubmitInvoiceData(buyerType, buyerName, buyerTaxNum, invAmount, buyerEmail, buyerTel, buyerAddress);
    }

    @Override
    public void setSubmitInvoiceData(SubmitInvoiceEntity submitInvoiceEntity) {
        // On success the screen closes after the toast. On failure it stays open with the typed
        // values, so the user can retry.
        if (submitInvoiceEntity.getCode() == 200) {
            ToastUtils.showShort(InvoiceActivity.this, "提交成功");
            finish();
        } else {
            ToastUtils.showShort(InvoiceActivity.this, submitInvoiceEntity.getAlertMsg());
        }
    }

    @Override
    protected void initData() {

    }
}
