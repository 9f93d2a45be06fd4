package com.ralvefen.dlcrongcloudlibrary.style;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.widget.provider.MessageItemProvider;

/**
 * Template of the business card message: its summary line.
 */
public class BusinessCardMessageItemProvider extends MessageItemProvider<BusinessCardMessageContent> {
    @Override
    public Spannable getContentSummary(Context context, BusinessCardMessageContent data) {
        return new SpannableString("[名片]" + (data == null || data.getName() == null ? "" : data.getName()));
    }
}
