package com.zenretra.driverapp.mine.activity;

import static com.zenretra.testing.AppTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zenretra.driverapp.DriverTests;
import com.zenretra.driverapp.R;
import com.zenretra.http.HostRedirect;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.DriverMineArea;
import server.LoginArea;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private final StandInServer mServer = AppTests.server();

    /** A signed-in driver with one finished share-car order of 20.00 (platform fee 2.00 owed). */
    private LoginArea.Member driverWithOrder(String phone) throws Exception {
        LoginArea.Member m = AppTests.session(phone);
        DriverMineArea.ShareOrder o = new DriverMineArea.ShareOrder();
        o.amount = "20";
        o.startName = "西湖";
        o.endName = "东站";
        o.cityName = "杭州";
        o.endCityName = "上海";
        mServer.mine.shareOrder(m.memberSeq, o);
        return m;
    }

    @Test
    public void earningsShowBalancesFeeAndStartTheSetUp() throws Exception {
        driverWithOrder("13951200001");
        EarningsActivity activity = AppTests.start(EarningsActivity.class, new Intent());
        AppTests.waitFor(() -> "20.00".equals(text(activity, R.id.tv_price_ketixianyue)) && text(activity, R.id.tv_pingtaifei).contains("2.00"));
        assertEquals("20.00", text(activity, R.id.tv_price_zongshouru));

        DriverTests.click(activity, R.id.btn_request);
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        DriverTests.click(activity, R.id.layout_huiduzhang);
        assertEquals(PlatformFeeDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void platformFeesListByPaidAndUnpaid() throws Exception {
        driverWithOrder("13951200002");
        PlatformFeeDetailsActivity activity = AppTests.start(PlatformFeeDetailsActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.rv_coins_detail);
        AppTests.waitFor(() -> mServer.last("api/payment/driverPlatformFeeRecord") != null);
        DriverTests.click(activity, R.id.us_tv_wkptfee);
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("0", mServer.last("api/payment/driverPlatformFeeRecord").param("status"));
        DriverTests.click(activity, R.id.us_tv_ykptfee);
        AppTests.waitFor(() -> "1".equals(mServer.last("api/payment/driverPlatformFeeRecord").param("status")));
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void withdrawSetUpChecksTheCodeSetsThePasswordAndBindsTheCard() throws Exception {
        LoginArea.Member m = AppTests.session("13951200003");
        AuthenticationActivity auth = AppTests.start(AuthenticationActivity.class, new Intent());
        ((EditText) auth.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) auth.findViewById(R.id.et_identity_number)).setText("11010519491231002X");
        DriverTests.click(auth, R.id.tv_get_code);
        AppTests.waitFor(() -> mServer.mine.authCodes.containsKey(m.memberSeq));
        ((EditText) auth.findViewById(R.id.et_code)).setText(mServer.mine.authCodes.get(m.memberSeq));
        DriverTests.click(auth, R.id.tv_confirm);
        AppTests.waitFor(auth::isFinishing);
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(PasswordSettingActivity.class.getName(), next.getComponent().getClassName());

        PasswordSettingActivity password = AppTests.start(PasswordSettingActivity.class, next);
        ((EditText) password.findViewById(R.id.et_password)).setText("135790");
        ((EditText) password.findViewById(R.id.et_password_again)).setText("135790");
        DriverTests.click(password, R.id.tv_confirm);
        AppTests.waitFor(() -> shadowOf(password).peekNextStartedActivity() != null);
        assertEquals(AddCardActivity.class.getName(), shadowOf(password).getNextStartedActivity().getComponent().getClassName());
        assertEquals("135790", mServer.mine.wallets.get(m.memberSeq).password);

        AddCardActivity card = AppTests.start(AddCardActivity.class, new Intent());
        cardPhotosAndNumber(card, "6222020200112233446");
        AppTests.waitFor(() -> text(card, R.id.tv_bank_name).contains("工商银行"));
        ((EditText) card.findViewById(R.id.et_name)).setText("赵六");
        DriverTests.click(card, R.id.tv_confirm);
        AppTests.waitFor(card::isFinishing);

        assertEquals(WithdrawalActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        DriverMineArea.Wallet w = mServer.mine.wallets.get(m.memberSeq);
        assertEquals("6222020200112233446", w.card);
        assertNotNull(mServer.driverCore.photos.get(mServer.last("v1/withdraw/addBankCard").param("bankcardPhotoFront")));
    }

    @Test
    public void withoutTheServersBankListAChinaMerchantsCardBindsAsChinaMerchants() throws Exception {
        LoginArea.Member m = AppTests.session("13951200006");
        mServer.mine.wallets.computeIfAbsent(m.memberSeq, k -> new DriverMineArea.Wallet()).name = "赵六";
        // The server can't be reached while the screen opens: the bank list request fails and the
        // built-in list stands in (the drop-down opens once it is there).
        System.setProperty(HostRedirect.PROPERTY, "http://127.0.0.1:1");
        AddCardActivity card = AppTests.start(AddCardActivity.class, new Intent());
        AppTests.waitFor(() -> {
            DriverTests.click(card, R.id.fl_down_list);
            return true;
        });
        System.setProperty(HostRedirect.PROPERTY, mServer.url());
        cardPhotosAndNumber(card, "6225880123456783");
        AppTests.waitFor(() -> !text(card, R.id.tv_bank_name).isEmpty());
        assertEquals("CMB:招商银行", text(card, R.id.tv_bank_name));
        ((EditText) card.findViewById(R.id.et_name)).setText("赵六");
        DriverTests.click(card, R.id.tv_confirm);
        AppTests.waitFor(card::isFinishing);

        assertEquals("1001", mServer.mine.wallets.get(m.memberSeq).bankCode);
    }

    @Test
    public void withdrawsFromTheShareCarBalance() throws Exception {
        LoginArea.Member m = driverWithOrder("13951200005");
        DriverMineArea.Wallet w = mServer.mine.wallets.get(m.memberSeq);
        w.name = "赵六";
        w.idCard = "11010519491231002X";
        w.password = "135790";
        w.card = "6228480000000000001";
        w.bankName = "工商银行";
        w.bankCode = "1002";
        w.holder = "赵六";
        w.kc = new java.math.BigDecimal("10");
        WithdrawalActivity activity = AppTests.start(WithdrawalActivity.class, new Intent());
        AppTests.waitFor(() -> w.card.equals(text(activity, R.id.tv_card_num)));
        // Each channel less its own unpaid fees: 10.00 quick car + (20.00 - 2.00) share car.
        assertEquals("28.00", text(activity, R.id.et_price_ketixianyue));
        ((CheckBox) activity.findViewById(R.id.checkBox_quickCar)).setChecked(false);
        ((CheckBox) activity.findViewById(R.id.checkBox_shareCar)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_price_ketixianyue)).setText("5");
        DriverTests.click(activity, R.id.btn_confirm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_withdraw_password)).setText("135790");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        AppTests.waitFor(activity::isFinishing);

        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        StandInServer.Request sent = mServer.last("api/payment/getWithdrawl");
        assertEquals("1", sent.param("from_wallet_type"));
        assertEquals("5.00", sent.param("deposit_fee_sfc"));
        assertEquals("13.00", w.sfc.setScale(2).toPlainString());
    }

    /** Both photos of the card taken, then its number typed and left (which looks up its bank). */
    private static void cardPhotosAndNumber(AddCardActivity card, String cardNumber) throws Exception {
        DriverTests.click(card, R.id.iv_card);
        DriverTests.pickPhoto(card);
        DriverTests.click(card, R.id.iv_card_back);
        DriverTests.pickPhoto(card);
        EditText number = card.findViewById(R.id.et_num);
        number.setText(cardNumber);
        number.getOnFocusChangeListener().onFocusChange(number, false);
    }
}
