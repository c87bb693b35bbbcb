/*
 * Maps the notice query onto a success or failed JSON reply for GhostSdkApi.unity3dSendMessage.
 * Status success means hasUnreadMessages is true. Having no unread messages is reported as failed
 * with an empty code. Real errors from onFailed and onError carry the OneSDKError code instead.
 */
package com.fensafen.ghostsdk

import android.os.Bundle
import com.onesdk.android.baselib.callback.OneSDKListener
import com.onesdk.android.baselib.model.OneSDKError
import org.json.JSONObject

class SdkNoticeListener internal constructor() : OneSDKListener {

    override fun onSuccess(data: Bundle?) {
        // A null Bundle returns early, and nothing is sent.
        if (data == null) return
        // getBoolean yields false for a missing key, so an absent flag is reported as failed with
        // code "".
        when (data.getBoolean("hasUnreadMessages")) {
            true -> {
                val s = JSONObject()
                    .put("api", "sdkNotice")
                    .put("status", "success")
                    .toString()
                GhostSdkApi.unity3dSendMessage(s)
            }
            else -> {
                val s = JSONObject()
                    .put("api", "sdkNotice")
                    .put("status", "failed")
                    .put("code", "")
                    .toString()
                GhostSdkApi.unity3dSendMessage(s)
            }
        }
    }

    override fun onFailed(error: OneSDKError) {
        val code = error.errorCode
        val s = JSONObject()
            .put("api", "sdkNotice")
            .put("status", "failed")
            .put("code", code)
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

    override fun onError(error: OneSDKError) {
        val code = error.errorCode
        val s = JSONObject()
            .put("api", "sdkNotice")
            .put("status", "failed")
            .put("code", code)
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

}
