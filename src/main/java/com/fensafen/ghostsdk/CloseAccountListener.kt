/*
 * Handles the result of a close-account request. On success it reads a JSON string from the Bundle
 * and calls GhostSdkApi.logout() only when that JSON's enabled field is "true". On failure or
 * error it sends a failed-status JSON through GhostSdkApi.unity3dSendMessage.
 */
package com.fensafen.ghostsdk

import android.os.Bundle
import android.util.Log
import com.onesdk.android.baselib.callback.OneSDKListener
import com.onesdk.android.baselib.model.OneSDKError
import com.unity3d.player.Logger
import org.json.JSONException
import org.json.JSONObject

class CloseAccountListener internal constructor() :
    OneSDKListener {

    override fun onSuccess(data: Bundle?) {
        // The Bundle's "data" entry holds a JSON string. getString below throws JSONException when
        // "enabled" is missing, and the catch only logs it.
        val jsonData = data?.getString("data")
        try {
            val jsonObject = JSONObject(jsonData)
            val enabled = jsonObject.getString("enabled")
            Logger.d(GhostSdkApi.TAG, "closeAccount success： $enabled")
            // Only an exact "true" leads to logout. Any other value is logged, and no message is
            // sent.
            if ("true" == enabled) {
                GhostSdkApi.logout()
            } else {
                Logger.d(GhostSdkApi.TAG, "closeAccount onFailed")
            }
        } catch (e: JSONException) {
            Log.d(GhostSdkApi.TAG, "closeAccount JSONException")
            e.printStackTrace()
        }
    }

    override fun onFailed(error: OneSDKError?) {
        val msg = error?.errorMessage
        Logger.d(GhostSdkApi.TAG, "closeAccount onFailed =$msg")
        // The error message is logged but left out of the reply, so onFailed and onError send
        // identical JSON.
        val s = JSONObject()
            .put("api", "closeAccount")
            .put("status", "failed")
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

    override fun onError(error: OneSDKError?) {
        val msg = error?.errorMessage
        Logger.d(GhostSdkApi.TAG, "closeAccount onError =$msg")
        val s = JSONObject()
            .put("api", "closeAccount")
            .put("status", "failed")
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }
}
