// Stand-in for OneSDK's signed-in user.
package com.onesdk.android.main.shell.model;

public class User {
    public String uid;
    public String userName;
    public String accessToken;
    public String idToken;
    public String channelLoginType;
    public String avatar;
}
