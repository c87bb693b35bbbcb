/*
 * Receives unread message counts from the account manager and only logs them; nothing is sent to
 * Unity.
 */
package com.fensafen.ghostsdk

import com.onesdk.android.accountmgr.ext.listener.IMessageCountArrivedListener
import com.unity3d.player.Logger

/**
 * 未读消息更新 轮询
 */
class UpdateUnReadMessagePollingListener : IMessageCountArrivedListener {

    override fun onMessageArrived(messageCount: Int) {
        Logger.d(GhostSdkApi.TAG, "updateUnReadMessagePolling onMessageArrived =$messageCount")
    }
}
