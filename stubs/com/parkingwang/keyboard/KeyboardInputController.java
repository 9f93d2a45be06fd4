// Stand-in for parkingwang's KeyboardInputController (com.parkingwang.keyboard): reports the InputView's text changes,
// a completed plate (7 characters, 8 for new energy, or the "done" key), and switches the plate type from the proxy's clicks.
package com.parkingwang.keyboard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

public class KeyboardInputController {
    private final List<OnInputChangedListener> mListeners = new ArrayList<>();
    private final InputView mInputView;
    private boolean mNewEnergy;

    KeyboardInputController(InputView inputView) {
        mInputView = inputView;
        inputView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                for (OnInputChangedListener listener : new ArrayList<>(mListeners)) listener.onChanged(number, false);
                if (number.length() == (mNewEnergy ? 8 : 7)) completed();
            }
        });
        inputView.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_DONE) return false;
                completed();
                return true;
            }
        });
    }

    private void completed() {
        for (OnInputChangedListener listener : new ArrayList<>(mListeners)) listener.onCompleted(mInputView.getNumber(), false);
    }

    public KeyboardInputController setDebugEnabled(boolean enabled) {
        return this;
    }

    /** The proxy's clicks toggle ordinary / new-energy plates; the proxy is told of each type change. */
    public KeyboardInputController bindLockTypeProxy(final LockNewEnergyProxy proxy) {
        proxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNewEnergy = !mNewEnergy;
                mInputView.setNewEnergy(mNewEnergy);
                proxy.onNumberTypeChanged(mNewEnergy);
            }
        });
        proxy.onNumberTypeChanged(mNewEnergy);
        return this;
    }

    /** Switching the plate type is never refused here. */
    public KeyboardInputController setSwitchVerify(boolean verify) {
        return this;
    }

    /** Plate checks are left to the screens, so no message is ever sent. */
    public KeyboardInputController setMessageHandler(MessageHandler handler) {
        return this;
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        mListeners.add(listener);
        return this;
    }

    public interface LockNewEnergyProxy {
        void setOnClickListener(View.OnClickListener listener);

        void onNumberTypeChanged(boolean isNewEnergyType);
    }
}
