package standin.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

/** Test-only: the billing stand-in answers unpaid; only tests may set a payment to paid, through this (and the other parties' steps). */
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
        log.addProperty("target", 10);
        return true;
    }

    /** Publishes a new app version in the version record. */
    public static void releaseVersion(Store store, int version, int isForce) {
        synchronized (store) {
            store.seedObject("version").addProperty("version", version);
            store.seedObject("version").addProperty("isForce", isForce);
        }
    }

    /** The pay order number of the latest VIP order. */
    public static String lastPayOrderNum(Store store) {
        synchronized (store) {
            List<JsonObject> orders = store.table("vipOrders");
            return orders.isEmpty() ? null : Store.str(orders.get(orders.size() - 1), "payOrderNum");
        }
    }

    /** Sets an original order's state (kind "ship" or "truck"), as the platform's review and the carriers do. */
    public static void setOrderState(Store store, String kind, String originalOrderNum, int state) {
        synchronized (store) {
            store.find(kind + "Orders", "originalOrderNum", originalOrderNum).addProperty("state", state);
        }
    }

    /** A carrier takes a ship order (a copy of the first seed take record). */
    public static void takeShipOrder(Store store, String originalOrderNum) {
        synchronized (store) {
            JsonObject take = Store.copy(store.table("takeInfos").get(0));
            take.addProperty("id", store.nextId("takeInfos"));
            JsonObject order = store.find("shipOrders", "originalOrderNum", originalOrderNum);
            take.addProperty("originalOrderId", Store.str(order, "id"));
            store.table("takeInfos").add(take);
            order.addProperty("assignState", 0);
        }
    }
}
