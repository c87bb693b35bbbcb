/*
 * Sends the result of a Twitter share to Unity as JSON with api "twitterShare". The platform and
 * result string passed to the callbacks are not forwarded.
 */
package com.fensafen.ghostsdk

import com.onesdk.android.baselib.model.OneSDKError
import com.onesdk.android.misc.ext.callback.ShareResultListener
import com.onesdk.android.misc.ext.model.SharePlatform
import org.json.JSONObject

class TwitterShareListener : ShareResultListener {

    override fun onShareSuccess(sharePlatform: SharePlatform?, result: String?) {
        val s = JSONObject()
            .put("api", "twitterShare")
            .put("status", "success")
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

    override fun onShareFailure(sharePlatform: SharePlatform?, oneSDKError: OneSDKError?) {
        // A null error gives an empty-string code, and the failure reply has no message field.
        val code = oneSDKError?.errorCode ?: ""
        val s = JSONObject()
            .put("api", "twitterShare")
            .put("status", "failed")
            .put("code", code)
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }
}
