// Stand-in for OneSDK's error model.
package com.onesdk.android.baselib.model;

public class OneSDKError {
    public final int errorCode;
    public final String errorMessage;

    public OneSDKError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
