package com.zenretra.driverapp.mine.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amount field: takes digits with at most two decimals and hands the amount back with two decimals
 * ("12.5" gives "12.50", "0" gives "0.00"; empty or no number gives "").
 */
public class MoneyEditText extends EditText {

    public MoneyEditText(Context context) {
        this(context, null);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
            }
        }});
    }

    public String getMoneyText() {
        String text = getText().toString().trim();
        if (!text.matches("\\d+(\\.\\d*)?|\\.\\d+")) {
            return "";
        }
        return new BigDecimal(text).setScale(2, RoundingMode.DOWN).toPlainString();
    }
}
