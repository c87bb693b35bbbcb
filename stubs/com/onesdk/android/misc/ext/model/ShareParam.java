// Stand-in for OneSDK's share content.
package com.onesdk.android.misc.ext.model;

public class ShareParam {
    public String content;

    public static class Builder {
        private final ShareParam param = new ShareParam();

        public Builder setContent(String content) {
            param.content = content;
            return this;
        }

        /**
         * Each build call returns the same instance.
         */
        public ShareParam build() {
            return param;
        }
    }
}
