// Stand-in for parkingwang's keyboard view (com.parkingwang.keyboard): empty, the system keyboard types the plate.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.widget.LinearLayout;

public class KeyboardView extends LinearLayout {
    public KeyboardView(Context context) {
        super(context);
    }
}
