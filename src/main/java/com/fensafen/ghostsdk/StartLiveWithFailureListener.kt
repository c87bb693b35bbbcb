/*
 * Reports the result of the startLiveWithFailure call to Unity as JSON. Success carries only the
 * status; failure adds the error code.
 */
package com.fensafen.ghostsdk

import android.os.Bundle
import com.onesdk.android.baselib.callback.OneSDKListener
import com.onesdk.android.baselib.model.OneSDKError
import org.json.JSONObject

class StartLiveWithFailureListener : OneSDKListener {

    override fun onSuccess(data: Bundle?) {
        val s = JSONObject()
            .put("api", "startLiveWithFailure")
            .put("status", "success")
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

    override fun onFailed(info: OneSDKError?) {
        // A null error gives an empty-string code, and the error message is never sent.
        val code = info?.errorCode ?: ""
        val s = JSONObject()
            .put("api", "startLiveWithFailure")
            .put("status", "failed")
            .put("code", code)
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

    // Same reply as onFailed.
    override fun onError(error: OneSDKError?) = onFailed(error)
}
