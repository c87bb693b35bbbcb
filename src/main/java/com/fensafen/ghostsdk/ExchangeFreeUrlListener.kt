/*
 * Reports the result of an exchange-free-URL request as JSON through
 * GhostSdkApi.unity3dSendMessage. Success carries the url from the Bundle. onFailed and onError
 * both send status failed with the error code, or "" when the error is null.
 */
package com.fensafen.ghostsdk

import android.os.Bundle
import com.onesdk.android.baselib.callback.OneSDKListener
import com.onesdk.android.baselib.model.OneSDKError
import org.json.JSONObject

class ExchangeFreeUrlListener internal constructor() : OneSDKListener {

    override fun onSuccess(data: Bundle?) {
        // The exchanged URL comes under the key "url"; "" when absent.
        val url = data?.getString("url") ?: ""
        // With a null Bundle the reply still reports success, with url set to "".
        val s = JSONObject()
            .put("api", "exchangeFreeUrl")
            .put("status", "success")
            .put("url", url)
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

    override fun onFailed(error: OneSDKError?) {
        val code = error?.errorCode ?: ""
        val s = JSONObject()
            .put("api", "exchangeFreeUrl")
            .put("status", "failed")
            .put("code", code)
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

    // Same reply as onFailed.
    override fun onError(error: OneSDKError?) = onFailed(error)

}
