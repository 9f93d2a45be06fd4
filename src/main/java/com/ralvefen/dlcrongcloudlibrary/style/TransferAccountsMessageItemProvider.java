package com.ralvefen.dlcrongcloudlibrary.style;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.widget.provider.MessageItemProvider;

/**
 * Template of the transfer message: its summary line.
 */
public class TransferAccountsMessageItemProvider extends MessageItemProvider<TransferAccountsContent> {
    @Override
    public Spannable getContentSummary(Context context, TransferAccountsContent data) {
        return new SpannableString("[转账]" + (data == null ? "" : String.valueOf(data.getAmount())));
    }
}
