/*
 * Reports the outcome of receiving an exchanged product to Unity as JSON with api
 * "receiveExchangeProduct". Success carries the product id and both trade numbers; failure carries
 * the numeric code and the message.
 */
package com.fensafen.ghostsdk

import com.onesdk.android.google.ext.callback.IExchangeProductReceiveListener
import com.unity3d.player.Logger
import org.json.JSONObject

class ReceiveExchangeProductListener : IExchangeProductReceiveListener {

    override fun onReceiveExchangeProductSuccess(productId: String?, outTradeNo: String?, tradeNo: String?) {
        Logger.d(GhostSdkApi.TAG, "onReceiveExchangeProductSuccess")
        // JSONObject.put with a null value removes the key, so a null product id or trade number
        // leaves that key out of the message entirely.
        val json = JSONObject()
            .put("api", "receiveExchangeProduct")
            .put("status", "success")
            .put("product_id", productId)
            .put("out_trade_no", outTradeNo)
            .put("trade_no", tradeNo)
        val msg = json.toString()
        GhostSdkApi.unity3dSendMessage(msg)
    }

    override fun onReceiveExchangeProductFail(code: Int, message: String?) {
        Logger.d(GhostSdkApi.TAG, "onReceiveExchangeProductFailure ")
        val json = JSONObject()
            .put("api", "receiveExchangeProduct")
            .put("status", "failed")
            .put("code", code)
            .put("message", message)
        val msg = json.toString()
        GhostSdkApi.unity3dSendMessage(msg)
    }
}
