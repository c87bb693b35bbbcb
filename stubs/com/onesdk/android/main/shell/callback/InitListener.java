// Stand-in for OneSDK's init callback.
package com.onesdk.android.main.shell.callback;

import com.onesdk.android.baselib.model.OneSDKError;

public interface InitListener {
    void onSuccess();

    void onFailed(OneSDKError error);
}
