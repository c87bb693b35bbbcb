// Stand-in for OneSDK's exit callback.
package com.onesdk.android.main.shell.callback;

public interface ExitListener {
    void onExit();
}
