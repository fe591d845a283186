/*
 * Keeps cookies in an in-memory map per host, filled once from SharedPreferences in the
 * constructor. Each saveCookie updates the map and then rewrites that host's string set, while
 * every read comes from memory alone. After construction, every access to the map runs inside a
 * synchronized method, so concurrent requests see one consistent view.
 */
package com.prinelia.df.datav.model.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.cookie.store.CookieStore;
import com.prinelia.df.datav.MyApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The HTTP cookie store of the app, kept in SharedPreferences per host so a login cookie survives
 * restarts. clean()/clearCache() drop every stored cookie (used at logout and on a login conflict).
 */
public class CacheCleaner implements CookieStore {
    private static final String PREFS = "cookie_store";
    private final SharedPreferences prefs;
    /** host -> (name|domain|path -> cookie) */
    private final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();

    public CacheCleaner(Context context) {
        // A null context falls back to MyApplication.baseContext. If that is also null, the next
        // line throws NullPointerException.
        Context base = context != null ? context.getApplicationContext() : MyApplication.baseContext;
        prefs = base.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (!(entry.getValue() instanceof Set)) {
                continue;
            }
            String host = entry.getKey();
            // Cookie.parse needs a URL to supply defaults such as domain and path, so one is
            // rebuilt from the host key. A key that does not form a valid URL is skipped.
            HttpUrl url = HttpUrl.parse("https://" + host + "/");
            if (url == null) {
                continue;
            }
            Map<String, Cookie> hostCookies = new LinkedHashMap<>();
            for (Object header : (Set<?>) entry.getValue()) {
                Cookie cookie = Cookie.parse(url, String.valueOf(header));
                if (cookie != null) {
                    hostCookies.put(key(cookie), cookie);
                }
            }
            cookies.put(host, hostCookies);
        }
    }

    private static String key(Cookie cookie) {
        // A cookie is identified by name, domain and path, so a new cookie with all three equal
        // replaces the old one. For example, name sid, domain h and path / give the key sid|h|/.
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    private static boolean expired(Cookie cookie) {
        // OkHttp gives session cookies a far-future expiresAt, so only cookies whose stated expiry
        // has passed count as expired.
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    private void persist(String host) {
        Map<String, Cookie> hostCookies = cookies.get(host);
        SharedPreferences.Editor editor = prefs.edit();
        if (hostCookies == null || hostCookies.isEmpty()) {
            editor.remove(host);
        } else {
            Set<String> headers = new HashSet<>();
            for (Cookie cookie : hostCookies.values()) {
                // Session (non-persistent) cookies stay only in memory and are lost on restart.
                // cookie.toString() yields a Set-Cookie style header that the constructor can
                // parse back.
                if (cookie.persistent()) {
                    headers.add(cookie.toString());
                }
            }
            editor.putStringSet(host, headers);
        }
        editor.apply();
    }

    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookieList) {
        for (Cookie cookie : cookieList) {
            saveCookie(url, cookie);
        }
    }

    public synchronized void saveCookie(HttpUrl url, Cookie cookie) {
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(url.host(), hostCookies);
        }
        // An already-expired cookie deletes any stored cookie with the same key, which is how a
        // server clears one.
        if (expired(cookie)) {
            hostCookies.remove(key(cookie));
        } else {
            hostCookies.put(key(cookie), cookie);
        }
        persist(url.host());
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        // getCookie gives only the cookies stored under this exact host. matches() then checks
        // domain, path and the secure flag against the URL.
        for (Cookie cookie : getCookie(url)) {
            if (!expired(cookie) && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    public synchronized List<Cookie> getCookie(HttpUrl url) {
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        return hostCookies == null ? new ArrayList<Cookie>() : new ArrayList<>(hostCookies.values());
    }

    public synchronized List<Cookie> getAllCookie() {
        List<Cookie> result = new ArrayList<>();
        for (Map<String, Cookie> hostCookies : cookies.values()) {
            result.addAll(hostCookies.values());
        }
        return result;
    }

    public synchronized boolean removeAllCookie() {
        cookies.clear();
        // This clears the whole preference file, including any entries in it that are not cookies.
        prefs.edit().clear().apply();
        return true;
    }

    public void clean() {
        removeAllCookie();
    }

    public void clearCache() {
        clean();
    }
}
