// Stand-in for the app's backend (not served): ships, fleets, shares, find-ship posts, cargo (pallet)
// orders and takes, notices, tracks, video and carriage history (server.md §4.8-§4.12).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.server.BackendServer.between;
import static standin.server.BackendServer.eq;
import static standin.server.BackendServer.fail;
import static standin.server.BackendServer.like;
import static standin.server.BackendServer.ok;
import static standin.server.BackendServer.page;

/**
 * Registers handlers for ships, fleets, shares, find-ship posts, cargo orders and their takes,
 * notices, GPS tracks, screenshot and video calendars, stream billing and carriage history, each
 * reading or changing tables of one Store. A cargo order starts in state 2 with surplusWeight
 * equal to its weight. takeOrder adds a take in state "1", lowers surplusWeight and leaves the
 * owner a notice. updateTakeOrderState then moves the take on, giving the tonnage back on a first
 * refusal (4) and stamping endTime on 5. A user sees a ship as its owner or when a share names the
 * user's phone.
 */
class IotApi {

    /** The take-order tab labels (OrderListActivity) by state + 1, states -1 to 6; state 1 reads 待审核 in review mode (isAssign not 1). */
    private static final String[] TAKE_STATES = {"已失效", null, "待接单", "进行中", "待确认", "已拒绝", "已完成", "待结算"};
    /** The cargo order titles (HuoPanOrderStateActivity) by status 0 to 5. */
    private static final String[] ORDER_STATUSES = {"待接单", "待审核", "进行中", "待验收", null, "已完成"};

    static void register(Map<String, BackendServer.Api> routes, Store s) {
        // ships
        routes.put("iot/transport/get", r -> {
            String type = r.p("getType");
            if (type == null) {
                JsonObject ship = s.find("ships", "id", r.p("id"));
                return ship == null ? fail(-1, "船舶不存在") : ok(Store.array(Collections.singletonList(detail(ship))));
            }
            if (type.equals("fleet")) {
                return page(fleets(s, r), r);
            }
            if (type.equals("all")) {
                JsonObject d = new JsonObject();
                d.add("my", Store.array(ships(s, r, "my")));
                d.add("share", Store.array(ships(s, r, "share")));
                d.add("fleet", Store.array(fleets(s, r)));
                return ok(d);
            }
            return page(ships(s, r, type), r);
        });
        routes.put("iot/transport/getSingle", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : ships(s, r, r.p("getType", "my"))) {
                if (eq(o, "id", r.p("id")) && eq(o, "transportNumber", r.p("transportNumber"))) {
                    JsonObject g = latest(s, "mmsi", Store.str(o, "mmsi"));
                    if (g != null) {
                        o.add("lat", g.getAsJsonObject("loc").get("y"));
                        o.add("lng", g.getAsJsonObject("loc").get("x"));
                    }
                    rows.add(o);
                }
            }
            return ok(Store.array(rows));
        });
        routes.put("iot/transport/add", r -> {
            JsonObject o = s.add("ships");
            ShipperApi.merge(o, r.obj());
            o.addProperty("userId", r.user.id);
            o.addProperty("ownerPhone", r.user.phone);
            o.addProperty("tenant", r.user.tenant);
            o.addProperty("createTime", System.currentTimeMillis());
            JsonObject reply = ok(o.get("id").getAsInt());
            reply.addProperty("desc", "提交成功");
            return reply;
        });
        routes.put("iot/transport/mod", r -> {
            JsonObject o = s.find("ships", "id", r.p("id"));
            if (o == null || o.get("userId").getAsLong() != r.user.id) {
                return fail(-1, "船舶不存在");
            }
            ShipperApi.merge(o, r.obj());
            return ok(o.get("id").getAsInt());
        });
        routes.put("iot/transport/getShipInfoById", r -> {
            JsonObject d = new JsonObject();
            JsonObject ship = s.find("ships", "id", r.p("id"));
            for (String k : new String[]{"id", "transportNumber", "contact", "contactPhone", "loadingTons", "mmsi"}) {
                if (ship != null && ship.has(k)) {
                    d.add(k, ship.get(k));
                }
            }
            d.addProperty("fleetName", ship == null ? null : fleetName(s, ship));
            d.addProperty("roadState", busy(s, r.p("id")) ? 1 : 0);
            return ok(d);
        });
        routes.put("iot/transport/homePageInfo", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.table("ships")) {
                boolean visible = o.get("userId").getAsLong() == r.user.id || sharedTo(s, o, r.user.phone) != null;
                if (visible && eq(o, "id", r.p("id")) && eq(o, "transportNumber", r.p("transportNumber"))) {
                    JsonObject v = new JsonObject();
                    v.addProperty("shipType", 0);
                    for (String k : new String[]{"id", "transportNumber", "transportCode", "contact", "contactPhone", "loadingTons", "mmsi", "supplementaryInfo",
                            "gpsId", "serialNumber", "leftCameraNo", "centerCameraNo", "rightCameraNo", "shipType"}) {
                        if (o.has(k)) {
                            v.add(k, o.get(k));
                        }
                    }
                    v.addProperty("fleetName", fleetName(s, o));
                    v.addProperty("isBelong", o.get("userId").getAsLong() == r.user.id ? 1 : 0);
                    v.addProperty("onlineStatus", 0);
                    v.addProperty("terminalStatus", 0);
                    v.addProperty("vehicleStatus", 0);
                    v.addProperty("tripState", busy(s, Store.str(o, "id")) ? "1" : "0");
                    JsonObject g = latest(s, "mmsi", Store.str(o, "mmsi"));
                    if (g != null) {
                        for (String k : new String[]{"direction", "speed", "onlineStatus", "terminalStatus"}) {
                            v.add(k, g.get(k));
                        }
                        v.add("lat", g.getAsJsonObject("loc").get("y"));
                        v.add("lng", g.getAsJsonObject("loc").get("x"));
                        v.add("location", g.get("reportLocation"));
                        v.addProperty("updateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(g.get("reportTime").getAsLong())));
                    }
                    rows.add(v);
                }
            }
            return ok(Store.array(rows));
        });
        routes.put("iot/transport/selectAll", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.table("ships")) {
                boolean mine = o.get("userId").getAsLong() == r.user.id
                        || (o.has("shipperTenants") && o.get("shipperTenants").toString().contains(r.p("shipperTenant", "-")));
                if (mine && eq(o, "state", r.p("state"))) {
                    JsonObject v = new JsonObject();
                    v.add("id", o.get("id"));
                    v.addProperty("transportNumber", Store.str(o, "transportNumber"));
                    v.addProperty("shipType", 0);
                    v.addProperty("isChoose", 0);
                    v.addProperty("cameraIsNull", 1);
                    rows.add(v);
                }
            }
            return ok(Store.array(rows));
        });
        routes.put("iot/transport/getTakeOrderShip", r -> {
            String tenant = r.p("tenant", "").replace(".0", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.table("ships")) {
                if (tenant.equals(Store.str(o, "tenant")) && like(o, "transportNumber", r.p("keyword"))) {
                    rows.add(pick(s, o, Store.str(o, "transportNumber"), 1, r.query.containsKey("searchFleet")));
                }
            }
            for (JsonObject f : s.table("fleets")) {
                if (tenant.equals(Store.str(f, "ownerTenant")) && like(f, "fleetName", r.p("keyword"))) {
                    rows.add(pick(s, f, Store.str(f, "fleetName"), 0, r.query.containsKey("searchFleet")));
                }
            }
            return ok(Store.array(rows));
        });
        routes.put("iot/transport/getOrderFleetInfo", r -> {
            JsonObject f = s.find("fleets", "id", r.p("id"));
            return f == null ? fail(-1, "船队不存在") : ok(Store.array(Collections.singletonList(fleetView(s, f))));
        });

        // fleets, shares, find-ship
        routes.put("iot/fleet/add", r -> {
            JsonObject f = s.add("fleets");
            ShipperApi.merge(f, r.obj());
            f.addProperty("userId", r.user.id);
            f.addProperty("ownerTenant", String.valueOf(r.user.tenant));
            return ok(f.get("id").getAsInt());
        });
        routes.put("iot/fleet/mod", r -> {
            JsonObject f = s.find("fleets", "id", r.p("id"));
            if (f == null || f.get("userId").getAsLong() != r.user.id) {
                return fail(-1, "船队不存在");
            }
            ShipperApi.merge(f, r.obj());
            return ok(f.get("id").getAsInt());
        });
        routes.put("iot/fleet/del", r -> remove(s, "fleets", r.p("id"), r));
        routes.put("iot/shared/add", r -> {
            JsonObject ship = s.find("ships", "id", r.p("transportId"));
            if (ship == null || ship.get("userId").getAsLong() != r.user.id) {
                return fail(-1, "船舶不存在");
            }
            if (r.user.phone.equals(r.p("beSharedPhone"))) {
                return fail(-1, "不能共享给自己");
            }
            JsonObject sh = s.add("shares");
            ShipperApi.merge(sh, r.obj());
            sh.addProperty("transportId", ship.get("id").getAsInt());
            sh.addProperty("userId", r.user.id);
            sh.addProperty("phone", r.user.phone);
            return ok("");
        });
        routes.put("iot/shared/del", r -> remove(s, "shares", r.p("id"), r));
        routes.put("iot/roadOrder/canViewMonitoring", r -> {
            boolean paid = false;
            for (JsonObject o : s.table("vipOrders")) {
                paid |= o.get("userId").getAsLong() == r.user.id && o.get("paid").getAsBoolean();
            }
            return ok(paid);
        });
        routes.put("iot/findShip/add", r -> {
            JsonObject o = s.add("findShips");
            ShipperApi.merge(o, r.obj());
            o.addProperty("userId", r.user.id);
            o.addProperty("username", r.user.applicantUserName);
            o.addProperty("isVip", 0);
            o.addProperty("completeState", 1);
            o.addProperty("gpsIsNull", 1);
            o.addProperty("cameraIsNull", 1);
            return ok(o.get("id").getAsInt());
        });
        routes.put("iot/findShip/get", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.table("findShips")) {
                if (eq(o, "id", r.p("id")) && eq(o, "userId", r.p("userId")) && (like(o, "shipPortName", r.p("shipPort"))
                        || eq(o, "firstLevelCode", r.p("shipPort")) || eq(o, "secondLevelCode", r.p("shipPort")) || eq(o, "thirdLevelCode", r.p("shipPort")))) {
                    rows.add(o);
                }
            }
            if (!r.p("freeTime", "").isEmpty()) {
                rows.sort(Comparator.comparingDouble(o -> Store.num(o, "freeDate")));
                if (r.p("freeTime").toLowerCase().contains("desc")) {
                    Collections.reverse(rows);
                }
            }
            return page(rows, r);
        });
        routes.put("iot/findShip/del", r -> remove(s, "findShips", r.p("id"), r));

        // cargo (pallet) orders and takes
        routes.put("iot/roadOrder/canPublish", r -> {
            double tonnage = parse(r.p("tonnage"));
            return tonnage > 0 ? ok("") : fail(-1, "请填写正确的货物吨数");
        });
        routes.put("iot/roadOrder/add", r -> {
            JsonObject o = s.add("cargoOrders");
            ShipperApi.merge(o, r.obj());
            o.addProperty("originalOrderNum", "HP" + ShipperApi.day() + o.get("id").getAsInt());
            o.addProperty("isAssign", (int) Store.num(o, "isAssign"));
            o.addProperty("surplusWeight", Store.str(o, "weight"));
            o.addProperty("state", 2);
            o.addProperty("userId", r.user.id);
            o.addProperty("createTime", System.currentTimeMillis());
            if (Store.str(o, "startDate") == null || Store.str(o, "startDate").isEmpty()) {
                // a form that picks no start date loads from when the cargo is published
                o.addProperty("startDate", Store.str(o, "createTime"));
            }
            JsonObject type = s.find("goodsTypes", "id", Store.str(o, "goodsTypeId"));
            o.addProperty("goodsTypeName", type == null ? null : Store.str(type, "goodsTypeName"));
            return ok(o.get("id").getAsString());
        });
        routes.put("iot/roadOrder/palletHall", r -> list(cargo(s, r, null, 2), r));
        routes.put("iot/roadOrder/myPallet", r -> list(cargo(s, r, r.user, r.i("state", 0)), r));
        routes.put("iot/roadOrder/myPalletStateCount", r -> {
            List<JsonObject> mine = cargo(s, r, r.user, 0);
            List<JsonObject> takes = takes(s, r.user, null);
            JsonObject d = new JsonObject();
            int wait = 0;
            for (JsonObject o : mine) {
                wait += o.get("state").getAsInt() == 2 && Store.num(o, "surplusWeight") == Store.num(o, "weight") ? 1 : 0;
            }
            d.addProperty("waitOrders", wait);
            d.addProperty("processing", ShipperApi.count(mine, "2"));
            d.addProperty("completed", ShipperApi.count(mine, "5"));
            d.addProperty("isDelete", ShipperApi.count(mine, "-1"));
            d.addProperty("waitConfirm", ShipperApi.count(takes, "1"));
            d.addProperty("pendingSettle", ShipperApi.count(takes, "6"));
            d.addProperty("refused", ShipperApi.count(takes, "4"));
            return ok(d);
        });
        routes.put("iot/roadOrder/getHomePage", r -> {
            List<JsonObject> hall = cargo(s, r, null, 2);
            List<JsonObject> mine = cargo(s, r, r.user, 0);
            JsonObject card = new JsonObject();
            int[] c = new int[6];
            for (JsonObject o : mine) {
                int base = o.get("isAssign").getAsInt() == 1 ? 3 : 0;
                int st = o.get("state").getAsInt();
                c[base + (st == 2 ? 0 : st == 5 ? 1 : 2)]++;
            }
            card.addProperty("hasOrderPublic", c[0] + c[1] + c[2] > 0);
            card.addProperty("hasOrderAssign", c[3] + c[4] + c[5] > 0);
            card.addProperty("orderPublicProcessing", c[0]);
            card.addProperty("orderPublicCompleted", c[1]);
            card.addProperty("orderPublicIsDelete", c[2]);
            card.addProperty("orderAssignProcessing", c[3]);
            card.addProperty("orderAssignCompleted", c[4]);
            JsonObject d = new JsonObject();
            d.add("list", Store.array(hall.subList(0, Math.min(10, hall.size()))));
            d.add("card", card);
            d.add("appBanner", Store.array(s.table("banners")));
            return ok(d);
        });
        routes.put("iot/roadOrder/get", r -> {
            JsonObject o = s.find("cargoOrders", "id", r.p("id"));
            if (o == null) {
                return fail(-1, "货盘不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("goodsId", Store.str(o, "id"));
            d.addProperty("goodsName", Store.str(o, "goodsName"));
            d.addProperty("goodsType", Store.str(o, "goodsTypeId"));
            d.addProperty("goodsTypeStr", Store.str(o, "goodsTypeName"));
            d.addProperty("goodsTonnage", Store.str(o, "weight"));
            d.addProperty("goodsLaveTonnage", Store.num(o, "surplusWeight"));
            d.addProperty("departurePort", Store.str(o, "fromStation"));
            d.addProperty("arrivalPort", Store.str(o, "toStation"));
            d.addProperty("departureArea", Store.str(o, "fromArea"));
            d.addProperty("arrivalArea", Store.str(o, "toArea"));
            d.addProperty("loadingDate", Store.str(o, "startDate"));
            d.addProperty("expirationDate", Store.str(o, "endDate"));
            d.addProperty("singlePrice", Store.str(o, "singlePrice"));
            d.addProperty("remark", Store.str(o, "remark"));
            List<JsonObject> took = takesOf(s, o);
            String status = o.has("status") ? Store.str(o, "status") : took.isEmpty() ? "0" : "1";
            d.addProperty("status", status);
            d.addProperty("ownerId", Store.str(o, "userId"));
            if (!took.isEmpty()) {
                JsonObject t = took.get(0);
                JsonObject ship = first(t, "single") != null ? first(t, "single") : first(t, "fleet");
                d.addProperty("shipId", ship == null ? null : Store.str(ship, "id"));
                d.addProperty("shipName", shipName(t));
                d.addProperty("carrierName", Store.str(t, "carrierName"));
                d.addProperty("carrierPhone", Store.str(t, "carrierPhone"));
                d.addProperty("etd", Store.str(t, "etd"));
                d.addProperty("startTime", Store.str(t, "startTime"));
                if ("5".equals(status)) {
                    // ends when the order was completed; time used in minutes, as getUseTotalTime gives it
                    d.addProperty("endTime", Store.str(o, "completeTime"));
                    d.addProperty("totalTime", String.valueOf((Long.parseLong(Store.str(o, "completeTime")) - Long.parseLong(Store.str(t, "startTime"))) / 60000));
                }
            }
            d.addProperty("statusStr", ORDER_STATUSES[Integer.parseInt(status)]);
            boolean own = o.get("userId").getAsLong() == r.user.id;
            d.addProperty("canClose", own && o.get("state").getAsInt() == 2 ? 1 : 0);
            d.addProperty("canDelete", own && takesOf(s, o).isEmpty() ? 1 : 0);
            d.addProperty("canTake", !own && o.get("state").getAsInt() == 2 && Store.num(o, "surplusWeight") > 0 ? 1 : 0);
            Store.User owner = s.userById(o.get("userId").getAsLong());
            d.addProperty("companyName", owner == null ? null : owner.companyName);
            d.addProperty("ownerPhone", owner == null ? null : owner.phone);
            return ok(d);
        });
        routes.put("iot/roadOrder/del", r -> {
            JsonObject o = ShipperApi.own(s, "cargoOrders", r, r.p("goodsId"));
            if (o == null || !takesOf(s, o).isEmpty()) {
                return fail(-1, o == null ? "货盘不存在" : "已有接单，不能删除");
            }
            s.table("cargoOrders").remove(o);
            return ok("删除成功");
        });
        routes.put("iot/roadOrder/updateStatus", r -> {
            JsonObject o = s.find("cargoOrders", "id", r.p("id"));
            boolean taker = false;
            for (JsonObject t : o == null ? new ArrayList<JsonObject>() : takesOf(s, o)) {
                taker |= t.get("userId").getAsLong() == r.user.id;
            }
            if (o == null || (o.get("userId").getAsLong() != r.user.id && !taker)) {
                return fail(-1, "货盘不存在");
            }
            o.addProperty("status", r.p("status"));
            if ("5".equals(r.p("status"))) {
                o.addProperty("completeTime", String.valueOf(System.currentTimeMillis()));
            }
            return ok("");
        });
        routes.put("iot/roadOrder/close", r -> cargoState(s, r, r.p("id"), 2, -1));
        routes.put("iot/roadOrder/complete", r -> cargoState(s, r, r.p("id"), 2, 5));
        routes.put("iot/roadOrder/orderDetail", r -> {
            JsonObject o = s.find("cargoOrders", "id", r.p("orderId"));
            if (o == null) {
                return fail(-1, "货盘不存在");
            }
            JsonObject d = Store.copy(o);
            // the detail bean holds the ship types as a JSON string
            d.addProperty("shipType", Store.str(o, "shipType"));
            List<JsonObject> takes = takesOf(s, o);
            JsonArray vos = new JsonArray();
            for (JsonObject t : takes) {
                JsonObject v = new JsonObject();
                v.addProperty("shipName", shipName(t));
                v.addProperty("shipownerName", Store.str(t, "carrierName"));
                v.addProperty("shipownerPhone", Store.str(t, "carrierPhone"));
                v.addProperty("assignTonnage", Store.str(t, "takeTonnage"));
                vos.add(v);
            }
            if (o.has("shipInfo") && o.get("shipInfo").isJsonArray()) {
                for (JsonElement e : o.getAsJsonArray("shipInfo")) {
                    JsonObject si = e.getAsJsonObject();
                    JsonObject v = new JsonObject();
                    v.addProperty("shipName", Store.str(si, "shipName"));
                    v.addProperty("shipownerName", Store.str(si, "shipownerName"));
                    v.addProperty("shipownerPhone", Store.str(si, "shipownerPhone"));
                    v.addProperty("assignTonnage", Store.str(si, "assignTonnage"));
                    vos.add(v);
                }
            }
            d.add("orderTakeVos", vos);
            d.addProperty("canClose", o.get("state").getAsInt() == 2);
            d.addProperty("canComplete", o.get("state").getAsInt() == 2 && !takes.isEmpty());
            return ok(d);
        });
        routes.put("iot/roadOrder/takeOrder", r -> {
            JsonObject o = s.find("cargoOrders", "id", r.p("goodsId"));
            double tons = parse(r.p("takeTonnage"));
            if (o == null || o.get("state").getAsInt() != 2) {
                return fail(-1, "货盘不可接单");
            }
            if (tons <= 0 || tons > Store.num(o, "surplusWeight")) {
                return fail(-1, "接单吨数超过剩余吨数");
            }
            JsonObject t = s.add("takes");
            ShipperApi.merge(t, r.obj());
            t.addProperty("takeId", t.get("id").getAsInt());
            t.addProperty("orderId", Store.str(o, "id"));
            t.addProperty("userId", r.user.id);
            t.addProperty("state", "1");
            t.addProperty("isAssign", o.get("isAssign").getAsInt());
            t.addProperty("startTime", String.valueOf(System.currentTimeMillis()));
            t.addProperty("roadOrderNum", "YD" + ShipperApi.day() + t.get("id").getAsInt());
            o.addProperty("surplusWeight", String.valueOf(Store.num(o, "surplusWeight") - tons));
            s.notice(o.get("userId").getAsLong(), "100", "您的货盘" + Store.str(o, "originalOrderNum") + "有新的接单", about(o, t));
            return ok(t.get("id").getAsString());
        });
        routes.put("iot/roadOrder/myWaybill", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : takes(s, r.user, r.p("orderId"))) {
                if (r.i("state", 0) == 0 || eq(t, "state", r.p("state"))) {
                    rows.add(takeView(s, t));
                }
            }
            return list(rows, r);
        });
        routes.put("iot/roadOrder/myWaybillStateCount", r -> {
            List<JsonObject> takes = takes(s, r.user, r.p("orderId"));
            JsonObject d = new JsonObject();
            // each count is the rows of the tab that lists that state (OrderListActivity)
            d.addProperty("waitOrders", ShipperApi.count(takes, "1"));
            d.addProperty("processing", ShipperApi.count(takes, "2"));
            d.addProperty("refused", ShipperApi.count(takes, "4"));
            d.addProperty("waitConfirm", ShipperApi.count(takes, "3"));
            d.addProperty("pendingSettle", ShipperApi.count(takes, "6"));
            d.addProperty("completed", ShipperApi.count(takes, "5"));
            d.addProperty("isDelete", ShipperApi.count(takes, "-1"));
            return ok(d);
        });
        routes.put("iot/roadOrder/orderTakePublicDetail", r -> {
            JsonObject t = s.find("takes", "id", r.p("takeId"));
            if (t == null) {
                return fail(-1, "接单记录不存在");
            }
            JsonObject o = s.find("cargoOrders", "id", Store.str(t, "orderId"));
            JsonObject d = new JsonObject();
            d.addProperty("takeOrderId", Store.str(t, "id"));
            d.addProperty("state", Store.str(t, "state"));
            d.addProperty("orderStatus", o == null ? null : Store.str(o, "state"));
            d.addProperty("isAssign", Store.str(t, "isAssign"));
            d.addProperty("takeTonnage", Store.str(t, "takeTonnage"));
            d.addProperty("goodsLaveTonnage", o == null ? null : Store.str(o, "surplusWeight"));
            d.addProperty("eta", Store.str(t, "etd"));
            d.addProperty("startTime", Store.str(t, "startTime"));
            d.addProperty("endTime", Store.str(t, "endTime"));
            d.addProperty("remark", Store.str(t, "remark"));
            d.addProperty("shipownerName", Store.str(t, "carrierName"));
            d.addProperty("shipownerPhone", Store.str(t, "carrierPhone"));
            JsonObject info = new JsonObject();
            JsonObject single = first(t, "single");
            if (single != null) {
                JsonObject v = new JsonObject();
                v.addProperty("id", Store.str(single, "id"));
                v.addProperty("transportNumber", Store.str(single, "name"));
                v.addProperty("tunnage", Store.str(single, "tunnage"));
                info.add("single", v);
            }
            JsonObject fleet = first(t, "fleet");
            if (fleet != null) {
                JsonObject f = s.find("fleets", "id", Store.str(fleet, "id"));
                JsonObject v = f == null ? new JsonObject() : fleetView(s, f);
                v.addProperty("fleetName", Store.str(fleet, "name"));
                v.addProperty("tunnage", Store.str(fleet, "tunnage"));
                info.add("fleet", v);
            }
            d.add("shipInfoJson", info);
            return ok(d);
        });
        routes.put("iot/roadOrder/updateTakeOrderState", r -> {
            JsonObject t = s.find("takes", "id", r.p("takeId"));
            if (t == null) {
                return fail(-1, "接单记录不存在");
            }
            JsonObject o = s.find("cargoOrders", "id", Store.str(t, "orderId"));
            String state = r.p("state", "");
            if (state.equals("4") && r.p("refuseReason", "").trim().isEmpty()) {
                return fail(-1, "请输入拒绝理由");
            }
            if (state.equals("4") && !"4".equals(Store.str(t, "state")) && o != null) {
                o.addProperty("surplusWeight", String.valueOf(Store.num(o, "surplusWeight") + Store.num(t, "takeTonnage")));
            }
            t.addProperty("state", state);
            if (state.equals("5") && !t.has("endTime")) {
                t.addProperty("endTime", String.valueOf(System.currentTimeMillis()));
            }
            if (r.p("refuseReason") != null) {
                t.addProperty("refuseReason", r.p("refuseReason"));
            }
            // the taker hears its ship is under way (10); the cargo owner, that a pound bill awaits confirmation (20) or the take is done (120)
            if (state.equals("2")) {
                s.notice(t.get("userId").getAsLong(), "10", "您的船舶" + shipName(t) + "接单成功", about(o == null ? new JsonObject() : o, t));
            } else if (o != null && (state.equals("3") || state.equals("5"))) {
                s.notice(o.get("userId").getAsLong(), state.equals("3") ? "20" : "120", "运单" + Store.str(t, "roadOrderNum") + (state.equals("3") ? "已成立，请确认磅单" : "已完成"), about(o, t));
            }
            return ok("");
        });
        routes.put("iot/roadOrder/picDetail", r -> {
            JsonObject t = s.find("takes", "id", r.p("takeId"));
            if (t == null) {
                return fail(-1, "接单记录不存在");
            }
            JsonObject d = new JsonObject();
            for (String k : new String[]{"isAssign", "loadingPic", "unloadingPic", "refuseReason", "settleTonnage", "state"}) {
                d.addProperty(k, Store.str(t, k));
            }
            return ok(d);
        });
        routes.put("iot/roadOrder/getUseTotalTime", r -> {
            JsonObject t = s.find("takes", "id", r.p("takeId"));
            return t == null ? fail(-1, "接单记录不存在") : ok(takeView(s, t));
        });

        // notices
        routes.put("iot/notice/get", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : s.table("notices")) {
                if (n.get("userId").getAsLong() == r.user.id) {
                    rows.add(n);
                }
            }
            Collections.reverse(rows);
            return page(rows, r);
        });
        routes.put("iot/notice/read", r -> {
            List<String> ids = new ArrayList<>();
            if (r.body != null && r.body.isJsonArray()) {
                for (JsonElement e : r.body.getAsJsonArray()) {
                    ids.add(e.getAsString());
                }
            }
            for (JsonObject n : s.table("notices")) {
                if (n.get("userId").getAsLong() == r.user.id && (ids.isEmpty() || ids.contains(Store.str(n, "id")))) {
                    n.addProperty("isRead", 1);
                }
            }
            return ok("");
        });
        routes.put("iot/notice/unreadCount", r -> {
            int unread = 0;
            for (JsonObject n : s.table("notices")) {
                unread += n.get("userId").getAsLong() == r.user.id && n.get("isRead").getAsInt() == 0 ? 1 : 0;
            }
            return ok(unread);
        });

        // tracks and positions (seed), video and screenshots (none exist here)
        BackendServer.Api track = r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : s.table("gpsLogs")) {
                if (eq(g, "gpsId", r.p("gpsId")) && eq(g, "mmsi", r.p("mmsi")) && eq(g, "roadOrderNum", r.p("roadOrderNum"))
                        && eq(g, "transportNumber", r.p("transportNumber")) && eq(g, "serialNumber", r.p("serialNumber"))
                        && between(g, "reportTime", r.p("startTime"), r.p("endTime"))) {
                    rows.add(g);
                }
            }
            return ok(Store.array(rows));
        };
        routes.put("iot/gpsLog/get", track);
        routes.put("iot/gpsLog/getGpsHiFleet", track);
        routes.put("iot/gpsLog/getLocHiFleet", r -> {
            JsonObject g = latest(s, "mmsi", r.p("mmsi"));
            if (g == null) {
                return fail(-1, "暂无位置信息");
            }
            JsonObject loc = new JsonObject();
            loc.add("lat", g.getAsJsonObject("loc").get("y"));
            loc.add("lng", g.getAsJsonObject("loc").get("x"));
            JsonObject d = new JsonObject();
            d.add("loc", loc);
            return ok(d);
        });
        routes.put("iot/zy/current", r -> {
            JsonObject g = latest(s, "lpNumber", r.p("vclN"));
            if (g == null) {
                return fail(-1, "暂无位置信息");
            }
            JsonObject d = new JsonObject();
            d.add("lat", g.getAsJsonObject("loc").get("y"));
            d.add("lon", g.getAsJsonObject("loc").get("x"));
            d.addProperty("adr", Store.str(g, "reportLocation"));
            d.addProperty("spd", Store.str(g, "speed"));
            d.addProperty("drc", Store.str(g, "direction"));
            d.addProperty("utc", Store.str(g, "reportTime"));
            return ok(d);
        });
        routes.put("iot/printscreen/getCalendarList", r -> ok(month(r.p("date"), s.table("screenshots"), "transportNumber", shipNumber(s, r.p("transportId")))));
        routes.put("iot/video/getCalendarList", r -> ok(month(r.p("date"), s.table("videoRecords"), "cameraNo", r.p("cameraNo"))));
        routes.put("iot/printscreen/getCalendarDateInfo", r -> {
            List<JsonObject> rows = new ArrayList<>();
            String number = shipNumber(s, r.p("transportId"));
            for (JsonObject o : s.table("screenshots")) {
                if (number != null && number.equals(Store.str(o, "transportNumber")) && eq(o, "createDay", r.p("date")) && eq(o, "type", r.p("type"))) {
                    JsonObject v = o.deepCopy();
                    v.addProperty("transportId", r.i("transportId", 0));
                    rows.add(v);
                }
            }
            return page(rows, r);
        });
        routes.put("iot/video/record", r -> {
            JsonObject ship = null;
            for (JsonObject o : s.table("ships")) {
                ship = ship == null && r.p("transportNumber", "").equals(Store.str(o, "transportNumber")) ? o : ship;
            }
            if (ship == null) {
                return fail(-1, "暂无录像");
            }
            JsonObject d = new JsonObject();
            for (String side : new String[]{"left", "center", "right"}) {
                String cameraNo = Store.str(ship, side + "CameraNo");
                if (cameraNo != null) {
                    JsonObject cam = new JsonObject();
                    cam.addProperty("cameraNo", cameraNo);
                    for (JsonObject v : s.table("videoRecords")) {
                        if (cameraNo.equals(Store.str(v, "cameraNo")) && Store.num(v, "startTime") < parse(r.p("endTime")) && Store.num(v, "endTime") > parse(r.p("startTime"))) {
                            cam.addProperty("url", Store.str(v, "url"));
                        }
                    }
                    d.add(side, cam);
                }
            }
            return ok(d);
        });
        routes.put("iot/iotStreamBilling/get", r -> {
            List<JsonObject> rows = new ArrayList<>();
            String day = r.p("date");
            String dayEnd = day == null || day.isEmpty() ? null : String.valueOf(Long.parseLong(day) + 86399999L);
            for (JsonObject o : s.table("streamBillings")) {
                if ((eq(o, "userId", r.p("userId")) || "0".equals(Store.str(o, "userId"))) && between(o, "firstTime", day, dayEnd)) {
                    rows.add(o);
                }
            }
            return list(rows, r);
        });

        // carriage history (seed)
        BackendServer.Api history = r -> {
            List<JsonObject> rows = new ArrayList<>();
            String goodsType = "0".equals(r.p("goodsTypeCode")) ? null : r.p("goodsTypeCode");
            // choiceTime: none for all, "1" today, "2" this week (7 days), "3" this month (30 days)
            int days = "1".equals(r.p("choiceTime")) ? 1 : "2".equals(r.p("choiceTime")) ? 7 : "3".equals(r.p("choiceTime")) ? 30 : 0;
            long since = days == 0 ? 0 : java.time.LocalDate.now().minusDays(days - 1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            for (JsonObject o : s.table("carriageHistory")) {
                if (Store.num(o, "createTime") >= since
                        && eq(o, "startAreaCode", "0".equals(r.p("startAreaCode")) ? null : r.p("startAreaCode"))
                        && eq(o, "endAreaCode", "0".equals(r.p("endAreaCode")) ? null : r.p("endAreaCode"))
                        && eq(o, "goodsTypeCode", goodsType) && like(o, "goodsName", r.p("goodsName"))) {
                    rows.add(o);
                }
            }
            return r.route.endsWith("getHistory") ? ok(Store.array(rows)) : page(rows, r);
        };
        routes.put("tp-ship/carriageHistory/get", history);
        routes.put("tp-ship/carriageHistory/getHistory", history);
    }

    private static double parse(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject list(List<JsonObject> rows, BackendServer.Req r) {
        JsonObject paged = page(rows, r);
        JsonObject d = new JsonObject();
        d.add("list", paged.get("datas"));
        d.addProperty("total", rows.size());
        paged.add("datas", d);
        return paged;
    }

    private static JsonObject remove(Store s, String table, String id, BackendServer.Req r) {
        JsonObject o = s.find(table, "id", id);
        if (o == null || o.get("userId").getAsLong() != r.user.id) {
            return fail(-1, "记录不存在");
        }
        s.table(table).remove(o);
        return ok("");
    }

    private static JsonObject sharedTo(Store s, JsonObject ship, String phone) {
        for (JsonObject sh : s.table("shares")) {
            if (eq(sh, "transportId", Store.str(ship, "id")) && phone.equals(Store.str(sh, "beSharedPhone"))) {
                return sh;
            }
        }
        return null;
    }

    private static List<JsonObject> ships(Store s, BackendServer.Req r, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.table("ships")) {
            JsonObject share = sharedTo(s, o, r.user.phone);
            boolean own = o.get("userId").getAsLong() == r.user.id;
            boolean pick = type.equals("share") ? share != null : own || (type.equals("all") && share != null);
            if (pick && eq(o, "id", r.p("id")) && eq(o, "state", "-1".equals(r.p("state")) ? null : r.p("state")) && like(o, "transportNumber", r.p("keyword"))
                    && (r.p("fleetName", "").isEmpty() || r.p("fleetName").equals(fleetName(s, o)))) {
                JsonObject v = new JsonObject();
                for (String k : new String[]{"id", "transportNumber", "contact", "contactPhone", "mmsi", "loadingTons", "state"}) {
                    if (o.has(k)) {
                        v.add(k, o.get(k));
                    }
                }
                JsonObject sup = o.has("supplementaryInfo") && o.get("supplementaryInfo").isJsonObject() ? o.getAsJsonObject("supplementaryInfo") : new JsonObject();
                v.addProperty("fleetName", fleetName(s, o));
                v.addProperty("realState", Store.str(o, "state"));
                v.addProperty("completeState", (int) Store.num(sup, "completeState"));
                v.addProperty("isComple", (int) Store.num(sup, "completeState"));
                v.addProperty("terminalStatus", 0);
                v.addProperty("vehicleStatus", 0);
                v.addProperty("cameraStatus", 0);
                v.addProperty("transitSign", busy(s, Store.str(o, "id")) ? "1" : "0");
                v.addProperty("shareSign", share != null ? 1 : 0);
                JsonArray out = new JsonArray();
                for (JsonObject sh : s.table("shares")) {
                    if (eq(sh, "transportId", Store.str(o, "id"))) {
                        JsonObject e = new JsonObject();
                        e.addProperty("id", Store.str(sh, "id"));
                        e.addProperty("beSharedPhone", Store.str(sh, "beSharedPhone"));
                        out.add(e);
                    }
                }
                if (share == null) {
                    v.add("sharePhone", out);
                }
                JsonArray in = new JsonArray();
                if (share != null) {
                    JsonObject e = new JsonObject();
                    e.add("id", share.get("id"));
                    e.addProperty("sharePhone", Store.str(o, "ownerPhone"));
                    in.add(e);
                }
                if (share != null) {
                    v.add("beSharedPhone", in);
                }
                rows.add(v);
            }
        }
        return rows;
    }

    private static JsonObject detail(JsonObject ship) {
        JsonObject v = Store.copy(ship);
        if (ship.has("shipperNames") && ship.get("shipperNames").isJsonArray()) {
            List<String> names = new ArrayList<>();
            for (JsonElement e : ship.getAsJsonArray("shipperNames")) {
                names.add(e.getAsString());
            }
            v.addProperty("shipperNames", String.join(",", names));
        }
        v.addProperty("transportType", Store.str(ship, "transportType"));
        return v;
    }

    private static String fleetName(Store s, JsonObject ship) {
        String id = Store.str(ship, "id");
        for (JsonObject f : s.table("fleets")) {
            boolean inFleet = id.equals(Store.str(f, "tugId"));
            if (f.has("bargeArray") && f.get("bargeArray").isJsonArray()) {
                for (JsonElement b : f.getAsJsonArray("bargeArray")) {
                    inFleet |= b.isJsonObject() && id.equals(Store.str(b.getAsJsonObject(), "id"));
                }
            }
            if (inFleet) {
                return Store.str(f, "fleetName");
            }
        }
        return null;
    }

    private static List<JsonObject> fleets(Store s, BackendServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : s.table("fleets")) {
            if (f.get("userId").getAsLong() == r.user.id && eq(f, "id", r.p("id")) && like(f, "fleetName", r.p("keyword"))) {
                rows.add(fleetView(s, f));
            }
        }
        return rows;
    }

    private static JsonObject fleetView(Store s, JsonObject f) {
        JsonObject v = new JsonObject();
        v.add("id", f.get("id"));
        v.addProperty("fleetName", Store.str(f, "fleetName"));
        v.addProperty("tugId", Store.str(f, "tugId"));
        JsonObject tug = s.find("ships", "id", Store.str(f, "tugId"));
        v.addProperty("tugName", tug == null ? null : Store.str(tug, "transportNumber"));
        v.addProperty("tugOnlineStatus", 0);
        v.addProperty("tugTerminalStatus", 0);
        v.addProperty("tugVehicleStatus", 0);
        v.addProperty("tugCameraStatus", 0);
        v.addProperty("transitSign", "0");
        JsonArray barges = new JsonArray();
        if (f.has("bargeArray") && f.get("bargeArray").isJsonArray()) {
            for (JsonElement e : f.getAsJsonArray("bargeArray")) {
                JsonObject b = e.isJsonObject() ? Store.copy(e.getAsJsonObject()) : new JsonObject();
                JsonObject ship = s.find("ships", "id", Store.str(b, "id"));
                if (ship != null && !b.has("transportNumber")) {
                    b.addProperty("transportNumber", Store.str(ship, "transportNumber"));
                }
                b.addProperty("terminalStatus", 0);
                b.addProperty("vehicleStatus", 0);
                b.addProperty("cameraStatus", 0);
                b.addProperty("tugHead", 0);
                barges.add(b);
            }
        }
        v.add("bargeArrayJson", barges);
        return v;
    }

    private static JsonObject pick(Store s, JsonObject o, String name, int single, boolean fleetForm) {
        JsonObject v = new JsonObject();
        v.add("id", o.get("id"));
        v.addProperty("single", single);
        if (fleetForm) {
            v.addProperty(single == 1 ? "transportNumber" : "fleetName", name);
            v.addProperty("isTopPush", 0);
            return v;
        }
        Store.User owner = s.userById(o.get("userId").getAsLong());
        v.addProperty("name", name);
        v.addProperty("assignTonnage", Store.str(o, "loadingTons"));
        v.addProperty("shipownerId", owner == null ? null : String.valueOf(owner.id));
        v.addProperty("shipownerName", owner == null ? null : owner.applicantUserName);
        v.addProperty("shipownerPhone", owner == null ? null : owner.phone);
        v.addProperty("encryptName", owner == null ? null : owner.applicantUserName);
        v.addProperty("encryptPhone", owner == null ? null : owner.phone.replaceAll("(\\d{3})\\d{4}(\\d*)", "$1****$2"));
        return v;
    }

    private static boolean busy(Store s, String shipId) {
        for (JsonObject t : s.table("takes")) {
            String st = Store.str(t, "state");
            if (("2".equals(st) || "6".equals(st)) && t.has("shipInfo") && t.get("shipInfo").toString().contains("\"id\":\"" + shipId + "\"")) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> cargo(Store s, BackendServer.Req r, Store.User owner, int state) {
        List<JsonObject> rows = new ArrayList<>();
        String types = r.p("goodsTypeIds", "");
        // the pickers send "province[,city[,district]]": the deepest code is the area
        String from = r.p("fromAreaCode", "0").replaceAll(".*,", "");
        String to = r.p("toAreaCode", "0").replaceAll(".*,", "");
        for (JsonObject o : s.table("cargoOrders")) {
            boolean areaFrom = from.equals("0") || Store.str(o, "fromAreaCode") != null && Store.str(o, "fromAreaCode").startsWith(from);
            boolean areaTo = to.equals("0") || Store.str(o, "toAreaCode") != null && Store.str(o, "toAreaCode").startsWith(to);
            if ((owner == null || o.get("userId").getAsLong() == owner.id) && (state == 0 || o.get("state").getAsInt() == state)
                    && areaFrom && areaTo && (types.isEmpty() || Arrays.asList(types.split(",")).contains(Store.str(o, "goodsTypeId")))
                    && (!r.query.containsKey("isAssign") || eq(o, "isAssign", r.p("isAssign")))) {
                JsonObject v = Store.copy(o);
                v.addProperty("stateStr", stateStr(o.get("state").getAsInt()));
                rows.add(v);
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    private static String stateStr(int state) {
        return state == 2 ? "进行中" : state == 5 ? "已完成" : state == -1 ? "已关闭" : String.valueOf(state);
    }

    private static JsonObject cargoState(Store s, BackendServer.Req r, String id, int from, int to) {
        JsonObject o = ShipperApi.own(s, "cargoOrders", r, id);
        if (o == null) {
            return fail(-1, "货盘不存在");
        }
        if (from != -99 && o.get("state").getAsInt() != from) {
            return fail(-1, "当前状态不可操作");
        }
        o.addProperty("state", to);
        if (to == 5) {
            s.notice(o.get("userId").getAsLong(), "40", "您的货盘" + Store.str(o, "originalOrderNum") + "已完成", about(o, new JsonObject()));
        }
        return ok("");
    }

    private static List<JsonObject> takesOf(Store s, JsonObject order) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : s.table("takes")) {
            if (eq(t, "orderId", Store.str(order, "id"))) {
                rows.add(t);
            }
        }
        return rows;
    }

    /** Takes on the user's cargo orders (the shipper side, platform 0), optionally for one order. */
    private static List<JsonObject> takes(Store s, Store.User user, String orderId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : s.table("takes")) {
            JsonObject o = s.find("cargoOrders", "id", Store.str(t, "orderId"));
            if (o != null && o.get("userId").getAsLong() == user.id && eq(t, "orderId", orderId)) {
                rows.add(t);
            }
        }
        return rows;
    }

    private static JsonObject first(JsonObject take, String kind) {
        JsonElement info = take.get("shipInfo");
        if (info == null || !info.isJsonObject() || !info.getAsJsonObject().has(kind)) {
            return null;
        }
        JsonElement list = info.getAsJsonObject().get(kind);
        return list.isJsonArray() && list.getAsJsonArray().size() > 0 ? list.getAsJsonArray().get(0).getAsJsonObject() : null;
    }

    private static String shipName(JsonObject take) {
        JsonObject single = first(take, "single");
        JsonObject fleet = first(take, "fleet");
        return single != null ? Store.str(single, "name") : fleet != null ? Store.str(fleet, "name") : null;
    }

    private static JsonObject takeView(Store s, JsonObject t) {
        JsonObject v = new JsonObject();
        JsonObject single = first(t, "single");
        JsonObject fleet = first(t, "fleet");
        JsonObject unit = single != null ? single : fleet;
        JsonObject ship = unit == null ? null : s.find(single != null ? "ships" : "fleets", "id", Store.str(unit, "id"));
        v.addProperty("takeId", Store.str(t, "id"));
        v.addProperty("roadOrderNum", Store.str(t, "roadOrderNum"));
        v.addProperty("orderStatus", Store.str(t, "state"));
        v.addProperty("state", Store.str(t, "state"));
        v.addProperty("stateStr", "1".equals(Store.str(t, "state")) && !"1".equals(Store.str(t, "isAssign")) ? "待审核" : TAKE_STATES[Integer.parseInt(Store.str(t, "state")) + 1]);
        v.addProperty("shipId", unit == null ? null : Store.str(unit, "id"));
        v.addProperty("shipName", shipName(t));
        v.addProperty("shipownerName", Store.str(t, "carrierName"));
        v.addProperty("shipownerPhone", Store.str(t, "carrierPhone"));
        v.addProperty("assignTonnage", Store.str(t, "takeTonnage"));
        v.addProperty("startTime", Store.str(t, "startTime"));
        v.addProperty("endTime", Store.str(t, "endTime"));
        v.addProperty("isAssign", Store.str(t, "isAssign"));
        v.addProperty("isFleet", single == null && fleet != null ? "1" : "0");
        v.addProperty("mmsi", ship == null ? null : Store.str(ship, "mmsi"));
        long end = t.has("endTime") ? Long.parseLong(Store.str(t, "endTime")) : System.currentTimeMillis();
        v.addProperty("useTotalTime", String.valueOf((end - Long.parseLong(Store.str(t, "startTime"))) / 60000));
        return v;
    }

    private static JsonObject about(JsonObject order, JsonObject take) {
        JsonObject a = new JsonObject();
        a.addProperty("orderId", Store.str(order, "id"));
        a.addProperty("takeId", Store.str(take, "id"));
        a.addProperty("isAssign", Store.str(take.has("isAssign") ? take : order, "isAssign"));
        JsonObject single = first(take, "single");
        JsonObject unit = single != null ? single : first(take, "fleet");
        a.addProperty("shipId", unit == null ? null : Store.str(unit, "id"));
        a.addProperty("isFleet", single == null && unit != null ? "1" : "0");
        a.addProperty("fromStation", Store.str(order, "fromStation"));
        a.addProperty("toStation", Store.str(order, "toStation"));
        return a;
    }

    private static String shipNumber(Store s, String id) {
        JsonObject ship = s.find("ships", "id", id);
        return ship == null ? null : Store.str(ship, "transportNumber");
    }

    /** The days of a month ("yyyy-MM"); haveData is 1 on days with a row whose key matches. */
    private static JsonArray month(String date, List<JsonObject> rows, String key, String value) {
        JsonArray days = new JsonArray();
        java.time.YearMonth ym = java.time.YearMonth.parse(date);
        for (int d = 1; d <= ym.lengthOfMonth(); d++) {
            java.time.LocalDate day = ym.atDay(d);
            int have = 0;
            for (JsonObject o : rows) {
                have |= value != null && value.equals(Store.str(o, key)) && day.toString().equals(Store.str(o, "createDay")) ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("day", day.toString());
            o.addProperty("month", String.valueOf(ym.getMonthValue()));
            o.addProperty("date", d);
            o.addProperty("weekDay", day.getDayOfWeek().getValue() % 7);
            o.addProperty("isToday", day.equals(java.time.LocalDate.now()));
            o.addProperty("haveData", have);
            days.add(o);
        }
        return days;
    }

    private static JsonObject latest(Store s, String key, String value) {
        JsonObject best = null;
        for (JsonObject g : s.table("gpsLogs")) {
            if (value != null && value.equals(Store.str(g, key)) && (best == null || Store.num(g, "reportTime") > Store.num(best, "reportTime"))) {
                best = g;
            }
        }
        return best;
    }
}
