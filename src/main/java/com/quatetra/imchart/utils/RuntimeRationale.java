package com.quatetra.imchart.utils;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

/**
 * When the system says a permission request needs a rationale, the request simply goes on.
 */
public class RuntimeRationale implements RationaleListener {

    @Override
    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
        rationale.resume();
    }
}
