package com.fensafen.ghostsdk

import android.os.Bundle
import com.onesdk.android.baselib.callback.OneSDKListener
import com.onesdk.android.baselib.model.OneSDKError
import com.unity3d.player.Logger
import org.json.JSONObject

/**
 * Forwards only success or failure to Unity, and ignores the result bundle.
 */
class ScanQrCodeListener : OneSDKListener {

    override fun onSuccess(data: Bundle) {
        Logger.d(GhostSdkApi.TAG, "scanQrCode onSuccess !!!")
        var msg = ""
        val json = JSONObject().put("api", "scanQrCode").put("status", "success")
        msg = json.toString()
        GhostSdkApi.unity3dSendMessage(msg)
    }

    /**
     * The error text is only logged, and onError sends the same payload, so Unity cannot tell the
     * two apart.
     */
    override fun onFailed(info: OneSDKError) {
        Logger.d(GhostSdkApi.TAG, "scanQrCode onFailed =" + info.errorMessage)
        var msg = ""
        val json = JSONObject().put("api", "scanQrCode").put("status", "failed")
        msg = json.toString()
        GhostSdkApi.unity3dSendMessage(msg)
    }

    override fun onError(error: OneSDKError) {
        Logger.d(GhostSdkApi.TAG, "scanQrCode onError =" + error.errorMessage)
        var msg = ""
        val json = JSONObject().put("api", "scanQrCode").put("status", "failed")
        msg = json.toString()
        GhostSdkApi.unity3dSendMessage(msg)
    }
}
