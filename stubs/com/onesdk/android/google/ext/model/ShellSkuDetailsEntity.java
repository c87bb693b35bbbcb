// Stand-in for OneSDK's SKU details model.
package com.onesdk.android.google.ext.model;

public class ShellSkuDetailsEntity {
    public String productId;
    public String productType;
    public String formattedPrice = "";
    public long priceAmountMicros;
    public String priceCurrencyCode = "";
    public String title = "";
    public String name = "";
    public String description = "";
}
