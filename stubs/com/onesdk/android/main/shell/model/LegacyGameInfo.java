// Stand-in for OneSDK's legacy game info: blank until the host sets it.
package com.onesdk.android.main.shell.model;

public class LegacyGameInfo {
    public String serverId = "";
    public String serverName = "";
}
