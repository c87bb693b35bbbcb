// Stand-in for OneSDK's account event callback.
package com.onesdk.android.main.shell.callback;

import com.onesdk.android.baselib.model.OneSDKError;
import com.onesdk.android.main.shell.model.User;

public interface UserListener {
    void onUserCenterClosed(boolean hasBindPlatform);

    void onLoginSuccess(User user);

    void onLoginFailed(OneSDKError error);

    void onLogout();

    void onSwitchAccount();

    void onUserUpgrade(User user);

    void onAccountInvalid();

    void onExit();
}
