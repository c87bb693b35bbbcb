// Stand-in for OneSDK's relationship and live extension: no friends service or live stream here.
package com.onesdk.android.relationship.ext;

import android.os.Bundle;
import com.onesdk.android.baselib.callback.OneSDKListener;

public class OneSDKRelationshipExt {
    private static final OneSDKRelationshipExt instance = new OneSDKRelationshipExt();
    private boolean live;

    public static OneSDKRelationshipExt getInstance() {
        return instance;
    }

    public void queryFriendshipAuthorization(OneSDKListener listener) {
        listener.onSuccess(new Bundle());
    }

    public void startLiveWithFailure(OneSDKListener listener) {
        live = true;
        listener.onSuccess(new Bundle());
    }

    /** 1 while a live runs, else 0. */
    public int liveState() {
        return live ? 1 : 0;
    }
}
