// Stand-in for OneSDK's store extension: there is no store here, so no prices and nothing to exchange.
package com.onesdk.android.google.ext;

import android.app.Activity;
import com.onesdk.android.baselib.model.PayType;
import com.onesdk.android.google.ext.callback.IExchangeProductQueryListener;
import com.onesdk.android.google.ext.callback.IExchangeProductReceiveListener;
import com.onesdk.android.google.ext.callback.IProductSkuDetailsListener;
import com.onesdk.android.google.ext.model.ShellSkuDetailsEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OneSDKGoogleExt {
    private static final OneSDKGoogleExt instance = new OneSDKGoogleExt();

    public static OneSDKGoogleExt getInstance() {
        return instance;
    }

    public void queryExchangeProducts(Activity activity, IExchangeProductQueryListener listener) {
        listener.onQueryExchangeProductsSuccess(new ArrayList<>());
    }

    public void receiveExchangeProduct(Activity activity, String serverId, String serverName, String outTradeNo, String productId,
                                       String notifyUrl, String extensionInfo, IExchangeProductReceiveListener listener) {
        listener.onReceiveExchangeProductFail(-4, "no exchange product " + productId);
    }

    public void queryProductSkuDetails(Activity activity, List<String> productIds, PayType payType, IProductSkuDetailsListener listener) {
        ArrayList<ShellSkuDetailsEntity> list = new ArrayList<>();
        for (String id : productIds) {
            ShellSkuDetailsEntity entity = new ShellSkuDetailsEntity();
            entity.productId = id;
            entity.productType = payType.name().toLowerCase(Locale.ROOT);
            list.add(entity);
        }
        listener.queryProductSkuDetailsSuccess(list);
    }
}
