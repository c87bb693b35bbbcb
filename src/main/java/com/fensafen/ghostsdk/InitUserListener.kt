/*
 * Receives account events from the OneSDK user flow and reports each one to
 * GhostSdkApi.unity3dSendMessage as JSON keyed by api and status. Login success merges the User's
 * fields, the device id from OneSDK, and GhostSdkApi's stored game, area, channel, brand and
 * server values. Logout, account switch and invalid account all send the same logout-success
 * reply. The Activity passed in at construction is used only for the device-id lookup, and onExit
 * ends the process.
 */
package com.fensafen.ghostsdk

import android.app.Activity
import com.onesdk.android.baselib.model.OneSDKError
import com.onesdk.android.main.shell.OneSDK
import com.onesdk.android.main.shell.callback.UserListener
import com.onesdk.android.main.shell.model.User
import com.unity3d.player.Logger
import org.json.JSONObject
import kotlin.system.exitProcess

class InitUserListener internal constructor(private val activity: Activity) : UserListener {
    /**
     * No reply is sent when the user center closes, and hasBindPlatform is ignored.
     */
    override fun onUserCenterClosed(hasBindPlatform: Boolean) {
    }

    override fun onLoginSuccess(user: User?) {
        // Every User field falls back to "", so a null user still produces a success reply with
        // empty strings.
        val uid = user?.uid ?: ""
        val username = user?.userName ?: ""
        val token = user?.accessToken ?: ""
        val idToken = user?.idToken ?: ""
        val channelLoginType = user?.channelLoginType ?: ""
        val avatar = user?.avatar ?: ""
        // Fetched on each login using the held Activity, and sent in the reply under udid.
        val gaid = OneSDK.getInstance().getDeviceId(activity)
        Logger.d(GhostSdkApi.TAG, "onLoginSuccess $uid")
        // The GhostSdkApi fields are read when this callback runs, so the reply carries whatever
        // values were set before login completed.
        val s = JSONObject()
            .put("api", "login")
            .put("status", "success")
            .put("uid", uid)
            .put("nickname", username)
            .put("token", token)
            .put("idToken", idToken)
            .put("login_type", channelLoginType)

            .put("sdkgameid", GhostSdkApi.game_id)
            .put("areaId", GhostSdkApi.areaId)
            .put("channelId", GhostSdkApi.channel_id)
            .put("brandId", GhostSdkApi.brandId)

            .put("serverid", GhostSdkApi.cp_server_id)
            .put("servername", GhostSdkApi.cp_server_name)
            .put("avatar", avatar)
            .put("udid", gaid)
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

    override fun onLoginFailed(error: OneSDKError?) {
        val code = error?.errorCode ?: ""
        val message = error?.errorMessage ?: ""
        val s = JSONObject()
            .put("api", "login")
            .put("status", "failed")
            .put("code", code)
            .put("message", message)
            .toString()
        GhostSdkApi.unity3dSendMessage(s)

    }

    override fun onLogout() {
        Logger.d(GhostSdkApi.TAG, "onLogout ")
        val s = JSONObject()
            .put("api", "logout")
            .put("status", "success")
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

    /**
     * An account switch is reported exactly like a logout, so the receiver cannot tell the two
     * apart from this message.
     */
    override fun onSwitchAccount() {
        Logger.d(GhostSdkApi.TAG, "onSwitchAccount ")
        val s = JSONObject()
            .put("api", "logout")
            .put("status", "success")
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

    /**
     * Reports an upgraded account under api userCenter with status upgrade. Unlike login, the
     * reply omits idToken, avatar, the device id and the GhostSdkApi values.
     */
    override fun onUserUpgrade(user: User?) {
        Logger.d(GhostSdkApi.TAG, "onUserUpgrade ")
        val uid = user?.uid ?: ""
        val username = user?.userName ?: ""
        val token = user?.accessToken ?: ""
        val channelLoginType = user?.channelLoginType ?: ""
        val s = JSONObject()
            .put("api", "userCenter")
            .put("status", "upgrade")
            .put("uid", uid)
            .put("nickname", username)
            .put("token", token)
            .put("login_type", channelLoginType)
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

    /**
     * Also reported as a plain logout success, the same as onLogout.
     */
    override fun onAccountInvalid() {
        Logger.d(GhostSdkApi.TAG, "onAccountInvalid ")
        val s = JSONObject()
            .put("api", "logout")
            .put("status", "success")
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

    override fun onExit() {
        Logger.d(GhostSdkApi.TAG, "onAccountInvalid ")
        // Exits with status 0 without sending any message first.
        exitProcess(0)
    }

}
