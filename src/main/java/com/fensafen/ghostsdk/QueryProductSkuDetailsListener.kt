/*
 * Turns a Google product SKU query result into a JSON message for Unity. On success it writes the
 * first SKU's fields into the map passed in at construction and sends the whole map, so any keys
 * the caller put there first go with it. On failure it builds a fresh JSON object with api
 * "queryProductSkuDetails" instead.
 */
package com.fensafen.ghostsdk

import android.util.Log
import com.onesdk.android.google.ext.callback.IProductSkuDetailsListener
import com.onesdk.android.google.ext.model.ShellSkuDetailsEntity
import org.json.JSONObject

/**
 * The map is written into, not copied, so the caller's map holds these keys after the callback
 * runs.
 */
class QueryProductSkuDetailsListener(private val map: MutableMap<String, Any?>) : IProductSkuDetailsListener {

    override fun queryProductSkuDetailsSuccess(skuDetailsEntityList: ArrayList<ShellSkuDetailsEntity>) {
        Log.d(GhostSdkApi.TAG, "queryProductSkuDetails queryProductSkuDetailsSuccess")
        // An empty list still arrives as a success callback, but Unity is told status failed with
        // msg "Sku List Empty".
        if (skuDetailsEntityList.isEmpty()) {
            map["status"] = "failed"
            map["msg"] = "Sku List Empty"
        } else {
            map["status"] = "success"
            // Only the first SKU is read; any later entries in the list are ignored.
            if (skuDetailsEntityList.size > 0) {
                val skuDetailsEntityTemp = skuDetailsEntityList[0]
                val msg = """
                        商品:0
                        productId:${skuDetailsEntityTemp.productId}
                        price:${skuDetailsEntityTemp.formattedPrice}
                        amountMicros:${skuDetailsEntityTemp.priceAmountMicros}
                        currencyCode:${skuDetailsEntityTemp.priceCurrencyCode}
                        productType:${skuDetailsEntityTemp.productType}
                        title:${skuDetailsEntityTemp.title}
                        name:${skuDetailsEntityTemp.name}
                        description:${skuDetailsEntityTemp.description}
                        """.trimIndent()
                Log.d("GoogleSkuActivity", msg)
                map["productId"] = skuDetailsEntityTemp.productId
                map["price"] = skuDetailsEntityTemp.formattedPrice
                map["currencyCode"] = skuDetailsEntityTemp.priceCurrencyCode
                map["amountMicros"] = skuDetailsEntityTemp.priceAmountMicros
                map["productType"] = skuDetailsEntityTemp.productType
                map["title"] = skuDetailsEntityTemp.title
                map["name"] = skuDetailsEntityTemp.name
                map["description"] = skuDetailsEntityTemp.description
                map["msg"] = msg
            }
        }
        // The map is never cleared here. If the same instance is called a second time with an
        // empty list, the product keys from the first call are sent again alongside the new status
        // and msg.
        GhostSdkApi.unity3dSendMessage(JSONObject(map).toString())
    }

    override fun queryProductSkuDetailsFail(code: Int, message: String) {
        Log.d(GhostSdkApi.TAG, "queryProductSkuDetails queryProductSkuDetailsFail")
        // The failure reply does not use the map, so keys the caller set there are absent from it.
        GhostSdkApi.unity3dSendMessage(
            JSONObject().apply {
                put("api", "queryProductSkuDetails")
                put("status", "failed")
                put("code", code)
                put("msg", message)
            }.toString()
        )
    }
}
