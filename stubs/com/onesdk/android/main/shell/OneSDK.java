// Stand-in for OneSDK, the game's account, payment and service SDK, which no registry serves.
// Sign-in is a guest of this device, billing answers unpaid, and calls with no listener only log.
package com.onesdk.android.main.shell;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import com.onesdk.android.baselib.callback.OneSDKListener;
import com.onesdk.android.baselib.model.OneSDKError;
import com.onesdk.android.main.shell.callback.ExitListener;
import com.onesdk.android.main.shell.callback.InitListener;
import com.onesdk.android.main.shell.callback.PayListener;
import com.onesdk.android.main.shell.callback.UserInfoListener;
import com.onesdk.android.main.shell.callback.UserListener;
import com.onesdk.android.main.shell.model.ChannelInfo;
import com.onesdk.android.main.shell.model.LegacyGameInfo;
import com.onesdk.android.main.shell.model.OrderInfo;
import com.onesdk.android.main.shell.model.TrackType;
import com.onesdk.android.main.shell.model.User;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

public class OneSDK {
    private static final OneSDK instance = new OneSDK();
    private final ChannelInfo channelInfo = new ChannelInfo();
    private final LegacyGameInfo legacyGameInfo = new LegacyGameInfo();
    private UserListener userListener;
    private User currentUser;

    public static OneSDK getInstance() {
        return instance;
    }

    /** One log line, tag OneSDK, naming the call and its arguments. */
    public static void log(String call, Object... args) {
        Log.d("OneSDK", call + " " + Arrays.deepToString(args));
    }

    public void init(Activity activity, InitListener listener) {
        listener.onSuccess();
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public LegacyGameInfo getLegacyGameInfo(Activity activity) {
        return legacyGameInfo;
    }

    public void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public void login(Activity activity) {
        User user = new User();
        user.uid = getDeviceId(activity);
        user.userName = "guest";
        user.accessToken = UUID.randomUUID().toString();
        user.idToken = "";
        user.channelLoginType = "guest";
        user.avatar = "";
        currentUser = user;
        userListener.onLoginSuccess(user);
    }

    public void logout(Activity activity) {
        currentUser = null;
        userListener.onLogout();
    }

    public void switchUser(Activity activity) {
        currentUser = null;
        userListener.onSwitchAccount();
    }

    public void getUserInfo(UserInfoListener listener) {
        if (currentUser == null) {
            listener.onFailed(new OneSDKError(-1, "no user signed in"));
        } else {
            listener.onSuccess(currentUser);
        }
    }

    /** A UUID made once and kept in the app's preferences. */
    public String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("onesdk", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public void pay(Activity activity, OrderInfo order, PayListener listener) {
        log("pay", order.outTradeNo, order.productId, order.amount, order.payType, order.roleName, order.cpServerId, order.cpServerName);
        listener.onFailed(new OneSDKError(-2, "no billing service: unpaid"));
    }

    public void notifyZone(Activity activity, String roleId, String roleName, String serverId, String serverName) {
        log("notifyZone", roleId, roleName, serverId, serverName);
    }

    public void createRole(Activity activity, String roleId, String roleName, String serverId, String serverName) {
        log("createRole", roleId, roleName, serverId, serverName);
    }

    public void notifyGameData(Activity activity, Map<String, String> data) {
        log("notifyGameData", data);
    }

    public void manageSub(Activity activity, String productId) {
        log("manageSub", productId);
    }

    public void trackEvent(Activity activity, TrackType type, String event, Map<String, Object> params) {
        log("trackEvent", type, event, params);
    }

    public void showUserProtocol(Activity activity, int area) {
        log("showUserProtocol", area);
    }

    public void showPrivacyProtocol(Activity activity, int area) {
        log("showPrivacyProtocol", area);
    }

    public void openWebContainer(Activity activity, String url, boolean fullScreen, Map<String, String> params, boolean withToken, OneSDKListener listener) {
        log("openWebContainer", url, params);
        listener.onSuccess(new Bundle());
    }

    /** No exit dialog here: the player has confirmed. */
    public void exit(Activity activity, ExitListener listener) {
        listener.onExit();
    }
}
