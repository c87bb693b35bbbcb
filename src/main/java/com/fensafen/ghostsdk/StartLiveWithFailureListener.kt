package com.fensafen.ghostsdk

import android.os.Bundle
import com.onesdk.android.baselib.callback.OneSDKListener
import com.onesdk.android.baselib.model.OneSDKError

class StartLiveWithFailureListener : OneSDKListener {

    override fun onSuccess(data: Bundle?) {
        TODO("Not yet implemented")
    }

    override fun onFailed(info: OneSDKError?) {
        TODO("Not yet implemented")
    }

    override fun onError(error: OneSDKError?) {
        TODO("Not yet implemented")
    }
}
