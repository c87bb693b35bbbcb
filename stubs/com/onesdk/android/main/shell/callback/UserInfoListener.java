// Stand-in for OneSDK's user info callback.
package com.onesdk.android.main.shell.callback;

import com.onesdk.android.baselib.model.OneSDKError;
import com.onesdk.android.main.shell.model.User;

public interface UserInfoListener {
    void onSuccess(User user);

    void onFailed(OneSDKError error);
}
