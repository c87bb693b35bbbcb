/*
 * Turns the red-dot query result into a JSON reply for GhostSdkApi.unity3dSendMessage. hasRedDot
 * is sent as the string "true" or "false", not as a JSON boolean. onFailed and onError build
 * identical failed replies carrying the error code. Unlike some listeners here, they take a
 * non-null OneSDKError.
 */
package com.fensafen.ghostsdk

import android.os.Bundle
import com.onesdk.android.baselib.callback.OneSDKListener
import com.onesdk.android.baselib.model.OneSDKError
import org.json.JSONObject

class FetchUserRedDotInformationListener internal constructor() : OneSDKListener {

    override fun onSuccess(data: Bundle?) {
        // A null Bundle returns early, so no message is sent for this call.
        if (data == null) return
        // Bundle.getBoolean returns false when the key is absent or holds a non-boolean. A missing
        // flag therefore falls to the else branch and reports "false".
        when (data.getBoolean("hasRedDot")) {
            true -> {
                val s = JSONObject()
                    .put("api", "fetchUserRedDotInformation")
                    .put("status", "success")
                    .put("hasRedDot", "true")
                    .toString()
                GhostSdkApi.unity3dSendMessage(s)
            }
            else -> {
                val s = JSONObject()
                    .put("api", "fetchUserRedDotInformation")
                    .put("status", "success")
                    .put("hasRedDot", "false")
                    .toString()
                GhostSdkApi.unity3dSendMessage(s)
            }
        }
    }

    override fun onFailed(error: OneSDKError) {
        val code = error.errorCode
        val s = JSONObject()
            .put("api", "fetchUserRedDotInformation")
            .put("status", "failed")
            .put("code", code)
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

    override fun onError(error: OneSDKError) {
        val code = error.errorCode
        val s = JSONObject()
            .put("api", "fetchUserRedDotInformation")
            .put("status", "failed")
            .put("code", code)
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }
}
