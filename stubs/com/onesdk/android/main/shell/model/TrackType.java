// Stand-in for OneSDK's tracking targets.
package com.onesdk.android.main.shell.model;

public enum TrackType { APPSFLYER, FIREBASE }
