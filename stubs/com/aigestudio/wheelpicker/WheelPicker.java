// Stand-in for AigeStudio's WheelPicker (com.aigestudio.wheelpicker): a NumberPicker wheel over a list of items,
// each shown by its toString().
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends NumberPicker {
    private List mData = new ArrayList();
    private OnItemSelectedListener mListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setData(mData);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mListener != null && newVal < mData.size()) {
                    mListener.onItemSelected(WheelPicker.this, mData.get(newVal), newVal);
                }
            }
        });
    }

    public void setData(List data) {
        mData = data == null ? new ArrayList() : data;
        String[] shown = new String[Math.max(1, mData.size())];
        shown[0] = "";
        for (int i = 0; i < mData.size(); i++) shown[i] = String.valueOf(mData.get(i));
        int position = Math.min(getValue(), shown.length - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        setValue(position);
        setWrapSelectorWheel(false);
    }

    public List getData() {
        return mData;
    }

    public void setSelectedItemPosition(int position) {
        setValue(position);
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    /** NumberPicker always shows three rows; the count is accepted as a no-op. */
    public void setVisibleItemCount(int count) {
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
