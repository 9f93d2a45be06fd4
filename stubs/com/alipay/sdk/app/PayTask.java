// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): plain stand-in, pays nothing; every payment comes back unpaid (cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String getVersion() {
        return "stand-in";
    }

    /** No Alipay service: answers resultStatus "6001" (the user cancelled), so the order stays unpaid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available; nothing was paid");
        return result;
    }
}
