// Stand-in for OneSDK's exchange product receive callback.
package com.onesdk.android.google.ext.callback;

public interface IExchangeProductReceiveListener {
    void onReceiveExchangeProductSuccess(String productId, String outTradeNo, String tradeNo);

    void onReceiveExchangeProductFail(int code, String message);
}
