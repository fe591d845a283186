// Stand-in for the app's backend (not served): accounts, SMS codes, sessions, certification,
// invitations, uploads and the read-only reference data (server.md §4.1-§4.3).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.server.BackendServer.eq;
import static standin.server.BackendServer.fail;
import static standin.server.BackendServer.like;
import static standin.server.BackendServer.ok;
import static standin.server.BackendServer.page;

/**
 * Holds the account, registration, invitation, upload and reference-data routes. Each handler is a
 * lambda that takes the parsed request r and returns the JSON body built with ok, fail or page.
 * All handlers share the one Store passed to register, so a change made by one route (a session, a
 * password, a record) is what the next route reads.
 */
class AccountApi {

    /**
     * Routes are keyed by path without a leading slash. Because Map.put replaces, a later
     * registration of the same path elsewhere would override the one made here.
     */
    static void register(Map<String, BackendServer.Api> routes, Store s) {
        routes.put("portal/user/code", r -> {
            String phone = r.p("phone");
            // A null or empty phone is rejected before any code is made. The code is then kept in
            // s.smsCodes under the phone, the same table that login, wxBind and both registration
            // routes check it against.
            if (phone == null || phone.isEmpty()) {
                return fail(-1, "请输入手机号");
            }
            s.newCode(s.smsCodes, phone, "SMS");
            return ok("");
        });
        routes.put("portal/user/login", r -> login(s, r));
        routes.put("portal/user/getGZUserInfo", r -> {
            // Long.parseLong throws on a non-numeric userId. The response repeats the id as both
            // userId and id, and sends the current session token as dfToken, which logout sets to
            // null.
            Store.User u = s.userById(Long.parseLong(r.p("userId", "0")));
            if (u == null) {
                return fail(-1, "用户不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("userId", u.id);
            d.addProperty("id", u.id);
            d.addProperty("roleId", u.roleId);
            d.addProperty("tenant", u.tenant);
            d.addProperty("relevanceId", u.relevanceId);
            d.addProperty("phone", u.phone);
            d.addProperty("username", u.username);
            d.addProperty("companyName", u.companyName);
            d.addProperty("applicantUserName", u.applicantUserName);
            d.addProperty("type", u.type);
            d.addProperty("state", u.state);
            d.addProperty("dfToken", u.token);
            return ok(d);
        });
        routes.put("portal/user/logout", r -> {
            // The token must be used to remove the session before it is cleared on the user. With
            // the order swapped, the remove would get null and the old session would stay valid.
            // r.user is used with no null check, so this route relies on a logged-in caller.
            s.sessions.remove(r.user.token);
            r.user.token = null;
            JsonObject o = ok("");
            o.addProperty("desc", "退出成功");
            return o;
        });
        routes.put("portal/user/update", r -> {
            Store.User u = s.userById(Long.parseLong(r.p("id", "0")));
            // Compares by identity, so the id must name the calling account itself. Another user's
            // id gets the same "not found" answer as an unknown id.
            if (u == null || u != r.user) {
                return fail(-1, "用户不存在");
            }
            // An account whose password is null (never set) can never pass this check, so it
            // cannot change its password through this route.
            if (u.password == null || !u.password.equals(r.p("oldPassword"))) {
                return fail(-1, "原密码错误");
            }
            u.password = r.p("newpwd");
            return ok("");
        });
        routes.put("portal/user/wxBind", r -> {
            Store.User u = s.userByPhone(r.p("userPhone"));
            if (u == null) {
                return fail(-1, "该手机号未注册");
            }
            String code = r.p("code", "");
            String password = r.p("password", "");
            if (code.isEmpty() && password.isEmpty()) {
                return fail(-1, "请输入密码或验证码");
            }
            // When both are sent, the code wins and the password is ignored. For example, code
            // "1234" with password "x" checks only the code, and on failure the message names the
            // code. With the code empty, only the password is compared.
            if (!code.isEmpty() ? !s.checkCode(s.smsCodes, u.phone, code) : !password.equals(u.password)) {
                return fail(-1, code.isEmpty() ? "密码错误" : "验证码错误");
            }
            // Binding stores the unionid on the account. The WeChat branch of login then finds the
            // account by it. Nothing here clears the same unionid from another account.
            u.unionid = r.p("unionid");
            return ok("");
        });
        routes.put("portal/user/wxUnbind", r -> {
            if (r.user.unionid == null) {
                return fail(-1, "未绑定微信");
            }
            r.user.unionid = null;
            return ok("");
        });
        routes.put("portal/user/role", r -> {
            Store.User u = s.userByPhone(r.p("phone"));
            if (u == null) {
                // An unknown phone is answered with code 308 rather than the -1 used elsewhere. On
                // success the data is a one-element array holding the account's roleId.
                return fail(308, "该手机号未注册");
            }
            JsonArray roles = new JsonArray();
            roles.add(u.roleId);
            return ok(roles);
        });
        routes.put("portal/shipper/add", r -> {
            JsonObject b = r.obj();
            // The phone comes from applicantUserPhone, with registPhone as the fallback only when
            // the first is missing or empty.
            String phone = Store.str(b, "applicantUserPhone");
            if (phone == null || phone.isEmpty()) {
                phone = Store.str(b, "registPhone");
            }
            if (phone == null || phone.isEmpty()) {
                return fail(-1, "请输入手机号");
            }
            // The duplicate-phone check runs before the SMS code is checked, so a registered phone
            // is reported as taken even with a wrong code.
            if (s.userByPhone(phone) != null) {
                return fail(-1, "该手机号已注册");
            }
            if (!s.checkCode(s.smsCodes, phone, Store.str(b, "code"))) {
                return fail(-1, "验证码错误");
            }
            Store.User u = s.newUser(phone, 4);
            u.password = Store.str(b, "password");
            u.username = phone;
            u.applicantUserName = Store.str(b, "applicantUserName");
            String member = Store.str(b, "memberName");
            // A missing or empty memberName makes the company name fall back to the applicant's
            // name.
            u.companyName = member == null || member.isEmpty() ? u.applicantUserName : member;
            u.type = (int) Store.num(b, "type");
            u.state = (int) Store.num(b, "state");
            // The stored record is a copy of the request body without code and password. The
            // properties added after it overwrite any client-sent values for id, userId, phone and
            // the state fields. memberState is stored as a string, while shipAppState holds the
            // same state as a number.
            u.record = Store.copy(b);
            u.record.remove("code");
            u.record.remove("password");
            u.record.addProperty("id", u.relevanceId);
            u.record.addProperty("userId", u.id);
            u.record.addProperty("phone", phone);
            u.record.addProperty("registPhone", phone);
            u.record.addProperty("tenant", u.tenant);
            u.record.addProperty("type", u.type);
            u.record.addProperty("memberState", String.valueOf(u.state));
            u.record.addProperty("shipAppState", u.state);
            u.record.addProperty("createTime", System.currentTimeMillis());
            u.record.addProperty("updateTime", System.currentTimeMillis());
            // The response data is the new user id as a string.
            JsonObject o = ok(String.valueOf(u.id));
            o.addProperty("desc", "注册成功");
            return o;
        });
        routes.put("portal/shipmaster/add", r -> {
            JsonObject b = r.obj();
            String phone = Store.str(b, "phone");
            if (phone == null || phone.isEmpty()) {
                return fail(-1, "请输入手机号");
            }
            if (s.userByPhone(phone) != null) {
                return fail(-1, "该手机号已注册");
            }
            if (!s.checkCode(s.smsCodes, phone, Store.str(b, "code"))) {
                return fail(-1, "验证码错误");
            }
            // Unlike shipper/add, one username fills username, applicantUserName and companyName.
            // The record gets only id and userId added, with no tenant, type, state or time
            // fields.
            Store.User u = s.newUser(phone, 3);
            u.password = Store.str(b, "password");
            u.username = Store.str(b, "username");
            u.applicantUserName = u.username;
            u.companyName = u.username;
            u.record = Store.copy(b);
            u.record.remove("code");
            u.record.remove("password");
            u.record.addProperty("id", u.relevanceId);
            u.record.addProperty("userId", u.id);
            JsonObject o = ok(String.valueOf(u.id));
            o.addProperty("desc", "注册成功");
            return o;
        });
        routes.put("portal/shipper/get", r -> {
            Store.User u = null;
            // Matches by comparing relevanceId as a string to the id parameter. If several users
            // match, the loop keeps the last one.
            for (Store.User x : s.users) {
                if (String.valueOf(x.relevanceId).equals(r.p("id"))) {
                    u = x;
                }
            }
            if (u == null) {
                return fail(-1, "认证信息不存在");
            }
            JsonObject count = new JsonObject();
            count.addProperty("total", 1);
            // Exactly one of the four counters is 1, chosen by state: 0 gives noAudit, 1 gives
            // pass, 5 gives moding, and any other value, for example 2, gives reject. The recheck
            // counters are always 0.
            count.addProperty("noAudit", u.state == 0 ? 1 : 0);
            count.addProperty("pass", u.state == 1 ? 1 : 0);
            count.addProperty("moding", u.state == 5 ? 1 : 0);
            count.addProperty("reject", u.state != 0 && u.state != 1 && u.state != 5 ? 1 : 0);
            count.addProperty("recheckPass", 0);
            count.addProperty("recheckReject", 0);
            JsonObject d = new JsonObject();
            d.add("count", count);
            // The record is copied before bankTypeName is added, so the stored record never gains
            // that field. The name is null when no bankTypes row has a num equal to the record's
            // bankType.
            JsonObject rec = Store.copy(u.record);
            JsonObject bank = s.find("bankTypes", "num", Store.str(rec, "bankType"));
            rec.addProperty("bankTypeName", bank == null ? null : Store.str(bank, "bankType"));
            JsonArray list = new JsonArray();
            list.add(rec);
            d.add("list", list);
            return ok(d);
        });
        routes.put("portal/shipper/mod", r -> {
            Store.User u = r.user;
            for (Map.Entry<String, JsonElement> e : r.obj().entrySet()) {
                // Every body field except id and userId is merged into the caller's record. JSON
                // nulls are skipped, so a field cannot be cleared by sending null.
                if (!e.getKey().equals("id") && !e.getKey().equals("userId") && !e.getValue().isJsonNull()) {
                    u.record.add(e.getKey(), e.getValue());
                }
            }
            String member = Store.str(u.record, "memberName");
            if (member != null && !member.isEmpty()) {
                u.companyName = member;
            }
            // Any edit puts the account back to state 0, which the get route counts as noAudit. It
            // sets both the user field and the two state fields in the record.
            u.state = 0;
            u.record.addProperty("memberState", "0");
            u.record.addProperty("shipAppState", 0);
            u.record.addProperty("updateTime", System.currentTimeMillis());
            JsonObject o = ok("");
            o.addProperty("desc", "提交成功，等待审核");
            return o;
        });
        routes.put("portal/shipowner/selectAll", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.table("shipOwners")) {
                // A row is kept when its state matches and the keyword matches either its name or
                // its phone.
                if (eq(o, "state", r.p("state")) && (like(o, "name", r.p("keyword")) || like(o, "phone", r.p("keyword")))) {
                    rows.add(o);
                }
            }
            return ok(Store.array(rows));
        });
        routes.put("portal/task/getInvitationCode", r -> {
            Store.User u = r.user;
            if (u.invitationCode == null) {
                // The code is made once and then kept. For example, user id 42 gets "DF100042".
                u.invitationCode = "DF" + (100000 + u.id);
            }
            int invited = 0;
            // The invite count is found by scanning every user whose invitedBy equals this code.
            // Credits are set equal to that count.
            for (Store.User x : s.users) {
                if (u.invitationCode.equals(x.invitedBy)) {
                    invited++;
                }
            }
            JsonObject friend = new JsonObject();
            friend.addProperty("invitationCount", invited);
            friend.addProperty("invitationCredits", invited);
            JsonObject d = new JsonObject();
            d.addProperty("code", u.invitationCode);
            // isFirst stays true until the caller has filled in someone's code.
            d.addProperty("isFirst", u.invitedBy == null);
            d.add("friend", friend);
            return ok(d);
        });
        routes.put("portal/task/fillInInvitation", r -> {
            String code = r.p("invitationCode", "");
            Store.User owner = null;
            for (Store.User x : s.users) {
                // Only users who have already called getInvitationCode have a code to match. If
                // codes repeat, the last matching user is kept.
                if (code.equals(x.invitationCode)) {
                    owner = x;
                }
            }
            // The code's validity is checked before the "already filled" check, so a user who has
            // already filled one still gets "invalid code" for a bad code. A user's own code is
            // refused.
            if (owner == null || owner == r.user) {
                return fail(-1, "邀请码无效");
            }
            if (r.user.invitedBy != null) {
                return fail(-1, "已填写过邀请码");
            }
            r.user.invitedBy = code;
            return ok("");
        });
        routes.put("portal/shipVersion/get", r -> ok(s.seedObject("version")));
        routes.put("tp-share/upload/file", r -> {
            List<String> urls = new ArrayList<>();
            for (BackendServer.Part p : r.parts) {
                // Only multipart parts named "file" are stored. All other parts are skipped.
                if (!"file".equals(p.name)) {
                    continue;
                }
                Store.StoredFile f = new Store.StoredFile();
                f.name = p.filename == null ? "file" : p.filename;
                f.data = p.data;
                // When the first four bytes read "%PDF" (and the data is longer than four bytes),
                // the type is forced to application/pdf. Otherwise the declared type is used, or
                // application/octet-stream when none was declared.
                boolean pdf = p.data.length > 4 && new String(p.data, 0, 4, "ISO-8859-1").equals("%PDF");
                f.type = pdf ? "application/pdf" : (p.type == null ? "application/octet-stream" : p.type);
                String id = String.valueOf(s.nextId("files"));
                s.files.put(id, f);
                // URLEncoder encodes spaces as "+", which is replaced by "%20" for use in a path.
                // For example, "my scan.pdf" becomes "my%20scan.pdf".
                urls.add(s.base + "files/" + id + "/" + URLEncoder.encode(f.name, "UTF-8").replace("+", "%20"));
            }
            // Several files come back as one comma-separated string of URLs. A request with no
            // "file" part fails.
            if (urls.isEmpty()) {
                return fail(-1, "没有上传文件");
            }
            return ok(String.join(",", urls));
        });

        // reference data from the seed
        routes.put("tp-share/goodsType/get", r -> ok(Store.array(s.table("goodsTypes"))));
        routes.put("tp-ship/port/getApp", r -> ok(Store.array(s.table("ports"))));
        // Returns the same ports as getApp minus any row whose label is "全国".
        routes.put("tp-ship/port/getAppFiltered", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.table("ports")) {
                if (!"全国".equals(Store.str(o, "label"))) {
                    rows.add(o);
                }
            }
            return ok(Store.array(rows));
        });
        routes.put("tp-ship/registry/get", r -> ok(Store.array(s.table("shipRegistries"))));
        routes.put("tp-ship/shipType/get", r -> ok(Store.array(s.table("shipTypes"))));
        routes.put("tp-truck/carLength/get", r -> ok(Store.array(s.table("carLengths"))));
        routes.put("tp-truck/carCategory/get", r -> ok(Store.array(s.table("carCategories"))));
        routes.put("portal/bankType/get", r -> ok(Store.array(s.table("bankTypes"))));
        routes.put("iot/appBanner/get", r -> ok(Store.array(s.table("banners"))));
        routes.put("settle/productConfig/get", r -> ok(s.seedObject("productConfig")));
        // Contracts are filtered by contractType and then paged by page(rows, r). The stations
        // route below does the same by type and name.
        routes.put("tp-truck/contract/get", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.table("contracts")) {
                if (eq(o, "contractType", r.p("contractType"))) {
                    rows.add(o);
                }
            }
            return page(rows, r);
        });
        routes.put("tp-share/station/get", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.table("stations")) {
                if (eq(o, "type", r.p("type")) && like(o, "stationName", r.p("stationName"))) {
                    rows.add(o);
                }
            }
            return page(rows, r);
        });
        // VIP products are filtered by type but returned whole, not paged.
        routes.put("settle/datavShipProduct/get", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.table("vipProducts")) {
                if (eq(o, "type", r.p("type"))) {
                    rows.add(o);
                }
            }
            return ok(Store.array(rows));
        });
    }

    /**
     * Signs a user in by WeChat unionid, by SMS code, or by password, opens a session through
     * s.login, and returns the token in both the body and a cookie.
     */
    private static JsonObject login(Store s, BackendServer.Req r) {
        Store.User u;
        // The WeChat path applies only when the wechat parameter is exactly "wechat". It looks up
        // by unionid, the last match wins, and no match gives code 305.
        if ("wechat".equals(r.p("wechat"))) {
            u = null;
            for (Store.User x : s.users) {
                if (x.unionid != null && x.unionid.equals(r.p("unionid"))) {
                    u = x;
                }
            }
            if (u == null) {
                return fail(305, "该微信未绑定账号，请先用手机号登录后绑定");
            }
        } else {
            u = s.userByPhone(r.p("username"));
            if (u == null) {
                return fail(405, "当前手机号未注册");
            }
            // When an sms parameter is present, the code is checked and the password is ignored.
            // Otherwise the password must equal the stored one, and a null stored password never
            // matches.
            if (r.p("sms") != null) {
                if (!s.checkCode(s.smsCodes, u.phone, r.p("sms"))) {
                    return fail(-1, "验证码错误");
                }
            } else if (u.password == null || !u.password.equals(r.p("password"))) {
                return fail(-1, "账号或密码错误");
            }
        }
        String token = s.login(u);
        JsonObject d = new JsonObject();
        d.addProperty("dftoken", token);
        JsonArray roles = new JsonArray();
        roles.add(u.roleId);
        d.add("userRole", roles);
        d.addProperty("relevanceId", u.relevanceId);
        d.addProperty("id", u.id);
        // Max-Age 604800 seconds is 7 days. Because r.cookies is a map keyed "Set-Cookie", a
        // response can carry only one such cookie.
        r.cookies.put("Set-Cookie", "df-token=" + token + "; Max-Age=604800; Path=/");
        JsonObject o = ok(d);
        o.addProperty("desc", "登录成功");
        return o;
    }
}
