package com.fensafen.ghostsdk

import com.onesdk.android.baselib.model.OneSDKError
import com.onesdk.android.misc.ext.callback.ShareResultListener
import com.onesdk.android.misc.ext.model.SharePlatform

class TwitterShareListener : ShareResultListener {

    override fun onShareSuccess(sharePlatform: SharePlatform?, result: String?) {
        TODO("Not yet implemented")
    }

    override fun onShareFailure(sharePlatform: SharePlatform?, oneSDKError: OneSDKError?) {
        TODO("Not yet implemented")
    }
}
