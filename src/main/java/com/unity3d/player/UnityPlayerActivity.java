/*
 * Hosts the Unity player and starts the SDK bridge. onCreate creates the UnityPlayer, then calls
 * GhostSdkApi.init with a handler that only logs, so the activity carries on whether init succeeds
 * or fails. getMemoryUseString builds a one-line memory report for callers.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.os.Debug;
import com.fensafen.ghostsdk.GhostSdkApi;
import com.onesdk.android.baselib.model.OneSDKError;
import com.onesdk.android.main.shell.callback.InitListener;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        GhostSdkApi.init(this, new InitListener() {
            @Override
            public void onSuccess() {
                Logger.d("UnityPlayerActivity", "sdk init success");
            }

            @Override
            public void onFailed(OneSDKError error) {
                Logger.e("UnityPlayerActivity", "sdk init failed " + error.errorMessage);
            }
        });
    }

    /** Java heap used/max and native heap used, in MB, read at the call. */
    public String getMemoryUseString() {
        Runtime runtime = Runtime.getRuntime();
        // Integer division by 1048576 floors each figure: 52,428,800 bytes used of a 268,435,456
        // max reads "java 50/256MB", and anything under 1 MiB reads 0.
        long mb = 1024 * 1024;
        return "java " + (runtime.totalMemory() - runtime.freeMemory()) / mb + "/" + runtime.maxMemory() / mb
                + "MB native " + Debug.getNativeHeapAllocatedSize() / mb + "MB";
    }
}
