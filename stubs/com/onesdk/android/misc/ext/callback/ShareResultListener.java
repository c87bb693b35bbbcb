// Stand-in for OneSDK's share callback.
package com.onesdk.android.misc.ext.callback;

import com.onesdk.android.baselib.model.OneSDKError;
import com.onesdk.android.misc.ext.model.SharePlatform;

/**
 * This stub's share only reports success.
 */
public interface ShareResultListener {
    void onShareSuccess(SharePlatform sharePlatform, String result);

    void onShareFailure(SharePlatform sharePlatform, OneSDKError oneSDKError);
}
