package com.fensafen.ghostsdk

import android.os.Bundle
import com.onesdk.android.baselib.callback.OneSDKListener
import com.onesdk.android.baselib.model.OneSDKError

/**
 * OneSDK callback for the friendship authorization query. Only code in this module can construct
 * it.
 */
class QueryFriendshipAuthorizationListener internal constructor() : OneSDKListener {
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
