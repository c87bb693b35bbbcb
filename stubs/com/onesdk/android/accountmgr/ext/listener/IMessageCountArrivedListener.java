// Stand-in for OneSDK's unread message count callback.
package com.onesdk.android.accountmgr.ext.listener;

public interface IMessageCountArrivedListener {
    void onMessageArrived(int messageCount);
}
