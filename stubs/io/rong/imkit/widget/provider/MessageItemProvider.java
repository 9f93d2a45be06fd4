// Stand-in for RongCloud IM kit: plain stand-in, base of the message templates passed to RongIM.registerMessageTemplate.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;

import io.rong.imlib.model.MessageContent;

public abstract class MessageItemProvider<T extends MessageContent> {
    /** The one-line summary of a message shown in the conversation list. */
    public abstract Spannable getContentSummary(Context context, T data);
}
