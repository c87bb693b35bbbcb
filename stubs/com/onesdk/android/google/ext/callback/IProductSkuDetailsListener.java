// Stand-in for OneSDK's SKU details callback.
package com.onesdk.android.google.ext.callback;

import com.onesdk.android.google.ext.model.ShellSkuDetailsEntity;
import java.util.ArrayList;

public interface IProductSkuDetailsListener {
    void queryProductSkuDetailsSuccess(ArrayList<ShellSkuDetailsEntity> skuDetailsEntityList);

    void queryProductSkuDetailsFail(int code, String message);
}
