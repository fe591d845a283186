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

import g.c0;
import g.e0;
import g.g0;
import g.z;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Desc 业务相关，网络请求管理类
 */
public class ApiClient {


    /**
     * Created on the first getInstance call; every service shares the single Retrofit built here.
     */
    private static ApiClient instance;
    private Retrofit retrofit;


    /**
     * Runs once per process. CacheCleaner gets whatever activity is on top of the stack at that
     * moment, and no later activity is ever passed in.
     */
    private ApiClient() {
        c0.a okHttpClient = new c0.a();
        okHttpClient.d(30, TimeUnit.SECONDS);//超时时长30秒
        okHttpClient.P(30, TimeUnit.SECONDS);//超时时长30秒
        okHttpClient.M(30, TimeUnit.SECONDS);//超时时长30秒
        okHttpClient.N(true);


        d.i.a.f.a cacheInterceptor = new d.i.a.f.a(new CacheCleaner(ActivityStackManager.getInstance().getTopActivity()));
        okHttpClient.e(cacheInterceptor);


        g.m0.a logInterceptor = new g.m0.a(message -> Logger.e("okhttp=======》", message));
        logInterceptor.c(g.m0.a.a_2.BODY);


        // The auth interceptor reads MyApplication.token on each request, so a token set after
        // this client is built is still sent.
        okHttpClient.a(ApiClient.createAuthInterceptor());//添加请求头
        okHttpClient.b(logInterceptor);//显示日志

        // Primitive and boxed int, long and double fields all parse through the custom adapters.
        // The base URL is fixed here, so later changes to ApiUrls.BASE_URL do not reach this
        // instance.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient.c())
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
     * Returns a new interceptor on each call. The df-token header is left out when the token is
     * null or empty.
     */
    public static z createAuthInterceptor() {
        return new z() {
            @Override
            public g0 intercept(z.a chain) throws IOException {
                e0.a request = chain.request().h();
                //增加请求头
                request.a("Connection", "close");
                request.a("Accept-Encoding", "identity");//设置不压缩
                if (!TextUtils.isEmpty(MyApplication.token)) {
                    request.a("df-token", MyApplication.token);
                }

                return chain.proceed(request.b());
            }
        };
    }


    /**
     * Synchronized, so concurrent first calls cannot build two clients.
     */
    public static synchronized ApiClient getInstance() {
        if (null == instance) {
            instance = new ApiClient();
        }
        return instance;
    }


    public <V> V createService(Class<V> service) {
        return retrofit.create(service);
    }

}
