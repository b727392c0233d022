/* Stand-in for OkGo's OkGo (com.lzy.okgo), not served by any reachable registry: the entry point that
 * makes GET/POST requests; every request shares one OkHttpClient whose cookies live for the session. */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkGo {

    private static OkGo instance;

    private OkHttpClient okHttpClient;
    private Application context;

    private OkGo() {
        okHttpClient = newClient();
    }

    private static OkHttpClient newClient() {
        return new OkHttpClient.Builder()
                .cookieJar(new SessionCookieJar())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) instance = new OkGo();
        return instance;
    }

    /**
     * Keeps the application the requests run for. A new application starts a new session: the calls
     * of the one before are cancelled and their answers no longer delivered.
     */
    public OkGo init(Application app) {
        if (context != null) {
            okHttpClient.dispatcher().cancelAll();
            okHttpClient = newClient();
        }
        context = app;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Cancels the calls under way whose request carries this tag; their answers are not delivered. */
    public void cancelTag(Object tag) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) if (tag.equals(call.request().tag())) call.cancel();
        for (Call call : okHttpClient.dispatcher().runningCalls()) if (tag.equals(call.request().tag())) call.cancel();
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Keeps cookies in memory: a cookie replaces the one with the same name, domain and path. */
    private static class SessionCookieJar implements CookieJar {
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            for (Cookie c : list) {
                Iterator<Cookie> it = cookies.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(c.name()) && old.domain().equals(c.domain()) && old.path().equals(c.path()))
                        it.remove();
                }
                // An already expired cookie only deletes the stored one.
                if (c.expiresAt() > System.currentTimeMillis()) cookies.add(c);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> out = new ArrayList<>();
            long now = System.currentTimeMillis();
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie c = it.next();
                if (c.expiresAt() <= now) it.remove();
                else if (c.matches(url)) out.add(c);
            }
            return out;
        }
    }
}
