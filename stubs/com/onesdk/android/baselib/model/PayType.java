// Stand-in for OneSDK's purchase kinds.
package com.onesdk.android.baselib.model;

public enum PayType { INAPP, SUBS }
