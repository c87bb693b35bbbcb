/*
 * Forwards the result of a QR code scan to Unity as JSON holding only api "scanQrCode" and a
 * status. The Bundle and the error details go only to the log.
 */
package com.fensafen.ghostsdk

import android.os.Bundle
import com.onesdk.android.baselib.callback.OneSDKListener
import com.onesdk.android.baselib.model.OneSDKError
import com.unity3d.player.Logger
import org.json.JSONObject

class ScanQrCodeListener : OneSDKListener {

    override fun onSuccess(data: Bundle) {
        Logger.d(GhostSdkApi.TAG, "scanQrCode onSuccess !!!")
        val json = JSONObject().put("api", "scanQrCode").put("status", "success")
        val msg = json.toString()
        GhostSdkApi.unity3dSendMessage(msg)
    }

    override fun onFailed(info: OneSDKError) {
        Logger.d(GhostSdkApi.TAG, "scanQrCode onFailed =" + info.errorMessage)
        val json = JSONObject().put("api", "scanQrCode").put("status", "failed")
        val msg = json.toString()
        GhostSdkApi.unity3dSendMessage(msg)
    }

    /**
     * onError sends the same failed reply as onFailed, so Unity cannot tell the two apart; only
     * the log line differs.
     */
    override fun onError(error: OneSDKError) {
        Logger.d(GhostSdkApi.TAG, "scanQrCode onError =" + error.errorMessage)
        val json = JSONObject().put("api", "scanQrCode").put("status", "failed")
        val msg = json.toString()
        GhostSdkApi.unity3dSendMessage(msg)
    }
}
