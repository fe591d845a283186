// Stand-in for the app's backend (not served): shipper original orders, way-bills, settlement,
// ledger and pay, VIP orders and WeChat pay polling (server.md §4.4-§4.7).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static standin.server.BackendServer.between;
import static standin.server.BackendServer.eq;
import static standin.server.BackendServer.fail;
import static standin.server.BackendServer.like;
import static standin.server.BackendServer.ok;
import static standin.server.BackendServer.page;

class ShipperApi {

    static void register(Map<String, BackendServer.Api> routes, Store s) {
        for (final String kind : new String[]{"ship", "truck"}) {
            final String orders = kind + "Orders";
            final String bills = kind + "Waybills";
            routes.put("tp-" + kind + "/originalOrder/add", r -> {
                JsonObject o = s.add(orders);
                merge(o, r.obj());
                o.addProperty("originalOrderNum", (kind.equals("ship") ? "SO" : "TO") + day() + o.get("id").getAsInt());
                o.addProperty("state", 0);
                o.addProperty("userId", r.user.id);
                o.addProperty("shipperTenant", String.valueOf(r.user.tenant));
                o.addProperty("shipperName", r.user.applicantUserName);
                o.addProperty("shipperCompanyName", r.user.companyName);
                o.addProperty("orderCreateTime", String.valueOf(System.currentTimeMillis()));
                describe(s, o);
                JsonObject reply = ok(o.get("id").getAsString());
                reply.addProperty("desc", "提交成功");
                return reply;
            });
            routes.put("tp-" + kind + "/originalOrder/mod", r -> {
                JsonObject o = own(s, orders, r, r.p("id"));
                if (o == null) {
                    return fail(-1, "订单不存在");
                }
                JsonElement state = o.get("state");
                merge(o, r.obj());
                o.add("state", "30".equals(r.p("operate")) || "1".equals(r.p("resubmit")) ? new com.google.gson.JsonPrimitive(0) : state);
                describe(s, o);
                return ok(o.get("id").getAsString());
            });
            routes.put("tp-" + kind + "/originalOrder/shutdownInAdvance", r -> {
                JsonObject o = own(s, orders, r, r.p("id"));
                if (o == null) {
                    return fail(-1, "订单不存在");
                }
                int state = o.get("state").getAsInt();
                if (state != 10 && state != 20) {
                    return fail(-1, "当前状态的订单不能提前结束");
                }
                o.addProperty("state", state == 20 ? 25 : 45);
                return ok(o.get("id").getAsString());
            });
            routes.put("tp-" + kind + "/originalOrder/get", r -> {
                if (kind.equals("ship") && r.query.containsKey("id")) {
                    JsonObject o = own(s, orders, r, r.p("id"));
                    return o == null ? fail(-1, "订单不存在") : ok(view(s, o, bills));
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : s.table(orders)) {
                    if (o.get("userId").getAsLong() == r.user.id && eq(o, "originalOrderNum", r.p("originalOrderNum"))
                            && eq(o, "fromStationId", r.p("fromStationId")) && eq(o, "toStationId", r.p("toStationId"))
                            && eq(o, "state", r.p("state")) && like(o, "goodsName", r.p("goodsName"))
                            && between(o, "startDate", r.p("startDate"), r.p("endDate"))
                            && between(o, "originalSinglePrice", r.p("minPrice"), r.p("maxPrice"))) {
                        rows.add(view(s, o, bills));
                    }
                }
                Collections.reverse(rows);
                return page(rows, r);
            });
            routes.put("tp-" + kind + "/roadOrder/get", r -> {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : s.table(bills)) {
                    if (eq(o, "id", r.p("id")) && eq(o, "originalOrderNum", r.p("originalOrderNum"))
                            && between(o, "createTime", r.p("createTimeStart"), r.p("createTimeEnd"))
                            && like(o, "carrierName", r.p("carrierName")) && like(o, "goodsName", r.p("goodsName"))
                            && eq(o, "fromStationId", r.p("fromStationId")) && eq(o, "toStationId", r.p("toStationId"))
                            && between(o, "originalSinglePrice", r.p("singlePrice"), r.p("singlePriceEnd"))
                            && eq(o, "state", r.p("state"))) {
                        rows.add(o);
                    }
                }
                return page(rows, r);
            });
            routes.put("tp-" + kind + "/roadOrder/mod", r -> {
                String state = r.p("state");
                List<JsonObject> found = new ArrayList<>();
                JsonElement ids = r.obj().get("roadOrderIds");
                if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                    return fail(-1, "请选择运单");
                }
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject o = s.find(bills, "id", id.getAsString());
                    if (o == null) {
                        return fail(-1, "运单不存在: " + id.getAsString());
                    }
                    if ("30".equals(state) && !"20".equals(Store.str(o, "state"))) {
                        return fail(-1, "运单" + Store.str(o, "roadOrderNum") + "不是待验收状态");
                    }
                    found.add(o);
                }
                for (JsonObject o : found) {
                    o.addProperty("state", state);
                }
                return ok("");
            });
            routes.put("tp-" + kind + "/roadOrder/getTotalCount", r -> ok(String.valueOf(s.table(bills).size())));
        }
        routes.put("tp-truck/originalOrder/getAmount", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("shipAmount", mine(s, "shipOrders", r).size());
            d.addProperty("truckAmount", mine(s, "truckOrders", r).size());
            return ok(d);
        });
        routes.put("tp-ship/originalAssign1/takeOrderInfo", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.table("takeInfos")) {
                if (eq(o, "originalOrderId", r.p("originalOrderId"))) {
                    rows.add(o);
                }
            }
            return ok(Store.array(rows));
        });
        routes.put("tp-ship/originalAssign1/mod", r -> {
            JsonObject order = own(s, "shipOrders", r, r.p("originalOrderId"));
            if (order == null) {
                return fail(-1, "订单不存在");
            }
            int check = r.i("check", 0);
            for (JsonObject o : s.table("takeInfos")) {
                if (eq(o, "originalOrderId", r.p("originalOrderId"))) {
                    o.addProperty("check", check);
                }
            }
            order.addProperty("assignState", check == 1 ? 1 : 2);
            if (check == 1 && order.get("state").getAsInt() == 10) {
                order.addProperty("state", 20);
            }
            return ok("");
        });
        routes.put("tp-share/ShipperAnalysis/homepage", r -> {
            JsonObject d = new JsonObject();
            for (String kind : new String[]{"ship", "truck"}) {
                List<JsonObject> orders = mine(s, kind + "Orders", r);
                d.addProperty(kind + "OriginalAudit", count(orders, "0"));
                d.addProperty(kind + "OriginalUnderway", count(orders, "20", "25"));
                d.addProperty(kind + "OriginalCompleted", count(orders, "27", "30"));
                d.addProperty(kind + "OriginalRefused", count(orders, "50"));
                List<JsonObject> bills = s.table(kind + "Waybills");
                d.addProperty(kind + "RoadUnchecked", count(bills, "0"));
                d.addProperty(kind + "RoadUnstart", count(bills, "1", "3"));
                d.addProperty(kind + "RoadUnderway", count(bills, "10"));
                d.addProperty(kind + "RoadCheck", count(bills, "15"));
                d.addProperty(kind + "RoadRecheck", count(bills, "17"));
                d.addProperty(kind + "RoadRefused", count(bills, "5", "18"));
                d.addProperty(kind + "RoadAccept", count(bills, "20"));
                d.addProperty(kind + "RoadCompleted", count(bills, "30"));
            }
            BigDecimal paid = BigDecimal.ZERO;
            BigDecimal all = BigDecimal.ZERO;
            for (JsonObject o : s.table("settlements")) {
                BigDecimal amount = new BigDecimal(Store.str(o, "totalAmount"));
                all = all.add(amount);
                if (o.get("state").getAsInt() == 1) {
                    paid = paid.add(amount);
                }
            }
            d.addProperty("settlementAmt", money(all));
            d.addProperty("balancedAmt", money(paid));
            d.addProperty("unbalancedAmt", money(all.subtract(paid)));
            return ok(d);
        });

        // settlement, ledger and pay
        routes.put("settle/order/get", r -> {
            if (!r.query.containsKey("pageFrom")) {
                JsonObject o = s.find("settlements", "id", r.p("id"));
                if (o == null) {
                    o = s.find("settlements", "roadOrderNum", r.p("roadOrderNum"));
                }
                return o == null ? fail(-1, "结算单不存在") : ok(o);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.table("settlements")) {
                if ((r.i("waresTypeId", 0) == 0 || eq(o, "waresTypeId", r.p("waresTypeId"))) && eq(o, "state", r.p("state"))
                        && eq(o, "startStationId", r.p("startStationId")) && eq(o, "endStationId", r.p("endStationId"))
                        && like(o, "lpNumber", r.p("lpNumber")) && like(o, "driverName", r.p("driverKeyword"))
                        && like(o, "carrierName", r.p("carrierKeyword")) && between(o, "totalAmount", r.p("minAmount"), r.p("maxAmount"))) {
                    rows.add(o);
                }
            }
            return page(rows, r);
        });
        routes.put("settle/order/auditSettlement", r -> {
            JsonObject o = s.find("settlements", "id", r.p("id"));
            if (o == null) {
                return fail(-1, "结算单不存在");
            }
            int state = o.get("state").getAsInt();
            String pass = r.p("pass", "");
            if (pass.equals("2") && (state == 6 || state == 8)) {
                o.addProperty("state", 7);
            } else if (pass.equals("3") && state == 7) {
                o.addProperty("state", 6);
            } else {
                return fail(-1, "当前状态不可操作");
            }
            return ok("");
        });
        routes.put("settle/order/applySettlement", r -> {
            JsonObject o = s.find("settlements", "id", r.p("id"));
            if (o == null) {
                return fail(-1, "结算单不存在");
            }
            if (o.get("state").getAsInt() != 6) {
                return fail(-1, "当前状态不可提交审核");
            }
            o.addProperty("state", 7);
            return ok("");
        });
        routes.put("settle/adjustment/mod", r -> {
            JsonObject o = s.find("settlements", "id", r.p("settleOrderId"));
            if (o == null) {
                return fail(-1, "结算单不存在");
            }
            int state = o.get("state").getAsInt();
            if (state != 6 && state != 8) {
                return fail(-1, "当前状态不可调整运价");
            }
            BigDecimal adjust = new BigDecimal(r.p("adjustmentAmt", "0"));
            // types 1 定额少, 3 扣款 and 4 损耗扣款 lower the total; 2 定额多 and 5 损耗补款 raise it
            if (r.p("adjustType", "").matches("[134]")) {
                adjust = adjust.negate();
            }
            BigDecimal total = new BigDecimal(Store.str(o, "totalAdjustmentPrice") == null ? "0" : Store.str(o, "totalAdjustmentPrice")).add(adjust);
            o.addProperty("totalAdjustmentPrice", money(total));
            o.addProperty("adjustType", r.p("adjustType"));
            o.addProperty("totalAmount", money(new BigDecimal(Store.str(o, "originalTotalAmount")).add(total)));
            return ok(Store.str(o, "totalAmount"));
        });
        routes.put("settle/wallet/refreshLedger", r -> ok(money(r.user.balance)));
        routes.put("settle/wallet/ledger", r -> {
            JsonObject d = Store.copy(s.seedObject("ledger"));
            d.addProperty("accountBalance", money(r.user.balance));
            return ok(d);
        });
        routes.put("settle/wallet/log/get", r -> {
            if (r.query.containsKey("id")) {
                JsonObject o = s.find("walletLogs", "id", r.p("id"));
                return o == null || o.get("userId").getAsLong() != r.user.id ? fail(-1, "记录不存在") : ok(o);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.table("walletLogs")) {
                if (o.get("userId").getAsLong() == r.user.id && within(o.get("time").getAsLong(), r.p("startTime"), r.p("endTime"))) {
                    rows.add(o);
                }
            }
            Collections.reverse(rows);
            return page(rows, r);
        });
        routes.put("settle/pay/phone", r -> ok(r.user.phone));
        routes.put("settle/pay/code", r -> {
            s.newCode(s.payCodes, r.user.phone, "pay");
            return ok("");
        });
        routes.put("settle/pay", r -> {
            if (!s.checkCode(s.payCodes, r.user.phone, r.p("verificationCode"))) {
                return fail(-1, "验证码错误");
            }
            JsonElement ids = r.obj().get("orderIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                return fail(-1, "请选择结算单");
            }
            List<JsonObject> found = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject o = s.find("settlements", "id", id.getAsString());
                if (o == null || o.get("state").getAsInt() != 0) {
                    return fail(-1, "结算单" + id.getAsString() + "不是待支付状态");
                }
                found.add(o);
                sum = sum.add(new BigDecimal(Store.str(o, "totalAmount")));
            }
            if (r.user.balance.compareTo(sum) < 0) {
                return fail(-1, "账户余额不足");
            }
            String payOrderNum = "PAY" + day() + s.nextId("payOrders");
            JsonArray billIds = new JsonArray();
            for (JsonObject o : found) {
                o.addProperty("state", 1);
                o.addProperty("paidAmount", Store.str(o, "totalAmount"));
                o.addProperty("completeTime", String.valueOf(System.currentTimeMillis()));
                o.addProperty("payOrderNum", payOrderNum);
                o.addProperty("operator", r.user.applicantUserName);
                for (String kind : new String[]{"shipWaybills", "truckWaybills"}) {
                    JsonObject bill = s.find(kind, "roadOrderNum", Store.str(o, "roadOrderNum"));
                    if (bill != null) {
                        billIds.add(bill.get("id").getAsInt());
                    }
                }
            }
            BigDecimal before = r.user.balance;
            r.user.balance = before.subtract(sum);
            JsonObject ledger = s.seedObject("ledger");
            JsonObject log = s.add("walletLogs");
            long now = System.currentTimeMillis();
            log.addProperty("userId", r.user.id);
            log.addProperty("type", 4);
            log.addProperty("amount", "-" + money(sum));
            log.addProperty("beforeBalance", before.setScale(2, RoundingMode.HALF_UP).doubleValue());
            log.addProperty("afterBalance", money(r.user.balance));
            log.addProperty("time", now);
            log.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
            log.addProperty("jrnNo", payOrderNum);
            log.addProperty("ledgerNo", Store.str(ledger, "accountNumber"));
            log.addProperty("accountName", Store.str(ledger, "accountName"));
            log.addProperty("accountNo", Store.str(ledger, "accountNumber"));
            log.addProperty("accountBank", Store.str(ledger, "bankName"));
            log.addProperty("remark", "运费支付");
            log.add("roadOrderNumList", billIds);
            return ok(payOrderNum);
        });

        // VIP purchase and WeChat pay (never paid here)
        routes.put("settle/datavShipOrder/createOrder", r -> {
            JsonObject product = s.find("vipProducts", "id", r.p("productId"));
            int buyCounts = r.i("buyCounts", 0);
            if (product == null || buyCounts <= 0) {
                return fail(-1, "商品不存在或数量有误");
            }
            JsonObject o = s.add("vipOrders");
            o.addProperty("payOrderNum", "VIP" + day() + o.get("id").getAsInt());
            o.addProperty("productId", product.get("id").getAsInt());
            o.addProperty("productName", Store.str(product, "name"));
            o.addProperty("count", product.get("count").getAsInt());
            o.addProperty("price", Store.str(product, "price"));
            o.addProperty("buyCounts", buyCounts);
            o.addProperty("userId", r.user.id);
            o.addProperty("paid", false);
            JsonObject reply = ok(Store.str(o, "payOrderNum"));
            reply.addProperty("desc", "下单成功");
            return reply;
        });
        routes.put("settle/wechat/unifiedorder", r -> {
            JsonObject o = s.find("vipOrders", "payOrderNum", r.p("payOrderNum"));
            if (o == null) {
                return fail(-1, "订单不存在");
            }
            JsonObject d = new JsonObject();
            // WeChat Pay's app payment takes a prepayid issued by WeChat's unified-order API and a
            // sign computed over these fields with the merchant key; this stub calls nothing. It
            // fills appid, partnerid and sign with fixed strings and builds prepayid from the
            // order number.
            d.addProperty("appid", "YOUR_WECHAT_APP_ID");
            d.addProperty("partnerid", "standin-partner");
            d.addProperty("prepayid", "standin-prepay-" + r.p("payOrderNum"));
            d.addProperty("package", "Sign=WXPay");
            d.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            d.addProperty("sign", "standin-sign");
            return ok(d);
        });
        routes.put("settle/wechat/orderquery", r -> {
            JsonObject o = s.find("vipOrders", "payOrderNum", r.p("payOrderNum"));
            if (o == null) {
                return fail(-1, "订单不存在");
            }
            // WeChat's order query reports trade_state SUCCESS once the payer completes payment.
            // This stub reads only the stored paid flag, which createOrder sets false and no route
            // in this class sets true, so it always answers NOTPAY.
            boolean paid = o.get("paid").getAsBoolean();
            JsonObject d = new JsonObject();
            d.addProperty("return_code", "SUCCESS");
            d.addProperty("result_code", "SUCCESS");
            d.addProperty("trade_state", paid ? "SUCCESS" : "NOTPAY");
            d.addProperty("trade_state_desc", paid ? "支付成功" : "订单未支付");
            return ok(d);
        });
        routes.put("settle/datavShipWallet/get", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("walletId", String.valueOf(r.user.id));
            d.addProperty("accountBalance", r.user.vipBalance.toPlainString());
            return ok(d);
        });
        routes.put("settle/datavShipWalletLog/get", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.table("vipWalletLogs")) {
                if (eq(o, "walletId", r.p("walletId")) && within(Long.parseLong(Store.str(o, "createTime")), r.p("startTime"), r.p("endTime"))) {
                    rows.add(o);
                }
            }
            return page(rows, r);
        });
    }

    static String day() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getValue().isJsonNull() && !e.getKey().equals("id") && !e.getKey().equals("originalOrderNum")) {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    /** Fills the names the lists show from the ids the app sent. */
    static void describe(Store s, JsonObject o) {
        for (String side : new String[]{"from", "to"}) {
            JsonObject st = s.find("stations", "id", Store.str(o, side + "StationId"));
            if (st != null) {
                o.addProperty(side + "Station", Store.str(st, "stationName"));
                o.addProperty(side + "StationAddress", Store.str(st, "detailAddress"));
                o.addProperty(side + "PositionMsg", "{\"lat\":" + Store.str(st, "lat") + ",\"lng\":" + Store.str(st, "lng") + "}");
            }
        }
        name(s, o, "goodsTypes", "goodsTypeId", "goodsTypeName", "goodsTypeName");
        name(s, o, "carLengths", "carLengthId", "length", "carLength");
        name(s, o, "carCategories", "carCategoryId", "category", "carCategory");
        name(s, o, "contracts", "contractId", "contractName", "contractName");
        name(s, o, "contracts", "contractId", "contractPhotoAddress", "contractImg");
    }

    private static void name(Store s, JsonObject o, String table, String idKey, String nameKey, String into) {
        JsonObject ref = s.find(table, "id", Store.str(o, idKey));
        if (ref != null) {
            o.addProperty(into, Store.str(ref, nameKey));
        }
    }

    static JsonObject view(Store s, JsonObject o, String bills) {
        JsonObject v = Store.copy(o);
        int roads = 0;
        for (JsonObject b : s.table(bills)) {
            if (eq(b, "originalOrderNum", Store.str(o, "originalOrderNum"))) {
                roads++;
            }
        }
        v.addProperty("roadCount", roads);
        return v;
    }

    static JsonObject own(Store s, String table, BackendServer.Req r, String id) {
        JsonObject o = s.find(table, "id", id);
        return o != null && o.get("userId").getAsLong() == r.user.id ? o : null;
    }

    static List<JsonObject> mine(Store s, String table, BackendServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.table(table)) {
            if (o.get("userId").getAsLong() == r.user.id) {
                rows.add(o);
            }
        }
        return rows;
    }

    static int count(List<JsonObject> rows, String... states) {
        int n = 0;
        for (JsonObject o : rows) {
            for (String st : states) {
                if (st.equals(Store.str(o, "state"))) {
                    n++;
                }
            }
        }
        return n;
    }

    /** True when time (ms) lies between the bounds, given as ms or as yyyy-MM-dd[ HH:mm:ss]. */
    static boolean within(long time, String start, String end) {
        return (start == null || start.isEmpty() || time >= ms(start, false)) && (end == null || end.isEmpty() || time <= ms(end, true));
    }

    private static long ms(String v, boolean endOfDay) {
        if (v.matches("\\d{9,}")) {
            return Long.parseLong(v);
        }
        try {
            if (v.length() <= 10) {
                return new SimpleDateFormat("yyyy-MM-dd").parse(v).getTime() + (endOfDay ? 86399999L : 0);
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(v).getTime();
        } catch (java.text.ParseException e) {
            return endOfDay ? Long.MAX_VALUE : 0;
        }
    }
}
