/*
 * Hands out one lazily created instance, and every service built by create() shares its
 * OkHttpClient and therefore its cookies. Each create() call builds a fresh Retrofit for the given
 * base URL with Gson conversion and RxJava 2 call adapters. Cookies live only in memory and are
 * lost when the process ends.
 */
package com.elmedor.logistics.net;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. All of them share one OkHttpClient whose cookie jar keeps the
 * session cookie that login opens, so later requests are made as the signed-in user.
 */
public class QClitent {
    private static QClitent instance;
    private final OkHttpClient okHttpClient;

    private QClitent() {
        okHttpClient = new OkHttpClient.Builder().cookieJar(new MemoryCookieJar()).build();
    }

    /**
     * Synchronized so concurrent first calls still create just one instance.
     */
    public static synchronized QClitent getInstance() {
        if (instance == null) {
            instance = new QClitent();
        }
        return instance;
    }

    /**
     * Retrofit requires baseUrl to end with "/", otherwise the baseUrl call throws
     * IllegalArgumentException.
     */
    public <T> T create(Class<T> service, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    private static class MemoryCookieJar implements CookieJar {
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
            // A new cookie replaces any stored one with the same name, domain and path before
            // being appended, so a refreshed session cookie is never sent twice.
            for (Cookie cookie : newCookies) {
                Iterator<Cookie> it = cookies.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                cookies.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                // Expired cookies are dropped lazily here; the rest are returned only if they
                // match the request URL's domain, path and scheme.
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}
