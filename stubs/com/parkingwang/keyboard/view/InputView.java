// Stand-in for parkingwang's plate InputView (com.parkingwang.keyboard): one upper-case EditText for the whole plate number.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputView extends LinearLayout {
    private final EditText mEditText;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(7)});
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getNumber() {
        return mEditText.getText().toString();
    }

    /** Colour of the field's underline. */
    public void setItemBorderSelectedColor(int color) {
        mEditText.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** The text field the controller listens to. */
    public EditText getEditText() {
        return mEditText;
    }

    /** Ordinary plates have 7 characters, new-energy plates 8. */
    public void setNewEnergy(boolean newEnergy) {
        mEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(newEnergy ? 8 : 7)});
    }
}
