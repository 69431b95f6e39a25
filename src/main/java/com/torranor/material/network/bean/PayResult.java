package com.torranor.material.network.bean;

import java.util.Map;

/**
 * Alipay's payV2 result map; only its resultStatus is read.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
