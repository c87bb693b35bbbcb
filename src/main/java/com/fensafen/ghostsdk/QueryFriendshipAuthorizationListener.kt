/*
 * Reports whether a friendship-authorization query succeeded, through
 * GhostSdkApi.unity3dSendMessage. Failures of either kind send the error code, or "" when the
 * error is null.
 */
package com.fensafen.ghostsdk

import android.os.Bundle
import com.onesdk.android.baselib.callback.OneSDKListener
import com.onesdk.android.baselib.model.OneSDKError
import org.json.JSONObject

class QueryFriendshipAuthorizationListener internal constructor() : OneSDKListener {
    override fun onSuccess(data: Bundle?) {
        // The Bundle is ignored, so success is sent even when data is null, and the reply carries
        // no data.
        val s = JSONObject()
            .put("api", "queryFriendshipAuthorization")
            .put("status", "success")
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

    override fun onFailed(error: OneSDKError?) {
        val code = error?.errorCode ?: ""
        val s = JSONObject()
            .put("api", "queryFriendshipAuthorization")
            .put("status", "failed")
            .put("code", code)
            .toString()
        GhostSdkApi.unity3dSendMessage(s)
    }

    // Same reply as onFailed.
    override fun onError(error: OneSDKError?) = onFailed(error)
}
