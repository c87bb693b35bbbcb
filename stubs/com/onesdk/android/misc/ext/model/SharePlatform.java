// Stand-in for OneSDK's share targets.
package com.onesdk.android.misc.ext.model;

public enum SharePlatform { TW }
