package standin.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

/** Test-only: the billing stand-in answers unpaid; only tests may set a payment to paid, through this. */
public final class TestPayments {
    private TestPayments() {
    }

    /** Marks a VIP payment paid, as WeChat's pay server would; nothing in the stand-in does. */
    public static boolean markPaid(Store store, String payOrderNum) {
        synchronized (store) {
            return markPaidLocked(store, payOrderNum);
        }
    }

    private static boolean markPaidLocked(Store store, String payOrderNum) {
        JsonObject order = store.find("vipOrders", "payOrderNum", payOrderNum);
        if (order == null || order.get("paid").getAsBoolean()) {
            return false;
        }
        order.addProperty("paid", true);
        Store.User u = store.userById(order.get("userId").getAsLong());
        int count = order.get("count").getAsInt() * order.get("buyCounts").getAsInt();
        if (u != null) {
            u.vipBalance = u.vipBalance.add(BigDecimal.valueOf(count));
        }
        JsonObject log = store.add("vipWalletLogs");
        log.addProperty("walletId", String.valueOf(order.get("userId").getAsLong()));
        log.addProperty("payOrderNum", payOrderNum);
        log.addProperty("count", String.valueOf(count));
        log.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        log.addProperty("des", "购买");
        log.addProperty("description", order.get("productName").getAsString());
        log.addProperty("discount", "0");
        log.addProperty("givingCredits", "0");
        log.addProperty("target", 1);
        return true;
    }
}
