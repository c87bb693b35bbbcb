// Stand-in for OneSDK's channel info: blank until the host sets it.
package com.onesdk.android.main.shell.model;

public class ChannelInfo {
    public String areaId = "";
    public String brandId = "";
    public String globalGameId = "";
    public String globalChannelId = "";
}
