// Stand-in for OneSDK's exchange product query callback.
package com.onesdk.android.google.ext.callback;

import java.util.List;

public interface IExchangeProductQueryListener {
    void onQueryExchangeProductsSuccess(List<String> dynamicProductIdList);

    void onQueryExchangeProductsFail(int code, String msg);
}
