/*
 * Receives the result of a user-info request from the OneSDK shell and forwards it to Unity as a
 * JSON string through GhostSdkApi.unity3dSendMessage. Both callbacks tag the message with api
 * "userInfo" and a status of success or failed, so the Unity side can tell replies apart by those
 * two keys.
 */
package com.fensafen.ghostsdk

import android.util.Log
import com.onesdk.android.baselib.model.OneSDKError
import com.onesdk.android.main.shell.callback.UserInfoListener
import com.onesdk.android.main.shell.model.User
import org.json.JSONObject

class GhostUserInfoListener : UserInfoListener {

    override fun onSuccess(userAccountInfo: User?) {
        Log.d(GhostSdkApi.TAG, "userInfo onSuccess")
        // A null user gives an empty string for every field, so the success JSON always has all
        // five keys.
        val uid = userAccountInfo?.uid ?: ""
        val nickname = userAccountInfo?.userName ?: ""
        val token = userAccountInfo?.accessToken ?: ""
        val avatar = userAccountInfo?.avatar ?: ""
        val loginType = userAccountInfo?.channelLoginType ?: ""

        val json = JSONObject()
            .put("api", "userInfo")
            .put("status", "success")
            .put("uid", uid)
            .put("nickname", nickname)
            .put("token", token)
            .put("avatar", avatar)
            .put("login_type", loginType)

        val msg = json.toString()
        GhostSdkApi.unity3dSendMessage(msg)
    }

    override fun onFailed(error: OneSDKError?) {
        Log.d(GhostSdkApi.TAG, "userInfo onFailed")
        // On a null error, both code and message become empty strings.
        val code = error?.errorCode ?: ""
        val message = error?.errorMessage ?: ""

        val json = JSONObject()
            .put("api", "userInfo")
            .put("status", "failed")
            .put("code", code)
            .put("message", message)
        val msg = json.toString()
        GhostSdkApi.unity3dSendMessage(msg)
    }
}
