// Stand-in for OkGo 3.0.4 (not served here): a POST whose body is set by upJson; execute() runs it on OkHttp and reports to the callback on the main thread (execute takes a callback of any type, as the app calls post() without a type argument).
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private final String url;
    private String json = "";
    private int retryCount = 3;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> upJson(JSONObject jsonObject) {
        this.json = jsonObject.toString();
        return this;
    }

    public PostRequest<T> retryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * Unlike OkGo, which calls the callback's onStart on the main thread before sending, this stub
     * never calls onStart; each outcome ends in onSuccess or onError, followed by onFinish.
     */
    public <R> void execute(final Callback<R> callback) {
        final Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(json, MEDIA_TYPE_JSON))
                .build();
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            private int attempts = 0;

            @Override
            public void onFailure(Call call, IOException e) {
                if (attempts < retryCount) {
                    attempts++;
                    call.clone().enqueue(this);
                    return;
                }
                deliver(callback, Response.<R>error(false, call, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(callback, Response.<R>error(false, call, response, new IllegalStateException("HTTP " + response.code())));
                        return;
                    }
                    R body = callback.convertResponse(response);
                    deliver(callback, Response.success(body, response));
                } catch (Throwable t) {
                    deliver(callback, Response.<R>error(false, call, response, t));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
