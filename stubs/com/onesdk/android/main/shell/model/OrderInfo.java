// Stand-in for OneSDK's order model.
package com.onesdk.android.main.shell.model;

import com.onesdk.android.baselib.model.PayType;

public class OrderInfo {
    public String userId, roleId, roleName, outTradeNo, notifyUrl, orderSign;
    public String productName, productDesc, extensionInfo, cpServerId, cpServerName, productId;
    public int amount, gameMoney;
    public PayType payType;

    public static class Builder {
        private final OrderInfo order = new OrderInfo();

        public Builder(String userId, String roleId, String roleName, String outTradeNo, String notifyUrl, String orderSign) {
            order.userId = userId;
            order.roleId = roleId;
            order.roleName = roleName;
            order.outTradeNo = outTradeNo;
            order.notifyUrl = notifyUrl;
            order.orderSign = orderSign;
        }

        public Builder setAmount(int amount) { order.amount = amount; return this; }
        public Builder setGameMoney(int gameMoney) { order.gameMoney = gameMoney; return this; }
        public Builder setProductName(String productName) { order.productName = productName; return this; }
        public Builder setProductDesc(String productDesc) { order.productDesc = productDesc; return this; }
        public Builder setExtensionInfo(String extensionInfo) { order.extensionInfo = extensionInfo; return this; }
        public Builder setCpServerId(String cpServerId) { order.cpServerId = cpServerId; return this; }
        public Builder setCpServerName(String cpServerName) { order.cpServerName = cpServerName; return this; }
        public Builder setProductId(String productId) { order.productId = productId; return this; }
        public Builder setPayType(PayType payType) { order.payType = payType; return this; }

        public OrderInfo build() { return order; }
    }
}
