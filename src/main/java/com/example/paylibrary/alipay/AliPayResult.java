package com.example.paylibrary.alipay;

import java.util.Map;

/**
 * The map PayTask.payV2 returns, read for its resultStatus ("9000" = paid, "6001" = cancelled,
 * ...). A null map (no answer) leaves the status null.
 */
public class AliPayResult {
    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
