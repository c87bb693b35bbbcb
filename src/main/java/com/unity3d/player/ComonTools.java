package com.unity3d.player;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ComonTools {
    /**
     * The text of the asset ext.json, the build's tracking channel, or "" when it cannot be read.
     */
    public static String getAssetsExt(Context context) {
        // InputStream.readAllBytes is missing below Android 13, so the asset is read in a loop.
        try (InputStream in = context.getAssets().open("ext.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            Logger.e("ComonTools", "getAssetsExt error " + e);
            return "";
        }
    }
}
