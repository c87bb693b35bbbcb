package com.fensafen.ghostsdk

import android.os.Bundle
import com.onesdk.android.baselib.callback.OneSDKListener
import com.onesdk.android.baselib.model.OneSDKError

/**
 * OneSDK callback for the free-URL exchange. Only code in this module can construct it.
 */
class ExchangeFreeUrlListener internal constructor() : OneSDKListener {

    override fun onSuccess(data: Bundle?) {
        TODO("Not yet implemented")
    }

    override fun onFailed(error: OneSDKError?) {
        TODO("Not yet implemented")
    }

    override fun onError(error: OneSDKError?) {
        TODO("Not yet implemented")
    }

}
