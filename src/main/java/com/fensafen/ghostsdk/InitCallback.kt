package com.fensafen.ghostsdk

import com.onesdk.android.baselib.model.OneSDKError
import com.onesdk.android.main.shell.callback.InitListener
import com.unity3d.player.Logger

/**
 * Logs the SDK's init outcome and hands it on to the handler given to GhostSdkApi.init.
 */
class InitCallback internal constructor(private val initHandler: InitListener) : InitListener {

    override fun onSuccess() {
        Logger.d(GhostSdkApi.TAG, "init onSuccess")
        initHandler.onSuccess()
    }

    override fun onFailed(error: OneSDKError?) {
        Logger.d(GhostSdkApi.TAG, "init onFailed =" + error?.errorMessage)
        initHandler.onFailed(error)
    }
}
