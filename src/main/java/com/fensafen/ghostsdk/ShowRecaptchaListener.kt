/*
 * Forwards the result of showing a reCAPTCHA to Unity as JSON with api "showRecaptcha" and a
 * status. No data from the Bundle or the error is put in the message.
 */
package com.fensafen.ghostsdk

import android.os.Bundle
import com.onesdk.android.baselib.callback.OneSDKListener
import com.onesdk.android.baselib.model.OneSDKError
import com.unity3d.player.Logger
import org.json.JSONObject

class ShowRecaptchaListener : OneSDKListener {

    /**
     * The returned Bundle is ignored, so success carries no payload.
     */
    override fun onSuccess(data: Bundle) {
        Logger.d(GhostSdkApi.TAG, "showRecaptcha onSuccess !!!")
        val json = JSONObject().put("api", "showRecaptcha").put("status", "success")
        val msg = json.toString()
        GhostSdkApi.unity3dSendMessage(msg)
    }

    override fun onFailed(info: OneSDKError) {
        Logger.d(GhostSdkApi.TAG, "showRecaptcha onFailed =" + info.errorMessage)
        val json = JSONObject().put("api", "showRecaptcha").put("status", "failed")
        val msg = json.toString()
        GhostSdkApi.unity3dSendMessage(msg)
    }

    /**
     * Errors get the same failed status as onFailed, and the error message reaches only the log.
     */
    override fun onError(error: OneSDKError) {
        Logger.d(GhostSdkApi.TAG, "showRecaptcha onError =" + error.errorMessage)
        val json = JSONObject().put("api", "showRecaptcha").put("status", "failed")
        val msg = json.toString()
        GhostSdkApi.unity3dSendMessage(msg)
    }
}
