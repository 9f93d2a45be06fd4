package com.ralvefen.dlcrongcloudlibrary.style;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.widget.provider.MessageItemProvider;

/**
 * Template of the location message: its summary line.
 */
public class LocationMessageItemProvider extends MessageItemProvider<LocationMessageContent> {
    @Override
    public Spannable getContentSummary(Context context, LocationMessageContent data) {
        return new SpannableString("[位置]" + (data == null || data.getTitle() == null ? "" : data.getTitle()));
    }
}
