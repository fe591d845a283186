// Stand-in for the app's backend (not served): a small in-memory HTTP server on 127.0.0.1 that answers
// the API of shared/server.md §4 from what the app sent, plus the pages, files, APK and WeChat/location
// calls the app loads. Reference records that only other parties make come from seed.json.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackendServer {

    interface Api {
        JsonElement handle(Req r) throws Exception;
    }

    static class Part {
        String name;
        String filename;
        String type;
        byte[] data;
    }

    static class Req {
        String route;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        JsonElement body;
        List<Part> parts = new ArrayList<>();
        String token;
        Store.User user;
        Map<String, String> cookies = new LinkedHashMap<>();

        String p(String k) {
            if (query.containsKey(k)) {
                return query.get(k);
            }
            if (form.containsKey(k)) {
                return form.get(k);
            }
            return Store.str(obj(), k);
        }

        String p(String k, String def) {
            String v = p(k);
            return v == null || v.isEmpty() ? def : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k, String.valueOf(def)).replace(".0", ""));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        JsonObject obj() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String[] PUBLIC = {"portal/user/code", "portal/user/login", "portal/shipper/add", "portal/shipmaster/add",
            "portal/user/wxBind", "tp-share/upload/file", "portal/shipVersion/get"};

    private final HttpServer http;
    private final Store store;
    private final Map<String, Api> routes = new HashMap<>();
    private byte[] apk;
    private byte[] banner;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(baseUrl());
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        AccountApi.register(routes, store);
        ShipperApi.register(routes, store);
        IotApi.register(routes, store);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stand-in backend listening on " + s.baseUrl());
    }

    // ---- envelope ----

    static JsonObject ok(Object datas) {
        return ok(datas, datas instanceof JsonArray ? ((JsonArray) datas).size() : 0);
    }

    static JsonObject ok(Object datas, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("success", true);
        o.addProperty("desc", "操作成功");
        if (datas instanceof JsonElement) {
            o.add("datas", (JsonElement) datas);
        } else if (datas != null) {
            o.add("datas", GSON.toJsonTree(datas));
        }
        o.addProperty("count", count);
        return o;
    }

    static JsonObject fail(int code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", false);
        o.addProperty("desc", desc);
        return o;
    }

    /** One page of rows (pageFrom is 1-based) with count = the total. */
    static JsonObject page(List<JsonObject> rows, Req r) {
        int from = Math.max(1, r.i("pageFrom", 1));
        int size = r.i("pageSize", 10);
        if (size <= 0) {
            size = Math.max(1, rows.size());
        }
        int start = Math.min(rows.size(), (from - 1) * size);
        JsonObject o = ok(Store.array(rows.subList(start, Math.min(rows.size(), start + size))), rows.size());
        o.addProperty("pageFrom", from);
        o.addProperty("pageSize", size);
        o.addProperty("pages", (rows.size() + size - 1) / size);
        return o;
    }

    /** True when the filter value is empty or equals the record's field. */
    static boolean eq(JsonObject o, String key, String filter) {
        return filter == null || filter.isEmpty() || filter.equals(Store.str(o, key));
    }

    static boolean like(JsonObject o, String key, String filter) {
        String v = Store.str(o, key);
        return filter == null || filter.isEmpty() || (v != null && v.contains(filter));
    }

    static boolean between(JsonObject o, String key, String min, String max) {
        double v = Store.num(o, key);
        return (min == null || min.isEmpty() || v >= Double.parseDouble(min)) && (max == null || max.isEmpty() || v <= Double.parseDouble(max));
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String route = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/", "").replaceFirst("/v4_6_0$", "");
            Req r = new Req();
            r.route = route;
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            r.token = ex.getRequestHeaders().getFirst("df-token");
            byte[] raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (type.startsWith("multipart/form-data")) {
                r.parts = multipart(raw, ex.getRequestHeaders().getFirst("Content-Type"));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(raw, StandardCharsets.UTF_8), r.form);
            } else if (raw.length > 0) {
                r.body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            }
            System.out.println("[stand-in] " + ex.getRequestMethod() + " /" + route);
            if (!other(ex, r)) {
                JsonElement reply;
                synchronized (store) {
                    reply = api(r);
                }
                Map<String, String> headers = new HashMap<>(r.cookies);
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), headers);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(fail(-1, "请求有误: " + e)).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    private JsonElement api(Req r) throws Exception {
        Api api = routes.get(r.route);
        if (api == null) {
            return fail(-1, "接口不存在: " + r.route);
        }
        if (!Arrays.asList(PUBLIC).contains(r.route)) {
            r.user = r.token == null ? null : store.sessions.get(r.token);
            if (r.user == null) {
                return fail(400, "登录已失效，请重新登录");
            }
        }
        return api.handle(r);
    }

    /** Non-API paths: protocol pages, the mall page, files, the APK, WeChat and the location report. */
    private boolean other(HttpExchange ex, Req r) throws IOException {
        String route = r.route;
        if (route.startsWith("protocol/") && route.endsWith(".html")) {
            String name = route.substring("protocol/".length());
            Map<String, String> titles = new HashMap<>();
            titles.put("AndroidPrivacy.html", "隐私政策");
            titles.put("androidCargoPrivacy.html", "货主隐私政策");
            titles.put("about.html", "关于我们");
            titles.put("useragreement.html", "用户协议");
            if (!titles.containsKey(name)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
                return true;
            }
            html(ex, titles.get(name), "本页由测试替身服务器提供（stand-in）。", null);
            return true;
        }
        if (route.equals("portal/maile/login")) {
            Map<String, String> h = new HashMap<>();
            h.put("Set-Cookie", "standin-mall=" + Long.toHexString(System.nanoTime()) + "; Path=/");
            html(ex, "商城", "商城页面（stand-in）。", h);
            return true;
        }
        if (route.startsWith("files/")) {
            String[] seg = route.split("/");
            Store.StoredFile f;
            synchronized (store) {
                f = seg.length > 1 ? store.files.get(seg[1]) : null;
            }
            if (f == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
            } else {
                send(ex, 200, f.type, f.data, null);
            }
            return true;
        }
        if (route.startsWith("apk/")) {
            send(ex, 200, "application/vnd.android.package-archive", apk(), null);
            return true;
        }
        if (route.equals("static/banner.png")) {
            send(ex, 200, "image/png", banner(), null);
            return true;
        }
        // Any non-empty code is accepted here, and every code yields the same openid, while appid
        // and secret are never read. The real WeChat OAuth endpoints check the code against the
        // app's credentials and return ids for the actual user.
        if (route.equals("sns/oauth2/access_token") || route.equals("sns/userinfo")) {
            JsonObject o = new JsonObject();
            if (route.endsWith("access_token") && (r.query.get("code") == null || r.query.get("code").isEmpty())) {
                o.addProperty("errcode", 40029);
                o.addProperty("errmsg", "invalid code");
            } else {
                o.addProperty("openid", "standin-openid");
                o.addProperty("unionid", "standin-unionid" + (r.query.get("code") == null ? "" : "-" + r.query.get("code")));
                if (route.endsWith("access_token")) {
                    o.addProperty("access_token", "standin-access-" + r.query.get("code"));
                    o.addProperty("expires_in", 7200);
                    o.addProperty("refresh_token", "standin-refresh");
                    o.addProperty("scope", "snsapi_userinfo");
                } else {
                    o.addProperty("nickname", "微信用户(stand-in)");
                    o.addProperty("sex", 0);
                    o.addProperty("headimgurl", "");
                }
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8), null);
            return true;
        }
        if (route.equals("ministry-wlhy-exg/sdkPostion/initSendInfo")) {
            // the envelope carries the encrypted session key and report data; without them it is refused
            JsonElement payload = r.obj().get("payload");
            boolean valid = payload != null && payload.isJsonObject() && Store.str(payload.getAsJsonObject(), "encryptedKey") != null
                    && Store.str(payload.getAsJsonObject(), "encryptedData") != null;
            if (valid) {
                synchronized (store) {
                    store.add("locationReports").add("report", r.body);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", valid ? 0 : -1);
            o.addProperty("msg", valid ? "success" : "缺少加密密钥或数据");
            o.addProperty("success", valid);
            o.add("data", new JsonObject());
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8), null);
            return true;
        }
        return false;
    }

    private void html(HttpExchange ex, String title, String text, Map<String, String> headers) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
        send(ex, 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8), headers);
    }

    private synchronized byte[] apk() throws IOException {
        if (apk == null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("Stand-in update package served by the stand-in backend.".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.close();
            apk = bytes.toByteArray();
        }
        return apk;
    }

    private synchronized byte[] banner() throws IOException {
        if (banner == null) {
            BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 32; y++) {
                    img.setRGB(x, y, 0x2f6fd0);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            banner = out.toByteArray();
        }
        return banner;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, Map<String, String> headers) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                ex.getResponseHeaders().add(h.getKey(), h.getValue());
            }
        }
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static List<Part> multipart(byte[] body, String contentType) {
        String boundary = contentType.replaceFirst("(?i).*boundary=", "").replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0) {
                break;
            }
            Part p = new Part();
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type")) {
                    p.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            p.data = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String attr(String line, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
