/*
 * Forwards the result of an exchange-product query to GhostSdkApi.unity3dSendMessage as JSON.
 * Success carries the product id list under productsList, and failure carries the numeric code and
 * message.
 */
package com.fensafen.ghostsdk

import com.onesdk.android.google.ext.callback.IExchangeProductQueryListener
import com.unity3d.player.Logger
import org.json.JSONObject

class QueryExchangeProductsListener internal constructor()
    : IExchangeProductQueryListener {

    override fun onQueryExchangeProductsSuccess(dynamicProductIdList: List<String>?) {
        Logger.d(GhostSdkApi.TAG, "onQueryExchangeProductsSuccess")
        val s = JSONObject()
            .put("api", "queryExchangeProducts")
            .put("status", "success")
            .put("productsList", dynamicProductIdList)
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

    /**
     * This callback receives code and msg directly rather than a OneSDKError. Both go into the
     * reply as given, and msg gets no "" fallback.
     */
    override fun onQueryExchangeProductsFail(code: Int, msg: String?) {
        Logger.d(GhostSdkApi.TAG, "onQueryExchangeProductsFailure ")
        val s = JSONObject()
            .put("api", "queryExchangeProducts")
            .put("status", "failed")
            .put("code", code)
            .put("message", msg)
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }


}
