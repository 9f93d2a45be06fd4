package com.quatetra.user_faster.ui.activity;

import static com.zenretra.testing.AppTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.quatetra.user_faster.QuickCarTests;
import com.quatetra.user_faster.R;
import com.zenretra.testing.AppTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import server.LoginArea;
import server.PassengerQuickCarArea;

/** Invoice request (InvoiceActivity) up to what was paid, then the records (InvoicingRecordActivity) and one record's detail. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void asksForACompanyInvoiceWithinThePaidAmountAndShowsItsRecord() {
        LoginArea.Member m = QuickCarTests.passenger("13988210701");
        PassengerQuickCarArea.Order o = QuickCarTests.order(m, 5);
        o.paymentStatus = 1;
        o.paid = 60;
        InvoiceActivity a = AppTests.start(InvoiceActivity.class, new Intent());
        AppTests.waitFor(() -> "60.0".equals(text(a, R.id.tv_money)));
        type(a, R.id.et_firm_name, "示例科技有限公司");
        type(a, R.id.et_firm_tax_number, "91440101MA5ABCDE1X");
        type(a, R.id.et_phone, m.phone);
        type(a, R.id.et_e_mail, "fp@example.com");
        type(a, R.id.et_address, "广州市天河路1号");
        type(a, R.id.et_money, "80");
        AppTests.click(a, R.id.btn_kaipiao);
        AppTests.waitFor(() -> "开票金额超出可开票金额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        type(a, R.id.et_money, "50");
        AppTests.click(a, R.id.btn_kaipiao);
        AppTests.waitFor(a::isFinishing);
        assertEquals("1", AppTests.server().last("api/payment/invoice").param("invoiceType"));

        ((TitleBar) a.findViewById(R.id.titleBar)).rightText.performClick();
        Intent records = shadowOf(a).getNextStartedActivity();
        InvoicingRecordActivity list = AppTests.start(InvoicingRecordActivity.class, records);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppTests.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        AppTests.row(rows, 1, 0).performClick();
        InvoiceDetailsActivity detail = AppTests.start(InvoiceDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("示例科技有限公司", text(detail, R.id.tv_name));
        assertEquals("50.00", text(detail, R.id.tv_money));
        assertEquals("开票中", text(detail, R.id.tv_status));
    }
}
