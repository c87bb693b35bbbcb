// Stand-in for OneSDK's misc extension: no message, share, free-traffic or camera service here.
package com.onesdk.android.misc.ext;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import com.onesdk.android.baselib.callback.OneSDKListener;
import com.onesdk.android.main.shell.OneSDK;
import com.onesdk.android.misc.ext.callback.ShareResultListener;
import com.onesdk.android.misc.ext.model.ShareParam;
import com.onesdk.android.misc.ext.model.SharePlatform;
import java.util.Map;

/**
 * Answers each call at once on the caller's thread: onSuccess with no unread messages or red dot,
 * the source URL unchanged, or an empty bundle.
 */
public class OneSDKMiscExt {
    private static final OneSDKMiscExt instance = new OneSDKMiscExt();

    public static OneSDKMiscExt getInstance() {
        return instance;
    }

    public void fetchUserMessages(OneSDKListener listener) {
        Bundle data = new Bundle();
        data.putBoolean("hasUnreadMessages", false);
        listener.onSuccess(data);
    }

    public void fetchUserRedDotInformation(OneSDKListener listener) {
        Bundle data = new Bundle();
        data.putBoolean("hasRedDot", false);
        listener.onSuccess(data);
    }

    public void share(Activity activity, SharePlatform platform, ShareParam param, ShareResultListener listener) {
        OneSDK.log("share", platform, param.content);
        // Sharing here always succeeds, echoing the content.
        listener.onShareSuccess(platform, param.content);
    }

    public void showQuestionnaire(String roleId, String serverId) {
        OneSDK.log("showQuestionnaire", roleId, serverId);
    }

    public void exchangeFreeUrl(Activity activity, String sourceUrl, OneSDKListener listener) {
        Bundle data = new Bundle();
        data.putString("url", sourceUrl);
        listener.onSuccess(data);
    }

    public void scanQrCode(OneSDKListener listener) {
        listener.onSuccess(new Bundle());
    }

    public String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public void showRecaptcha(String scene, Map<String, String> params, OneSDKListener listener) {
        listener.onSuccess(new Bundle());
    }
}
