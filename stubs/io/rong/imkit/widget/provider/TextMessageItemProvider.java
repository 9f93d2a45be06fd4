// Stand-in for RongCloud IM kit (io.rong.imkit.widget.provider.TextMessageItemProvider): plain stand-in, the text message template.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.message.TextMessage;

public class TextMessageItemProvider extends MessageItemProvider<TextMessage> {
    @Override
    public Spannable getContentSummary(Context context, TextMessage data) {
        return new SpannableString(data == null || data.getContent() == null ? "" : data.getContent());
    }
}
