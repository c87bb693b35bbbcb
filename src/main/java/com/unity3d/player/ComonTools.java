package com.unity3d.player;

import android.content.Context;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ComonTools {
    /**
     * The text of the asset ext.json, the build's tracking channel, or "" when it cannot be read.
     */
    public static String getAssetsExt(Context context) {
        try (InputStream in = context.getAssets().open("ext.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.e("ComonTools", "getAssetsExt error " + e);
            return "";
        }
    }
}
