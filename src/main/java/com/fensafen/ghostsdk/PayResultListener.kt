/*
 * Reports payment outcomes as JSON through GhostSdkApi.unity3dSendMessage. Success carries both
 * order numbers from PayResult, and failure carries the error code and message.
 */
package com.fensafen.ghostsdk

import com.onesdk.android.baselib.model.OneSDKError
import com.onesdk.android.main.shell.callback.PayListener
import com.onesdk.android.main.shell.model.PayResult
import com.unity3d.player.Logger
import org.json.JSONObject

class PayResultListener internal constructor() : PayListener{

    override fun onSuccess(result: PayResult) {
        Logger.d(GhostSdkApi.TAG, "onPaySuccess ")
        // Missing order numbers become "", and bsOutTradeNo is sent under the key orderNo rather
        // than its own name.
        val outTradeNo = result.outTradeNo ?: ""
        val bsOutTradeNo = result.bsOutTradeNo ?: ""
        val s = JSONObject()
            .put("api", "pay")
            .put("status", "success")
            .put("outTradeNo", outTradeNo)
            .put("orderNo", bsOutTradeNo)
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

    override fun onFailed(error: OneSDKError) {
        Logger.d(GhostSdkApi.TAG, "onPayFailure ")
        val code = error.errorCode
        // Only the message gets a "" fallback, since this signature makes the error itself
        // non-null.
        val message = error.errorMessage ?: ""
        val s = JSONObject()
            .put("api", "pay")
            .put("status", "failed")
            .put("code", code)
            .put("message", message)
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

}
