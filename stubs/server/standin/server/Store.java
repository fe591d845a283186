// Stand-in for the app's backend (not served): in-memory state of the stand-in server, filled only
// from what the app sends plus the seed file (records that only other parties make).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;

public class Store {

    public static class User {
        long id;
        int relevanceId;
        int roleId;
        int tenant;
        int type;
        int state;
        String phone;
        String username;
        String password;
        String companyName;
        String applicantUserName;
        String unionid;
        String token;
        String invitationCode;
        String invitedBy;
        JsonObject record = new JsonObject();
        BigDecimal balance;
        BigDecimal vipBalance = BigDecimal.ZERO;
    }

    public static class StoredFile {
        String name;
        String type;
        byte[] data;
    }

    final List<User> users = new ArrayList<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> payCodes = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, Integer> counters = new HashMap<>();
    final JsonObject seed;
    final Random random = new Random();
    final String base;

    Store(String base) {
        this.base = base;
        Scanner in = new Scanner(Store.class.getResourceAsStream("/standin/server/seed.json"), "UTF-8").useDelimiter("\\A");
        seed = JsonParser.parseString(in.next().replace("{base}", base)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                JsonObject o = row.getAsJsonObject();
                rows.add(o);
                if (o.has("id")) {
                    int id = o.get("id").getAsInt();
                    if (id > counter(e.getKey())) {
                        counters.put(e.getKey(), id);
                    }
                }
            }
        }
    }

    List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    int counter(String name) {
        Integer c = counters.get(name);
        return c == null ? 0 : c;
    }

    int nextId(String name) {
        int id = counter(name) + 1;
        counters.put(name, id);
        return id;
    }

    JsonObject add(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId(name));
        table(name).add(o);
        return o;
    }

    JsonObject find(String name, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : table(name)) {
            if (value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    JsonObject seedObject(String name) {
        return seed.getAsJsonObject(name);
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone != null && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User userById(long id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    User newUser(String phone, int roleId) {
        User u = new User();
        u.id = nextId("users");
        u.relevanceId = nextId("relevance");
        u.tenant = 1000 + (int) u.id;
        u.roleId = roleId;
        u.phone = phone;
        u.balance = new BigDecimal(str(seedObject("ledger"), "accountBalance"));
        users.add(u);
        return u;
    }

    String login(User u) {
        if (u.token != null) {
            sessions.remove(u.token);
        }
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        sessions.put(u.token, u);
        return u.token;
    }

    String newCode(Map<String, String> codes, String key, String what) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(key, code);
        System.out.println("[stand-in] " + what + " code for " + key + ": " + code);
        return code;
    }

    boolean checkCode(Map<String, String> codes, String key, String code) {
        if (key == null || code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    void notice(long userId, String type, String text, JsonObject about) {
        JsonObject n = add("notices");
        n.addProperty("userId", userId);
        n.addProperty("createTime", System.currentTimeMillis());
        n.addProperty("noticeType", type);
        n.addProperty("noticeDescribe", text);
        n.addProperty("isRead", 0);
        for (String k : new String[]{"orderId", "takeId", "shipId", "isAssign", "isFleet", "fromStation", "toStation"}) {
            if (about.has(k)) {
                n.add(k, about.get(k));
            }
        }
    }

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o);
        }
        return a;
    }
}
