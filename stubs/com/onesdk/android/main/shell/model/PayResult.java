// Stand-in for OneSDK's payment result.
package com.onesdk.android.main.shell.model;

public class PayResult {
    public String outTradeNo;
    public String bsOutTradeNo;
}
