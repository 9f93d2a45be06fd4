package com.zenretra.userapp.main.sharecar.bean;

import com.example.paylibrary.alipay.AliPayResult;

import java.util.Map;

/** The answer of Alipay's PayTask.payV2, read for its resultStatus. */
public class PayResult extends AliPayResult {

    public PayResult(Map<String, String> rawResult) {
        super(rawResult);
    }
}
