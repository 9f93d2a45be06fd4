package com.zenretra.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the RadioButtons of a RadioGroup exclusive even when they sit in nested layouts, which
 * RadioGroup itself does not handle.
 */
public class RadioButtonUtil {

    private final RadioGroup mGroup;
    private final List<RadioButton> mButtons = new ArrayList<>();

    public RadioButtonUtil(RadioGroup group) {
        mGroup = group;
    }

    public void supportNest() {
        mButtons.clear();
        collect(mGroup);
        for (RadioButton button : mButtons) {
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!isChecked) {
                        return;
                    }
                    for (RadioButton other : mButtons) {
                        if (other != buttonView) {
                            other.setChecked(false);
                        }
                    }
                }
            });
        }
    }

    private void collect(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                mButtons.add((RadioButton) child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }
}
