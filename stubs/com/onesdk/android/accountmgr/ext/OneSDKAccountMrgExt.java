// Stand-in for OneSDK's account manager extension: no account centre or message server here.
package com.onesdk.android.accountmgr.ext;

import android.app.Activity;
import android.os.Bundle;
import com.onesdk.android.accountmgr.ext.listener.IMessageCountArrivedListener;
import com.onesdk.android.baselib.callback.OneSDKListener;
import com.onesdk.android.baselib.model.OneSDKError;
import com.onesdk.android.main.shell.OneSDK;
import org.json.JSONArray;
import org.json.JSONException;

public class OneSDKAccountMrgExt {
    private static final OneSDKAccountMrgExt instance = new OneSDKAccountMrgExt();

    public static OneSDKAccountMrgExt getInstance() {
        return instance;
    }

    public void openAccountCenter(String roleId, String roleName, String serverId) {
        OneSDK.log("openAccountCenter", roleId, roleName, serverId);
    }

    public void updateUnReadMessagePolling(Activity activity, String roleId, String roleName, String serverId, IMessageCountArrivedListener listener) {
        OneSDK.log("updateUnReadMessagePolling", roleId, roleName, serverId);
        listener.onMessageArrived(0);
    }

    /** Takes the request as a JSON array; the account may always be closed here. */
    public void closeAccount(String json, OneSDKListener listener) {
        try {
            new JSONArray(json);
        } catch (JSONException e) {
            listener.onError(new OneSDKError(-3, e.getMessage()));
            return;
        }
        Bundle data = new Bundle();
        data.putString("data", "{\"enabled\":true}");
        listener.onSuccess(data);
    }
}
