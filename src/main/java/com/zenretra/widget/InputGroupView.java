/*
 * Inflates a text field and a send button into this layout and turns their events into two
 * callbacks. Clicking send reads the field and clears it, then passes any non-empty text to the
 * InputListener. A SoftKeyboardStateHelper watching the field reports when the keyboard opens or
 * closes to the KeyBroadOpenListener. Both listeners can be set at any time, and each is checked
 * for null when an event arrives.
 */
package com.zenretra.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenretra.widget.util.SoftKeyboardStateHelper;

public class InputGroupView extends LinearLayout {
    private InputListener mInputListener;
    private KeyBroadOpenListener mKeyBroadOpenListener;

    /**
     * Receives the field's text when send is clicked and the text is not empty.
     */
    public interface InputListener {
        void onSend(String text);
    }

    public void setInputListener(InputListener inputListener) {
        mInputListener = inputListener;
    }


    public interface KeyBroadOpenListener {
        void onCall(boolean isOpen);
    }

    public void setKeyBroadOpenListener(KeyBroadOpenListener keyBroadOpenListener) {
        mKeyBroadOpenListener = keyBroadOpenListener;
    }

    public InputGroupView(Context context) {
        this(context, null);
    }

    public InputGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_input, this, true);
        findViewById(R.id.send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read and cleared only when an InputListener is set; with no
                // listener, the typed text stays in the field.
                if (mInputListener != null) {
                    String str = ((EditText) findViewById(R.id.edit)).getText().toString();
                    ((EditText) findViewById(R.id.edit)).setText("");
                    // The field is cleared even when it was empty, but empty input is dropped, so
                    // onSend never gets an empty string.
                    if (!TextUtils.isEmpty(str)) {
                        mInputListener.onSend(str);
                    }
                }

            }
        });
        // The keyboard height passed to onSoftKeyboardOpened is not forwarded, so callers learn
        // only whether the keyboard is open or closed.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(findViewById(R.id.edit));
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                if (mKeyBroadOpenListener != null) {
                    mKeyBroadOpenListener.onCall(true);
                }
            }

            @Override
            public void onSoftKeyboardClosed() {
                if (mKeyBroadOpenListener != null) {
                    mKeyBroadOpenListener.onCall(false);
                }
            }
        });
    }


}
