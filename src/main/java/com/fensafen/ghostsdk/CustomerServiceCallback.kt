/*
 * Answers Unity's customerService call by turning each OneSDK outcome into one JSON message
 * {"api":"customerService","status":…} for GhostSdkApi.unity3dSendMessage. onSuccess sends success
 * without reading its Bundle, and onFailed and onError both send failed.
 */
package com.fensafen.ghostsdk

import android.os.Bundle
import com.onesdk.android.baselib.callback.OneSDKListener
import com.onesdk.android.baselib.model.OneSDKError
import com.unity3d.player.Logger
import org.json.JSONObject

/**
 * Reports only whether the customer service page opened.
 */
class CustomerServiceCallback : OneSDKListener {

    override fun onSuccess(data: Bundle?) {
        Logger.d(GhostSdkApi.TAG, "customerService onSuccess !!!")
        val json = JSONObject().put("api", "customerService").put("status", "success")
        GhostSdkApi.unity3dSendMessage(json.toString())
    }

    override fun onFailed(info: OneSDKError?) {
        Logger.d(GhostSdkApi.TAG, "customerService onFailed =" + info?.errorMessage)
        val json = JSONObject().put("api", "customerService").put("status", "failed")
        GhostSdkApi.unity3dSendMessage(json.toString())
    }

    /**
     * Unity gets the same failed message as from onFailed, so only the log line, which holds
     * errorMessage or null, tells the two apart.
     */
    override fun onError(error: OneSDKError?) {
        Logger.d(GhostSdkApi.TAG, "customerService onError =" + error?.errorMessage)
        val json = JSONObject().put("api", "customerService").put("status", "failed")
        GhostSdkApi.unity3dSendMessage(json.toString())
    }
}
