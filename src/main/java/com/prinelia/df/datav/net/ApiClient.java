/*
 * Builds one Retrofit instance on the first getInstance call, and every service interface created
 * through createService shares it. Requests pass first through the header interceptor and then
 * through the logging network interceptor. Replies are parsed by Gson with custom adapters for
 * int, long and double types and can be returned as RxJava 2 types. Timeouts, the cookie jar and
 * the base URL are fixed at construction.
 */
package com.prinelia.df.datav.net;

import android.text.TextUtils;

import androidx.camera.core.Logger;

import com.google.gson.GsonBuilder;
import com.prinelia.df.datav.MyApplication;
import com.prinelia.df.datav.model.util.ActivityStackManager;
import com.prinelia.df.datav.model.util.CacheCleaner;
import com.prinelia.df.datav.model.util.DoubleAdapter;
import com.prinelia.df.datav.model.util.IntegerAdapter;
import com.prinelia.df.datav.model.util.LongAdapter;
import com.prinelia.df.datav.ui.common.ApiUrls;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Desc 业务相关，网络请求管理类
 */
public class ApiClient {


    private static ApiClient instance;
    private Retrofit retrofit;


    private ApiClient() {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // Each of connect, write and read fails after 30 seconds without progress.
        okHttpClient.connectTimeout(30, TimeUnit.SECONDS);//超时时长30秒
        okHttpClient.writeTimeout(30, TimeUnit.SECONDS);//超时时长30秒
        okHttpClient.readTimeout(30, TimeUnit.SECONDS);//超时时长30秒
        okHttpClient.retryOnConnectionFailure(true);


        // The cookie store is built from whichever activity is on top when getInstance first runs,
        // and it is kept for this client's lifetime.
        com.lzy.okgo.cookie.CookieJarImpl cacheInterceptor = new com.lzy.okgo.cookie.CookieJarImpl(new CacheCleaner(ActivityStackManager.getInstance().getTopActivity()));
        okHttpClient.cookieJar(cacheInterceptor);


        okhttp3.logging.HttpLoggingInterceptor logInterceptor = new okhttp3.logging.HttpLoggingInterceptor(message -> Logger.e("okhttp=======》", message));
        // BASIC logs only the request and response lines, not headers or bodies, so the df-token
        // header is not printed.
        logInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC);


        // The auth interceptor reads MyApplication.dfToken on each request, so a token set after
        // this client is built is still sent.
        okHttpClient.addInterceptor(ApiClient.createAuthInterceptor());//添加请求头
        // As a network interceptor it runs once per actual network call, including retries, and
        // sees the headers that the auth interceptor added.
        okHttpClient.addNetworkInterceptor(logInterceptor);//显示日志

        retrofit = new Retrofit.Builder()
                .client(okHttpClient.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntegerAdapter())
                        .registerTypeAdapter(Integer.class, new IntegerAdapter())
                        .registerTypeAdapter(double.class, new DoubleAdapter())
                        .registerTypeAdapter(Double.class, new DoubleAdapter())
                        .registerTypeAdapter(long.class, new LongAdapter())
                        .registerTypeAdapter(Long.class, new LongAdapter())
                        .create()))
                .baseUrl(ApiUrls.BASE_URL).build();

    }

    /**
     * Static, and it returns a new interceptor on each call, so other OkHttp clients can reuse the
     * same header rules.
     */
    public static Interceptor createAuthInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                //增加请求头
                request.addHeader("Connection", "close");
                request.addHeader("Accept-Encoding", "identity");//设置不压缩
                // The token header is added only when dfToken is neither null nor empty, so
                // requests made while logged out go without it.
                if (!TextUtils.isEmpty(MyApplication.dfToken)) {
                    request.addHeader("df-token", MyApplication.dfToken);
                }

                return chain.proceed(request.build());
            }
        };
    }


    public static synchronized ApiClient getInstance() {
        if (null == instance) {
            instance = new ApiClient();
        }
        return instance;
    }


    /**
     * Each call makes a new proxy of the interface, but all proxies share the single OkHttp client
     * and Gson setup.
     */
    public <V> V createService(Class<V> service) {
        return retrofit.create(service);
    }

}
