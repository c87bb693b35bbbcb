package com.fensafen.ghostsdk

import com.onesdk.android.main.shell.callback.ExitListener
import com.unity3d.player.Logger
import org.json.JSONObject

/**
 * Tells Unity that the player confirmed the exit; Unity then quits.
 */
class ExitCallback : ExitListener {

    override fun onExit() {
        Logger.d(GhostSdkApi.TAG, "exit onExit")
        val json = JSONObject().put("api", "exit").put("status", "success")
        GhostSdkApi.unity3dSendMessage(json.toString())
    }
}
