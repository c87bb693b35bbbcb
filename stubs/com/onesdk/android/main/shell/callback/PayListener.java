// Stand-in for OneSDK's payment callback.
package com.onesdk.android.main.shell.callback;

import com.onesdk.android.baselib.model.OneSDKError;
import com.onesdk.android.main.shell.model.PayResult;

public interface PayListener {
    void onSuccess(PayResult result);

    void onFailed(OneSDKError error);
}
